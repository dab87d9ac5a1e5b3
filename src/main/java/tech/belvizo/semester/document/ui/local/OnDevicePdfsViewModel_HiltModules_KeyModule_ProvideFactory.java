/*
 * Exposes the OnDevicePdfsViewModel key string as a javax.inject.Provider. get delegates to the
 * static provide, which reads the string from the key module and null-checks it before returning
 * it. create hands out one shared instance kept in a nested holder class.
 */
package tech.belvizo.semester.document.ui.local;

public final class OnDevicePdfsViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    public static OnDevicePdfsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return OnDevicePdfsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    public static String provide() {
        String str = OnDevicePdfsViewModel_HiltModules$KeyModule.provide();
        // Dagger's check throws if the key module returns null, so get and provide never pass a
        // null string on.
        dagger.internal.Preconditions.checkNotNullFromProvides(str);
        return str;
    }

    @Override
    public String get() {
        return OnDevicePdfsViewModel_HiltModules_KeyModule_ProvideFactory.provide();
    }

    /**
     * INSTANCE is created when the holder class is first initialised, which happens on the first
     * getInstance call, giving one lazily built shared factory with no explicit locking.
     */
    public static final class InstanceHolder {
        private static final OnDevicePdfsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnDevicePdfsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static OnDevicePdfsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return OnDevicePdfsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
        }
    }
}
