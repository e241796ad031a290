/*
 * Declares copying length bytes, starting at offset, out of a source array into a new array
 * result.
 */
package app.core;

public interface ByteArrayCopier {
   byte[] copyFrom(byte[] source, int offset, int length);
}
