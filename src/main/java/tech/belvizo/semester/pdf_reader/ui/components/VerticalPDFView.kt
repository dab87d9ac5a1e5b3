/*
 * Shows an open PDF as a scrolling column of page images that zoom and pan as one. On entering the
 * composition, and whenever the reader state or the measured size changes, the reader state is
 * told to load the document at that pixel size and orientation. The state's renderer then supplies
 * page objects whose bitmaps arrive as flows, and each PdfPage redraws as its bitmap changes. Zoom
 * scale and offset live in the reader state, written by the gesture handlers and read by a
 * graphics layer over the whole list.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.pdf_reader.ui.PdfRendererPro
import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState

/**
 * The document's pages, rendered by PdfRendererPro, in a vertical list that zooms with a pinch or
 * a double tap. Nothing is drawn while there is no reader state.
 */
@Composable
fun VerticalPdfScreen(
    modifier: Modifier = Modifier,
    readerState: VerticalPdfReaderState?,
) {
    // Returning early means no effects are launched and no load is started until a reader state
    // exists.
    readerState ?: return
    BoxWithConstraints(modifier = modifier) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        // Pixel sizes come from the box's constraints, so the document is loaded at the space this
        // composable actually gets rather than the screen size.
        val width = with(density) { maxWidth.toPx() }.toInt()
        val height = with(density) { maxHeight.toPx() }.toInt()
        // Any orientation other than landscape, including undefined, is passed as portrait.
        val portrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE

        // Keyed on the state and the size, so a new document or a new size opens the file again.
        DisposableEffect(readerState, width, height) {
            readerState.loadPdfDocument(scope, width, height, context, portrait)
            // The dispose block is empty, so leaving the composition releases nothing here.
            onDispose { }
        }

        val renderer = readerState.pdfRendererPro
        // Pages around the current one are rendered as the reader scrolls.
        LaunchedEffect(renderer, readerState.currentPage) {
            // Relaunches whenever the renderer or current page changes, and LaunchedEffect cancels
            // a render call still running from the previous key.
            renderer?.renderPages(readerState.currentPage - 1)
        }

        // The zoom modifier is on the LazyColumn itself, so scaling and panning move the entire
        // list, not a single page.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .tapToZoomVertical(readerState, width, height),
            state = readerState.lazyState,
        ) {
            // Without a renderer the list holds only the trailing spacer.
            items(renderer?.pageLists ?: emptyList()) { page ->
                PdfPage(page, readerState)
            }
            // The 56dp spacer lets the last page scroll up past the bottom edge.
            item { Spacer(modifier = Modifier.height(56.dp)) }
        }
    }
}

@Composable
private fun PdfPage(page: PdfRendererPro.Page, readerState: VerticalPdfReaderState) {
    // Each page collects its own bitmap flow, so rendering one page recomposes only that image.
    val content by page.pageBitmap.collectAsState()
    // FillWidth scales the bitmap to the list's width, and its height follows the page's aspect
    // ratio.
    Image(
        bitmap = content.bitmap.asImageBitmap(),
        contentDescription = content.contentDescription,
        contentScale = ContentScale.FillWidth,
        // Dark mode inverts the page colours.
        colorFilter = if (readerState.darkMode) ColorFilter.colorMatrix(
            ColorMatrix(
                floatArrayOf(
                    -1f, 0f, 0f, 0f, 255f,
                    0f, -1f, 0f, 0f, 255f,
                    0f, 0f, -1f, 0f, 255f,
                    0f, 0f, 0f, 1f, 0f,
                )
            )
        ) else null,
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = "Page ${page.index + 1}" }
    )
}

/**
 * Pinch to zoom between 1x and 3x and pan inside the zoomed page; a double tap toggles 2x and
 * back. Does nothing when the state has zoom turned off.
 */
private fun Modifier.tapToZoomVertical(
    state: VerticalPdfReaderState,
    width: Int,
    height: Int,
): Modifier = if (!state.isZoomEnable) this else this
    .pointerInput(state) {
        // Example with width 1000, height 2000 and a double tap at (200, 500) while unzoomed: the
        // scale becomes 2 and the offset is (300, 500). Under the centred 2x scale that keeps the
        // tapped point under the finger. It is within the bounds of ±500 and ±1000, so it is kept.
        detectTapGestures(onDoubleTap = { tap ->
            val scale = if (state.mScale > 1f) 1f else 2f
            state.mScale = scale
            state.offset = if (scale == 1f) Offset.Zero else Offset(
                (width / 2f - tap.x) * (scale - 1f),
                (height / 2f - tap.y) * (scale - 1f),
            ).bounded(width, height, scale)
        })
    }
    .pointerInput(state) {
        // Pan is multiplied by the new scale before being added, so the same finger movement
        // shifts the content further when zoomed in. Zoom is clamped to 1x–3x on every event.
        detectTransformGestures { _, pan, zoom, _ ->
            val scale = (state.mScale * zoom).coerceIn(1f, 3f)
            state.mScale = scale
            state.offset = (state.offset + pan * scale).bounded(width, height, scale)
        }
    }
    .graphicsLayer {
        // The graphics layer scales about its centre and then translates, which is what the offset
        // formulas and bounds assume.
        scaleX = state.mScale
        scaleY = state.mScale
        translationX = state.offset.x
        translationY = state.offset.y
    }

/**
 * Limits the offset so the scaled content's edges never come inside the view. For width 1000 at
 * 3x, x stays within ±1000, and at 1x both limits are 0, which forces the offset to zero.
 */
private fun Offset.bounded(width: Int, height: Int, scale: Float): Offset {
    val maxX = width * (scale - 1f) / 2f
    val maxY = height * (scale - 1f) / 2f
    return Offset(x.coerceIn(-maxX, maxX), y.coerceIn(-maxY, maxY))
}
