/*
 * Kind 0 turns a postview input packet into a Bitmap. It first builds the result packet. A YUV
 * frame is converted through a reader sized for the rotated output; a JPEG frame is decoded and
 * then rotated with a Matrix. The bitmap is then posted to the main thread as a CallbackTask of
 * kind 0. A failure inside the conversion block closes the input image and is logged, not
 * rethrown. Kind 1 and the default kind pass target and argument to static methods of other
 * classes.
 */
package app.pipeline.tasks;

import app.camera.capture.CaptureException;
import app.camera.capture.ConvertedImage;
import app.camera.capture.ImageReaderFactory;
import app.camera.capture.Log2;
import app.checks.Preconditions;
import app.executor.CameraExecutors;
import app.imaging.ImageConversions;
import app.processing.Packet;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.BackgroundQueue;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * A parameterized runnable. Kind 0 turns a processing input packet into a
 * rotated postview bitmap and posts it to the request's callback on the main
 * thread; the other kinds forward to Firestore.
 */
public final class PostviewProcessingTask implements Runnable {

    /**
     * Selects the branch in run; any value other than 0 and 1 takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public PostviewProcessingTask(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ProcessingNode owner = (ProcessingNode) target;
                int inputFormat = owner.inputEdge.getOutputFormat();
                // 35 and 256 are the ImageFormat values of YUV_420_888 and JPEG. Any other output
                // format throws IllegalArgumentException before the packet is read.
                Preconditions.checkArgument(inputFormat == 35 || inputFormat == 256, "Postview only support YUV" +
                        " and JPEG output formats. Output format: " + inputFormat);

                ProcessingNode.InputPacket pInput = (ProcessingNode.InputPacket) argument;
                CaptureJob pTaskInfo = pInput.getCaptureJob();
                try {

                    // Convert input image to bitmap and rotate it
                    Packet pOutput = (Packet) owner.resultBuilder.buildResult(pInput);
                    owner.bitmapConverter.getClass();

                    androidx.camera.core.f_2 rgbImageReader = null;

                    Bitmap result;
                    try {
                        // convert rgb image to bitmap
                        if (pOutput.getFormat() == ImageFormat.YUV_420_888) {
                            ImageProxy imageProxy = (ImageProxy) pOutput.getData();
                            int rotation = pOutput.getRotationDegrees();
                            // A rotation that is not a multiple of 180 swaps the output
                            // dimensions. For example, a 640x480 frame rotated by 90 gets a
                            // 480x640 reader.
                            int swappedInputSize = rotation % 180 != 0 ? 1 : 0;
                            int outputImageWidth0 =
                                    swappedInputSize != 0 ? imageProxy.getHeight() : imageProxy.getWidth();
                            int outputImageHeight0 =
                                    swappedInputSize != 0 ? imageProxy.getWidth() : imageProxy.getHeight();
                            rgbImageReader = new androidx.camera.core.f_2(ImageReaderFactory.createIsolatedReader(
                                    outputImageWidth0, outputImageHeight0, 1, 2));
                            // The direct buffer holds width × height × 4 bytes of the input, e.g.
                            // 640 × 480 × 4 = 1228800.
                            ConvertedImage outImageProxy = ImageProcessingUtil.c(imageProxy, rgbImageReader,
                                    ByteBuffer.allocateDirect(
                                            imageProxy.getWidth() * imageProxy.getHeight() * 4),
                                    rotation);
                            // The source image is closed right after conversion, before the result
                            // is checked.
                            imageProxy.close();
                            if (outImageProxy != null) {
                                result = ImageConversions.createBitmap(outImageProxy);
                                outImageProxy.close();
                            } else {
                                // A null converted image becomes a CaptureException, which the
                                // outer catch logs.
                                throw new CaptureException("Can't covert YUV to RGB", null);
                            }
                        } else if (pOutput.getFormat() == ImageFormat.JPEG) {
                            ImageProxy imageProxy = (ImageProxy) pOutput.getData();
                            result = ImageConversions.createBitmap(imageProxy);
                            imageProxy.close();
                            Matrix rotationMatrix = new Matrix();
                            rotationMatrix.postRotate(pOutput.getRotationDegrees());
                            // The decoded JPEG is redrawn through the rotation matrix; passing
                            // true turns on filtering for the transformed pixels.
                            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(),
                                    result.getHeight(), rotationMatrix, true);
                        } else {
                            // should not reach here, the format is checked above
                            throw new IllegalArgumentException(
                                    "Invalid postview image format : " + pOutput.getFormat());
                        }
                    } catch (UnsupportedOperationException e) {
                        // An UnsupportedOperationException from either conversion is rethrown as a
                        // CaptureException that names the format.
                        String format = ImageFormat.YUV_420_888 == pOutput.getFormat() ? "YUV" : "JPEG";
                        throw new CaptureException("Can't convert " + format + " to bitmap", e);
                    } finally {
                        // This is only needed for YUV format.
                        if (rgbImageReader != null) {
                            // Because this runs in finally, the YUV reader is released both on
                            // success and on every failure.
                            rgbImageReader.close();
                        }
                    }

                    // Post result bitmap to the next node
                    final Executor pDispatcher = CameraExecutors.mainThreadExecutor();
                    // The bitmap goes to the main thread, where CallbackTask kind 0 drops it if
                    // the request was aborted in the meantime.
                    final Runnable pCallbackTask = new CallbackTask(0, pTaskInfo, result);
                    pDispatcher.execute(pCallbackTask);
                } catch (Exception e) {
                    // close the input image and log the failure
                    pInput.getImageProxy().close();
                    // Failures end here and are not rethrown, so whatever runs this task never
                    // sees them.
                    Log2.error("ProcessingNode", "process postview input packet failed.", e);
                }
                break;
            }

            case 1: {
                FirestoreClient pListener = (FirestoreClient) target;
                final User pUser = (User) argument;
                FirestoreClient.u(pListener, pUser);
                break;
            }



            default: {
                BackgroundQueue pQueue = (BackgroundQueue) target;
                final Runnable pTask = (Runnable) argument;
                BackgroundQueue.a(pQueue, pTask);
            }
        }
    }
}
