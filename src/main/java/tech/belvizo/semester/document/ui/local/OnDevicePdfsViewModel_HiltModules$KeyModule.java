/*
 * Supplies, through a static provide method, a fixed string naming the OnDevicePdfsViewModel
 * class; the private constructor prevents instances.
 */
package tech.belvizo.semester.document.ui.local;

public final class OnDevicePdfsViewModel_HiltModules$KeyModule {
    private OnDevicePdfsViewModel_HiltModules$KeyModule() {
    }

    public static String provide() {
        return "tech.belvizo.semester.document.ui.local.OnDevicePdfsViewModel";
    }
}
