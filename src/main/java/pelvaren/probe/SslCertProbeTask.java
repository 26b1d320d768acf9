/*
 * Fetches a host's certificate chain through ProbeClient and Base64-encodes every certificate. It
 * takes a SHA-1 digest of the first encoded certificate and packs the host, digest and encoded
 * chain into a PlaceSummary. When no certificates come back, or the first cannot be encoded, the
 * summary carries the initial empty digest and empty list.
 */
package pelvaren.probe;

import android.util.Base64;

import app.model.PlaceSummary;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

import scanner.ProbeClient;
import util.DebugLog;

public class SslCertProbeTask implements ProbeTask<PlaceSummary> {

    public String host;

    public List<String> encodedCerts;

    public String fingerprint;

    public SslCertProbeTask(String host) {
        this.host = host;
        encodedCerts = new ArrayList<>();
        fingerprint = "";
    }

    @Override
    public PlaceSummary call() throws Exception {
        DebugLog.info("--->", "SSLCert A");
        collectCertificates();
        DebugLog.info("--->", "SSLCert B");
        return buildResult();
    }

    public final void collectCertificates() {
        Certificate[] certs = ProbeClient.getCertificates(host);
        // A null or empty chain returns early, leaving fingerprint as "" and encodedCerts empty.
        int length = certs == null ? 0 : certs.length;
        if (length == 0) return;
        String tmpFingerprint = null;
        if (length > 0) {
            try {
                // Encoding the first certificate decides whether results are kept. A
                // CertificateEncodingException leaves tmpFingerprint null, so nothing below is
                // stored.
                tmpFingerprint = Base64.encodeToString(certs[0].getEncoded(), Base64.DEFAULT);
                tmpFingerprint = tmpFingerprint.replaceAll("\n", "");
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
        }
        List<String> tmpList = new ArrayList<>();
        for (Certificate cert : certs) {
            try {
                // Certificates that fail to encode are skipped, so list positions need not match
                // positions in the chain.
                tmpList.add(Base64.encodeToString(cert.getEncoded(), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // the SHA-1 is taken from the first certificate of the chain
        if (tmpFingerprint != null) {
            encodedCerts = tmpList;
            // Base64.DEFAULT inserts line breaks. They are stripped before hashing, so the digest
            // covers the single-line encoding.
            fingerprint = util.HashUtil.digest(encodedCerts.get(0).replaceAll("\n", ""), "SHA-1");
        }
    }

    public final PlaceSummary buildResult() {
        return new PlaceSummary(host, fingerprint, encodedCerts);
    }
}
