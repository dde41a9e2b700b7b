/*
 * Signs text as the lowercase hexadecimal MD5 digest of its UTF-8 bytes, and verifies by
 * recomputing that digest.
 */
package com.torvetix.Codec;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.UnsupportedEncodingException;

public class Md5Signature implements BamBoocloudSignature{
    public String signature(String plaintext){
        byte[] plaintextbs = null;
        try {
            plaintextbs = plaintext.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return DigestUtils.md5Hex(plaintextbs);
    }

    public Boolean verify(String sign, String plaintext){
        byte[] plaintextbs = null;
        try {
            plaintextbs = plaintext.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The comparison is exact and case-sensitive, so an uppercase hex signature or a null sign
        // yields false.
        return DigestUtils.md5Hex(plaintextbs).equals(sign);
    }

    @Override
    public String AlgorithmName() {
        return "MD5";
    }
}
