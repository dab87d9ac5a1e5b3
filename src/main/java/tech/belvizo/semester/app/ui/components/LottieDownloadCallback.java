/*
 * Forwards each result to the Lottie download failure handler after casting it to Throwable.
 */
package tech.belvizo.semester.app.ui.components;

public final class LottieDownloadCallback implements p5.t_2 {
    @Override
    public final void onResult(Object obj) {
        LottieViewKt$LottieFromDownloadedFile$2$1.onFailure((Throwable) obj);
    }
}
