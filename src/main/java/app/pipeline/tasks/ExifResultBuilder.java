/*
 * Turns a processing input packet into an ImagePacket holding the image, its EXIF, format, size,
 * crop rect, rotation, transform and capture result. For a JPEG frame, the EXIF is parsed from a
 * copy of the first plane. Unless the rotation-option quirk is present, the JPEG path then splits
 * the requested rotation into the part the EXIF already records and the part still to apply, and
 * maps the crop rect and transform into the rotated output. Other formats, and JPEG under the
 * quirk, keep the capture job's values unchanged.
 */
package app.pipeline.tasks;

import app.camera.base.CaptureConfigOptions;
import app.camera.base.CaptureResultInfo;
import app.camera.base.ConfigOption;
import app.camera.capture.CaptureException;
import app.checks.Preconditions;
import app.exif.io.ExifReader;
import app.imaging.ImageConversions;
import app.processing.ImagePacket;
import app.quirks.DeviceQuirks;
import app.support.ExifData;
import app.support.TransformUtils;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import camera.impl.ForwardingCameraProxy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Builds the result packet for a captured image. The EXIF of JPEG images is
 * read, and for JPEG images the crop rect and transform are recomputed for
 * the rotation that the EXIF leaves to apply.
 */
public final class ExifResultBuilder {

    /**
     * The input must be a ProcessingNode.InputPacket. Throws CaptureException when the EXIF cannot
     * be read.
     */
    public final Object buildResult(final Object input) throws CaptureException {
        final ProcessingNode.InputPacket pPacket = (ProcessingNode.InputPacket) input;
        final ImageProxy pToken = pPacket.getImageProxy();
        final CaptureJob pResult = pPacket.getCaptureJob();

        ExifData pExif = null;

        // if the frame is JPEG, read its exif
        if (ImageConversions.isJpegFormat(pToken.getFormat())) {
            try {
                ThreadLocal sdfThreadLocal = ExifData.DATE_FORMAT;
                ByteBuffer buffer = pToken.getPlanes()[0].getBuffer();
                ((Buffer) buffer).rewind();
                // The copy is one byte array as long as the buffer's capacity. The plane is
                // rewound again after parsing, so later readers of the image start at byte zero.
                byte[] data = new byte[buffer.capacity()];
                buffer.get(data);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
                pExif = new ExifData(new ExifReader(inputStream));
                ((Buffer) pToken.getPlanes()[0].getBuffer()).rewind();
            } catch (IOException e) {
                // A parse failure surfaces as a CaptureException, with the IOException kept as its
                // cause.
                throw new CaptureException("Failed to extract EXIF data.", e);
            }
        }
        final ImageCaptureRotationOptionQuirk pRotationQuirk =
                (ImageCaptureRotationOptionQuirk) DeviceQuirks.QUIRKS.get(ImageCaptureRotationOptionQuirk.class);
        // When the quirk is present, the JPEG recomputation is skipped and the final return uses
        // the capture job's values.
        if (pRotationQuirk != null) {
            final ConfigOption pRotationOption = CaptureConfigOptions.ROTATION;
        } else if (ImageConversions.isJpegFormat(pToken.getFormat())) {
            // Reaching this line means the frame is JPEG, so the EXIF read above must have
            // produced data.
            Preconditions.checkNotNull(pExif, "JPEG image must have exif.");
            // the rotation still to apply is the requested one minus the one in the exif
            final Size pInputSize = new Size(pToken.getWidth(), pToken.getHeight());
            // Example: requested 90 and EXIF 90 gives 0, so the size stays the same. Requested 90
            // and EXIF 0 gives 90, so a 4000x3000 input becomes a 3000x4000 output.
            final int pJpegExifRotation = pResult.rotationDegrees - pExif.getRotation();
            final Size pRotatedOutputSize = TransformUtils.is90or270(TransformUtils.normalizeDegrees(pJpegExifRotation))
                    ? new Size(pInputSize.getHeight(), pInputSize.getWidth())
                    : pInputSize;

            // map the crop rect into the rotated output
            final RectF pSensorRect = new RectF(0, 0, pInputSize.getWidth(), pInputSize.getHeight());
            final RectF pOutputRect = new RectF(0, 0, pRotatedOutputSize.getWidth(), pRotatedOutputSize.getHeight());
            // Maps the full input rect onto the output rect and applies the remaining rotation.
            final Matrix pSensorToOutput = TransformUtils.getRectToRect(pSensorRect, pOutputRect,
                    pJpegExifRotation, false);
            RectF pCropRectF = new RectF(pResult.cropRect);
            // The crop rect is moved into output coordinates, then sorted and rounded to whole
            // pixels.
            pSensorToOutput.mapRect(pCropRectF);
            pCropRectF.sort();
            final Rect pCroppingRect = new Rect();
            pCropRectF.round(pCroppingRect);

            // the rotation of the result is the one in the exif
            final int pCroppedRotation = pExif.getRotation();
            final Matrix pNewTransform = new Matrix(pResult.sensorToBufferTransform);
            // postConcat applies the sensor-to-output mapping after the job's sensor-to-buffer
            // transform.
            pNewTransform.postConcat(pSensorToOutput);
            // The capture result is taken from a ForwardingCameraProxy image info when there is
            // one; otherwise an empty result is used.
            final CaptureResultInfo pCameraCaptureResult = pToken.getImageInfo() instanceof ForwardingCameraProxy ?
                    ((ForwardingCameraProxy) pToken.getImageInfo()).delegate : new CaptureResultInfo.EmptyResult();
            pToken.getFormat();

            return new ImagePacket<>(
                    pToken,
                    pExif,
                    pToken.getFormat(),
                    pRotatedOutputSize,
                    pCroppingRect,
                    pCroppedRotation,
                    pNewTransform,
                    pCameraCaptureResult);
        }
        // Default path for non-JPEG frames, and for any frame under the quirk. Crop, rotation and
        // transform pass through unchanged, and the size is the image's own.
        final Rect pCropRect = pResult.cropRect;
        final CaptureResultInfo pCaptureResult = pToken.getImageInfo() instanceof ForwardingCameraProxy ?
                ((ForwardingCameraProxy) pToken.getImageInfo()).delegate : new CaptureResultInfo.EmptyResult();
        final int pRotationDegrees = pResult.rotationDegrees;
        final Matrix pTransform = pResult.sensorToBufferTransform;
        final Size pSize = new Size(pToken.getWidth(), pToken.getHeight());
        if (ImageConversions.isJpegFormat(pToken.getFormat())) {
            // A JPEG frame must still carry EXIF on this path.
            Preconditions.checkNotNull(pExif, "JPEG image must have Exif.");
        }
        return new ImagePacket<>(pToken, pExif, pToken.getFormat(), pSize, pCropRect, pRotationDegrees,
                pTransform, pCaptureResult);
    }
}
