/*
 * Part of the stand-in for the app's servers (see AppServerStandIn), written from the app's
 * requests: the keys the app shares with the stand-in (constant.Global, EncryptRequestBody), the
 * salted SHA-1 hashes of its SOAP requests (acegi's ShaPasswordEncoder: hex of
 * SHA-1(text + "{" + salt + "}")), and the reading of the encrypted REST bodies
 * (security.JavascriptLegacyEncryption: OpenSSL "Salted__" format, AES-256-CBC, key and IV from
 * EVP_BytesToKey with MD5).
 */
package com.solmelia.server;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {

    /** Global's keys for the stand-in. */
    static final String PUBLIC_KEY = "console-public-4f7a2c";
    static final String PRIVATE_KEY = "console-private-9b31e8d5";
    /** The passphrase of EncryptRequestBody. */
    static final String ENCRYPTION_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private Crypto() {
    }

    /** ShaPasswordEncoder.encodePassword(text, salt). */
    static String sha(String text, String salt) {
        String merged = text == null ? "" : text;
        if (salt != null && salt.length() > 0) {
            merged = merged + "{" + salt + "}";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(merged.getBytes(UTF8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Global.getHashKey(). */
    static String hashedKey() {
        return sha(PUBLIC_KEY, PRIVATE_KEY);
    }

    /** Global.getAuthToken(userHash). */
    static String authToken(String userHash) {
        return sha(userHash, PRIVATE_KEY);
    }

    /** Decrypts an EncryptRequestBody text; null when it is not one. */
    static String decrypt(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            byte[] data = Base64.getDecoder().decode(base64.trim());
            byte[] magic = "Salted__".getBytes(UTF8);
            if (data.length < 32 || !Arrays.equals(Arrays.copyOfRange(data, 0, 8), magic)) {
                return null;
            }
            byte[] salt = Arrays.copyOfRange(data, 8, 16);
            byte[] keyAndIv = bytesToKey(ENCRYPTION_KEY.getBytes(UTF8), salt);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyAndIv, 0, 32, "AES"),
                    new IvParameterSpec(keyAndIv, 32, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] bytesToKey(byte[] pass, byte[] salt) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] result = new byte[48];
        byte[] block = new byte[0];
        int filled = 0;
        while (filled < result.length) {
            md5.reset();
            md5.update(block);
            md5.update(pass);
            md5.update(salt);
            block = md5.digest();
            int n = Math.min(block.length, result.length - filled);
            System.arraycopy(block, 0, result, filled, n);
            filled += n;
        }
        return result;
    }
}
