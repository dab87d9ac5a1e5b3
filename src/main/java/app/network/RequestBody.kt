/*
 * Pairs a request payload, which may be null, with its body type.
 */
package app.network

import app.types.BodyType

data class RequestBody(
    val body: Any?,
    val bodyType: BodyType,
)
