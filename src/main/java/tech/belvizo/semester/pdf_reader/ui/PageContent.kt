package tech.belvizo.semester.pdf_reader.ui

import android.graphics.Bitmap

/**
 * What a page shows: a blank placeholder until it is rendered, then the rendered page.
 */
sealed class PageContent(val bitmap: Bitmap, val contentDescription: String) {

    class BlankPage(bitmap: Bitmap, contentDescription: String) : PageContent(bitmap, contentDescription)

    class PageBitmap(bitmap: Bitmap, contentDescription: String) : PageContent(bitmap, contentDescription)
}
