/*
 * Orders presentation interactions by ascending index. Within a page, they follow the 1-based
 * numbering that generation assigns.
 */
package tech.belvizo.semester.presentation.ui

import tech.belvizo.semester.presentation.domain.models.PresentationInteraction

class PresentationInteractionIndexComparator : Comparator<PresentationInteraction> {
    override fun compare(
        first: PresentationInteraction,
        second: PresentationInteraction
    ): Int {
        return compareValues(
            first.index,
            second.index
        )
    }
}
