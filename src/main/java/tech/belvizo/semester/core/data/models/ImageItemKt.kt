/*
 * Copies the text, confidence and index of an ML Kit image label into the app's serializable
 * ImgLabel.
 */
package tech.belvizo.semester.core.data.models

import com.google.mlkit.vision.label.ImageLabel

fun ImageLabel.toImgLabel() : ImgLabel{
   return ImgLabel(
        text = text,
        confidence = confidence,
        index = index,
    )
}
