/*
 * Signs text with SM3.encode, and verifies by comparing a fresh encoding to the given signature
 * with equals.
 */
package com.torvetix.Codec;

import com.torvetix.commons.codec.sm4.SM3;

import java.io.UnsupportedEncodingException;

public class Sm3Signature implements BamBoocloudSignature {
    public String signature(String plaintext){
        try {
            return SM3.encode(plaintext);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // On an encoding failure this fixed text is returned instead of a digest, and verify
        // returns false.
        return "Sm3Signature Failed";
    }

    public Boolean verify(String sign, String plaintext){
        try {
            return SM3.encode(plaintext).equals(sign);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public String AlgorithmName() {
        return "SM3";
    }
}
