package jose.jwe;

import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;
import com.nimbusds.jose.crypto.impl.ECDSAProvider;
import com.nimbusds.jose.crypto.impl.ECDSA;

import com.nimbusds.jose.util.Base64URL;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;
import com.nimbusds.jose.crypto.utils.ECChecks;
import com.nimbusds.jose.jwk.Curve;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.util.Set;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;

/**
 * Elliptic Curve verifier of JSON Web Signatures (JWS). Expects a public EC key.
 */
public class EcKeyEncrypter extends ECDSAProvider implements JWSVerifier {


    /**
     * The public EC key.
     */
    public final ECPublicKey publicKey;


    /**
     * The critical header policy.
     */
    public final CriticalHeaderParamsDeferral critPolicy = new CriticalHeaderParamsDeferral();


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
        super(ECDSA.resolveAlgorithm(publicKey));

        this.publicKey = publicKey;

        // The key's parameters must match the first curve listed for that algorithm, or
        // construction fails.
        if (! ECChecks.isPointOnCurve(publicKey, Curve.forJWSAlgorithm(supportedECDSAAlgorithm()).iterator().next().toECParameterSpec())) {

            throw new JOSEException("Curve / public key parameters mismatch");
        }

        // A null or empty set means no deferred parameters.
        critPolicy.setDeferredCriticalHeaderParams(critHeaders);
    }


    @Override
    public boolean verify(final JWSHeader header,
                    final byte[] signedContent,
                    final Base64URL signature)
            throws JOSEException {
	
        JWSAlgorithm alg = header.getAlgorithm();
	
	// An unsupported algorithm throws, while every later failure returns false.
	if (! supportedJWSAlgorithms().contains(alg))
	    throw new JOSEException(AlgorithmSupportMessage.unsupportedJWSAlgorithm(alg, supportedJWSAlgorithms()));

	// A header that fails the policy gives false, not an exception.
	if (! critPolicy.headerPasses(header)) {
	    return false;
	}


        // The raw signature must have the exact byte length for the algorithm. Any other length is
        // a mismatch.
        if (ECDSA.getSignatureByteArrayLength(header.getAlgorithm()) != signature.decode().length)
            return false;

        byte[] rsSignature;

        try {
            // The signature is converted with toDer before verification. A conversion failure
            // counts as an invalid signature.
            rsSignature = ECDSA.transcodeSignatureToDER(signature.decode());

        } catch (JOSEException e) {

            // Invalid signature format
            return false;
        }
        
	// The Signature object is chosen by the header algorithm and the context's provider.
	Signature sig = ECDSA.getSignerAndVerifier(alg, getJCAContext().getProvider());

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
