package com.solmelia.android.security;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text the way the JavaScript AES libraries do with a passphrase (the OpenSSL "Salted__"
 * format), so a server can decrypt it with the same passphrase: a random 8-byte salt, key and IV
 * from EVP_BytesToKey (MD5, one round: 32 key bytes, then 16 IV bytes), AES-256-CBC with PKCS#7
 * padding, and the result Base64 encoded without line breaks as "Salted__" + salt + ciphertext.
 * The same as `openssl enc -aes-256-cbc -md md5 -a -A -pass pass:KEY`.
 */
public class JavascriptLegacyEncryption {

    private static final String TAG = "JavascriptLegacyEncryption";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte[] SALTED = "Salted__".getBytes(UTF8);
    private static final int SALT_LENGTH = 8;
    private static final int KEY_LENGTH = 32;
    private static final int IV_LENGTH = 16;

    /**
     * @param passphrase the shared passphrase
     * @param text the text to encrypt (UTF-8)
     * @return the Base64 text, or null when text is null or encryption fails
     */
    public static String encrypt(String passphrase, String text) {
        if (passphrase == null || text == null) {
            return null;
        }
        try {
            byte[] salt = new byte[SALT_LENGTH];
            new SecureRandom().nextBytes(salt);

            byte[] keyAndIv = bytesToKey(passphrase.getBytes(UTF8), salt);
            SecretKeySpec key = new SecretKeySpec(keyAndIv, 0, KEY_LENGTH, "AES");
            IvParameterSpec iv = new IvParameterSpec(keyAndIv, KEY_LENGTH, IV_LENGTH);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encrypted = cipher.doFinal(text.getBytes(UTF8));

            byte[] out = new byte[SALTED.length + SALT_LENGTH + encrypted.length];
            System.arraycopy(SALTED, 0, out, 0, SALTED.length);
            System.arraycopy(salt, 0, out, SALTED.length, SALT_LENGTH);
            System.arraycopy(encrypted, 0, out, SALTED.length + SALT_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "Encryption failed", e);
            return null;
        }
    }

    /**
     * OpenSSL's EVP_BytesToKey with MD5 and one round: D1 = MD5(pass + salt),
     * Dn = MD5(Dn-1 + pass + salt), concatenated until key and IV are filled.
     */
    private static byte[] bytesToKey(byte[] passphrase, byte[] salt) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] result = new byte[KEY_LENGTH + IV_LENGTH];
        byte[] block = new byte[0];
        int filled = 0;
        while (filled < result.length) {
            md5.reset();
            md5.update(block);
            md5.update(passphrase);
            md5.update(salt);
            block = md5.digest();
            int count = Math.min(block.length, result.length - filled);
            System.arraycopy(block, 0, result, filled, count);
            filled += count;
        }
        return result;
    }
}
