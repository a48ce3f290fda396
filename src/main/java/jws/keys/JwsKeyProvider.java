package jws.keys;

import com.nimbusds.jose.crypto.impl.ECDSAProvider;
import com.nimbusds.jose.crypto.impl.MACProvider;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.RSASSAProvider;
import com.nimbusds.jose.KeyTypeException;

import com.nimbusds.jose.jca.JCAContext;
import com.nimbusds.jose.jca.JCAAware;

import java.security.Key;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;

import jose.jwe.EcKeyEncrypter;
import jose.jwe.HmacKeyEncrypter;
import jose.jwe.RsaKeyEncrypter;

/**
 * Provides JWS key encrypters. The following JWS algorithm families are
 * supported:
 *
 * <ul>
 *     <li>HMAC - {@link HmacKeyEncrypter}
 *     <li>RSA - {@link RsaKeyEncrypter}
 *     <li>EC - {@link EcKeyEncrypter}
 * </ul>
 */
public class JwsKeyProvider implements JCAAware<JCAContext> {
	
	
	/**
	 * Shared by all encrypters this instance creates; see the provider copy in createEncrypter.
	 */
	public final JCAContext jcaContext = new JCAContext();
	
	
	static {
		
		// The combined set is built but not kept.
		Set<Object> algs = new LinkedHashSet<Object>();
		algs.addAll(MACProvider.SUPPORTED_ALGORITHMS);
		algs.addAll(RSASSAProvider.SUPPORTED_ALGORITHMS);
		algs.addAll(ECDSAProvider.SUPPORTED_ALGORITHMS);
		Collections.unmodifiableSet(algs);
	}
	
	
	/**
	 * Creates a new JWS key encrypter for the specified algorithm and key.
	 * The JCA provider of the returned encrypter is set to the one of
	 * this key provider.
	 *
	 * @param header The JWS algorithm header. Must specify a supported JWS
	 *               algorithm. Must not be {@code null}.
	 * @param key    The key. For HMAC algorithms it must be an instance of
	 *               {@link SecretKey}; for RSA-based algorithms an instance
	 *               of {@link RSAPublicKey}; for EC-based algorithms an
	 *               instance of {@link ECPublicKey}. Must not be {@code null}.
	 *
	 * @return The JWS key encrypter.
	 *
	 * @throws JOSEException If the algorithm is unsupported or the key is
	 *                       of the wrong type.
	 */
	public JWSVerifier createEncrypter(JWSHeader header, Key key)
		throws JOSEException {
		
		JWSVerifier encrypter;
		
		// Families are checked in order HMAC, then the RSA set, then EC, so an algorithm listed in
		// more than one set always takes the first matching branch and must meet that branch's key
		// type.
		if (MACProvider.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm())) {
			
			// A key of the wrong type fails here with KeyTypeException naming the expected class,
			// before any encrypter is built.
			if (! (key instanceof SecretKey))
				throw new KeyTypeException(SecretKey.class);
			
			SecretKey cek = (SecretKey) key;
			
			encrypter = new HmacKeyEncrypter(cek);
			
		} else if (RSASSAProvider.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm())) {
			
			if (! (key instanceof RSAPublicKey))
				throw new KeyTypeException(RSAPublicKey.class);
			
			RSAPublicKey rsaPublicKey = (RSAPublicKey) key;
			
			encrypter = new RsaKeyEncrypter(rsaPublicKey);
			
		} else if (ECDSAProvider.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm())) {
			
			if (! (key instanceof ECPublicKey))
				throw new KeyTypeException(ECPublicKey.class);
			
			ECPublicKey ecPublicKey = (ECPublicKey) key;
			
			encrypter = new EcKeyEncrypter(ecPublicKey);
			
		} else {
			// Anything outside all three sets ends here, so the method never returns without an
			// encrypter.
			throw new JOSEException("Unsupported JWS algorithm: " + header.getAlgorithm());
		}
		
		// Every encrypter returned gets this provider's JCA provider, so changing the provider on
		// jcaContext affects only encrypters created afterwards.
		encrypter.getJCAContext().setProvider(jcaContext.getProvider());
		
		return encrypter;
	}
	
	
	@Override
	public JCAContext getJCAContext() {
		return jcaContext;
	}
}
