/*
 * Combines several ratios into one 0-based score. Strings are normalized, and either one being
 * empty gives 0. The length ratio picks one of two paths: partial scoring through TextUtil(5),
 * damped by a scale, or full token scoring through ResourceClosers. Each path returns the rounded
 * maximum of its candidates.
 */
package similarity

import distance.TextDistance
import ratios.ResourceClosers
import scoring.StringScorer
import util.TextUtil

class WeightedRatio(caseInsensitive: Int) : StringScorer(caseInsensitive) {
    override fun compare(s1: String, s2: String, stringProcessor: Normalizer): Int {
        val normalizedS1 = stringProcessor.normalize(s1)
        val normalizedS2 = stringProcessor.normalize(s2)

        val length1 = normalizedS1.length
        val length2 = normalizedS2.length

        if (length1 == 0 || length2 == 0) {
            return 0
        }

        // The similarity ratio is multiplied by 100 and rounded to nearest, with ties to even.
        val weightedRatio = Math.rint(TextDistance.similarityRatio(normalizedS1, normalizedS2) * 100).toInt()

        // With lengths 3 and 30 this is 10.0. With lengths 4 and 5 it is 1.25, so the full path is
        // taken.
        val lengthRatio = Math.max(
            length1,
            length2
        ).toDouble() / Math.min(length1, length2)
        // Any ratio of 1.5 or more takes the partial path, so lengths 4 and 6 qualify.
        val tryPartial: Boolean = !(lengthRatio < 1.5)
        // With a ratio of 10, the token scores are scaled by 0.95 * 0.6 = 0.57. With a ratio of 2,
        // they are scaled by 0.95 * 0.9 = 0.855.
        val partialScale: Double = if (lengthRatio > 8.0) 0.6 else 0.9

        if (tryPartial) {
            val partialRatio = TextUtil(5).similarity(normalizedS1, normalizedS2)
            val base_ratio = Math.max(weightedRatio.toDouble(), partialRatio * partialScale)

            // The token scorers normalize their input again through their own normalizer.
            val sort_ratio = (TokenSortRatio().scoreWithRatio(
                normalizedS1,
                normalizedS2,
                TextUtil(5)
            ) * 0.95 * partialScale)

            val tokenSetRatio = TokenSetRatio()
            val tokenSet = (tokenSetRatio.score(
                normalizedS1,
                normalizedS2,
                TextUtil(5),
                tokenSetRatio.stringFunction as Normalizer
            ) * 0.95 * partialScale)

            return Math.rint(Math.max(Math.max(base_ratio, sort_ratio), tokenSet)).toInt()
        } else {
            // On the near-equal-length path, the token scores are only scaled by 0.95, and
            // weightedRatio enters unscaled.
            val scale = 0.95
            val sort_ratio = (TokenSortRatio().scoreWithRatio(
                normalizedS1,
                normalizedS2,
                ResourceClosers()
            ) * scale)
            val tokenSet = (TokenSetRatio().scoreWithRatio(
                normalizedS1,
                normalizedS2,
                ResourceClosers()
            ) * scale)

            return Math.rint(Math.max(Math.max(weightedRatio.toDouble(), sort_ratio), tokenSet)).toInt()
        }
    }
}
