package app.camera.capture;

import androidx.camera.core.d_2;
import app.camera.futures.FutureCallback;

/** A callback which closes the image when the future fails. */
public final class ImageCloseCallback implements FutureCallback<Void> {

    public final d_2 mImage;

    public ImageCloseCallback(d_2 image) {
        mImage = image;
    }

    @Override
    public void onSuccess(Void ignored) {
        // Nothing to do on success.
    }

    /**
     * Failure is the only path that closes the image. The Throwable itself is ignored.
     */
    @Override
    public void onFailure(Throwable t) {
        mImage.close();
    }
}
