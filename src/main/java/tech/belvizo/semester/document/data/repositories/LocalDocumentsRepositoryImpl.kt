/*
 * Finds PDF files on device storage and turns them into LocalDocument values, using MediaStore
 * queries, DocumentFile metadata, and a name taken from the URI path when no display name is
 * available. Every public method first checks read-storage permission and returns an empty list or
 * null without it. getAllPdfs gathers rows from one or two MediaStore collections through
 * getPdfsInCollection. getPdfsInDirectory walks a tree URI and hands each PDF to getPdfByUri.
 * MediaStore dates come in seconds and are scaled to milliseconds, while DocumentFile dates are
 * used as returned.
 */
package tech.belvizo.semester.document.data.repositories

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.domain.repositories.LocalDocumentsRepository
import tech.belvizo.semester.utils.Constants
import tech.belvizo.semester.utils.hasReadStoragePermission

class LocalDocumentsRepositoryImpl(private val context: Context) : LocalDocumentsRepository {

    /**
     * Retrieves the file names of documents from a list of content URIs.
     * @param uris List of URIs from which file names are to be extracted.
     * @return List of file names (or an empty string if no name is found) corresponding to each of the provided URIs.
     */
    private fun extractFileNamesFromUris(uris: List<Uri>): List<String> {
        val fileNames = mutableListOf<String>()
        // Each input URI adds exactly one entry at the same position, so callers pass a
        // one-element list and take .first().
        for (uri in uris) {
            // Decoding first turns escaped separators into real slashes, so
            // "…/document/primary%3ADocs%2Fnotes.pdf" splits into segments ending in "notes.pdf";
            // URLDecoder also turns '+' into a space.
            val decodedUri = URLDecoder.decode(
                uri.toString(),
                StandardCharsets.UTF_8.name()
            ) // Decode URI string
            val pathSegments =
                Uri.parse(decodedUri).pathSegments // Parse URI and get path segments
            var name: String? = null
            for (i in pathSegments.indices.reversed()) {
                if (pathSegments[i].contains(".")) {
                    name = pathSegments[i] // Found the file name with a dot in the extension
                    break
                }
            }
            name?.let {
                fileNames.add(name) // Add file name to the list
            } ?: fileNames.add("")  // Add empty string if no match is found
        }
        return fileNames // Return the list of file names
    }

    /**
     * It ensures that the query doesn't fail if a specific column (such as _display_name) is missing.
     */
    private fun Cursor.getColumnIndexOrNull(columnName: String): Int? {
        return try {
            getColumnIndexOrThrow(columnName)
        } catch (e: IllegalArgumentException) {
            null
        }
    }


    /**
     * Queries one collection for rows whose MIME type matches the platform's mapping for "pdf",
     * newest first; any throwable discards rows already collected and returns an empty list.
     */
    private fun getPdfsInCollection(collectionUri: Uri): List<LocalDocument> {
        val documents = mutableListOf<LocalDocument>()
        try {
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED,
            )
            val mimeType =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")
            val selection = "${MediaStore.Files.FileColumns.MIME_TYPE}=?"
            val selectionArgs = arrayOf(mimeType)
            val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"

            context.contentResolver.query(collectionUri, projection, selection, selectionArgs, sortOrder)
                ?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                    val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)

                    while (cursor.moveToNext()) {
                        val id: Long = cursor.getLong(idColumn)
                        val displayName: String? = cursor.getString(nameColumn)
                        val size: Long = cursor.getLong(sizeColumn)
                        val dateAdded: Long = cursor.getLong(dateAddedColumn)

                        // The URI is always built on the external Files collection, even when
                        // collectionUri is Downloads.
                        val contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)
                        // A fallback for a null DISPLAY_NAME: a Files URI ending in a numeric id
                        // has no dotted segment, so this usually ends as "Untitled document".
                        val resolvedDisplayName = displayName ?: extractFileNamesFromUris(listOf(contentUri))
                            .first()
                            .ifEmpty { "Untitled document" }
                        // DATE_ADDED is in seconds, so for example 5 becomes 5000 ms.
                        documents.add(
                            LocalDocument(
                                displayName = resolvedDisplayName,
                                localUri = contentUri,
                                dateAdded = dateAdded * 1000L,
                                size = size,
                                id = id,
                            )
                        )
                    }
                }
        } catch (e: Throwable) {
            return emptyList()
        }

        return documents
    }

    /**
     * Without permission, or on any throwable, the result is empty rather than an error.
     */
    override fun getAllPdfs(limit: Int): List<LocalDocument> {
        return try {
            if (!context.hasReadStoragePermission()) return emptyList()
            val queryUri: Uri = if (Constants.isPastAndroid11()) {
                MediaStore.Files.getContentUri("external")

            } else {
                MediaStore.Files.getContentUri("external")
            }
            val allDocuments = mutableListOf<LocalDocument>()
            // Files results come first, in newest-first order.
            allDocuments.addAll(getPdfsInCollection(queryUri))

            // Downloads rows are appended after the Files rows, not merged by id or re-sorted.
            if (Constants.isAndroid10()) {
                allDocuments.addAll(getPdfsInCollection(MediaStore.Downloads.EXTERNAL_CONTENT_URI))
            }
            // A limit below 1 means no limit: with 12 found, a limit of 0 returns all 12, and a
            // limit of 5 returns the first 5.
            allDocuments.take(if (limit < 1) allDocuments.size else limit)

        } catch (e: Throwable) {
            emptyList()
        }
    }

    /**
     * Looks up one row by appending the id to the external Files URI and returns null when no row
     * comes back; unlike getAllPdfs, query exceptions are not caught here.
     */
    override fun getPdfById(id: Long): LocalDocument? {
        if (!context.hasReadStoragePermission()) return null

        val contentResolver = context.contentResolver
        val collectionUri = MediaStore.Files.getContentUri("external")
        val pdfUri = ContentUris.withAppendedId(collectionUri, id)

        contentResolver.query(
            pdfUri,
            arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED
            ),
            null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)

                // The returned localUri is the id-based URI built above, and a null name becomes
                // "Untitled document".
                return LocalDocument(
                    id = cursor.getLong(idColumn),
                    displayName = cursor.getString(nameColumn) ?: "Untitled document",
                    localUri = pdfUri,
                    dateAdded = cursor.getLong(dateAddedColumn) * 1000,
                    size = cursor.getLong(sizeColumn)
                )
            }
        }
        return null
    }

    /**
     * @param uri: uri of a local document
     * @return LocalDocument with info gathered if supported else null
     */
    override fun getPdfByUri(uri: Uri): LocalDocument? {
        // Without permission no metadata is read at all.
        if (!context.hasReadStoragePermission()) return null
        // On this branch the metadata comes from DocumentFile rather than a cursor, and id -1
        // marks that no MediaStore id is known; lastModified is already in milliseconds.
        if (Constants.isPastAndroid11()) {
            val documentFile = DocumentFile.fromSingleUri(context, uri)!!
            val name = documentFile.name

            return LocalDocument(
                localUri = uri,
                displayName = name ?: extractFileNamesFromUris(listOf(uri)).first(),
                dateAdded = documentFile.lastModified(),
                size = documentFile.length(),
                id = -1
            )
        }
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )
        // Returns null when the query gives no cursor or an empty cursor.
        return context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null

            // Each column is looked up optionally, because a provider that does not expose a
            // column yields null and the field falls back individually.
            val idIndex = cursor.getColumnIndexOrNull(MediaStore.Files.FileColumns._ID)
            val nameIndex = cursor.getColumnIndexOrNull(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndexOrNull(MediaStore.Files.FileColumns.SIZE)
            val dateIndex = cursor.getColumnIndexOrNull(MediaStore.Files.FileColumns.DATE_ADDED)

            // Without an _ID column, the id comes from the URI's hash code rather than from
            // MediaStore.
            val id = idIndex?.let { cursor.getLong(it) } ?: uri.hashCode().toLong()
            val displayName = nameIndex?.let { cursor.getString(it) } ?: extractFileNamesFromUris(listOf(uri)).first()
            val size = sizeIndex?.let { cursor.getLong(it) } ?: 0L
            // A missing date uses the current time in seconds, so the shared ×1000 below yields
            // milliseconds again: 5123 ms becomes 5 s, then 5000 ms, which drops the sub-second
            // part.
            val dateAdded = dateIndex?.let { cursor.getLong(it) } ?: (System.currentTimeMillis() / 1000)

            LocalDocument(
                id = id,
                displayName = displayName,
                localUri = uri,
                dateAdded = dateAdded * 1000,
                size = size,
            )
        }
    }

    /**
     * Lists only the direct children of the tree, because listFiles does not recurse, and keeps
     * files whose type is exactly "application/pdf"; an unusable tree URI gives an empty list.
     */
    override fun getPdfsInDirectory(uri: Uri): List<LocalDocument> {
        if (!context.hasReadStoragePermission()) return emptyList()

        val localDocuments = mutableListOf<LocalDocument>()

        DocumentFile.fromTreeUri(context, uri)
            ?.listFiles()
            ?.forEach { file ->
                if (file.type == "application/pdf") {
                    // Prefers getPdfByUri's metadata; if that returns null, the entry is built
                    // from the DocumentFile itself, with a hash-based id and "Untitled Document"
                    // as the last name fallback.
                    localDocuments.add(
                        getPdfByUri(file.uri)
                            ?: LocalDocument(
                                displayName = file.getName() ?: extractFileNamesFromUris(
                                    listOf(file.getUri())
                                ).first().ifEmpty { "Untitled Document" },
                                localUri = file.getUri(),
                                dateAdded = file.lastModified(),
                                size = file.length(),
                                id = file.getUri().hashCode().toLong()
                            )
                    )
                }
            }
        return localDocuments
    }
}
