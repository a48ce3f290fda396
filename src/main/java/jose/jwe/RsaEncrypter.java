package jose.jwe;

import com.nimbusds.jose.crypto.impl.RSA1_5;
import com.nimbusds.jose.crypto.impl.RSA_OAEP_SHA2;
import com.nimbusds.jose.crypto.impl.RSA_OAEP;
import com.nimbusds.jose.crypto.impl.RSACryptoProvider;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;

import com.nimbusds.jose.util.Base64URL;

import java.security.interfaces.RSAPublicKey;

import javax.crypto.SecretKey;

import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;

/**
 * RSA encrypter of Content Encryption Keys (CEKs).
 */
public class RsaEncrypter extends RSACryptoProvider implements JWEEncrypter {
    

    /**
     * The public RSA key.
     */
    public final RSAPublicKey publicKey;


    /**
     * The Content Encryption Key (CEK). If not specified it will be 
     * generated for each encryption.
     */
    public final SecretKey contentKey;
    
    
    /**
     * Creates a new RSA encrypter.
     *
     * @param publicKey The public RSA key. Must not be {@code null}.
     */
    public RsaEncrypter(final RSAPublicKey publicKey) {

        // With no fixed CEK, encrypt generates a new one on every call.
        this(publicKey, (SecretKey)null);
    }
    
    
    /**
     * Creates a new RSA encrypter.
     *
     * @param publicKey  The public RSA key. Must not be {@code null}.
     * @param contentKey The Content Encryption Key (CEK) encrypted by
     *                   this object. If {@code null} it will be generated
     *                   for each encryption. If specified it must be of
     *                   AES type.
     */
    public RsaEncrypter(final RSAPublicKey publicKey, 
                        final SecretKey contentKey) {

        super();

        // A null key fails at construction with IllegalArgumentException, not JOSEException.
        if (publicKey == null) {
            throw new IllegalArgumentException("The public RSA key must not be null");
        }

        this.publicKey = publicKey;

        if (contentKey != null) {

            // A fixed CEK must report exactly "AES" as its algorithm. A null algorithm is rejected
            // as well.
            if (contentKey.getAlgorithm() == null || ! contentKey.getAlgorithm().equals("AES")) {
                throw new IllegalArgumentException("The algorithm of the content encryption key (CEK) must be AES");
            }

            this.contentKey = contentKey;

        } else {

            // Null selects per-call CEK generation in encrypt.
            this.contentKey = null;
        }
    }


    /**
     * Encrypts the specified clear text.
     *
     * @param header    The JWE header. Must specify the following
     *                  parameters: alg, enc. Must not be {@code null}.
     * @param clearText The clear text. Must not be {@code null}.
     * @return The resulting authenticated cipher text.
     * @throws JOSEException If encryption failed or invalid parameters. 
     */
    @Override
    public JWECryptoParts encrypt(final JWEHeader header,
                       final byte[] clearText)
            throws JOSEException {

    	JWEAlgorithm alg = header.getAlgorithm();
    	EncryptionMethod enc = header.getEncryptionMethod();
    	    
    	// A fixed CEK is reused for every message. Otherwise a fresh key sized by enc is drawn
    	// from the context's SecureRandom.
    	SecretKey cek = contentKey;        
        
    	if (cek == null) {
            // Generate the CEK according to the enc method
            cek = ContentCryptoProvider.generateCEK(enc, getJCAContext().getSecureRandom());
        }
        Base64URL encryptedKey;
        
        // The wrapping scheme follows alg. Each branch wraps the CEK with the public key through
        // the key encryption provider and encodes the result.
        if (alg.equals(JWEAlgorithm.RSA1_5)) {
            encryptedKey = Base64URL.encode(RSA1_5.encryptCEK(publicKey, cek, getJCAContext().getKeyEncryptionProvider()));
        } else if (alg.equals(JWEAlgorithm.RSA_OAEP)) {
            encryptedKey = Base64URL.encode(RSA_OAEP.encryptCEK(publicKey, cek, getJCAContext().getKeyEncryptionProvider()));
        } else if (alg.equals(JWEAlgorithm.RSA_OAEP_256)) {
            encryptedKey = Base64URL.encode(RSA_OAEP_SHA2.encryptCEK(publicKey, cek, 256, getJCAContext().getKeyEncryptionProvider()));
        } else {	        	
	    // Any other algorithm fails here, after a per-call CEK may already have been generated, so
	    // no key is wrapped.
	    throw new JOSEException(AlgorithmSupportMessage.unsupportedJWEAlgorithm(alg, SUPPORTED_ALGORITHMS));
        }    
       
        // Encrypt the plain text according to the enc method
        return ContentCryptoProvider.encrypt(header, clearText, cek, encryptedKey, getJCAContext());
    }
}
