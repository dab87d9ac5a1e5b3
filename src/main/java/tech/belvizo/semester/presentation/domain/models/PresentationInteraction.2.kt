package tech.belvizo.semester.presentation.domain.models

import android.content.Context
import androidx.core.net.toFile
import androidx.core.net.toUri
import java.io.File
import tech.belvizo.semester.utils.getFileOfText
import tech.belvizo.semester.utils.getFileOfUrl

/**
 * Reads the audio file related to this interaction if it's a valid text message (It's the interaction part of a slide)
 *  Or it reads the recorded interaction else it will return null
 * @param context an app context
 * @return the audio file if exists, null if not
 */
fun PresentationInteraction.audioFile(context: Context): File? {
    // Order matters: a file found for the text wins; otherwise an empty URL gives null, an http or
    // https URL goes through getFileOfUrl, and anything else is read as a local file URI.
    return if (context.getFileOfText(content) != null) context.getFileOfText(content)
    else if (audioUrl.isEmpty()) null else if (audioUrl.startsWith("http")) context.getFileOfUrl(
        audioUrl
    ) else audioUrl.toUri().toFile()
}
