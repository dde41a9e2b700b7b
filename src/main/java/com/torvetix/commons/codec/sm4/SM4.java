/*
 * Implements the SM4 block cipher in ECB mode over 16-byte blocks, holding each 32-bit word in the
 * low bits of a long. setKey expands a 16-byte key into 32 round keys in the context. It stores
 * them reversed when the context's mode is decrypt, so cryptBlock runs the same rounds in both
 * directions, and the mode must be set before setKey is called. cryptEcb adds or strips PKCS#7
 * padding around the per-block loop.
 */
package com.torvetix.commons.codec.sm4;

import java.util.Arrays;

/**
 * 国密SM4分组密码算法(GB/T 32907-2016), ECB模式
 */
public class SM4 {
    public static final int SM4_ENCRYPT = 1;
    public static final int SM4_DECRYPT = 0;

    private static final long[] FK = {0xa3b1bac6L, 0x56aa3350L, 0x677d9197L, 0xb27022dcL};

    private static final String SBOX_HEX =
            "d690e9fecce13db716b614c228fb2c052b679a762abe04c3aa44132649860699"
            + "9c4250f491ef987a33540b43edcfac62e4b31ca9c908e89580df94fa758f3fa6"
            + "4707a7fcf37317ba83593c19e6854fa8686b81b27164da8bf8eb0f4b70569d35"
            + "1e240e5e6358d1a225227c3b01217887d40046579fd327524c3602e7a0c4c89e"
            + "eabf8ad240c738b5a3f7f2cef96115a1e0ae5da49b341a55ad933230f58cb1e3"
            + "1df6e22e8266ca60c02923ab0d534e6fd5db3745defd8e2f03ff6a726d6c5b51"
            + "8d1baf92bbddbc7f11d95c411f105ad80ac13188a5cd7bbd2d74d012b8e5b4b0"
            + "8969974a0c96777e65b9f109c56ec68418f07dec3adc4d2079ee5f3ed7cb3948";

    private static final int[] SBOX = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            // Each pair of hex digits in the table string becomes one entry, so the string must
            // hold exactly 512 digits.
            SBOX[i] = Integer.parseInt(SBOX_HEX.substring(2 * i, 2 * i + 2), 16);
        }
    }

    private static long rotl(long x, int n) {
        // The mask clears the bits that the left shift moved past bit 31, so the result stays a
        // 32-bit word.
        return ((x << n) | (x >>> (32 - n))) & 0xffffffffL;
    }

    //非线性变换τ: 每个字节查S盒
    private static long tau(long a) {
        long b = 0;
        for (int i = 0; i < 32; i += 8) {
            b |= (long) SBOX[(int) (a >>> i) & 0xff] << i;
        }
        return b;
    }

    private static long word(byte[] b, int off) {
        return (b[off] & 0xffL) << 24 | (b[off + 1] & 0xffL) << 16 | (b[off + 2] & 0xffL) << 8 | (b[off + 3] & 0xffL);
    }

    /**
     * 密钥扩展: 生成32个轮密钥, 解密时逆序
     */
    public static void setKey(Sm4Context ctx, byte[] key) {
        if (key.length != 16) {
            throw new IllegalArgumentException("SM4 key must be 16 bytes");
        }
        long[] k = new long[36];
        for (int i = 0; i < 4; i++) {
            k[i] = word(key, 4 * i) ^ FK[i];
        }
        for (int i = 0; i < 32; i++) {
            long ck = 0;
            for (int j = 0; j < 4; j++) {
                // Each round constant packs four bytes of (4i+j)*7 mod 256. For i=0 these are 0,
                // 7, 14 and 21, giving 0x00070e15.
                ck = ck << 8 | ((4 * i + j) * 7 & 0xff);
            }
            long t = tau(k[i + 1] ^ k[i + 2] ^ k[i + 3] ^ ck);
            k[i + 4] = k[i] ^ t ^ rotl(t, 13) ^ rotl(t, 23);
            ctx.sk[ctx.mode == SM4_ENCRYPT ? i : 31 - i] = k[i + 4];
        }
    }

    //32轮迭代加解密一个16字节分组, 输出反序
    private static void cryptBlock(long[] sk, byte[] input, byte[] output, int off) {
        // x holds all 36 words, and each round adds one word built from the previous four, so only
        // the last four are output.
        long[] x = new long[36];
        for (int i = 0; i < 4; i++) {
            x[i] = word(input, off + 4 * i);
        }
        for (int i = 0; i < 32; i++) {
            long t = tau(x[i + 1] ^ x[i + 2] ^ x[i + 3] ^ sk[i]);
            x[i + 4] = x[i] ^ t ^ rotl(t, 2) ^ rotl(t, 10) ^ rotl(t, 18) ^ rotl(t, 24);
        }
        for (int i = 0; i < 16; i++) {
            // The word order is reversed on output: bytes 0-3 come from x[35] and bytes 4-7 from
            // x[34], down to x[32], each written big-endian.
            output[off + i] = (byte) (x[35 - i / 4] >>> (24 - 8 * (i % 4)));
        }
    }

    /**
     * ECB模式加解密, 按ctx.isPadding进行PKCS#7填充或去除填充
     */
    public static byte[] cryptEcb(Sm4Context ctx, byte[] input) {
        if (ctx.isPadding && ctx.mode == SM4_ENCRYPT) {
            // Padding always adds 1 to 16 bytes. A 32-byte input gains a full block of sixteen
            // 16s, and a 5-byte input gains eleven 11s.
            int p = 16 - input.length % 16;
            input = Arrays.copyOf(input, input.length + p);
            Arrays.fill(input, input.length - p, input.length, (byte) p);
        }
        if (input.length % 16 != 0) {
            throw new IllegalArgumentException("SM4 input must be a multiple of 16 bytes");
        }
        byte[] output = new byte[input.length];
        for (int off = 0; off < input.length; off += 16) {
            cryptBlock(ctx.sk, input, output, off);
        }
        if (ctx.isPadding && ctx.mode == SM4_DECRYPT) {
            // An empty result gives p = 0, which fails the range check, so empty ciphertext is
            // rejected. A last byte above 127 reads as negative and also fails.
            int p = output.length == 0 ? 0 : output[output.length - 1];
            boolean valid = p >= 1 && p <= 16;
            // Each of the last p bytes must equal p before they are dropped.
            for (int i = output.length - p; valid && i < output.length; i++) {
                valid = output[i] == p;
            }
            if (!valid) {
                throw new IllegalArgumentException("bad SM4 padding");
            }
            output = Arrays.copyOf(output, output.length - p);
        }
        return output;
    }
}
