// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): upload and download
// tasks. Each copies one file on a background thread, calls the progress listeners on that thread after
// every chunk, and then completes as a com.google.android.gms.tasks.Task.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlin.concurrent.thread

fun interface OnProgressListener<ProgressT> {
    fun onProgress(snapshot: ProgressT)
}

abstract class StorageTask<ResultT> internal constructor() : Task<ResultT>() {
    private val source = TaskCompletionSource<ResultT>()
    private val task = source.task
    private val progressListeners = CopyOnWriteArrayList<OnProgressListener<in ResultT>>()

    internal abstract fun snapshot(bytesTransferred: Long, totalByteCount: Long): ResultT

    internal fun copy(totalByteCount: Long, target: File, open: () -> InputStream) {
        thread(isDaemon = true) {
            try {
                var done = 0L
                open().use { input ->
                    target.parentFile?.mkdirs()
                    target.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val snapshot = snapshot(done, totalByteCount)
                            // Listeners run on this background copy thread; real Firebase Storage
                            // calls them on the main thread unless an executor or activity is
                            // given.
                            progressListeners.forEach { it.onProgress(snapshot) }
                        }
                    }
                }
                source.setResult(snapshot(done, if (totalByteCount < 0) done else totalByteCount))
            } catch (e: StorageException) {
                source.setException(e)
            } catch (e: Exception) {
                // Every other failure becomes a StorageException carrying only a message; the real
                // StorageException also carries an error code and an HTTP result code.
                source.setException(StorageException(e.message ?: e.toString()))
            }
        }
    }

    fun addOnProgressListener(listener: OnProgressListener<in ResultT>): StorageTask<ResultT> =
        apply { progressListeners += listener }

    override fun isComplete(): Boolean = task.isComplete
    override fun isSuccessful(): Boolean = task.isSuccessful
    override fun isCanceled(): Boolean = task.isCanceled
    override fun getResult(): ResultT = task.result
    override fun <X : Throwable> getResult(exceptionType: Class<X>): ResultT = task.getResult(exceptionType)
    override fun getException(): Exception? = task.exception

    /**
     * These overloads return Task, so a progress listener cannot be chained after them; in real
     * Firebase Storage they return the StorageTask itself.
     */
    override fun addOnSuccessListener(listener: OnSuccessListener<in ResultT>): Task<ResultT> =
        apply { task.addOnSuccessListener(listener) }
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in ResultT>): Task<ResultT> =
        apply { task.addOnSuccessListener(executor, listener) }
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in ResultT>): Task<ResultT> =
        apply { task.addOnSuccessListener(activity, listener) }
    override fun addOnFailureListener(listener: OnFailureListener): Task<ResultT> =
        apply { task.addOnFailureListener(listener) }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<ResultT> =
        apply { task.addOnFailureListener(executor, listener) }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<ResultT> =
        apply { task.addOnFailureListener(activity, listener) }
    override fun addOnCompleteListener(listener: OnCompleteListener<ResultT>): Task<ResultT> =
        apply { task.addOnCompleteListener(listener) }
    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<ResultT>): Task<ResultT> =
        apply { task.addOnCompleteListener(executor, listener) }
    override fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<ResultT>): Task<ResultT> =
        apply { task.addOnCompleteListener(activity, listener) }
}

class UploadTask internal constructor() : StorageTask<UploadTask.TaskSnapshot>() {
    class TaskSnapshot internal constructor(
        val task: StorageTask<TaskSnapshot>,
        val bytesTransferred: Long,
        val totalByteCount: Long
    )

    override fun snapshot(bytesTransferred: Long, totalByteCount: Long) = TaskSnapshot(this, bytesTransferred, totalByteCount)
}

class FileDownloadTask internal constructor() : StorageTask<FileDownloadTask.TaskSnapshot>() {
    class TaskSnapshot internal constructor(
        val task: StorageTask<TaskSnapshot>,
        val bytesTransferred: Long,
        val totalByteCount: Long
    )

    override fun snapshot(bytesTransferred: Long, totalByteCount: Long) = TaskSnapshot(this, bytesTransferred, totalByteCount)
}
