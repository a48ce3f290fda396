/*
 * Holds an optional JCA Provider and SecureRandom for crypto operations. A null provider is
 * returned as null, while a null random is replaced on read.
 */
package app.crypto;

import java.security.Provider;
import java.security.SecureRandom;

public class JcaContext {
   public Provider provider;
   public SecureRandom random;

   public JcaContext() {
      this((Provider)null, (SecureRandom)null);
   }

   public JcaContext(Provider provider, SecureRandom random) {
      this.provider = provider;
      this.random = random;
   }

   public Provider getProvider() {
      return this.provider;
   }

   public SecureRandom getRandom() {
      SecureRandom configured = this.random;
      SecureRandom result = configured;
      // A null random is never stored, so each such call returns a fresh SecureRandom.
      if (configured == null) {
         result = new SecureRandom();
      }

      return result;
   }

   public void setProvider(Provider provider) {
      this.provider = provider;
   }
}
