package jose.jwe;

import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;
import com.nimbusds.jose.crypto.impl.MACProvider;
import com.nimbusds.jose.crypto.impl.HMAC;

import com.nimbusds.jose.util.Base64URL;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.utils.ConstantTimeUtils;
import com.nimbusds.jose.KeyLengthException;

import java.util.Set;

import javax.crypto.SecretKey;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;

/**
 * HMAC verifier of JSON Web Signatures (JWS). Expects a shared secret
 * cryptographic key.
 */
public class HmacKeyEncrypter extends MACProvider implements JWSVerifier {
    

    /**
     * The critical header policy.
     */
    public final CriticalHeaderParamsDeferral critPolicy = new CriticalHeaderParamsDeferral();


    /**
     * Creates a new HMAC verifier.
     *
     * @param sharedSecret The shared secret. Must not be {@code null}.
     *
     * @throws KeyLengthException If the length of the shared secret is
     *                            rejected.
     */
    public HmacKeyEncrypter(final byte[] sharedSecret)
	    throws KeyLengthException {

        // No deferred critical header parameters.
        this(sharedSecret, null);
    }


    /**
     * Creates a new HMAC verifier with support for the specified
     * critical header parameters.
     *
     * @param sharedSecret The shared secret. Must not be {@code null}.
     * @param critHeaders  The names of the critical header parameters
     *                     passed to the header policy, empty set or
     *                     {@code null} if none.
     *
     * @throws KeyLengthException If the length of the shared secret is
     *                            rejected.
     */
    public HmacKeyEncrypter(final byte[] sharedSecret, Set<String> critHeaders)
	    throws KeyLengthException {
	
        // The secret goes to the superclass with the accepted HMAC algorithms, and its length may
        // be rejected there.
        super(sharedSecret, SUPPORTED_ALGORITHMS);
        critPolicy.setDeferredCriticalHeaderParams(critHeaders);
    }


    /**
     * Creates a new HMAC verifier.
     *
     * @param secretKey The secret key. Must not be {@code null}.
     *
     * @throws KeyLengthException If the length of the secret key is
     *                            rejected.
     */
    public HmacKeyEncrypter(final SecretKey secretKey)
	    throws KeyLengthException {
        
	// Only the encoded bytes of the key are used.
	this(secretKey.getEncoded());
    }


    @Override
    public boolean verify(final JWSHeader header,
                    final byte[] signedContent,
                    final Base64URL signature)
            throws JOSEException {
	
	// The policy check runs before any MAC is computed. A failing header gives false.
	if (! critPolicy.headerPasses(header)) {
	    return false;
	}


	JWSAlgorithm alg = header.getAlgorithm();

	
	// The MAC is recomputed over the signed content with the shared secret, using the JCA name for
	// the header algorithm.
	byte[] expectedHmac = HMAC.compute(getJCAAlgorithmName(alg), getSecret(), 
	                                      signedContent, getJCAContext().getProvider());

        // The result is the comparison of the recomputed MAC with the decoded signature bytes. Any
        // difference gives false.
        return ConstantTimeUtils.areEqual(expectedHmac, signature.decode());
    }
}
