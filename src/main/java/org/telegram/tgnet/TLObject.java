/*
 * Empty common base type for the data classes in TLRPC.
 */
package org.telegram.tgnet;

public class TLObject {
}
