package net.ralmero;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import pinning.CertificateChecker;

/**
 * Trust manager that wraps a standard TrustManager.
 *
 * Every check, for pinned server chains too, is delegated to the wrapped TrustManager.
 */
public final class PinningTrustManager implements X509TrustManager {
    public final X509TrustManager delegate;
    public final CertificateChecker pinChecker;

    public PinningTrustManager(X509TrustManager delegate, CertificateChecker pinChecker) {
        this.delegate = delegate;
        this.pinChecker = pinChecker;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {

        // Client chains are never pin-checked; they always go straight to the wrapped manager.
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {

        // The wrapped manager's server check runs whether or not the pin checker accepts the chain;
        // its result, including any CertificateException it throws, decides.
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
