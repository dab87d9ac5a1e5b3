/*
 * Stands in for the device's MediaStore with a content provider, so the app's PDF list, reader,
 * rename and delete run against real files without a device. The provider serves the static map in
 * its companion: query lists its entries, openFile streams one, update renames a file and call
 * deletes files. update and call write the new state back into the map, so later queries see the
 * renames and deletions. Each test's beforeLaunch grants all-files access, fills the map with two
 * PDFs and only then registers the provider under the "media" authority.
 */
package tech.belvizo.semester

import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.core.os.bundleOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device's MediaStore, for tests: its Files collection holds [files] (MediaStore id to file). */
class MediaStoreFiles : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_id", "_display_name", "_size", "date_added", "_data")).apply {
            // A Uri that ends in "file" lists every entry, and one that ends in an id lists only
            // that entry; for example ".../file/72" returns just chemistry-lab.pdf. date_added is
            // given in seconds, so the milliseconds are divided by 1000.
            files.filterKeys { uri.lastPathSegment == "file" || uri.lastPathSegment == "$it" }
                .forEach { (id, file) -> addRow(arrayOf(id, file.name, file.length(), file.lastModified() / 1000, file.path)) }
        }
    /**
     * The trailing id of the Uri picks the file, which is opened read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri)], ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Every Uri is reported as a PDF.
     */
    override fun getType(uri: Uri) = "application/pdf"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    /** A new display name renames the file. */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val id = ContentUris.parseId(uri)
        // The new name comes from "_display_name" and the file stays in the same directory.
        val renamed = File(files.getValue(id).parentFile, values!!.getAsString("_display_name"))
        files.getValue(id).renameTo(renamed)
        // The map is immutable, so it is replaced with a copy that points the same id to the
        // renamed file.
        files = files + (id to renamed)
        return 1
    }

    /** MediaStore.createDeleteRequest: the user allows at once, so the files it names are deleted; its intent opens nothing. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val clip = extras!!.getParcelable("clip_data", ClipData::class.java)!!
        // Each clip item's Uri ends in a MediaStore id. Ids that are not in the map are skipped by
        // the safe call and by the map subtraction.
        val ids = List(clip.itemCount) { ContentUris.parseId(clip.getItemAt(it).uri) }
        ids.forEach { files[it]?.delete() }
        files = files - ids
        // The caller reads a PendingIntent under "result"; its empty intent opens nothing.
        return bundleOf("result" to PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
    }

    companion object {
        /**
         * The map is static so the test and the provider instance that Robolectric creates share
         * it. Each test reassigns it, so state does not carry over between tests.
         */
        var files = mapOf<Long, File>()
    }
}

/**
 * J21: with all-files access, My PDFs lists the device's PDFs; searching narrows the list and a tap opens the reader.
 * J23: from the reader's menu a device PDF is renamed with the AI's suggestion, or deleted.
 */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class, PageText::class, ShadowInputImage::class])
class DevicePdfsTest : AppTest() {
    override fun beforeLaunch() {
        settledUser()
        val app = RuntimeEnvironment.getApplication()
        // Setting the MANAGE_EXTERNAL_STORAGE app op to allowed gives the app all-files access,
        // which it needs to list device PDFs.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // deletesAPdf reads id 71 back out of this map.
        MediaStoreFiles.files = mapOf(71L to samplePdf("algebra-lecture.pdf"), 72L to samplePdf("chemistry-lab.pdf"))
        Robolectric.setupContentProvider(MediaStoreFiles::class.java, "media")
    }

    @Test
    fun listsSearchesAndOpensDevicePdfs() {
        waitFor("Hello Ada")
        // The third tab is My PDFs.
        rule.onAllNodes(hasRole(Role.Tab))[2].performClick()
        waitFor("algebra-lecture.pdf")
        waitFor("chemistry-lab.pdf")
        rule.onAllNodes(hasContentDescription("Search"))[0].performClick()
        // The search field is composed only after the search icon is tapped, so the test waits for
        // an editable node to appear.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("chem")
        // Typing "chem" must drop the algebra file from the list.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("algebra-lecture.pdf")).fetchSemanticsNodes().isEmpty() }
        click("chemistry-lab.pdf")
        // The page indicator "n / 1" shows that the reader has opened the one-page document.
        waitFor(" / 1")
    }

    /**
     * Opens the named device PDF in the reader and then opens the reader's menu.
     */
    private fun openMenuOf(name: String) {
        waitFor("Hello Ada")
        rule.onAllNodes(hasRole(Role.Tab))[2].performClick()
        click(name)
        waitFor(" / 1")
        rule.onAllNodes(hasContentDescription("Menu"))[0].performClick()
    }

    @Test
    fun renamesAPdfWithTheSuggestedName() {
        // The page text set here is what the AI is given, so its suggested name is this sentence.
        PageText.text = "Matrices and Determinants"
        openMenuOf("algebra-lecture.pdf")
        tap("Rename")
        tap("Suggest Name")
        waitFor("Matrices and Determinants")
        press("Rename")
        // Going back and reopening the tab queries the provider again, which now returns the name
        // that update gave the file.
        rule.onAllNodes(hasContentDescription("back"))[0].performClick()
        rule.onAllNodes(hasRole(Role.Tab))[2].performClick()
        waitFor("Matrices and Determinants")
    }

    @Test
    fun deletesAPdf() {
        // The File is taken before deletion, because call removes its entry from the map.
        val file = MediaStoreFiles.files.getValue(71L)
        openMenuOf("algebra-lecture.pdf")
        tap("Delete")
        // Polls until call has deleted the file on disk.
        rule.waitUntil(10_000) { !file.exists() }
        waitFor("chemistry-lab.pdf")
    }
}
