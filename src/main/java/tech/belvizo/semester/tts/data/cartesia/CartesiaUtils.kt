/*
 * Prepares raw text for speech synthesis: headings and newlines become one-second break tags,
 * markdown is stripped, and question marks are doubled. The sentence splitter then cuts the
 * prepared text at ".", "!" or the doubled "??". It merges one-word pieces into the following
 * sentence and returns any unterminated trailing text separately.
 */
package tech.belvizo.semester.tts.data.cartesia

import tech.belvizo.semester.utils.removeMarkdown

object CartesiaUtils {
    private fun insertHeadingBreaks(input: String): String {
        var result = input
        // Find all headings that start with any number of # followed by whitespace
        val headingRegex = Regex("(?m)^(#+)\\s+(.*)$")
        // For example, the line "## Intro" becomes "<break time="1s"/> Intro <break time="1s"/>";
        // the (?m) flag makes ^ and $ match at each line.
        result = headingRegex.replace(result) { matchResult ->
            "<break time=\"1s\"/> ${matchResult.groupValues[2].trim()} <break time=\"1s\"/>"
        }
        // This runs after the heading pass, so every remaining line break, including those that
        // ended headings, also becomes a break tag.
        result = result.replace("\n", "<break time=\"1s\"/>")
        return result
    }

    private fun splitIntoSentences(input: String): Pair<List<String>, String> {

        // Matches the shortest text up to a terminator. A single "?" is not a terminator, which is
        // why parseTextForTts doubles each one.
        val regex = Regex("(.*?)([.!]|\\?\\?)")
        var lastIndex = 0
        val sentences = mutableListOf<String>()

        regex.findAll(input).forEach { matchResult ->
            val sentence = matchResult.groupValues[1].trim() + matchResult.groupValues[2]
            if (sentence.isNotBlank()) {
                sentences.add(sentence)
            }
            lastIndex = matchResult.range.last + 1
        }

        // Handle any remaining text that doesn't end in punctuation
        val remainingText = if (lastIndex < input.length) {
            input.substring(lastIndex).trim()
        } else {
            ""
        }

        // Join one-word sentences onto the following sentence; the last sentence is always kept
        val wordSplitSentences = mutableListOf<String>()
        var combined = ""
        for (index in sentences.indices) {
            val sentence = sentences[index].trim()
            val wordCount = sentence.split(" ").size
            combined = if (combined.isEmpty()) sentence else "$combined $sentence"
            if (wordCount > 1 || index >= sentences.size - 1) {
                wordSplitSentences.add(combined)
                combined = ""
            }
        }

        return wordSplitSentences to remainingText
    }

    fun parseTextForTts(rawText: String): String {
        val headingParsedText = insertHeadingBreaks(rawText)
        val singleMarkdownText = headingParsedText.removeMarkdown()
        return singleMarkdownText.replace("?", "??")
    }

    fun parseTextIntoSentencesForCartesiaTts(rawText: String): Pair<List<String>, String> {
        val parsedText = parseTextForTts(rawText)
        // Split sentences by ".", "!", or "??" while ignoring the rest
        return splitIntoSentences(parsedText)
    }

}
