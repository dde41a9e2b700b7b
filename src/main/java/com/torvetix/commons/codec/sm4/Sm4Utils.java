/*
 * Wraps SM4 ECB for strings: the UTF-8 bytes of the secret key become the SM4 key, the plaintext
 * is UTF-8 encoded and the ciphertext is carried as Base64.
 */
package com.torvetix.commons.codec.sm4;

import org.apache.commons.codec.binary.Base64;

import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 国密Sm4 ECB加解密, 密钥为16字节, 密文为Base64
 */
public class Sm4Utils {
    public String encryptData_ECB(String plainText, String secretKey) {
        try {
            return Base64.encodeBase64String(crypt(SM4.SM4_ENCRYPT, plainText.getBytes(StandardCharsets.UTF_8), secretKey));
        } catch (Exception e) {
            // A key whose UTF-8 form is not exactly 16 bytes makes setKey throw, and that or any
            // other failure is logged and gives null.
            Logger.getLogger(Sm4Utils.class.getName()).log(Level.SEVERE, null, e);
        }
        return null;
    }

    public String decryptData_ECB(String cipherText, String secretKey) {
        try {
            return new String(crypt(SM4.SM4_DECRYPT, Base64.decodeBase64(cipherText), secretKey), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.getLogger(Sm4Utils.class.getName()).log(Level.SEVERE, null, e);
        }
        return null;
    }

    private byte[] crypt(int mode, byte[] data, String secretKey) {
        // Each call builds a new context, so no state is shared between calls. The mode is set
        // first because setKey orders the round keys by it.
        Sm4Context ctx = new Sm4Context();
        ctx.mode = mode;
        SM4.setKey(ctx, secretKey.getBytes(StandardCharsets.UTF_8));
        return SM4.cryptEcb(ctx, data);
    }
}
