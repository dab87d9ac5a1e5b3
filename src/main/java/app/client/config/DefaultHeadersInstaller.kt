/*
 * Adds the application-id and API-key headers to the argument unless they are already present,
 * then adds every extra header from options.g.
 */
package app.client.config

class DefaultHeadersInstaller(
    @JvmField val appId: String,
    @JvmField val apiKey: String,
    @JvmField val options: G5.c_2,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = with(arg as jb.f_2.a_2) {
        val headers = a
        if (!headers.contains("x-algolia-application-id")) G.n_2.h(this, "x-algolia-application-id", appId)
        if (!headers.contains("x-algolia-api-key")) G.n_2.h(this, "x-algolia-api-key", apiKey)
        // Extra headers are added without a presence check, and a null map adds nothing.
        options.g?.forEach { G.n_2.h(this, it.key, it.value) }
        Unit
    }
}
