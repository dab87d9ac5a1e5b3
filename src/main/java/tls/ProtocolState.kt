/*
 * Holds a mutable handshake type and packet, which start as HelloRequest and Rb.d_2.j.
 */
package tls

import Bb.C_2

class ProtocolState {
    var handshakeType = C_2.HelloRequest
    var packet = Rb.d_2.j
}
