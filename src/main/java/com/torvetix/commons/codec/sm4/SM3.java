/*
 * Hashes the UTF-8 bytes of a string with the BouncyCastle SM3 digest and returns the digest as
 * lowercase hex, two characters per byte.
 */
package com.torvetix.commons.codec.sm4;

import org.apache.commons.codec.binary.Hex;
import org.bouncycastle.crypto.digests.SM3Digest;

import java.io.UnsupportedEncodingException;

/**
 * 国密SM3杂凑算法, 输出小写十六进制
 */
public class SM3 {
    public static String encode(String plaintext) throws UnsupportedEncodingException {
        byte[] data = plaintext.getBytes("UTF-8");
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return Hex.encodeHexString(hash);
    }
}
