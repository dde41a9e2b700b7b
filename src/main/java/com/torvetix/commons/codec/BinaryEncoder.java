/*
 * Encoder narrowed to byte arrays, reporting failures as EncoderException.
 */
package com.torvetix.commons.codec;

public interface BinaryEncoder extends Encoder {
    byte[] encode(byte[] source) throws EncoderException;
}
