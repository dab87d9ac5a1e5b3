/*
 * Callback object that passes a proposed DataUpdate unchanged to the view model's upVoteReview and
 * keeps no state beyond the view model.
 */
package tech.belvizo.semester.universities.ui

import tech.belvizo.semester.core.data.models.DataUpdate

internal class UpVoteReviewReference(
    private val viewModel: UniversityDetailsViewModel,
) : (DataUpdate) -> Unit {
    override fun invoke(dataUpdate: DataUpdate) {
        viewModel.upVoteReview(
            proposedUpdate = dataUpdate,
        )
    }
}
