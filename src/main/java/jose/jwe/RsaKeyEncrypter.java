package jose.jwe;

import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;
import com.nimbusds.jose.crypto.impl.RSASSAProvider;
import com.nimbusds.jose.crypto.impl.RSASSA;

import com.nimbusds.jose.util.Base64URL;

import com.nimbusds.jose.JOSEException;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.util.Set;

import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;

/**
 * RSA signature verifier of JSON Web Signatures (JWS). Expects a public
 * RSA key.
 */
public class RsaKeyEncrypter extends RSASSAProvider implements JWSVerifier {

    /**
     * The public RSA key.
     */
    public final RSAPublicKey publicKey;


    /**
     * The critical header policy.
     */
    public final CriticalHeaderParamsDeferral critPolicy = new CriticalHeaderParamsDeferral();


    /**
     * Creates a new RSA-based verifier.
     *
     * @param publicKey The public RSA key. Must not be {@code null}.
     */
    public RsaKeyEncrypter(final RSAPublicKey publicKey) {

        // No deferred critical header parameters.
        this(publicKey, null);
    }
    
    
    /**
     * Creates a new RSA-based verifier.
     *
     * @param publicKey      The public RSA key. Must not be {@code null}.
     * @param critHeaders    The names of the critical header parameters
     *                       passed to the header policy, empty set or
     *                       {@code null} if none.
     */
    public RsaKeyEncrypter(final RSAPublicKey publicKey, final Set<String> critHeaders) {
        
        super();
        
        // A null key fails at construction with IllegalArgumentException, not JOSEException.
        if (publicKey == null) {
            throw new IllegalArgumentException("The public RSA key must not be null");
        }
        this.publicKey = publicKey;
        
	// A null or empty set means no deferred parameters.
	critPolicy.setDeferredCriticalHeaderParams(critHeaders);
    }

	
    @Override
    public boolean verify(final JWSHeader header,
                     final byte[] signedContent,
                     final Base64URL signature)
            throws JOSEException {

        // The policy check runs before any Signature object is created. A failing header gives
        // false.
        if (! critPolicy.headerPasses(header)) {
            return false;
        }

        // The header algorithm and the context's provider choose the Signature object.
        Signature sig = RSASSA.getSignerAndVerifier(header.getAlgorithm(), getJCAContext().getProvider());

        try {
            sig.initVerify(publicKey);
        } catch (InvalidKeyException e) {
            // An unusable key is a setup error and is rethrown with its cause.
            throw new JOSEException("Invalid public RSA key: " + e.getMessage(), e);
        }

        try {
            sig.update(signedContent);
            // The decoded signature is verified as given. A SignatureException counts as a
            // mismatch, not an error.
            return sig.verify(signature.decode());
        } catch (SignatureException e) {
            // treat as invalid signature, do not rethrow
            return false;
        }
    }
}
