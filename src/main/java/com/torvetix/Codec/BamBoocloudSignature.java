/*
 * Contract for signing text, checking a signature and naming the algorithm.
 */
package com.torvetix.Codec;

public interface BamBoocloudSignature {
    //签名算法
    String signature(String plaintext);

    //签名认证算法
    Boolean verify(String sign, String plaintext);

    //签名算法类型
    String AlgorithmName();
}
