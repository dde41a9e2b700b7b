/*
 * Adapts Sm4Utils ECB encryption and decryption to the cipher interface under the name SM4,
 * creating a new Sm4Utils for each call.
 */
package com.torvetix.Codec;

import com.torvetix.commons.codec.sm4.Sm4Utils;

public class Sm4Cipher implements BamboocloudCipher{
    public String encrypt(String content, String password){
        Sm4Utils sm4Utils = new Sm4Utils();
        return sm4Utils.encryptData_ECB(content, password);
    }

    public String decrypt(String content, String password){
        Sm4Utils sm4Utils = new Sm4Utils();
        return sm4Utils.decryptData_ECB(content, password);
    }


    @Override
    public String AlgorithmName() {
        return "SM4";
    }
}
