/*
 * Tests BamboocloudFacade's encrypt, decrypt, signature and verify, chosen by a type name, using
 * mixed ASCII and Chinese text so that UTF-8 handling is covered. The tests fix the contract
 * callers see: a failure gives null, and an unknown type gives an empty string or false.
 */
package com.torvetix.Codec;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BamboocloudFacadeTest {
    private static final String TEXT = "hello,您好 今天真高兴！去吃麻辣烫吧。";

    @Test
    void aesnetRoundTripsAndRefusesKeyOfOtherLength() {
        String key = "1234567812345678";
        assertEquals(TEXT, BamboocloudFacade.decrypt(BamboocloudFacade.encrypt(TEXT, key, "AESNET"), key, "AESNET"));
        // Six bytes is the wrong key length for this type, and the expected result is null rather
        // than an exception.
        assertNull(BamboocloudFacade.encrypt(TEXT, "123456", "AESNET"));
    }

    @Test
    void aesDerivesKeyFromAnyPassword() {
        String sss = BamboocloudFacade.encrypt(TEXT, "123456", "AES");
        // Encrypting twice must give the same ciphertext, which holds only because the key is
        // derived deterministically from the password.
        assertEquals(sss, BamboocloudFacade.encrypt(TEXT, "123456", "AES"));
        assertEquals(TEXT, BamboocloudFacade.decrypt(sss, "123456", "AES"));
        // A wrong password may fail the padding check, giving null, or decode to other text, and
        // assertNotEquals accepts both outcomes.
        assertNotEquals(TEXT, BamboocloudFacade.decrypt(sss, "654321", "AES"));
    }

    @Test
    void sm4RoundTripsAndRefusesKeyOfOtherLength() {
        String key = "1234567812345678";
        assertEquals(TEXT, BamboocloudFacade.decrypt(BamboocloudFacade.encrypt(TEXT, key, "SM4"), key, "SM4"));
        assertNull(BamboocloudFacade.encrypt(TEXT, "123456", "SM4"));
    }

    @Test
    void md5SignsAndVerifies() {
        String sign = BamboocloudFacade.signature("abc", "MD5");
        assertEquals("900150983cd24fb0d6963f7d28e17f72", sign);
        assertTrue(BamboocloudFacade.verify(sign, "abc", "MD5"));
        assertFalse(BamboocloudFacade.verify(sign, "abd", "MD5"));
    }

    @Test
    void sm3SignsAndVerifies() {
        String sign = BamboocloudFacade.signature("abc", "SM3");
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", sign);
        assertTrue(BamboocloudFacade.verify(sign, "abc", "SM3"));
        assertFalse(BamboocloudFacade.verify(sign, "abd", "SM3"));
    }

    @Test
    void unknownTypeGivesEmptyAndFalse() {
        assertEquals("", BamboocloudFacade.encrypt(TEXT, "123456", "DES"));
        assertEquals("", BamboocloudFacade.decrypt(TEXT, "123456", "DES"));
        assertEquals("", BamboocloudFacade.signature(TEXT, "DES"));
        assertFalse(BamboocloudFacade.verify("", TEXT, "DES"));
    }
}
