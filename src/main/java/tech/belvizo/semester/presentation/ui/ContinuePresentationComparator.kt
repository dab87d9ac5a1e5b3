/*
 * Provides a comparator that orders presentation interactions by ascending index, so lower index
 * values sort first.
 */
package tech.belvizo.semester.presentation.ui

import tech.belvizo.semester.presentation.domain.models.PresentationInteraction

internal fun PresentationViewModel.sortByIndex() =
    Comparator<PresentationInteraction> { a, b ->
        a.index.compareTo(b.index)
    }
