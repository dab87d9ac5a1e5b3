/*
 * Describes one request: its method (POST by default), path segments, read flag, headers, query
 * and body.
 */
package app.network

data class RequestConfig(
    val method: HttpMethod = HttpMethod.POST,
    val path: List<String>,
    val isRead: Boolean = true,
    val headers: Map<String, Any?> = mapOf(),
    val query: Map<String, Any?> = mapOf(),
    val body: RequestBody?,
)
