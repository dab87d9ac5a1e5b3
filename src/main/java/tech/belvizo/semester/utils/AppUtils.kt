package tech.belvizo.semester.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.SuccessResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * How long it takes to read the text, in milliseconds: [Constants.WORD_READING_SPEED] per word.
 */
fun String.readingTime(): Long = trim().split(Regex("\\s+")).size * Constants.WORD_READING_SPEED.toLong()

@JvmName("readingTimeOf")
fun readingTime(text: String): Long = text.readingTime()

/**
 * Invites others to the app: [Constants.SHARE_TEXT], with its store link, through the share
 * sheet.
 */
fun Context.shareApp() {
    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.type = "text/plain"
    sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_TEXT)
    startActivity(Intent.createChooser(sendIntent, "Share App"))
}

@JvmName("shareAppIn")
fun shareApp(context: Context) = context.shareApp()

/**
 * One of the card background colours, always the same for the same name.
 */
fun getColorBasedOnName(name: String): Color =
    Constants.CardBackgroundColors[name.hashCode().mod(Constants.CardBackgroundColors.size)]

/**
 * Loads the image at [url] with Coil and saves it to [file] as PNG. Returns false when the image
 * could not be loaded or saved.
 */
suspend fun downloadImageToFile(context: Context, url: String, file: File): Boolean {
    val request = context.getImageRequestBuilder().data(url).allowHardware(false).build()
    val result = context.imageLoader.execute(request) as? SuccessResult ?: return false
    val bitmap = result.drawable.toBitmap()
    return withContext(Dispatchers.IO) { bitmap.saveToFile(file) }
}

/**
 * Loads the image at [url] with Coil as a software bitmap. Null when the image could not be loaded.
 */
suspend fun downloadImageAsBitmap(context: Context, url: String): Bitmap? {
    val request = context.getImageRequestBuilder().data(url).allowHardware(false).build()
    val result = context.imageLoader.execute(request) as? SuccessResult ?: return null
    return result.drawable.toBitmap()
}
