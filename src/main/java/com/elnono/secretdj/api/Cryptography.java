/*
 * Supplies the crypto helpers the Secret DJ client relies on: SHA-1 hashing of passwords into hex,
 * random alphanumeric passwords and screen names drawn from SecureRandom, and HMAC-SHA1 signing of
 * base64 server tokens. SecretDj signs each token it receives, keyed by the stored password hash.
 * SecretDjAccountManager uses the generators and the hash to create new accounts.
 */
package com.elnono.secretdj.api;

import android.net.Uri;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Cryptography {

    private static final int PASSWORD_MAX_LENGTH = 16;

    private static final int SCREEN_NAME_MAX_LENGTH = 16;

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private static final char[] PERMITTED_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstvuwxyz0123456789".toCharArray();

    private static final String SHA1_ALGORITHM = "SHA1";

    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    private Cryptography() {
    }

    private static String bytesToHex(byte[] value) {
        final char[] hexChars = new char[value.length * 2];
        for (int j = 0; j < value.length; j++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and encodes as "ff",
            // high nibble first.
            int v = value[j] & 0xFF;
            hexChars[j * 2] = HEX[v >>> 4];
            hexChars[j * 2 + 1] = HEX[v & 0x0F];
        }

        return new String(hexChars);
    }

    /**
     * Creates a new HMAC-SHA1 signature of the provided base64 encoded data, keyed with the given password.
     */
    public static String createNewSig(String unencodedData, String password) {

        if (unencodedData == null) {
            return null;
        }

        // The input is base64 and is decoded to raw bytes before signing. The MAC is then
        // base64-encoded without line breaks and URI-escaped, so characters such as '+', '/' and
        // '=' survive in a query string.
        byte[] data = Base64.decode(unencodedData, Base64.DEFAULT);

        try {
            final Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(new SecretKeySpec(password.getBytes(), mac.getAlgorithm()));
            return Uri.encode(Base64.encodeToString(mac.doFinal(data), Base64.NO_WRAP));
        } catch (Exception nsa) {
            // This will only get called in dire situations
            throw new RuntimeException(nsa);
        }
    }

    public static String createPasswordHash(final String password) {
        try {
            final MessageDigest digest = MessageDigest.getInstance(SHA1_ALGORITHM);
            // SHA-1 yields 20 bytes, so the hash is always 40 lowercase hex characters.
            return new String(bytesToHex(digest.digest(password.getBytes())));
        }
        catch (Exception nsa) {
            // This will only get called in dire situations
            throw new RuntimeException(nsa);
        }
    }

    private static String createRandomString(int size) {
        final Random rng = new SecureRandom();
        final StringBuilder randomPassword = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            randomPassword.append(PERMITTED_CHARS[rng.nextInt(PERMITTED_CHARS.length)]);
        }

        return randomPassword.toString();
    }

    public static String generatePassword() {
        return createRandomString(PASSWORD_MAX_LENGTH);
    }

    public static String generateScreenName(final String prefix) {
        // Pads the prefix with random characters up to 16 in total, so prefix "dj" gets 14. A
        // prefix of 16 or more characters gets none, because the loop count is zero or negative,
        // and is returned unchanged.
        return prefix + createRandomString(SCREEN_NAME_MAX_LENGTH - prefix.length());
    }
}
