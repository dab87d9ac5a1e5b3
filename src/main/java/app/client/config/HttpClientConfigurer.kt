/*
 * Sets up a client configuration in a fixed order: the caller's optional hook runs first, then the
 * built-in registrations follow. Each registration pairs a key with one of the invoker objects or
 * the shared empty configuration.
 */
package app.client.config

class HttpClientConfigurer(
    @JvmField val appId: String,
    @JvmField val apiKey: String,
    @JvmField val options: G5.c_2,
    @JvmField val agent: ItemSizeAdapter,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val clientConfig = arg as cb.f_2
        val clientConfigHook = options.h
        if (clientConfigHook != null) {
            clientConfigHook.invoke(clientConfig)
        }

        clientConfig.a(lb.b_2.c, ActionInvoker(options, 0))
        // SettingsInstaller is registered only when options.d is not 5; it copies options.d and
        // options.e onward.
        if (options.d != 5) clientConfig.a(mb.f_2.e, SettingsInstaller(options, 0))
        clientConfig.a(jb.e0_2.b, AgentInvoker(agent, 0))
        val emptyConfig = cb.g_2.b
        clientConfig.a(jb.V_2.d, emptyConfig)
        clientConfig.a(jb.f_2.b, jb.h_2(DefaultHeadersInstaller(appId, apiKey, options)))
        clientConfig.g = true
        // Compression is registered only for GZIP, and it reuses the shared ClientHolder client.
        if (options.j == G5.d_2.GZIP) clientConfig.a(ClientHolder.client, emptyConfig)
        return Unit
    }
}
