/*
 * Suspending contract that runs a configured request and returns a result typed by the caller.
 */
package app.network

import app.types.BodyType

interface RequestExecutor {
    suspend fun <T : Any> execute(
        config: RequestConfig,
        options: RequestOptions?,
        bodyType: BodyType,
    ): T
}
