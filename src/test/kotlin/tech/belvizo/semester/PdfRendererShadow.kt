/*
 * Replaces PdfRenderer and its Page under Robolectric so that any document opens without native
 * code. The renderer ignores its file and reports the shared pageCount. It builds each Page
 * through the real constructor, and the page shadow keeps the index from that constructor.
 * Rendering a page writes that index into the blue channel of pixel (0, 0); for example, page 3
 * becomes rgb(0, 0, 3).
 */
package tech.belvizo.semester

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Android's PdfRenderer has no native library under Robolectric: here every document has [pageCount] blank 200 x 200
 * pages, each marked with its index in the blue of its first pixel (which [PageText] reads).
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    companion object {
        var pageCount = 1
    }

    /**
     * The real renderer this shadow backs, passed into each Page that openPage builds.
     */
    @RealObject
    lateinit var renderer: PdfRenderer

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {}

    @Implementation
    protected fun getPageCount() = pageCount

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.java, index)
    )

    @Implementation
    protected fun close() {}
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    /**
     * The page index saved by the constructor, which render encodes.
     */
    private var index = 0

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        this.index = index
    }

    @Implementation
    protected fun getWidth() = 200

    @Implementation
    protected fun getHeight() = 200

    @Implementation
    protected fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) = bitmap.setPixel(0, 0, Color.rgb(0, 0, index))

    @Implementation
    protected fun close() {}
}
