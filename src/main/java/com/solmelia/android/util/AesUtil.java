package com.solmelia.android.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An AES utility class that uses AES/CBC/PKCS5Padding.  Abstracts use of Cipher.
 */
public class AesUtil {
    private static final String ENCRYPTION_ALGORITHM = "AES";
    private static final String CIPHER_NAME = ENCRYPTION_ALGORITHM + "/CBC/PKCS5Padding";
    /**
     * Used both as the AES key size in bytes (16, so AES-128) and as the IV length, which must
     * equal the 16-byte AES block size for CBC.
     */
    private static final int KEY_LENGTH = 16;
    private static final String HASH_ALGORITHM = "SHA-256";

    private final Cipher cipher;
    private final SecretKey derivedKey;

    /**
     * Builds an AesUtil encryption utility.
     *
     * @param password The password to use to generate a secret key
     *
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     */
    public AesUtil(byte[] password) throws NoSuchPaddingException, NoSuchAlgorithmException {
        // One Cipher is shared by every call and re-initialised in doFinal, so calls on the same
        // instance must not overlap.
        cipher = Cipher.getInstance(CIPHER_NAME);
        // The same password always yields the same key, so anything encrypted can be decrypted by
        // any instance built from that password.
        derivedKey = generateKey(password);
    }

    /**
     * Encrypts the given data.
     *
     * @param cleartext
     *
     * @return A byte blob including the IV used to generate the encrypted data, prepended
     *         to the encrypted data.  This can be used to decrypt later.
     *
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
     * @throws BadPaddingException
     */
    public byte[] encrypt(byte[] cleartext)
            throws IllegalBlockSizeException, InvalidKeyException,
            InvalidAlgorithmParameterException, BadPaddingException {
        // random, unique IV per encryption.  This is prepended to the output and used to decrypt
        byte[] initializationVector = random(KEY_LENGTH);

        // PKCS5 padding always adds 1 to 16 bytes. For example, 20 bytes of cleartext become 32
        // bytes of ciphertext, and the returned blob is 48 bytes.
        byte[] encrypted = doFinal(Cipher.ENCRYPT_MODE, initializationVector, cleartext);

        // Output layout is [16-byte IV][ciphertext]. decrypt relies on this exact order and IV
        // length.
        byte[] iv_encrypted = new byte[initializationVector.length + encrypted.length];
        System.arraycopy(initializationVector, 0, iv_encrypted, 0, initializationVector.length);
        System.arraycopy(encrypted, 0, iv_encrypted, initializationVector.length, encrypted.length);

        return iv_encrypted;
    }

    /**
     * Decrypt the given ciphertext.
     *
     * @param iv_and_ciphertext The IV followed by the ciphertext, as returned by encrypt
     *
     * @return A byte blob containing the decrypted ciphertext
     *
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
     * @throws BadPaddingException
     */
    public byte[] decrypt(byte[] iv_and_ciphertext)
            throws IllegalBlockSizeException, InvalidKeyException,
            InvalidAlgorithmParameterException, BadPaddingException {
        // The input must hold at least 16 bytes, or the next array size is negative and
        // NegativeArraySizeException is thrown. The remainder must be a multiple of 16, or doFinal
        // throws IllegalBlockSizeException.
        byte[] initializationVector = new byte[KEY_LENGTH];
        byte[] ciphertext = new byte[iv_and_ciphertext.length - KEY_LENGTH];
        System.arraycopy(iv_and_ciphertext, 0, initializationVector, 0, KEY_LENGTH);
        System.arraycopy(iv_and_ciphertext, KEY_LENGTH, ciphertext, 0,
                iv_and_ciphertext.length - KEY_LENGTH);

        return doFinal(Cipher.DECRYPT_MODE, initializationVector, ciphertext);
    }

    private byte[] doFinal(int encryptMode, byte[] initializationVector, byte[] text)
            throws BadPaddingException, InvalidKeyException, IllegalBlockSizeException,
                   InvalidAlgorithmParameterException {
        try {
            // Re-initialising before every doFinal resets the shared cipher's state and applies
            // this call's IV and mode.
            cipher.init(encryptMode, derivedKey, new IvParameterSpec(initializationVector));
            return cipher.doFinal(text);
        } catch (BadPaddingException ex) {
            throw ex;
        } catch (InvalidKeyException ex) {
            throw ex;
        } catch (IllegalBlockSizeException ex) {
            throw  ex;
        } catch (InvalidAlgorithmParameterException ex) {
            throw ex;
        }
    }

    /**
     * The key is the first 16 of the 32 SHA-256 digest bytes. There is no salt or iteration count.
     */
    private SecretKey generateKey(byte[] password) throws NoSuchAlgorithmException {
        MessageDigest digester = MessageDigest.getInstance(HASH_ALGORITHM);
        digester.update(password);
        byte[] digestOfPassword = digester.digest();
        return new SecretKeySpec(digestOfPassword, 0, KEY_LENGTH, ENCRYPTION_ALGORITHM);
    }

    private static byte[] random(int length)  {
        byte[] random = new byte[length];
        // A new SecureRandom is created for every IV.
        SecureRandom sr = new SecureRandom();
        sr.nextBytes(random);
        return random;
    }

    private IllegalStateException fail(Exception e) {
        return new IllegalStateException(e);
    }

}
