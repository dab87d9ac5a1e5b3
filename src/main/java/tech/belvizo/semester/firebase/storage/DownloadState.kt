/*
 * Download outcomes: a finished URL, a failure message, or progress counts.
 */
package tech.belvizo.semester.firebase.storage

sealed class DownloadState {
    class Completed(val url: String) : DownloadState()
    class Failed(val message: String) : DownloadState()
    /**
     * Both counts default to Long.MIN_VALUE when the caller does not give them.
     */
    class Downloading(
        val progress: Long = Long.MIN_VALUE,
        val total: Long = Long.MIN_VALUE,
    ) : DownloadState()
}
