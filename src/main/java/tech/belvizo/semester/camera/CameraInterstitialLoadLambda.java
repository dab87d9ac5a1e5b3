/*
 * Adapts resetAdState to a one-argument invoke, casting the argument to CameraScreenUiState before
 * the call.
 */
package tech.belvizo.semester.camera;

import Yc.l_2;

public final class CameraInterstitialLoadLambda implements l_2 {

    @Override
    public final Object invoke(Object state) {
        return CameraScreenViewModel$loadInterstitialAd$1.resetAdState((CameraScreenUiState) state);
    }
}
