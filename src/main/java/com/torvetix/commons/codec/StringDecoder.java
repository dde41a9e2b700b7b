/*
 * Decoder narrowed to strings, reporting failures as DecoderException.
 */
package com.torvetix.commons.codec;

public interface StringDecoder extends Decoder {
    String decode(String source) throws DecoderException;
}
