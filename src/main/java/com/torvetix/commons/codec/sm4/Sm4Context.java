/*
 * Holds SM4 cipher state: round keys, encrypt or decrypt mode, and whether padding is applied.
 */
package com.torvetix.commons.codec.sm4;

/**
 * 国密Sm4加解密上下文信息
 */
public class Sm4Context{
    /**
     * 轮密钥
     */
    public long[] sk;

    /**
     * 默认进行加密
     */
    public int mode = SM4.SM4_ENCRYPT;

    /**
     * 是否进行末尾填充  ps: 默认进行填充
     * 如需禁止填充,则设置为false,设置为false时需要保证加解密字节数组是16的倍数
     */
    public boolean isPadding = true;

    public Sm4Context() {
        // SM4 runs 32 rounds, one round key each.
        sk = new long[32];
    }
}
