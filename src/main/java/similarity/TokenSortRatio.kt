/*
 * Scores two strings after normalizing each one and rebuilding it from its whitespace-separated
 * words through SegmentUtils.joinTokens.
 */
package similarity

import matching.RatioCalculator
import segments.SegmentUtils

class TokenSortRatio : TokenScorer() {
    override fun score(s1: String, s2: String, ratio: RatioCalculator, stringFunction: Normalizer): Int {
        val tokens1 = sortTokens(s1, stringFunction)
        val tokens2 = sortTokens(s2, stringFunction)
        return ratio.similarity(tokens1, tokens2)
    }

    companion object {
        fun sortTokens(sequence: String, normalizer: Normalizer): String {
            val normalizedText = normalizer.normalize(sequence)
            // For an empty normalized string, split yields [""], and dropLastWhile removes it,
            // leaving no words.
            val words = normalizedText.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            return SegmentUtils.joinTokens(listOf(*words)).trim { it <= ' ' }
        }
    }
}
