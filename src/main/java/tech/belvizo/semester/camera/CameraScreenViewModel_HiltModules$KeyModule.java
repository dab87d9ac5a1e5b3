/*
 * Supplies the fully qualified CameraScreenViewModel class name as a constant string key. The
 * private constructor prevents instances.
 */
package tech.belvizo.semester.camera;

public final class CameraScreenViewModel_HiltModules$KeyModule {
   private CameraScreenViewModel_HiltModules$KeyModule() {
   }

   public static String provide() {
      return "tech.belvizo.semester.camera.CameraScreenViewModel";
   }
}
