package tech.belvizo.semester.pdf_reader

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.belvizo.semester.pdf_reader.ui.components.FakeActivity
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * A null string writes nothing, yet the File is still returned and may be absent or stale.
 * Otherwise an existing file of that name is truncated.
 */
suspend fun Context.base64ToPdf(base64: String?, cacheFileName: String = generateFileName()): File {
    val file = File(this.cacheDir, cacheFileName)
    if (base64 != null) {
        val fos = FileOutputStream(file, false)
        withContext(Dispatchers.IO) {
            fos.use {
                fos.write(Base64.decode(base64, Base64.DEFAULT))
                fos.flush()
                fos.close()
            }
        }
    }
    return file
}

/**
 * Epoch milliseconds: two calls within one millisecond share a name, and the later write
 * overwrites the earlier file.
 */
fun generateFileName(): String {
    val date = Date()
    return "${date.time}.pdf"
}

/** To copy file to local cache and pass that uri to 3rd app
 *
 * @param uri
 * @return File() object which could be send to 3rd party app to read from, or null if copying failed.
 */
suspend fun Context.uriToFile(uri: Uri, cacheFileName: String = generateFileName()): File? {
    // Failures become null; a null input stream still leaves an empty file.
    return runCatching {
        val file = File(this.cacheDir, cacheFileName)
        withContext(Dispatchers.IO) {
            val fos = FileOutputStream(file, false)
            fos.use {
                val inputStream = this@runCatching.contentResolver.openInputStream(uri)
                inputStream.use {
                    if (inputStream != null) {
                        fos.write(inputStream.readBytes())
                    }
                }
                fos.flush()
                fos.close()
                inputStream?.close()
            }
        }
        file
    }.getOrNull()
}

/** Check if this app is default PDF reader already or not
 *
 * @return true if this app is default PDF reader otherwise, false
 */
fun Context.isDefaultPdfReader(): Boolean {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // The path only pairs a file URI with the PDF type, and nothing is read from it. With no
        // default set, the chooser resolves instead, giving false.
        setDataAndType(File("/path/to/sample.pdf").toUri(), "application/pdf")
        addCategory(Intent.CATEGORY_DEFAULT)
    }
    @Suppress("DEPRECATION")
    val resolveInfo = this.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
    val currentHandlerPackageName = resolveInfo?.activityInfo?.packageName
    return currentHandlerPackageName == this.packageName
}

/** Launch default PDF reader app which is set by user
 *
 * @param uri uri of pdf
 */
fun Context.runDefaultApp(uri: Uri) {
    val contentUri : Uri = if (uri.toString().startsWith("content")) {
        uri
    }
    else {
        // Non-content URIs must be file URIs, or toFile throws; the authority must match the
        // manifest provider.
        FileProvider.getUriForFile(this, "$packageName.fileprovider", uri.toFile())
    }

    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(contentUri, "application/pdf")
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    this.startActivity(intent)
}

/** Show default system PDF app Chooser so that user could reset it, and read PDF.
 *
 * @param uri
 */
fun Context.showDefaultPdfAppChooser(uri: Uri) {
    this.packageManager.setComponentEnabledSetting(
        ComponentName(this, FakeActivity::class.java),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP
    )
    runDefaultApp(uri)
    this.packageManager.setComponentEnabledSetting(
        ComponentName(this, FakeActivity::class.java),
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
}
