/*
 * Renders the pages of a PDF, read from a ParcelFileDescriptor, into bitmaps on a background
 * coroutine scope, and keeps only the pages in a window around the current page loaded.
 * PdfRendererPro builds one Page per PDF page. All Pages share one PdfRenderer and one Mutex, so
 * page renders run one at a time. Each Page exposes a StateFlow that starts on a pooled blank
 * bitmap and switches to the rendered one. renderPages(midpoint) loads the nearest pages first and
 * recycles loaded pages outside the window. pageTexts collects cached text read from rendered
 * bitmaps and trims it to a character budget. close cancels the work and then releases the
 * renderer and the descriptor.
 */
package tech.belvizo.semester.pdf_reader.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import tech.belvizo.semester.utils.extractText
import tech.belvizo.semester.utils.getFileOfUrl

class PdfRendererPro(
    private val fileDescriptor: ParcelFileDescriptor,
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val renderPortrait: Boolean,
) {
    /**
     * One PDF page at display size, whose rendered bitmap is loaded on demand and can be freed
     * again through recycle.
     */
    class Page(
        val mutex: Mutex,
        val index: Int,
        val androidRenderer: PdfRenderer,
        val rendererPro: PdfRendererPro,
        val coroutineScope: CoroutineScope,
        val screenWidth: Int,
        val screenHeight: Int,
        val portrait: Boolean,
    ) {
        /**
         * isLoaded and isLoading are written inside the synchronized load and again from the job's
         * completion handler.
         */
        private var isLoaded: Boolean = false
        var isLoading: Boolean = false
        var job: Job? = null
        /**
         * Starts at the screen size; the init block below then replaces one side with a value
         * scaled from the page's aspect ratio.
         */
        var width: Int = screenWidth
        var height: Int = screenHeight

        init {
            androidRenderer.openPage(index).use { getPageMeasurements(it) }
        }

        /**
         * True when the page is neither rendered nor rendering, or when the bitmap it shows has
         * been recycled, for example after clearAllSharedBitmaps.
         */
        val shouldLoad: Boolean
            get() = (isLoaded.not() && isLoading.not()) || pageBitmap.value.bitmap.isRecycled

        /**
         * This is declared after the init block, so width and height are already measured when the
         * shared blank bitmap is requested.
         */
        private val blankPage =  PageContent.BlankPage(rendererPro.getSharedBlankBitmap(width, height), "Blank Page")
        private val mPageBitmap = MutableStateFlow<PageContent>(blankPage)
        val pageBitmap = mPageBitmap.asStateFlow()

        suspend fun extractPageTexts(): String {
            // The load job is also recorded in loadedPages, so the window cleanup can later
            // recycle a page that was loaded only to read its text.
            if (shouldLoad || !isLoaded) {
                load()?.also { rendererPro.loadedPages[index] = it }?.join()
            }
            return when (val value = mPageBitmap.value) {
                is PageContent.PageBitmap -> value.bitmap.extractText().getOrDefault("")
                is PageContent.BlankPage -> ""
            }
        }
       @Synchronized
       fun load() : Job? {
           if (isLoaded) return null
           // A load that is still running is returned, so callers wait on it instead of rendering again.
           if (isLoading) return job
            isLoading = true
            // The job holds the shared mutex for the whole render, so it can wait behind renders
            // of other pages.
            job = coroutineScope.launch(Dispatchers.IO) {
                mutex.withLock {
                    val page = androidRenderer.openPage(index)
                    val bitmap: Bitmap
                    page.use {
                        bitmap = createBlankBitmap()
                        // With no clip and no transform, the renderer scales the whole page to
                        // fill the bitmap.
                        it?.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                    mPageBitmap.value = PageContent.PageBitmap(bitmap, "")
                }
            }.also {job ->
                job.invokeOnCompletion { e ->
                    if (e != null)
                        // isLoading is still true here, so shouldLoad is false and recycle does
                        // not return early; it swaps any rendered bitmap back to the blank one.
                        recycle()
                    else
                        isLoaded = true
                    isLoading = false
                }
            }
           return job
        }
        /**
         * Frees the rendered bitmap and marks the page unloaded; a page that is blank, or that
         * already needs loading, is left alone.
         */
        fun recycle() {
            if (shouldLoad)
                return
            mPageBitmap.value.let { value ->
                if (value !is PageContent.PageBitmap || value.bitmap == blankPage.bitmap)
                    return
                // The blank page is published before the old bitmap is recycled, so collectors
                // never receive a recycled bitmap.
                mPageBitmap.value = blankPage
                value.bitmap.recycle()
                isLoaded = false
            }
        }
        /**
         * Portrait example: screenWidth 1080 and a 612×792 page give height 1080/612×792 = 1397
         * and width 1080. Landscape example: screenHeight 1920 gives width 1920/792×612 = 1483.
         */
        private fun getPageMeasurements(page: PdfRenderer.Page) {
            if (portrait) {
                this.height = (screenWidth.toFloat() / page.width * page.height).toInt()
            } else {
                this.width = (screenHeight.toFloat() / page.height * page.width).toInt()
            }
        }
        private fun createBlankBitmap(): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE) // Set to blank
            return bitmap
        }

    }
    private val pdfRenderer = PdfRenderer(fileDescriptor)

    // Shared blank bitmaps, pooled by dimension
    private val bitmapPool = mutableMapOf<Pair<Int, Int>, Bitmap>()
    /**
     * Recycling pooled bitmaps turns every blank page of that size into a recycled bitmap, which
     * makes shouldLoad true for those pages.
     */
    fun clearAllSharedBitmaps(): Result<Unit> = runCatching {
        synchronized(bitmapPool) {
            bitmapPool.values.forEach { it.recycle() }  // Clean up all bitmaps
            bitmapPool.clear()
        }
    }
    fun close() {
        // Cancels page loads that have not started and waits for the page jobs before closing the
        // renderer and descriptor, so no render is running on a closed renderer.
        val scopeJob = coroutineScope.coroutineContext[Job]
        // A fresh scope is used because the renderer's own scope is cancelled first and cannot run
        // this cleanup.
        CoroutineScope(Dispatchers.IO).launch {
            scopeJob?.cancelAndJoin()
            pageLists.forEach { it.job?.join() }
            clearAllSharedBitmaps()
            pdfRenderer.close()
            fileDescriptor.close()
        }
    }

    /**
     * Pages with equal dimensions get the same white bitmap. A recycled pool entry triggers a
     * purge of all recycled entries, and a new bitmap is then created and stored for that size.
     */
    fun getSharedBlankBitmap(width: Int, height: Int): Bitmap {
        val dimension = width to height
        val bitmap = bitmapPool[dimension]
        if (bitmap != null) {
            if (bitmap.isRecycled.not()) {
                return bitmap
            }
            cleanUp()
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE) // Set to blank
            bitmapPool[dimension] = this
        }
    }

    private fun cleanUp() {
        synchronized(bitmapPool) {
            bitmapPool.entries.removeAll { (_, bitmap) -> bitmap.isRecycled }
        }
    }


    private val mutex = Mutex()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Half-width of the page window around the midpoint; it stays 10 until the init coroutine
     * computes it.
     */
    private var preloadCount = 10
    /**
     * Maps a page index to the job that loaded it; clearOutOfRangePages uses it to find pages to
     * free.
     */
    private val loadedPages = ConcurrentHashMap<Int, Job>()
    private val cachedTextExtractions = ConcurrentHashMap<Int, String>()
    /**
     * Building each Page opens its PDF page once on this thread to measure it.
     */
    val pageLists: List<Page> = List(pdfRenderer.pageCount) { index ->
        Page(
            mutex = mutex,
            index = index,
            androidRenderer = pdfRenderer,
            rendererPro = this,
            coroutineScope = coroutineScope,
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            portrait = renderPortrait
        )
    }
    val pageCount get() = pdfRenderer.pageCount

    init {
        coroutineScope.launch {
            val firstPage = pageLists.first()
            firstPage.load()?.let { loadedPages[0] = it }

            val firstPageWidth = firstPage.width
            // at least 6 pages on each side of the current page, more when pages are narrower than the screen
            preloadCount = maxOf(screenWidth, firstPageWidth) * 6 / minOf(screenWidth, firstPageWidth)
            renderPages(0)
        }
    }

    /**
     * Loading and clearing run as sibling coroutines, so neither waits for the other.
     */
    fun renderPages(midpoint: Int) {
        coroutineScope.launch{
            launch { loadInRangePages(midpoint) }
            launch { clearOutOfRangePages(midpoint) }
        }
    }

    internal suspend fun clearOutOfRangePages(midpoint: Int) {
        // Example: midpoint 3, preloadCount 6 and 20 pages give the window 0..9.
        val start = max(0, midpoint - preloadCount)
        val end = min(pdfRenderer.pageCount - 1, midpoint + preloadCount)
        Log.d("PdfRendererPro", "removing pages outside range: $start: $end")

        // This launch returns at once, so the cleanup goes on after the function and the log below
        // have finished.
        coroutineScope.launch {
            loadedPages.filterKeys { it !in (start..end) }.forEach { (index, job) ->
                launch {
                    // The entry is removed before the join, and the join keeps recycle from
                    // running while that page is still rendering.
                    loadedPages.remove(index)
                    job.join()
                    pageLists[index].recycle()
                }
            }
        }
        Log.d("PdfRendererPro", "completed pages outside range: $start: $end")

    }

    /**
     * Launches loading of the pages ranging from midpoint minus preloadCount
     * to midpoint plus preloadCount, each page in its own coroutine.
     */
    internal fun loadInRangePages(
        midpoint: Int
    ) {
        val start = max(0, midpoint -preloadCount)
        val end = min(pdfRenderer.pageCount - 1, midpoint + preloadCount)
        Log.d("PdfRendererPro", "loading pages in range: $start: $end")

        // prioritize rendering pages close to midpoint first
        val pagesInRange = (start..end).sortedBy { abs(it - midpoint) }
        coroutineScope.launch {
            pagesInRange.forEach { index ->
                if (pageLists[index].shouldLoad)
                    launch {
                        pageLists[index].load()?.let {
                            loadedPages[index] = it
                        }
                    }
            }
        }

        Log.d("PdfRendererPro", "Completed loading pages in range: $start: $end")

    }

    /**
     * Example: totalPages 5 and currentPage 10 in a 30-page document give 8..12. An even
     * totalPages such as 4 also gives five pages, and a document shorter than totalPages is
     * returned whole.
     */
    private fun aiPageViewRange(currentPage: Int, totalPages: Int): IntRange {
        val sideCount = totalPages.floorDiv(2)
        return if (pageCount < totalPages) {
            0..<pageCount
        } else {
            max(0, currentPage - sideCount)..min(pageCount - 1, currentPage + sideCount)
        }
    }
    suspend fun getPageTexts(page: Int): String {
        return pageLists[page].extractPageTexts()
    }

    suspend fun pageTexts(currentPage: Int, maxPages: Int, maxTokens: Int): String {
        // Each token is counted as four characters, so maxTokens 1000 keeps at most 4000
        // characters.
        val maxCharacters = 4 * maxTokens
        val currentTexts = withContext(Dispatchers.IO) {
            val textResolvers = ArrayList<Deferred<String>>(10)

            textResolvers.add(async {
                val cachedText = cachedTextExtractions[currentPage]
                if (cachedText != null)
                    return@async "Page ${currentPage + 1}:\n $cachedText\n"

                // Only the current page is bounds-checked; the indices from aiPageViewRange are
                // already clamped to the page count.
                if (currentPage >= pageCount)
                    return@async ""

                // Newlines are flattened before caching, so cached and fresh text read the same.
                val pageText = pageLists[currentPage].extractPageTexts().replace("\n", " ")
                    .also {
                        cachedTextExtractions[currentPage] = it
                    }

                return@async "Page ${currentPage + 1}: \n $pageText \n"
            })

            val pageRange = aiPageViewRange(currentPage, maxPages)


            // The current page comes back empty here, so it appears only once, at the start of the
            // result.
            pageRange.forEach { index ->
                textResolvers.add(async {
                    if (index == currentPage)
                        return@async ""

                    val cachedText = cachedTextExtractions[index]
                    if (cachedText != null)
                        return@async "Page ${index + 1}:\n $cachedText\n"

                    val pageText = pageLists[index].extractPageTexts().replace("\n", " ")
                        .also {
                            cachedTextExtractions[index] = it
                        }

                    return@async "Page ${index + 1}: \n $pageText \n"
                })
            }

            // awaitAll returns results in list order, so the current page comes first and the
            // other pages follow in ascending order.
            textResolvers.awaitAll()
        }.joinToString("")
        Log.d("Renderer", "CurrentTexts: $currentTexts")

        return currentTexts.take(maxCharacters)
    }

    companion object {
        /**
         * Returns null on any failure. If construction throws after the descriptor was opened,
         * that descriptor is closed before the failure is rethrown.
         */
        fun fromLocalFile(
            context: Context,
            uri: String,
        ): PdfRendererPro? {
            return runCatching {
                context.contentResolver.openFileDescriptor(Uri.parse(uri), "r")
                    ?.let { fileDescriptor ->
                        val displayMetrics = context.resources.displayMetrics
                        runCatching {
                            PdfRendererPro(
                                fileDescriptor,
                                displayMetrics.widthPixels,
                                displayMetrics.heightPixels,
                                renderPortrait = true
                            )
                        }.onFailure { fileDescriptor.close() }.getOrThrow()
                    }
            }.getOrNull()
        }

        fun fromUrl(
            context: Context,
            url: String,
        ): PdfRendererPro? {
            // Returns null when getFileOfUrl returns null; otherwise the file is opened through
            // its file URI.
            val file = getFileOfUrl(context, url) ?: return null
            return fromLocalFile(context, Uri.fromFile(file).toString())
        }


    }

}
