package jose.jwe;

import app.fenrotec.CriticalHeaderPolicy;
import app.fenrotec.EcAlgorithms;
import app.fenrotec.EcdsaSupport;

import certificates.EncodedPart;

import com.nimbusds.jose.JOSEException;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.util.Set;

import jose.JwsAlgorithm;
import jose.JwsAlgorithmHeader;
import jose.KeyEncrypter;

/**
 * Elliptic Curve verifier of JSON Web Signatures (JWS). Expects a public EC key.
 */
public class EcKeyEncrypter extends EcAlgorithms implements KeyEncrypter {


    /**
     * The public EC key.
     */
    public final ECPublicKey publicKey;


    /**
     * The critical header policy.
     */
    public final CriticalHeaderPolicy critPolicy = new CriticalHeaderPolicy();


    /**
     * Creates a new Elliptic Curve verifier.
     *
     * @param publicKey The public EC key. Must not be {@code null}.
     *
     * @throws JOSEException If the public key doesn't match the curve.
     */
    public EcKeyEncrypter(final ECPublicKey publicKey)
            throws JOSEException {

        // No deferred critical header parameters.
        this(publicKey, null);
    }


    /**
     * Creates a new Elliptic Curve verifier.
     *
     * @param publicKey   The public EC key. Must not be {@code null}.
     * @param critHeaders The names of the critical header parameters
     *                    passed to the header policy, empty set or
     *                    {@code null} if none.
     *
     * @throws JOSEException If the public key doesn't match the curve.
     */
    public EcKeyEncrypter(final ECPublicKey publicKey,
			  final Set<String> critHeaders)
	    
            throws JOSEException {

        // The single supported algorithm is derived from the public key, and the curve check below
        // relies on it.
        super(EcdsaSupport.resolveAlgorithm(publicKey));

        this.publicKey = publicKey;

        // The key's parameters must match the first curve listed for that algorithm, or
        // construction fails.
        if (! checks.CurveChecks.matchesCurve(publicKey, ((keys.EcCurve) keys.EcCurve.forAlgorithm(supportedAlgorithm()).iterator().next()).toParameterSpec())) {

            throw new JOSEException("Curve / public key parameters mismatch");
        }

        // A null or empty set means no deferred parameters.
        critPolicy.setDeferredParams(critHeaders);
    }


    @Override
    public boolean verify(final JwsAlgorithmHeader header,
                    final byte[] signedContent,
                    final EncodedPart signature)
            throws JOSEException {
	
        JwsAlgorithm alg = header.getAlgorithm();
	
	// An unsupported algorithm throws, while every later failure returns false.
	if (! supportedAlgorithms().contains(alg))
	    throw new JOSEException(app.fenrotec.UnsupportedAlgorithmMessages.jws(alg, supportedAlgorithms()));

	// A header that fails the policy gives false, not an exception.
	if (! critPolicy.headerPasses(header)) {
	    return false;
	}


        // The raw signature must have the exact byte length for the algorithm. Any other length is
        // a mismatch.
        if (EcdsaSupport.signatureByteLength(header.getAlgorithm()) != signature.decode().length)
            return false;

        byte[] rsSignature;

        try {
            // The signature is converted with toDer before verification. A conversion failure
            // counts as an invalid signature.
            rsSignature = EcdsaSupport.toDer(signature.decode());

        } catch (JOSEException e) {

            // Invalid signature format
            return false;
        }
        
	// The Signature object is chosen by the header algorithm and the context's provider.
	Signature sig = EcdsaSupport.getSignature(alg, getJCAContext().getProvider());

        try {
            sig.initVerify(publicKey);
            sig.update(signedContent);
            return sig.verify(rsSignature);

        } catch (InvalidKeyException e) {
            // An unusable key is a setup error and is rethrown with its cause.
            throw new JOSEException("Invalid EC public key: " + e.getMessage(), e);

        } catch (SignatureException e) {
            // treat as invalid signature, do not rethrow
            return false;
        }
    }
}
