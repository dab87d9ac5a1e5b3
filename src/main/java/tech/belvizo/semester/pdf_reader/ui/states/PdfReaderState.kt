/*
 * Holds the observable state of a PDF viewer and loads a document into a PdfRendererPro from one
 * of four sources: the file URI kept from an earlier load, a local content URI, a remote URL
 * (downloaded to a file first, with progress), or a base64 string. Fields backed by Compose
 * snapshot state (error, progress, scale, renderer, file URI) are written from IO coroutines and
 * read through the getters at the end of the class. Subclasses supply layout size, current page
 * and scrolling. pageTexts then reads the renderer and currentPage to gather text around a page,
 * caching each page's extraction, so it returns only cached text until loadPdfDocument has
 * produced a renderer.
 */
package tech.belvizo.semester.pdf_reader.ui.states

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.core.net.toUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import tech.belvizo.semester.pdf_reader.base64ToPdf
import tech.belvizo.semester.pdf_reader.data.network.getDownloadInterface
import tech.belvizo.semester.pdf_reader.domain.models.ResourceType
import tech.belvizo.semester.pdf_reader.ui.PdfRendererPro
import tech.belvizo.semester.pdf_reader.uriToFile
import tech.belvizo.semester.utils.getFileOfUrl

/**
 * This class contains the pdf reader gui settings and pdf renderer resources
 */
abstract class PdfReaderState(val resource: ResourceType, isZoomEnable: Boolean = true, val isAccessibleEnable: Boolean = true) {
    /**
     * Assigned only by the Remote branch of loadPdfDocument, so cancelDownload has no effect on
     * the other sources.
     */
    private var downloadJob: Job? = null

    /**
     * cached ai texts
     */
    internal val cachedExtractions: MutableMap<Int, String> = Collections.synchronizedMap(mutableMapOf())


    internal var offset: Offset by mutableStateOf( Offset(0f, 0f) )
    /**
     * Written from IO coroutines in loadPdfDocument; null before loading and after closeDocument,
     * which makes pageCount 0.
     */
    internal var pdfRendererPro: PdfRendererPro? by mutableStateOf(null)

    //Errors
    private var mError: Throwable? by mutableStateOf(null)

    //Theme
    private var mDarkMode: Boolean by mutableStateOf(false)

    //Loading/Download
    private var mDownloadProgress by mutableFloatStateOf(0f)

    //Document control
    internal var mIsZoomEnable: Boolean by mutableStateOf(isZoomEnable)
    internal var mScale: Float by mutableFloatStateOf(1f)

    /**
     * Set only after a renderer has opened the file; isLoaded, isDownloading and the first branch
     * of loadPdfDocument all depend on it.
     */
    private var mFileUri: Uri? by mutableStateOf(null)
    val isLoaded get() = mFileUri != null

    //Pdf Document info
    internal abstract val width: Int
    internal abstract val height: Int
    abstract val currentPage: Int
    abstract val isScrolling: Boolean


    //Functions
    /**
     * @param yDrag the amount of pixels to scroll by.
     */
    abstract suspend fun scrollBy(yDrag: Float)

    /**
     * @param pageNumber 0 based index
     */
    abstract suspend fun scrollToPage(pageNumber: Int)

    abstract suspend fun scrollToIndicator(indicatorOffset: Float)

    /**
     * Pages around [currentPage], half of [totalPages] on each side, or all pages when the document has fewer.
     */
    private fun aiPageViewRange(totalPages: Int): IntRange{
        val radius = Math.floorDiv(totalPages, 2)

        // A document with fewer pages than totalPages is sent whole. Otherwise the range centres
        // on the current page's index (currentPage is 1-based) rather than on the page passed to
        // pageTexts: with totalPages 5, radius is 2, so page 10 of 20 gives indices 7..11, and
        // page 1 gives 0..2.
        val index = currentPage - 1
        // With no renderer pageCount is 0, so the range is empty and pageTexts asks only for the
        // requested page.
        return if (pageCount < totalPages) {
            0 until pageCount
        } else {
            val start = max(0, index - radius)
            val end = min(pageCount - 1, index + radius)
            (start..end)
        }
    }

    abstract fun currentDocumentScrollOffset(): Float

     /**
      * Streams the response into file in 8 KiB chunks, setting mDownloadProgress to a 0..1
      * fraction after each read, e.g. 16 KiB copied of 64 KiB gives 0.25. With an unknown or zero
      * length, bytesCopied stays 0, so the progress never rises above zero and isDownloading stays
      * false.
      */
     private suspend fun downloadPdfFile(file: File, res: ResourceType.Remote) {
        val downloadService = getDownloadInterface(res.headers)

        // Download the file
        val responseBody: ResponseBody = downloadService.downloadFile(res.url)

        // The use blocks close both streams even if a read or write throws; the exception then
        // reaches the runCatching in loadPdfDocument.
        responseBody.byteStream().use { input ->
            file.outputStream().use { output ->
                val totalBytes = responseBody.contentLength()
                var bytesCopied: Long = 0
                var buffer = ByteArray(1024 * 8)
                var bytes = input.read(buffer)
                while (bytes >= 0) {
                    if (totalBytes > 0) bytesCopied += bytes
                    mDownloadProgress = bytesCopied.toFloat()/totalBytes
                    output.write(buffer, 0, bytes)
                    buffer = ByteArray(1024 * 8)
                    bytes = input.read(buffer)
                }
            }
        }
    }

    /**
     * mFileUri is left set, so isLoaded stays true and the next loadPdfDocument reopens the stored
     * file instead of going back to the resource.
     */
    fun closeDocument() {
        pdfRendererPro?.close()
        pdfRendererPro = null
    }

    /**
     * Cancels the running download, if any, and waits for it to complete.
     */
    suspend fun cancelDownload() = downloadJob?.cancelAndJoin()


    /**
     * Returns at once; the first matching branch runs on Dispatchers.IO and reports problems
     * through mError rather than throwing. Most branches render at the larger of the state's and
     * the layout's size, e.g. width 0 and layoutWidth 1080 gives 1080.
     */
    fun loadPdfDocument(coroutineScope: CoroutineScope, layoutWidth: Int, layoutHeight: Int, context: Context, portrait: Boolean) {
        val loadedFile = fileUri
        when {
            // A reload turns the stored URI back into a File; if that fails only mError is set and
            // the original resource is not tried again.
            isLoaded && loadedFile != null -> {
                coroutineScope.launch(Dispatchers.IO) {
                    val file: File? = context.uriToFile(loadedFile)

                    if(file == null) {
                        mError = IOException("File not found, It might have been moved or deleted")
                        return@launch
                    }
                    val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    pdfRendererPro = PdfRendererPro(pfd, max(this@PdfReaderState.width, layoutWidth) , max(this@PdfReaderState.height,
                        layoutHeight), portrait
                    )
                }
            }
            resource is ResourceType.Local -> {
                coroutineScope.launch(Dispatchers.IO) {
                    // mFileUri is set only when a descriptor is returned, so a missing document
                    // leaves isLoaded false.
                    val pfd: ParcelFileDescriptor? =  context.contentResolver.openFileDescriptor(resource.uri,"r")

                    if (pfd != null) {
                        pdfRendererPro = PdfRendererPro(pfd, max(this@PdfReaderState.width, layoutWidth) , max(this@PdfReaderState.height,
                            layoutHeight), portrait
                        )
                        mFileUri = resource.uri
                    } else {
                        mError = IOException("File not found")
                    }
                }
            }
            resource is ResourceType.Remote -> {
                // Only this branch keeps its job, so the download and the open that follows can be
                // cancelled.
                downloadJob = coroutineScope.launch(Dispatchers.IO) {
                    // A file: URL is opened in place from its path; any other URL is mapped to a
                    // file by getFileOfUrl, and a file already there is reused without
                    // downloading.
                    val file = if (resource.url.startsWith("file:")) Uri.parse(resource.url).path?.let(::File) else getFileOfUrl(context, resource.url)

                    if(file == null) {
                        mError = MalformedURLException("The url: ${resource.url} cant be opened")
                        return@launch
                    }
                    runCatching{
                        // True when this call is about to write the file itself rather than reuse
                        // an existing one.
                        val downloaded = !file.exists()
                        if(downloaded){
                            downloadPdfFile(file, resource)
                        }

                        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

                        try {
                            pdfRendererPro = PdfRendererPro(fileDescriptor, max(this@PdfReaderState.width, layoutWidth) , max(this@PdfReaderState.height,
                                layoutHeight), portrait
                            )
                            mFileUri = file.toUri()
                        } catch (e: IOException) {
                            fileDescriptor.close()
                            //Something went wrong when loading the file, delete and download it again
                            file.delete()

                            // A freshly downloaded file that cannot be opened is reported as an error.
                            // Otherwise mFileUri is still null and the file is gone, so the new call
                            // downloads it again under a new downloadJob.
                            if (downloaded) {
                                mError = e
                            } else {
                                loadPdfDocument(coroutineScope, layoutWidth, layoutHeight, context, portrait)
                            }
                        }
                    }.onFailure {
                        // Any failure not handled by the inner catch, including download errors
                        // and a failing ParcelFileDescriptor.open, is replaced by this fixed
                        // message and the original exception is dropped.
                        mError =
                            IOException("Oops! \uD83C\uDF10 It looks like we're having trouble connecting to the document you requested. " +
                                        "\nPlease check your internet connection and give it another shot! If it persists, feel free to reach out to our support team for assistance.")
                    }
                }
            }

            resource is ResourceType.Base64 -> {
                coroutineScope.launch(Dispatchers.IO) {
                    runCatching {
                        // Errors from decoding or opening are stored as they are, without the
                        // fixed message used for remote loads.
                        val file: File = context.base64ToPdf(resource.file)

                        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                        // Unlike the other branches, this one passes the state's own width and
                        // height without comparing them to the layout size.
                        pdfRendererPro = PdfRendererPro(fileDescriptor, this@PdfReaderState.width , this@PdfReaderState.height, portrait)
                        mFileUri = file.toUri()
                    }.onFailure {
                        mError = it
                    }
                }
            }
        }
    }

    /**
     * @return the texts extracted from [page] (an index; by default the current page's) and the pages around it,
     * limited to four characters per token of [maxTokens]
     */
    suspend fun pageTexts(maxTokens: Int, totalPages: Int, page: Int = currentPage - 1): String {
        // Roughly four characters per token
        val maxCharacters = maxTokens * 4
        // Collects page strings in job order: the requested page first, then the range in
        // ascending page order.
        val texts = StringBuilder()

        withContext(Dispatchers.IO) {
            val jobs = mutableListOf<Deferred<String>>()
            // Launch async tasks for text extraction
            jobs.add(async {
                cachedExtractions[page]?.let {
                    return@async "Page ${page + 1}:\n $it\n"
                }

                val pdf = pdfRendererPro ?: return@async ""

                // Only the requested page needs this bound check; range indices come from
                // aiPageViewRange and already stay below pageCount.
                if (page < pdf.pageCount) {
                    // Newlines are flattened so each page's text sits on one line after its
                    // header, and the cache keeps the flattened form.
                    val pageText = pdf.pageLists[page].extractPageTexts().replace("\n", " ")
                    cachedExtractions[page] = pageText
                    return@async "Page ${page + 1}: \n $pageText \n"
                }

                return@async ""
            })

            jobs.addAll(aiPageViewRange(totalPages).map { pageIndex ->
                async {
                    // The requested page was already added by the first job, so it is skipped here
                    // to avoid sending it twice.
                    if(pageIndex == page){
                        return@async ""
                    }

                    cachedExtractions[pageIndex]?.let {
                        return@async "Page ${pageIndex + 1}:\n $it\n"
                    }

                    val pdf = pdfRendererPro ?: return@async ""

                    val pageText = pdf.pageLists[pageIndex].extractPageTexts().replace("\n", " ")
                    cachedExtractions[pageIndex] = pageText
                    return@async "Page ${pageIndex + 1}: \n $pageText \n"
                }
            })

            // awaitAll returns results in list order whatever order the jobs finish in, and fails
            // if any extraction throws.
            jobs.awaitAll().forEach { text ->
                texts.append(text)
            }

        }
        // Logs the full text before the character limit is applied.
        Log.d("Renderer", "CurrentTexts: $texts")

        // Cuts by characters, not pages: maxTokens 100 keeps the first 400 characters, so later
        // pages in the range may be shortened or dropped.
        return texts.toString().take(maxCharacters)
    }
    /**
     * Flips the flag exposed read-only as darkMode.
     */
    fun toggleDarkMode(){
        mDarkMode = !mDarkMode
    }

    val scale get() = mScale

    val fileUri get() = mFileUri
    val error get() = mError
    val pageCount get() = pdfRendererPro?.pageCount ?: 0
    /**
     * The small threshold makes this true once any progress has been recorded and until mFileUri
     * is set.
     */
    val isDownloading get() = !isLoaded && downloadProgress > 0.00001f
    /**
     * These delegate to the private snapshot state, so callers observe changes but cannot assign
     * them.
     */
    val downloadProgress by ::mDownloadProgress
    val darkMode by ::mDarkMode
    val isZoomEnable by ::mIsZoomEnable
}
