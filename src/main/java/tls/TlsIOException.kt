/*
 * An IOException for TLS failures, with a message and an optional cause.
 */
package tls

import java.io.IOException

class TlsIOException(message: String, cause: Throwable? = null) : IOException(message, cause)
