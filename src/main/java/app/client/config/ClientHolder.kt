/*
 * Holds one process-wide client, built around the gzip interceptor of RouteInvoker kind 0 and
 * created once on first access.
 */
package app.client.config

object ClientHolder {
    @JvmField
    val client: kb.d_2 = kb.d_2(kb.e_2.b, RouteInvoker(0))
}
