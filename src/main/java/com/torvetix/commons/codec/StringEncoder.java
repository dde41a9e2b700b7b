/*
 * Encoder narrowed to strings, reporting failures as EncoderException.
 */
package com.torvetix.commons.codec;

public interface StringEncoder extends Encoder {
    String encode(String source) throws EncoderException;
}
