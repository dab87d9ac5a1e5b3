/*
 * Extension helpers on Bitmap: an in-memory encode/decode round trip, rotation, writing to a file,
 * picking the most populous palette swatch, and ML Kit text recognition and object detection. The
 * two recognition functions suspend, build their own client on each call, await its Task and then
 * close it. They report outcomes as Result, while the round trip and swatch helpers throw when a
 * call yields null.
 */
package tech.belvizo.semester.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.palette.graphics.Palette

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.tasks.await

fun Bitmap.compressed(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 80,
): Bitmap {
    // Encodes into memory and decodes back, so the copy carries any loss the format introduces;
    // PNG, the default, is lossless and ignores quality. The !! throws if decoding returns null.
    val outputStream = ByteArrayOutputStream()
    compress(format, quality, outputStream)
    return outputStream.toByteArray().let { byteArray ->
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)!!
    }
}

suspend fun Bitmap.extractText(): Result<String> {
    // Rotation 0 tells ML Kit the pixels are already upright.
    val image = InputImage.fromBitmap(this@extractText, 0)
    val recognizer = TextRecognition.getClient(
        TextRecognizerOptions.DEFAULT_OPTIONS,
    )
    // Recognition failures propagate; only an empty result is reported as a failure.
    val result = recognizer.use {
        it.process(image)
            .await()
    }
    return runCatching {
        result
            .text
            .ifEmpty { throw Exception("No text found in the image.") }
    }
}

/**
 * Generates the dominant [swatch][Palette.Swatch] as dominant color state of this [Bitmap].
 *
 * @return [Palette.Swatch]
 */
fun Bitmap.generateDominantColorState(): Palette.Swatch {
    // A resize area of 0 turns off Palette's downscaling, so every pixel is counted, quantized to
    // at most 16 colors.
    val swatches = Palette.from(this).resizeBitmapArea(0).maximumColorCount(16).generate().swatches

    // The swatch covering the most pixels wins; !! throws if Palette produced none.
    return swatches.maxByOrNull { swatch -> swatch.population }!!
}

suspend fun Bitmap.identifyObjects(): Result<List<DetectedObject>> {
    val image = InputImage.fromBitmap(this@identifyObjects, 0)
    val detectorOptions =
        ObjectDetectorOptions.Builder()
            .enableClassification()
            .build()
    val detector = ObjectDetection.getClient(detectorOptions)
    // With classification on, each detected object carries labels. A failure while awaiting becomes
    // a failed Result.
    val task = detector
        .process(image)
    return runCatching {
        // also runs after runCatching, so the detector is closed whether awaiting succeeded or
        // failed.
        task.await()
    }.also { detector.close() }
}

fun Bitmap.rotateBitmap(
    degrees: Float,
): Bitmap {
    val matrix =
        android.graphics.Matrix().apply {
            postRotate(degrees)
        }
    // A 90-degree turn of a 400x300 bitmap yields 300x400.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun Bitmap.saveToFile(
    file: File,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100,
): Boolean {
    // Nullable so finally closes only an opened stream; if the constructor throws, it stays null
    // and false is returned.
    var outputStream: FileOutputStream? = null
    try {
        outputStream = FileOutputStream(file)
        compress(format, quality, outputStream)
        outputStream.flush()
        return true
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        outputStream?.close()
    }
    return false
}
