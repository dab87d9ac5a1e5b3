/*
 * Exposes the CameraScreenViewModel key string as a javax.inject.Provider. Both get and the static
 * provide read KeyModule.provide and pass the result through Dagger's non-null check. The single
 * instance lives in a nested holder class, so it is created on the first call to create rather
 * than when this class loads.
 */
package tech.belvizo.semester.camera;

public final class CameraScreenViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
   @Override
   public String get() {
      return provide();
   }

   public static CameraScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return CameraScreenViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.instance();
   }

   public static String provide() {
      String key = CameraScreenViewModel_HiltModules$KeyModule.provide();
      dagger.internal.Preconditions.checkNotNullFromProvides(key);
      return key;
   }

   public static final class InstanceHolder {
      private static final CameraScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraScreenViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }

      public static CameraScreenViewModel_HiltModules_KeyModule_ProvideFactory instance() {
         return INSTANCE;
      }
   }
}
