/*
 * Encrypts and decrypts strings with AES in CBC mode and reports its name as AESNET. encrypt
 * zero-fills the text to a whole block, encrypts it with the password bytes as key and a constant
 * IV, and returns Base64. decrypt reverses these steps and drops the zero bytes. Text, key and IV
 * all go through the platform default charset, and any failure is logged and returns null.
 */
package com.torvetix.Codec;

import org.apache.commons.codec.binary.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESNETCipher implements BamboocloudCipher {
    private static final String KEY_ALGORITHM = "AES";
    /**
     * With no padding mode the cipher accepts only whole 16-byte blocks, so encrypt pads the input
     * itself and decrypt removes that padding.
     */
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/CBC/NoPadding";
    private static final String iv = "0000000000000000";

    public String encrypt(String content, String password){
        try{
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            final int blockSize = cipher.getBlockSize();
            final byte[] dataBytes = content.getBytes(Charset.defaultCharset());
            int plaintextLength = dataBytes.length;
            // Rounds the length up to the next block multiple. For example, 20 bytes with a
            // 16-byte block gives 20 + (16 - 4) = 32, and a length already on a boundary is kept.
            if (plaintextLength % blockSize != 0)
            {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            final byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            // The password bytes are the raw AES key, so they must be 16, 24 or 32 bytes long, or
            // init throws and the method returns null.
            SecretKeySpec keyspec = new SecretKeySpec(password.getBytes(Charset.defaultCharset()), KEY_ALGORITHM); // 设置加密Key
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes(Charset.defaultCharset())); // 设置加密iv
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

            byte[] result = cipher.doFinal(plaintext);
            return new String(Base64.encodeBase64(result), Charset.defaultCharset());
        } catch (Exception ex){
            Logger.getLogger(AESNETCipher.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public String decrypt(String content, String password){
        try{
            // The decoded bytes must be a whole number of 16-byte blocks, since no padding mode
            // applies; otherwise doFinal throws and null is returned.
            byte[] encrypted1 = Base64.decodeBase64(content.getBytes(Charset.defaultCharset())); //在单独的代码段中对密文进行解码。
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            SecretKeySpec keyspec = new SecretKeySpec(password.getBytes(Charset.defaultCharset()), KEY_ALGORITHM); // 设置加密Key
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes(Charset.defaultCharset())); // 设置加密iv
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] original = cipher.doFinal(encrypted1);
            // 去掉补齐用的零字节
            List<Byte> bytelist = new ArrayList<>();
            // Every zero byte is dropped wherever it occurs, which removes the zero padding that
            // encrypt appended.
            for (byte b : original) {
                if(b != 0){
                    bytelist.add(b);
                }
            }
            Byte[] newbyte = bytelist.toArray(new Byte[bytelist.size()]);
            return new String(toPrimitives(newbyte) , Charset.defaultCharset());
        } catch (Exception ex){
            Logger.getLogger(AESNETCipher.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * 基本类型数据 基本类型数组转换
     */
    private byte[] toPrimitives(Byte[] oBytes) {
        byte[] bytes = new byte[oBytes.length];
        for (int i = 0; i < oBytes.length; i++) {
            bytes[i] = oBytes[i];
        }
        return bytes;
    }

    //测试
    public static void main(String[] args) throws Exception{
        AESNETCipher cipherAES = new AESNETCipher();

        String s = "hello,您好";
        String key = "1234567812345678";
        System.out.println("s:"+s);

        String s1 =  cipherAES.encrypt(s, key);
        System.out.println("s1:"+s1);

        String s2 = cipherAES.decrypt(s1,key);
        System.out.println("s2:"+s2);
    }

    @Override
    public String AlgorithmName() {
        return "AESNET";
    }
}
