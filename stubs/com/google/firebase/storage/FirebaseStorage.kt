// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which no registry
// serves. The bucket is a local folder, <java.io.tmpdir>/firebase-storage; an object's download URL is the
// file: URL of its file. Content of a content: URI is read through the default FirebaseApp's context.
// Only the members that this project's code calls are here.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.InputStream

class FirebaseStorage private constructor() {
    internal val folder = File(System.getProperty("java.io.tmpdir"), "firebase-storage")

    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        private val shared by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, private val path: String) {
    private val file: File
        get() = File(storage.folder, path)

    /** Task<Uri> with the file: URL of the object, or a StorageException when there is none. */
    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(notFound())

    fun child(pathString: String): StorageReference =
        StorageReference(storage, "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    /** Copies the content of [uri] (a file: or content: URI) into the bucket. */
    fun putFile(uri: Uri): UploadTask = UploadTask().also { task ->
        if (uri.scheme == "file") {
            val source = File(uri.path ?: "")
            task.copy(source.length(), file) { source.inputStream() }
        } else {
            task.copy(-1L, file) {
                FirebaseApp.getInstance().applicationContext.contentResolver.openInputStream(uri) as InputStream
            }
        }
    }

    /** Copies the object into the file that [destinationUri] (a file: URI) names. */
    fun getFile(destinationUri: Uri): FileDownloadTask = FileDownloadTask().also { task ->
        val source = file
        task.copy(source.length(), File(destinationUri.path ?: "")) {
            if (source.isFile) source.inputStream() else throw notFound()
        }
    }

    /** The objects directly in this folder. */
    fun listAll(): Task<ListResult> = Tasks.forResult(
        ListResult(file.listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }.map { child(it.name) })
    )

    private fun notFound() = StorageException("Object does not exist at location.")
}

class ListResult internal constructor(val items: List<StorageReference>)

class StorageException internal constructor(message: String) : com.google.firebase.FirebaseException(message)
