package jose.jwe;

import com.nimbusds.jose.crypto.impl.DirectCryptoProvider;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;
import com.nimbusds.jose.util.ByteUtils;
import com.nimbusds.jose.KeyLengthException;

import com.nimbusds.jose.jwk.OctetSequenceKey;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;

/**
 * Direct encrypter with a specified symmetric (secret) key. Produces JWE
 * parts with no encrypted key.
 */
public class DirectAesGcmEncrypter extends DirectCryptoProvider implements JWEEncrypter {
    

    /**
     * Creates a new AES/GCM encrypter.
     *
     * @param cek The symmetric key. Must not be {@code null}.
     * @throws KeyLengthException If the length of the symmetric key is
     *                            rejected.
     */
    public DirectAesGcmEncrypter(final SecretKey cek)
	    throws KeyLengthException {
        // Any length rejection surfaces here as a KeyLengthException.
        super(cek);
    }

    
    /**
     * Creates a new AES/GCM encrypter.
     *
     * @param cek The symmetric key. Must not be {@code null}.
     * @throws KeyLengthException If the length of the symmetric key is
     *                            rejected.
     */
    public DirectAesGcmEncrypter(final byte[] cek)
	    throws KeyLengthException {
	// The raw bytes are labelled as an AES key. A null array is rejected by SecretKeySpec.
	this(new SecretKeySpec(cek, "AES"));
    }


    /**
     * Creates a new AES/GCM encrypter.
     *
     * @param keyProvider The secret key provider. Must not be {@code null}.
     * @throws KeyLengthException If the length of the symmetric key is
     *                            rejected.
     */
    public DirectAesGcmEncrypter(final OctetSequenceKey keyProvider)
	    throws KeyLengthException {
	
	// The key is requested from the provider as AES and then takes the same path as a directly
	// given key.
	this(keyProvider.toSecretKey("AES"));
    }


    /**
     * Encrypts the specified clear text.
     *
     * @param header    The JWE header. Its algorithm must be direct and its
     *                  encryption method must match the key length. Must
     *                  not be {@code null}.
     * @param clearText The clear text. Must not be {@code null}.
     * @return The resulting authenticated cipher text.
     * @throws JOSEException If encryption failed or invalid parameters. 
     */
    @Override
    public JWECryptoParts encrypt(final JWEHeader header,
    		       final byte[] clearText)
            throws JOSEException {

    	JWEAlgorithm alg = header.getAlgorithm();
    	// Only direct mode is accepted. The key itself is the CEK, so no encrypted key is produced
    	// and null is passed below.
    	if (! alg.equals(JWEAlgorithm.DIR)) {
    		throw new JOSEException(AlgorithmSupportMessage.unsupportedJWEAlgorithm(alg, SUPPORTED_ALGORITHMS));
    	}
    	    
    	EncryptionMethod enc = header.getEncryptionMethod();
    	    
    	// The encoded key length, in bits, must equal the CEK length the encryption method
    	// requires. A mismatch fails before any encryption.
    	if (enc.cekBitLength() != ByteUtils.bitLength(getKey().getEncoded())) {
    		// The exception carries the length the method expects, not the key's actual length.
    		throw new KeyLengthException(enc.cekBitLength(), enc);
    	}
    	// Encrypt the content with the key
        return ContentCryptoProvider.encrypt(header, clearText, getKey(), null, getJCAContext());
    }


}
