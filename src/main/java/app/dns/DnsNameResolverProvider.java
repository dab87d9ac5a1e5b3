/*
 * Builds DNS name resolvers for "dns" URIs and reports fixed answers to the base class's queries.
 * A static initializer probes once, at class load, whether the Android application class is
 * reachable, and stores the result in IS_ANDROID. Each resolver takes that flag, the shared
 * transport resource and a new stopwatch.
 */
package app.dns;

import Sa.V_2;
import Sa.W_2;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collection;
import java.util.Collections;

public final class DnsNameResolverProvider extends W_2 {
    public static final boolean IS_ANDROID;

    static {
        // The false argument to Class.forName loads the class without initializing it, so the
        // probe only tests that it can be found.
        ClassLoader classLoader = DnsNameResolverProvider.class.getClassLoader();
        boolean found = false;
        try {
            Class.forName("android.app.Application", false, classLoader);
            found = true;
        } catch (Exception e) {
            // not running on Android
        }
        // Any exception from the probe leaves the flag false.
        IS_ANDROID = found;
    }

    @Override // Sa.W_2
    public final DnsNameResolver a(URI uri, V_2.a_2 args) {
        // Other schemes return null rather than throwing.
        if ("dns".equals(uri.getScheme())) {
            String path = uri.getPath();
            E.u_2.n(path, "targetPath");
            if (!path.startsWith("/")) {
                String message = uf.i_2.i("the path component (%s) of the target (%s) must start with '/'", path, uri);
                throw new IllegalArgumentException(message);
            }
            String name = path.substring(1);
            Object sharedState = DnsNameResolver.sharedState;
            uri.getAuthority();
            SharedResources.Resource resource = TransportDefaults.sharedResource;
            i8.n_2 stopwatch = new i8.n_2();
            boolean isAndroid = DnsNameResolverProvider.IS_ANDROID;
            return new DnsNameResolver(name, args, resource, stopwatch, isAndroid);
        }
        return null;
    }

    @Override // Sa.W_2
    public Collection<Class<? extends SocketAddress>> b() {
        // Only InetSocketAddress is declared as a produced address type.
        return Collections.singleton(InetSocketAddress.class);
    }

    @Override // Sa.W_2
    public boolean c() {
        return true;
    }

    @Override // Sa.W_2
    public int d() {
        return 5;
    }
}
