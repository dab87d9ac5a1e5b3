package tech.belvizo.semester.utils

import android.Manifest
import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import coil.request.ImageRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toastIn")
fun toast(context: Context, message: String) = context.toast(message)

/**
 * A Coil request builder for this context; callers add the data and build it.
 */
fun Context.getImageRequestBuilder(): ImageRequest.Builder = ImageRequest.Builder(this)

@JvmName("getImageRequestBuilderOf")
fun getImageRequestBuilder(context: Context): ImageRequest.Builder = context.getImageRequestBuilder()

/**
 * The cache file that holds the download of [url]: named from the URL, with [extension] added.
 * Nothing is downloaded here, so the file may not exist yet. Null for an empty URL.
 */
fun Context.getFileOfUrl(url: String, extension: String = ""): File? {
    if (url.isBlank()) return null
    return File(cacheDir, url.fileName() + extension)
}

@JvmName("getFileOfUrlIn")
fun getFileOfUrl(context: Context, url: String, extension: String = ""): File? =
    context.getFileOfUrl(url, extension)

/**
 * The cached speech for [text] (the mp3 the TTS services save under the text's file name), or
 * null when none was saved.
 */
fun Context.getFileOfText(text: String): File? =
    File(cacheDir, "${text.fileName()}.mp3").takeIf { it.exists() }

/**
 * The activity this context belongs to, unwrapping context wrappers; null for the application
 * context.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun findActivity(context: Context): Activity? = context.findActivity()

/**
 * The document the app was opened with from outside (a VIEW intent), or null.
 */
fun Context.getIntentUri(): Uri? {
    val intent = findActivity()?.intent ?: return null
    return if (intent.action == Intent.ACTION_VIEW) intent.data else null
}

fun Context.hideSoftKeyboard() {
    val activity = findActivity() ?: return
    val view = activity.currentFocus ?: activity.window.decorView
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

private fun Context.isGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * From Android 11 on, reading every PDF needs all-files access; before it, the read permission.
 */
fun Context.hasReadStoragePermission(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
    else isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)

@JvmName("hasReadStoragePermissionIn")
fun hasReadStoragePermission(context: Context): Boolean = context.hasReadStoragePermission()

fun Context.hasLocationPermission(): Boolean =
    isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * From Android 13 on, posting notifications needs its permission; before it, notifications only
 * need to be enabled.
 */
fun hasNotificationPermissions(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.isGranted(Manifest.permission.POST_NOTIFICATIONS)
    else NotificationManagerCompat.from(context).areNotificationsEnabled()

/**
 * True when the consent SDK found that GDPR applies to this user and no consent is stored yet.
 * It keeps both under the IAB TCF keys in the default shared preferences.
 */
fun shouldShowGDPRForms(context: Context): Boolean {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    return preferences.getInt("IABTCF_gdprApplies", 0) == 1 &&
        preferences.getString("IABTCF_TCString", null).isNullOrEmpty()
}

fun Context.openBrowser(uri: Uri) {
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

@JvmName("openBrowserIn")
fun openBrowser(context: Context, uri: Uri) = context.openBrowser(uri)

fun shareText(context: Context, text: String) {
    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.type = "text/plain"
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(sendIntent, null))
}

/**
 * Deletes the document at [uri]. From Android 11 on, the system asks the user through
 * [deleteLauncher], whose result the caller handles. Before it, the file is deleted directly and
 * [onDeleted] runs; when Android 10 needs the user's consent first, it is asked through
 * [deleteLauncher] too.
 */
suspend fun Context.deleteFile(
    uri: Uri,
    deleteLauncher: ActivityResultLauncher<IntentSenderRequest>,
    onDeleted: () -> Unit,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val request = MediaStore.createDeleteRequest(contentResolver, listOf(uri))
        deleteLauncher.launch(IntentSenderRequest.Builder(request.intentSender).build())
        return
    }
    try {
        val deletedRows = withContext(Dispatchers.IO) { contentResolver.delete(uri, null, null) }
        if (deletedRows > 0) onDeleted()
    } catch (e: SecurityException) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || e !is RecoverableSecurityException) throw e
        deleteLauncher.launch(IntentSenderRequest.Builder(e.userAction.actionIntent.intentSender).build())
    }
}

@JvmName("deleteFileIn")
suspend fun deleteFile(
    context: Context,
    uri: Uri,
    deleteLauncher: ActivityResultLauncher<IntentSenderRequest>,
    onDeleted: () -> Unit,
) = context.deleteFile(uri, deleteLauncher, onDeleted)
