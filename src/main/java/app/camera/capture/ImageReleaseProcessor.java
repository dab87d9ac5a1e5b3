package app.camera.capture;

import androidx.camera.core.d_2;
import app.camera.executor.CameraExecutors;
import app.camera.futures.Futures;
import app.camera.futures.ObservableFuture;
import app.camera.impl.ImageSource;

/**
 * A stage which hands each image on for processing and closes it if processing fails.
 */
public final class ImageReleaseProcessor extends ImageCaptureStage {

    @Override
    public d_2 extractImage(ImageSource request) {
        return request.acquireNextImage();
    }

    @Override
    public void submitImage(d_2 image) {
        // Only a failed future closes the image here. On success this stage leaves it open. The
        // listener runs on the default camera executor.
        ObservableFuture future = processImage(image);
        future.addListener(new Futures.CallbackListener<>(future, new ImageCloseCallback(image)),
                CameraExecutors.defaultExecutor());
    }

    @Override
    public void reset() {
        // Do nothing.
    }
}
