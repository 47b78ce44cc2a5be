package com.sollezo.core.crypto

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A class for AES-GCM encryption and decryption.
 * This class provides functionality to generate keys, encrypt, and decrypt data using AES-GCM.
 */
class BMCoreCryptoAESGCM(private val secret: String) {

    companion object {
        // AES encryption algorithm
        const val KEY_ALGORITH = "AES"
        // random bytes algorithm.
        const val RANDOM_BYTES_ALGORITHM = "SHA1PRNG"
        // Algorithm used for AES encryption.
        const val ENCRYPT_ALGORITHM = "AES/GCM/NoPadding"
        // Size of the nonce (IV) in bytes.
        const val NONCE_BYTES_SIZE = 12
        // Size of the authentication tag in bytes.
        const val TAG_BYTES_SIZE = 16
    }
    
    /**
     * Generates a SecretKey from a Base64 encoded key string.
     *
     * @param base64Key The Base64 encoded key string.
     * @return The generated SecretKey, or null if it could not be created.
     */
    private fun generateKey(base64Key: String): SecretKey? {
        return try {
            // SecretKeySpec rejects only an empty key here. A length other than 16, 24 or 32 bytes
            // fails later in cipher.init, where the caller's try turns it into null.
            val decodedKey = android.util.Base64.decode(base64Key, Base64.DEFAULT)
            SecretKeySpec(decodedKey, KEY_ALGORITH)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    
    /**
     * Encrypts the input string using AES-GCM.
     *
     * @param data The input string to encrypt.
     * @return A Base64 encoded string containing the nonce, encrypted data, and authentication tag.
     */
    fun encrypt(data: String) : String? {
        try {
            val key = generateKey(secret) ?: return null
            val nonceBytes = ByteArray(NONCE_BYTES_SIZE)
            val secureRandom = SecureRandom.getInstanceStrong()
            secureRandom.nextBytes(nonceBytes)
            // The tag length is given in bits: 16 bytes × 8 = 128.
            val gcmParameterSpec = GCMParameterSpec(TAG_BYTES_SIZE * 8, nonceBytes)
            val cipher = Cipher.getInstance(ENCRYPT_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, key, gcmParameterSpec)
            val encryptedBytes = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            
            val payloadSize = encryptedBytes.size
            // doFinal returns the ciphertext with the 16-byte tag appended. Splitting and
            // rejoining keeps that order, so the output is nonce, ciphertext, tag. A 5-byte input
            // gives 21 encrypted bytes and 33 bytes before Base64.
            val payload = encryptedBytes.sliceArray(0 until payloadSize - TAG_BYTES_SIZE)
            val tag = encryptedBytes.sliceArray(payloadSize - TAG_BYTES_SIZE until payloadSize)
            
            val encryptedPayload = nonceBytes + payload + tag
            // DEFAULT adds line breaks, and decrypt's DEFAULT decode accepts them.
            val encryptedString = android.util.Base64.encodeToString(encryptedPayload, Base64.DEFAULT)
            return encryptedString
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    
    /**
     * Decrypts the input string using AES-GCM.
     *
     * @param encryptedData The Base64 encoded string containing the nonce, encrypted data, and authentication tag.
     * @return The decrypted string, or null on failure.
     */
    fun decrypt(encryptedData: String):String? {
         try {
             val key = generateKey(secret)?:return null
             val encryptedBytes = android.util.Base64.decode(encryptedData, android.util.Base64.DEFAULT)
             val nonceBytes = encryptedBytes.sliceArray(0 until NONCE_BYTES_SIZE)
             // Decoded input shorter than 28 bytes (12 nonce + 16 tag) either throws while slicing
             // or fails tag verification. Both cases return null.
             val payload = encryptedBytes.sliceArray(NONCE_BYTES_SIZE until encryptedBytes.size - TAG_BYTES_SIZE)
             val tag = encryptedBytes.sliceArray(encryptedBytes.size - TAG_BYTES_SIZE until encryptedBytes.size)
             val gcmParameterSpec = GCMParameterSpec(TAG_BYTES_SIZE * 8, nonceBytes)
             val cipher = Cipher.getInstance(ENCRYPT_ALGORITHM)
             cipher.init(Cipher.DECRYPT_MODE, key, gcmParameterSpec)
             // Any changed byte, wrong key or wrong nonce makes doFinal throw. That exception is
             // caught below and returns null.
             val decryptedBytes = cipher.doFinal(payload + tag)
             val decryptedString = String(decryptedBytes, Charsets.UTF_8)
             return decryptedString
         } catch (e: Exception) {
             e.printStackTrace()
             return null
         }
     }
}
