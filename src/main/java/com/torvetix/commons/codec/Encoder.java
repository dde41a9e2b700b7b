/*
 * Generic encoding contract over objects; failures raise the checked EncoderException.
 */
package com.torvetix.commons.codec;

public interface Encoder {
    Object encode(Object source) throws EncoderException;
}
