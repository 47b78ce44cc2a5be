/*
 * Checks that BMCoreCryptoAESGCM, built from a base64 key, turns a string into different text that
 * the same key decrypts, and that a different key, or a key of an invalid length, yields null
 * rather than throwing.
 */
package com.sollezo.core.crypto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BMCoreCryptoAESGCMTest {
    private val key = "MDEyMzQ1Njc4OWFiY2RlZjAxMjM0NTY3ODlhYmNkZWY=" // 32 bytes
    private val otherKey = "ZmVkY2JhOTg3NjU0MzIxMGZlZGNiYTk4NzY1NDMyMTA="

    @Test
    fun encryptThenDecryptGivesTheTextBackAndAWrongKeyGivesNull() {
        val crypto = BMCoreCryptoAESGCM(key)
        val sealed = crypto.encrypt("hola")!!
        assertNotEquals("hola", sealed)
        assertEquals("hola", crypto.decrypt(sealed))
        assertNull(BMCoreCryptoAESGCM(otherKey).decrypt(sealed))
    }

    @Test
    fun aKeyOfAnInvalidLengthGivesNull() {
        assertNull(BMCoreCryptoAESGCM("c2hvcnQ=").encrypt("hola"))
    }
}
