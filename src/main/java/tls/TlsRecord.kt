/*
 * A TLS record's type, version and packet, which default to a TLS12 Handshake record.
 */
package tls

import Bb.L_2

class TlsRecord(
    val type: ContentType = ContentType.Handshake,
    val version: L_2 = L_2.TLS12,
    val packet: Rb.d_2 = Rb.d_2.j,
)
