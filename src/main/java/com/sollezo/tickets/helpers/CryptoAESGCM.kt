/*
 * Encrypts a UTF-8 string with AES-GCM under a Base64-encoded key and returns the Base64 of a
 * 12-byte random nonce, the ciphertext and a 16-byte tag, in that order. Any failure is printed
 * and comes back as null instead of being thrown.
 */
package com.sollezo.tickets.helpers

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts data with AES-GCM using a Base64 encoded secret key
 */
class CryptoAESGCM(private val secret: String) {

    /**
     * The key is decoded again on each encrypt call; if decoding or building the spec throws, the
     * result is null and encrypt returns null too.
     */
    private fun generateKey(base64Key: String): SecretKey? {
        try {
            val rawKey: ByteArray = Base64.decode(base64Key, Base64.DEFAULT)
            return SecretKeySpec(rawKey, KEY_ALGORITH) as SecretKey
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun encrypt(data: String): String? {
        try {
            val key = generateKey(secret) ?: return null
            val nonce = ByteArray(NONCE_BYTES_SIZE)
            // A new nonce on every call keeps GCM from reusing one with the same key.
            SecureRandom.getInstanceStrong().nextBytes(nonce)

            // The spec takes the tag length in bits, so 16 bytes gives 128.
            val spec = GCMParameterSpec(TAG_BYTES_SIZE * 8, nonce)
            val cipher = Cipher.getInstance(ENCRYPT_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, key, spec)
            val doFinal = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))

            // Split the cipher output into ciphertext and authentication tag
            val ciphertext = doFinal.sliceArray(0 until doFinal.size - TAG_BYTES_SIZE)
            // For a 5-byte input doFinal returns 21 bytes: the ciphertext is bytes 0 to 4 and the
            // tag is bytes 5 to 20.
            val tag = doFinal.sliceArray(doFinal.size - TAG_BYTES_SIZE until doFinal.size)

            // Put the whole packet together.
            val packet = nonce + ciphertext + tag
            // The packet keeps the order nonce, ciphertext, tag, so a reader takes the first 12
            // bytes as the nonce and the last 16 as the tag.
            return Base64.encodeToString(packet, Base64.DEFAULT)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
        const val TAG_BYTES_SIZE = 16
        const val NONCE_BYTES_SIZE = 12
        const val KEY_ALGORITH = "AES"
        const val RANDOM_BYTES_ALGORITHM = "SHA1PRNG"
        const val ENCRYPT_ALGORITHM = "AES/GCM/NoPadding"
    }
}
