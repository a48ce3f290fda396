package certificates;

import java.io.ByteArrayInputStream;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * A utility to parse an X509 certificate.
 */
public class CertificateParser {

    /** Provider for the certificate factory; the default one is used when null. */
    public static Provider provider;

    /**
     * Parse an X509 {@link Certificate} from the given data.
     *
     * @return null on failure
     */
    public static X509Certificate parseOrNull(byte[] certificateData) {
        // Checked CertificateException is turned into null, so callers cannot tell malformed data
        // from null or empty input.
        try {
            return parse(certificateData);
        } catch (CertificateException e) {
            return null;
        }
    }

    /**
     * Parse an X509 {@link Certificate} from the given data.
     *
     * @return null if the data is null or empty
     * @throws CertificateException on failure
     */
    public static X509Certificate parse(byte[] certificateData) throws CertificateException {
        // Null or empty input yields null rather than an exception, so callers must null-check the
        // result of a successful call.
        if (certificateData == null || certificateData.length == 0) {
            return null;
        }
        CertificateFactory cf;
        // The static provider is read on every call, so changing it affects all later parses in
        // the process.
        if (provider != null)
            cf = CertificateFactory.getInstance("X.509", provider);
        else
            cf = CertificateFactory.getInstance("X.509");
        Certificate parsed = cf.generateCertificate(new ByteArrayInputStream(certificateData));
        // A factory can return a non-X.509 certificate type; rejecting it keeps the cast below
        // from failing with ClassCastException.
        if (!(parsed instanceof X509Certificate)) {
            throw new CertificateException("Not a X.509 certificate: " + parsed.getType());
        }
        return (X509Certificate) parsed;
    }
}
