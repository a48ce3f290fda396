/*
 * Creates an eight-digit numeric code that expires thirty minutes after construction; isValid
 * compares the stored expiry with the current clock.
 */
package auth2;

import java.security.SecureRandom;

public class ExpiringCode {

    public String code;
    public long expiryTime;

    public ExpiringCode() {
        long now = System.currentTimeMillis();
        if (code == null) {
            expiryTime = now;
        }
        // In the constructor the code field is always still null, so expiryTime is first set to
        // now, and this test always passes; expiry then becomes now plus 1,800,000 ms.
        if (expiryTime + 30 * 60 * 1000 > now) {
            expiryTime = now + 30 * 60 * 1000;

            // The code is drawn from a cryptographic random source, independent of the expiry time.
            SecureRandom calendar = new SecureRandom();

            StringBuilder codeBuilder = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                char generatedChar = (char) ((char) calendar.nextInt(10) + '0');
                codeBuilder.append(generatedChar);
            }
            code = codeBuilder.toString();
        }
    }

    public boolean isValid() {
        return expiryTime > System.currentTimeMillis();
    }

}
