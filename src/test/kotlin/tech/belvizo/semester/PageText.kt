package tech.belvizo.semester

import android.graphics.Bitmap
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
 * ML Kit's text recognition needs Play services' models, which don't run under Robolectric: here every image
 * reads as [text], which a test sets (register with `@Config(shadows = [PageText::class, ShadowInputImage::class])`).
 */
@Implements(TextRecognition::class)
class PageText {
    companion object {
        /** What recognition reads on any page ("" reads as no text found). */
        var text = ""

        @JvmStatic
        @Implementation
        fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer =
            Proxy.newProxyInstance(TextRecognizer::class.java.classLoader, arrayOf(TextRecognizer::class.java)) { _, method, _ ->
                if (method.name == "process") Tasks.forResult(Text(text, emptyList<Any>())) else null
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
