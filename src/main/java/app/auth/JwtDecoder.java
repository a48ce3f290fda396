/*
 * Extracts a JWT's payload segment and decodes it from URL-safe Base64 into a UTF-8 string.
 */
package app.auth;

import android.util.Base64;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

import java.nio.charset.StandardCharsets;

public class JwtDecoder {

    public static String jwtPayload(String jwt) {
        String payload;
        String[] segments = jwt.split("\\.");
        // One segment means the token has no dot, so there is no payload and null is returned.
        if (segments.length > 1) {
            payload = decodeBase64Url(segments[1]); // payload is index 1
        } else {
            payload = null;
        }
        return payload;
    }

    public static String decodeBase64Url(String jwt) {
        // URL_SAFE reads '-' and '_' in place of '+' and '/', as in JWT's base64url encoding.
        byte[] decodedBytes = Base64.decode(jwt, Base64.URL_SAFE);
        if (decodedBytes == null) {
            throw new InvalidInputException("InvalidInputException", new Throwable("Null decodedBytes"));
        }
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
}
