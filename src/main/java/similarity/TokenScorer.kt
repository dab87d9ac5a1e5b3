/*
 * Base for token-based scorers, where subclasses supply only score.
 */
package similarity

import matching.RatioCalculator
import ratios.ResourceClosers
import scoring.StringScorer

/**
 * Abstract base class for computing matching strings
 */
abstract class TokenScorer :
    StringScorer(1) {
    val ratio: RatioCalculator = ResourceClosers()
    /**
     * Uses this instance's fixed ratio with the caller's normalizer, while scoreWithRatio takes
     * the ratio from the caller and the normalizer from the inherited stringFunction.
     */
    final override fun compare(s1: String, s2: String, stringFunction: Normalizer): Int {
        return this.score(s1, s2, ratio, stringFunction)
    }

    fun scoreWithRatio(s1: String, s2: String, ratio: RatioCalculator): Int {
        return score(s1, s2, ratio, stringFunction as Normalizer)
    }

    abstract fun score(s1: String, s2: String, ratio: RatioCalculator, stringFunction: Normalizer): Int
}
