/*
 * Extension helpers for documents. Properties derive DocumentParams, a navigation route and a
 * relevance verdict from model objects. Two functions list or launch apps that can receive a PDF
 * through ACTION_SEND, one renames a file through MediaStore, and one turns a CloudDocument into a
 * RecentDocument. Both sharing functions resolve the URI the same way: content URIs pass through
 * unchanged, and other URIs are wrapped with the app's FileProvider. open depends on route, which
 * fills in the PDF page route pattern.
 */
package tech.belvizo.semester.document

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.navigation.NavController
import java.io.File
import tech.belvizo.semester.app.ui.navigation.PdfPageRoute
import tech.belvizo.semester.core.data.AppInfo
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.DocumentParams
import tech.belvizo.semester.document.data.models.DocumentShareAbilityVerdict
import tech.belvizo.semester.document.data.models.RecentDocument
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent

/**
 * True when the verdict is not relevant or rated below 5. For example, relevant with rating 4
 * gives true, while relevant with rating 5 gives false.
 */
val DocumentShareAbilityVerdict.notRelevant get() = !this.relevant || this.relevanceRating < 5

val CloudDocument.params get() = DocumentParams(
    documentId = this.id,
    documentTitle = this.name,
    contentUri = this.downloadLink,
)

fun Context.getPdfShareableApps(uri: Uri): List<AppInfo> {
    // Any URI whose string does not start with "content" is treated as a file. toFile throws for
    // schemes other than file, so only content and file URIs get past this line.
    val shareUri = if (uri.toString().startsWith("content")) uri else FileProvider.getUriForFile(
        /* context = */ this,
        /* authority = */ "${packageName}.fileprovider",
        uri.toFile()
    )

    val sendIntent = Intent(/* action = */ Intent.ACTION_SEND)
    sendIntent.type = "application/pdf"
    sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
    // Assigning flags replaces any existing flags. The read grant lets the receiving app open
    // shareUri.
    sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

    // MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, which are the
    // ones a plain implicit intent could launch.
    return packageManager.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)
        .filter {
            // Drops only entries from this app's own package whose activity class name starts with
            // "android". Every other handler, including other activities of this package, stays in
            // the list.
            !(it.activityInfo.packageName == packageName && it.activityInfo.name.startsWith("android"))
        }
        .toList()
        .map {
            // The label and icon are loaded through the PackageManager for each resolved activity,
            // so the cost grows with the number of matching apps.
            val appName = it.loadLabel(packageManager).toString()
            val appIcon = it.loadIcon(packageManager)
            AppInfo(
                appName = appName,
                appIcon = appIcon,
            )
        }
}

fun Context.sharePdf(
    uri: Uri,
) {
    val shareUri = if (uri.toString().startsWith("content")) uri else FileProvider.getUriForFile(
        /* context = */ this,
        /* authority = */ "${packageName}.fileprovider",
        uri.toFile()
    )
    val sendIntent = Intent(/* action = */ Intent.ACTION_SEND)
    sendIntent.type = "application/pdf"
    sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
    // The text is sent alongside the PDF stream. Receivers that read only EXTRA_STREAM ignore it.
    sendIntent.putExtra(
        /* name = */
        Intent.EXTRA_TEXT,
        /* value = */
        "Hi there, \n Come lets study together using Semester AI. Semester AI helpskeep our course information and resources organized and available making studying easyand it provides a wide variety of AI tools to make studying and student life easy. and funHere's a link to get the app from the play store.\n\n https://play.google.com/store/apps/details?id=tech.belvizo.semester \n\nDon't get left behind, download the app and enjoy the endless possibilities of A.I "
    )
    // addFlags keeps any flags already set, unlike the assignment in getPdfShareableApps.
    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The chooser lets the user pick any matching app, and createChooser carries the URI read
    // grant over to the chosen target.
    val shareIntent = Intent.createChooser(sendIntent, "Share Document")
    AnalyticsEvent(this, "share_document_to_another_app")
    startActivity(shareIntent)
}

/**
 * Fills both placeholders in the route pattern. With a pattern like "pdf/{id}/{pageNumber}" and id
 * "abc", the result is "pdf/abc/0", so the document always opens at page 0.
 */
val CloudDocument.route
    get() = PdfPageRoute.route.replace(
        oldValue = "{id}",
        newValue = this.id
    )
        .replace(
            oldValue = "{pageNumber}",
            newValue = "0"
        )

fun CloudDocument.open(
    navController: NavController
) {
    navController.navigate(this.route)
}


/**
 * Returns true only when a MediaStore update changes at least one row. It returns false when the
 * query gives a null or empty cursor, or when the file rename on disk fails.
 */
fun Context.renameFileInStorage(contentUri: Uri, newFileName: String): Boolean {
    // Define the projection (columns to retrieve)
    val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DISPLAY_NAME, // Represents the filename
        MediaStore.MediaColumns.DATA // Represents the file path (if accessible)
    )

    // Query the ContentResolver to get the file information
    val cursor = contentResolver.query(contentUri, projection, null, null, null)

    // use closes the cursor even on the early returns inside the block.
    cursor?.use {
        if (it.moveToFirst()) {
            // getColumnIndexOrThrow throws if the provider does not expose one of the projected
            // columns.
            val idColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val displayNameColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val dataColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

            val id = it.getLong(idColumn)
            val currentDisplayName = it.getString(displayNameColumn)
            val currentFilePath = it.getString(dataColumn)

            // Method 1: Using MediaStore DISPLAY_NAME (works for more modern Android versions)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10 (API 29) and above
                // From API 29, only DISPLAY_NAME is updated and the provider handles the rename.
                // Surrounding spaces are trimmed, so " notes.pdf " becomes "notes.pdf".
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName.trim())
                }
                // Zero updated rows means the provider did not accept the change, and that becomes
                // a false result.
                val updatedRows = contentResolver.update(contentUri, values, null, null)
                return updatedRows > 0
            } else {
                // Method 2: Using File.renameTo (may have limitations on newer Android and requires file path)
                if (currentFilePath != null) {
                    val file = File(currentFilePath)
                    // The new file stays in the same directory as the old one; only its name
                    // changes.
                    val newFile = File(file.parentFile, newFileName.trim())
                    if (file.renameTo(newFile)) {
                        // Update the MediaStore index for the new file name
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName.trim())
                            put(MediaStore.MediaColumns.DATA, newFile.absolutePath)
                        }
                        // The MediaStore row is updated after the disk rename. If this update
                        // changes no rows, false is returned even though the file already has the
                        // new name.
                        val updatedRows = contentResolver.update(contentUri, values, null, null)
                        return updatedRows > 0
                    }
                }
            }
        }
    }
    // This is reached when there is no row, when the path is null on older APIs, or when renameTo
    // fails.
    return false
}

/**
 * accessTimes starts with a single entry. Because currentTimeMillis is read twice, the first
 * access time and lastAccess can differ by a few milliseconds.
 */
fun CloudDocument.toRecentNotes(): RecentDocument {
    return RecentDocument(
        id = id,
        title = name,
        accessTimes = arrayListOf(System.currentTimeMillis()),
        lastAccess = System.currentTimeMillis(),
        downloadLink = downloadLink,
        courseUnitName = courseUnitTitle,
        courseUnitCode = courseUnitCode,
    )
}
