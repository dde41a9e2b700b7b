/*
 * Contract for key-based string encryption and decryption, plus the algorithm name used for
 * lookup.
 */
package com.torvetix.Codec;

public interface BamboocloudCipher {
    //加密算法
    String encrypt(String content, String password);

    //解密算法
    String decrypt(String content, String password);

    //加密算法类型
    String AlgorithmName();
}
