/*
 * Collects app-wide helpers: random ID generation, ARGB color blending, a bounded polling wait,
 * placeholder text, and two lookups that turn a MediaStore row ID or a content URI into a
 * LocalDocument. The URI lookup leans on the private helpers extractFileNamesFromUris and
 * getColumnIndexOrNull to fill in a name or default values when metadata is missing. The only
 * shared state is the SecureRandom, which only autoId reads.
 */
package tech.belvizo.semester.utils

import android.animation.ArgbEvaluator
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.delay
import tech.belvizo.semester.document.data.LocalDocument
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Random

object Utils {
    /**
     * One SecureRandom instance reused by every autoId call; loremIpsum creates its own plain
     * Random instead.
     */
    private val rand: Random = SecureRandom()

    private fun extractFileNamesFromUris(uris: List<Uri>): List<String> {
        val fileNames = mutableListOf<String>()

        for (uri in uris) {
            // Decoding first turns percent-escapes into real characters, so an encoded path splits
            // into segments. For example, ".../document/primary%3ADocs%2Fa.pdf" becomes
            // ".../primary:Docs/a.pdf", whose last segment is "a.pdf".
            val decodedUri = URLDecoder.decode(uri.toString(), "UTF-8")

            // Parse the URI
            val parsedUri = Uri.parse(decodedUri)

            // Extract the file name from the URI path
            val segments = parsedUri.pathSegments
            // Takes the last segment that contains a dot, or "" if none does, so each input URI
            // adds exactly one entry and a caller's .last() on a one-element list cannot fail.
            val fileName = segments.lastOrNull { it.contains(".") } ?: ""

            fileNames.add(fileName)
        }

        return fileNames
    }

    /**
     * Turns a missing column into null instead of an exception, so queryPdfByUri can substitute
     * defaults column by column.
     */
    private fun Cursor.getColumnIndexOrNull(columnName: String): Int? {
        return try {
            this.getColumnIndexOrThrow(columnName)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    // Waits [length] ms between checks while the condition holds, giving up after [checks] waits.
    suspend fun waitHereIf(length: Long = 1000, checks: Int = 30, condition: suspend () -> Boolean) {
        var check = 0
        while (true) {
            // The condition is checked before the counter, so it runs up to checks + 1 times with
            // at most checks delays. A condition that is already false returns at once, and the
            // defaults cap the wait at about 30 s.
            if (!condition() || check >= checks) break
            delay(length)
            check++
        }
    }

    /**
     * Builds 20 characters, each drawn uniformly from the 62-symbol alphabet, which gives about
     * 119 bits of randomness.
     */
    fun autoId(): String {
        return buildString {
            repeat(AUTO_ID_LENGTH) {
                append(AUTO_ID_ALPHABET[rand.nextInt(AUTO_ID_ALPHABET.length)])
            }
        }
    }

    fun getColorAtProgress(progress: Float, start: Color, end: Color, evaluator: ArgbEvaluator): Color {
        // Given Int inputs, ArgbEvaluator blends each channel separately and returns an Int.
        // Progress 0 yields start and 1 yields end.
        val value = evaluator.evaluate(progress, start.toArgb(), end.toArgb()) as Int

        return Color(value)
    }

    /**
     * The receiver string is ignored. The length argument counts sentences, not characters, and
     * each sentence is followed by a space, so the result ends in a space, or is "" for length 0.
     */
    fun String.loremIpsum(length: Int): String {
        val paragraphTemplates = arrayOf(
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
            "Maecenas id ante ac sapien dictum molestie vitae nec odio.",
            "Praesent finibus magna in lectus finibus, non facilisis dolor rhoncus.",
            "Nulla facilisi. Sed euismod consectetur felis, non sollicitudin mauris iaculis at.",
            "Aenean eget tincidunt massa. Sed eu sapien quis mauris condimentum iaculis vel et sapien.",
            "Fusce ac efficitur risus, ac maximus ipsum."
        )

        val loremIpsum = StringBuilder()
        val random = Random()

        repeat(length) {
            loremIpsum.append(paragraphTemplates[random.nextInt(paragraphTemplates.size)]).append(" ")
        }

        return loremIpsum.toString()
    }

    /**
     * Extension function to query a PDF document by its ID.
     * @param documentId The ID of the document to query.
     * @return A LocalDocument object if found, null otherwise.
     */
    fun Context.queryPdfById(
        documentId: Long,
    ): LocalDocument? {
        // Any failure, including a missing column from getColumnIndexOrThrow or a query error, is
        // turned into a null result.
        return runCatching {
            // The ID is appended to the external files collection as-is; nothing checks that the
            // row is actually a PDF.
            val contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), documentId)

            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED
            )

            val query = contentResolver.query(
                contentUri,
                projection,
                null,
                null,
                null
            )

            // A null cursor or an empty result gives null, and use closes the cursor either way.
            query?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val displayNameColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                    val dateAddedColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)

                    val id = cursor.getLong(idColumn)
                    val displayName = cursor.getString(displayNameColumn)
                    val size = cursor.getLong(sizeColumn)
                    val dateAdded = cursor.getLong(dateAddedColumn)

                    LocalDocument(
                        displayName = displayName ?: "Untitled document",
                        localUri = contentUri,
                        dateAdded = dateAdded * 1000, // Convert seconds to milliseconds
                        size = size,
                        id = id
                    )
                } else null
            }
        }.getOrNull()
    }

    /**
     * Extension function to query a PDF document by its URI.
     * @param uri The URI of the document to query.
     * @return A LocalDocument object if found, null otherwise.
     */
    fun Context.queryPdfByUri(uri: Uri): LocalDocument? {
        // On this branch, metadata comes from DocumentFile rather than MediaStore. lastModified is
        // already in milliseconds, so there is no *1000 here, and id -1 marks that no MediaStore
        // row ID exists.
        if (Constants.isPastAndroid11()) {
            val documentFile = DocumentFile.fromSingleUri(this, uri)!!
            val displayName = documentFile.name
            return LocalDocument(
                displayName = displayName ?: extractFileNamesFromUris(listOf(uri)).last(),
                localUri = uri,
                dateAdded = documentFile.lastModified(),
                size = documentFile.length(),
                id = -1
            )
        } else {
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATE_MODIFIED
            )
            // Unlike queryPdfById, this query is not wrapped in runCatching, so exceptions reach
            // the caller.
            val cursor = contentResolver.query(uri, projection, null, null, null)

            return cursor?.use {
                if (cursor.moveToFirst()) {
                    val idColumn = cursor.getColumnIndexOrNull(MediaStore.Files.FileColumns._ID)
                    val displayNameColumn =
                        cursor.getColumnIndexOrNull(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    val sizeColumn =
                        cursor.getColumnIndexOrNull(MediaStore.Files.FileColumns.SIZE)
                    val dateAddedColumn =
                        cursor.getColumnIndexOrNull(MediaStore.Files.FileColumns.DATE_ADDED)

                    val id =
                        idColumn?.let { cursor.getLong(it) } ?: uri.hashCode().toLong()
                    val displayName = displayNameColumn?.let { cursor.getString(it) }
                        ?: extractFileNamesFromUris(listOf(uri)).last()
                    val size = sizeColumn?.let { cursor.getLong(it) } ?: 0L
                    // The fallback is given in seconds so that the *1000 below yields milliseconds
                    // in both cases.
                    val dateAdded = dateAddedColumn?.let { cursor.getLong(it) } ?: (System.currentTimeMillis() / 1000)

                    LocalDocument(
                        displayName = displayName,
                        localUri = uri,
                        dateAdded = dateAdded * 1000, // Convert seconds to milliseconds
                        size = size,
                        id = id
                    )
                } else null
            }
        }
    }

    /**
     * Letters in both cases plus digits, 62 symbols in total, which autoId indexes with
     * nextInt(length).
     */
    private const val AUTO_ID_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private const val AUTO_ID_LENGTH = 20
}
