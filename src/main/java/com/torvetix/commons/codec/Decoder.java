/*
 * Generic decoding contract over objects; failures raise the checked DecoderException.
 */
package com.torvetix.commons.codec;

public interface Decoder {
    Object decode(Object source) throws DecoderException;
}
