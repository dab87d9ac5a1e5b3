/*
 * Turns any value, cast to String, into a comparison key: each non-word character becomes one
 * space, then the text is lowercased in the default locale and trimmed.
 */
package similarity

import java.util.Locale
import java.util.regex.Pattern

class Normalizer {

    private val nonWordPattern: Pattern = compileNonWordPattern()

    // Retries without the flag when the platform rejects it
    private fun compileNonWordPattern(): Pattern = try {
        Pattern.compile("(?ui)\\W", Pattern.UNICODE_CHARACTER_CLASS)
    } catch (e: IllegalArgumentException) {
        Pattern.compile("(?ui)\\W")
    }

    fun normalize(item: Any): String {
        // Anything that is not a String throws ClassCastException here.
        var string = item as String

        val matcher = nonWordPattern.matcher(string)
        if (matcher.find()) {
            string = matcher.replaceAll(" ")
        }

        // Trimming removes outer spaces left by replaced punctuation, but inner runs such as
        // "a--b" to "a  b" stay.
        return string.lowercase(
            Locale.getDefault()
        ).trim { it <= ' ' }
    }
}
