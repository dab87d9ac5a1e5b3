/*
 * Returns the result of one of four static no-argument calls picked by the stored index: a preview
 * request no-op, a storage preview allow action, a new visibility state for the onboarding pager,
 * or a TTS player no-op.
 */
package tech.belvizo.semester.app.ui.permissions;

import tech.belvizo.semester.dashboard.sections.StorageAccessDashBoardSectionKt;
import tech.belvizo.semester.profile.ui.onboarding.components.OnBoardingGradientPagerKt;
import tech.belvizo.semester.tts.ui.TtsAudioPlayerUIKt;

public final class PermissionStateSupplier implements Yc.a_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;

    public PermissionStateSupplier(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke() {
        // Indexes outside 0 to 2 all reach the TTS no-op.
        switch (this.switchIndex) {
            case 0:
                return PermissionRequestUIsKt.noOpPreviewRequest();
            case 1:
                return StorageAccessDashBoardSectionKt.previewAllowAction();
            case 2:
                return OnBoardingGradientPagerKt.createVisibilityState();
            default:
                return TtsAudioPlayerUIKt.noOpAction();
        }
    }
}
