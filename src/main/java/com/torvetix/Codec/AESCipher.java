/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, turning a password of any
 * length into a 128-bit key. encrypt returns the ciphertext of the text's UTF-8 bytes as Base64,
 * and decrypt undoes both steps in reverse order.
 */
package com.torvetix.Codec;

import org.apache.commons.codec.binary.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class AESCipher implements BamboocloudCipher {
    private static final String KEY_ALGORITHM = "AES";
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    public String encrypt(String content, String password){
        try{
            return Base64.encodeBase64String(crypt(Cipher.ENCRYPT_MODE, content.getBytes(StandardCharsets.UTF_8), password));
        } catch (Exception ex){
            // Any failure, such as a null content or password, is logged at SEVERE and the method
            // returns null instead of throwing.
            Logger.getLogger(AESCipher.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public String decrypt(String content, String password){
        try{
            // A wrong password usually fails the padding check and ends in the catch, giving null,
            // but it can also decode to garbled text.
            return new String(crypt(Cipher.DECRYPT_MODE, Base64.decodeBase64(content), password), StandardCharsets.UTF_8);
        } catch (Exception ex){
            Logger.getLogger(AESCipher.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * 由任意长度的密码生成128位AES密钥后加解密
     */
    private byte[] crypt(int mode, byte[] data, String password) throws GeneralSecurityException {
        KeyGenerator kgen = KeyGenerator.getInstance(KEY_ALGORITHM);
        // A fresh SHA1PRNG that is seeded with the password before its first output gives a stream
        // that depends only on the password, so decrypt regenerates the key that encrypt used.
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        random.setSeed(password.getBytes(StandardCharsets.UTF_8));
        kgen.init(128, random);
        Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
        cipher.init(mode, kgen.generateKey());
        return cipher.doFinal(data);
    }

    @Override
    public String AlgorithmName() {
        return "AES";
    }
}
