/*
 * Checks SM4 without padding against a known single-block vector in which the key is also the
 * plaintext, then decrypts it back.
 */
package com.torvetix.commons.codec.sm4;

import org.apache.commons.codec.binary.Hex;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SM4Test {
    @Test
    void givesTheStandardsExample() throws Exception {
        byte[] key = Hex.decodeHex("0123456789abcdeffedcba9876543210");
        Sm4Context ctx = new Sm4Context();
        ctx.isPadding = false;
        SM4.setKey(ctx, key);
        byte[] cipher = SM4.cryptEcb(ctx, key);
        assertEquals("681edf34d206965e86b3e94f536e4246", Hex.encodeHexString(cipher));
        // setKey must run again after the mode changes, because the mode fixes the order of the
        // round keys at expansion time.
        ctx.mode = SM4.SM4_DECRYPT;
        SM4.setKey(ctx, key);
        assertArrayEquals(key, SM4.cryptEcb(ctx, cipher));
    }
}
