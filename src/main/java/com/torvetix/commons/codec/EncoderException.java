/*
 * Checked exception carrying only a message, declared by the encoder interfaces.
 */
package com.torvetix.commons.codec;

public class EncoderException extends Exception {
    public EncoderException(String pMessage) {
        super(pMessage);
    }
}
