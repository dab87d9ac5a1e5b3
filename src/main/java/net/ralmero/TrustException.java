/*
 * Unchecked exception carrying a message and the underlying cause.
 */
package net.ralmero;

public final class TrustException extends IllegalStateException {
    public TrustException(String message, Throwable cause) {
        super(message, cause);
    }
}
