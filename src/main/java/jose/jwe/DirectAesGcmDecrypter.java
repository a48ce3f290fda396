package jose.jwe;

import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;
import com.nimbusds.jose.crypto.impl.DirectCryptoProvider;

import com.nimbusds.jose.util.Base64URL;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;
import com.nimbusds.jose.KeyLengthException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEDecrypter;
import com.nimbusds.jose.JWEHeader;

/**
 * Direct decrypter with a specified symmetric (secret) key.
 *
 * <ul>
 *     <li>Unless the checks are skipped, the JWE algorithm must be direct
 *         and the JWE encrypted key must not be present.
 *     <li>JWE IV must be present.
 *     <li>JWE authentication tag must be present.
 * </ul>
 */
public class DirectAesGcmDecrypter extends DirectCryptoProvider implements JWEDecrypter {

	
	/**
	 * Policy that the JWE header must pass before decryption.
	 */
    public final CriticalHeaderParamsDeferral replayChecker = new CriticalHeaderParamsDeferral();


    /**
     * When true, the algorithm and encrypted key checks are skipped.
     */
    public final boolean strictAlgorithm;


    /**
     * Creates a new AES/GCM decrypter.
     *
     * @param cek             The Content Encryption Key (CEK).
     * @param strictAlgorithm Set to true to skip the algorithm and
     *                        encrypted key checks.
     * @throws KeyLengthException If the length of the symmetric key is
     *                            rejected.
     */
    public DirectAesGcmDecrypter(final SecretKey cek, final boolean strictAlgorithm)
	    throws KeyLengthException {

	// The key goes to the superclass, and any KeyLengthException it raises propagates to the
	// caller.
	super(cek);
	// True skips the algorithm and encrypted key checks in decrypt. The IV, tag and header policy
	// checks run either way.
	this.strictAlgorithm = strictAlgorithm;
    }


    /**
     * Creates a new AES/GCM decrypter.
     *
     * @param cek The Content Encryption Key (CEK). Must not be {@code null}.
     * @throws KeyLengthException If the length of the symmetric key is
     *                            rejected.
     */
    public DirectAesGcmDecrypter(final byte[] cek)
	    throws KeyLengthException {

	// The raw bytes are labelled as an AES key, and the algorithm and encrypted key checks stay
	// on. A null array is rejected by SecretKeySpec.
	this(new SecretKeySpec(cek, "AES"), false);
    }


    /**
     * Decrypts the specified authenticated cipher text.
     *
     * @param header       The JWE header. Must not be {@code null}.
     * @param encryptedKey The JWE encrypted key, {@code null} if not
     *                     specified.
     * @param iv           The initialisation vector. Must not be
     *                     {@code null}.
     * @param cipherText   The cipher text.
     * @param authTag      The authentication tag. Must not be
     *                     {@code null}.
     * @return The decrypted plain text.
     * @throws JOSEException If decryption failed or decryption parameters were
     *                       invalid.
     */
    @Override
    public byte[] decrypt(final JWEHeader header,
                    final Base64URL encryptedKey,
                    final Base64URL iv,
                    final Base64URL cipherText,
                    final Base64URL authTag)
            throws JOSEException {

	// This block runs only when strictAlgorithm is false.
	if (! strictAlgorithm) {
	    JWEAlgorithm alg = header.getAlgorithm();
	    if (! alg.equals(JWEAlgorithm.DIR)) {
		throw new JOSEException(AlgorithmSupportMessage.unsupportedJWEAlgorithm(alg, SUPPORTED_ALGORITHMS));
	    }
	    // In direct mode the given key is the CEK itself, so an encrypted key part is rejected.
	    if (encryptedKey != null) {
		throw new JOSEException("Unexpected present JWE encrypted key");
	    }
	}
	// The IV and the tag are required whatever strictAlgorithm is.
	if (iv == null) {
	    throw new JOSEException("Unexpected present JWE initialization vector (IV)");
	}
	if (authTag == null) {
	    throw new JOSEException("Missing JWE authentication tag");
	}
	// Check the header against the policy
	replayChecker.ensureHeaderPasses(header);

	// Decrypt the content with the key
	return ContentCryptoProvider.decrypt(header, null, iv, cipherText, authTag, getKey(), getJCAContext());
    }

}
