/*
 * Checked exception carrying only a message, declared by the decoder interfaces.
 */
package com.torvetix.commons.codec;

public class DecoderException extends Exception {
    public DecoderException(String pMessage) {
        super(pMessage);
    }
}
