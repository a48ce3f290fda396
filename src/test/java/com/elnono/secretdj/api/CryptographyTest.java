/*
 * Compares createNewSig and createPasswordHash with fixed expected outputs, so any change in token
 * decoding, algorithm, key handling or output encoding shows up as a mismatch.
 */
package com.elnono.secretdj.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** The signature of the music service's calls: HMAC-SHA1 of the decoded token, keyed by the password hash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptographyTest {

    @Test
    public void signsTheDecodedTokenWithHmacSha1AndSendsItUrlEncoded() {
        // RFC 2202, HMAC-SHA1 test case 2: key "Jefe"; the token carries the data in Base64
        String token = Base64.encodeToString("what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP);
        // effcdf6ae5eb2fa2d27416d5f184df9c259a7c79 in Base64 is 7/zfauXrL6LSdBbV8YTfnCWafHk=
        assertEquals("7%2FzfauXrL6LSdBbV8YTfnCWafHk%3D", Cryptography.createNewSig(token, "Jefe"));
        // the key is the password's SHA-1 in hex (FIPS 180-2, "abc")
        assertEquals("a9d6c8324dd7c13bf798e82164c14c0bfe27f39f", Cryptography.createPasswordHash("abc"));
    }
}
