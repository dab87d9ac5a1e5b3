package tech.belvizo.semester

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * ML Kit's text recognition needs Play services' models, which don't run under Robolectric: here a page that
 * [ShadowPdfRenderer] drew reads as its entry in [pages], any other image as [text]; a test sets them (register with
 * `@Config(shadows = [PageText::class, ShadowInputImage::class])`).
 */
@Implements(TextRecognition::class)
class PageText {
    companion object {
        /** What recognition reads on any other image ("" reads as no text found). */
        var text = ""

        /** What recognition reads on each page of a document, by index (a test that sets it empties it after). */
        var pages = emptyList<String>()

        @JvmStatic
        @Implementation
        fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer =
            Proxy.newProxyInstance(TextRecognizer::class.java.classLoader, arrayOf(TextRecognizer::class.java)) { _, method, args ->
                if (method.name == "process") {
                    val page = (args[0] as InputImage).bitmapInternal?.getPixel(0, 0)?.let { Color.blue(it) }
                    Tasks.forResult(Text(page?.let { pages.getOrNull(it) } ?: text, emptyList<Any>()))
                } else null
            } as TextRecognizer
    }
}

/** ML Kit's InputImage logs each new image through an ML Kit context that nothing starts here: made without it. */
@Implements(InputImage::class)
class ShadowInputImage {
    companion object {
        @JvmStatic
        @Implementation
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = ReflectionHelpers.callConstructor(
            InputImage::class.java, ClassParameter.from(Bitmap::class.java, bitmap), ClassParameter.from(Int::class.java, rotationDegrees)
        )
    }
}
