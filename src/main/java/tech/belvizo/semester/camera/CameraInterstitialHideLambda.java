/*
 * Adapts resetAdStateAfterFailure to a one-argument invoke by casting the argument to
 * CameraScreenUiState; any other type throws ClassCastException.
 */
package tech.belvizo.semester.camera;

import Yc.l_2;

public final class CameraInterstitialHideLambda implements l_2 {

    @Override
    public final Object invoke(Object state) {
        return CameraScreenViewModel$loadInterstitialAd$1.resetAdStateAfterFailure((CameraScreenUiState) state);
    }
}
