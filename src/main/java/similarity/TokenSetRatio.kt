/*
 * Scores two strings by their shared and unshared token sets. Both are normalized and split into
 * sets, then the intersection and both one-sided differences are computed. Three strings are
 * compared, and the best score is returned.
 */
package similarity

import matching.RatioCalculator
import segments.SegmentUtils
import app.support.IntHashCombiner
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

class TokenSetRatio : TokenScorer() {
    override fun score(s1: String, s2: String, ratio: RatioCalculator, stringFunction: Normalizer): Int {
        val sortedS1 = stringFunction.normalize(s1)
        val sortedS2 = stringFunction.normalize(s2)

        val tokens1 = SegmentUtils.tokenSet(sortedS1)
        val tokens2 = SegmentUtils.tokenSet(sortedS2)

        // Each set operation starts from a fresh copy, so tokens1 and tokens2 stay intact for the
        // later differences.
        val intersection = HashSet(tokens1).apply { retainAll(tokens2) }
        val diff1to2 = HashSet(tokens1).apply { removeAll(tokens2) }
        val diff2to1 = HashSet(tokens2).apply { removeAll(tokens1) }

        val sortedIntersection = SegmentUtils.joinTokens(ArrayList(intersection)).trim { it <= ' ' }
        // Trimming covers an empty intersection or an empty difference, where the " " separator
        // would otherwise lead or trail. If every token of s1 is also in s2, diff1to2 is empty and
        // combinedFirst equals sortedIntersection.
        val combinedFirst = IntHashCombiner.concat(
            sortedIntersection, " ", SegmentUtils.joinTokens(
                ArrayList(diff1to2)
            )
        ).trim { it <= ' ' }
        val combinedSecond = IntHashCombiner.concat(
            sortedIntersection, " ", SegmentUtils.joinTokens(
                ArrayList(diff2to1)
            )
        ).trim { it <= ' ' }

        val scores = listOf(
            ratio.similarity(sortedIntersection, combinedFirst),
            ratio.similarity(sortedIntersection, combinedSecond),
            ratio.similarity(combinedFirst, combinedSecond)
        )

        // Returns the highest of the three scores.
        return Collections.max(scores)
    }
}
