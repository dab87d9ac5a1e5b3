/*
 * Optional per-request overrides for timeouts, headers, URL parameters and body, with every field
 * null by default.
 */
package app.network

data class RequestOptions(
    private val writeTimeout: Long? = null,
    private val readTimeout: Long? = null,
    private val headers: Map<String, Any>? = null,
    private val urlParameters: Map<String, Any>? = null,
    private val body: RequestBody? = null,
)
