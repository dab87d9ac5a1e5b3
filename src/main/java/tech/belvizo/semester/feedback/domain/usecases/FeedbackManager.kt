/*
 * Puts one class between callers and a FeedbackRepository for sending contributions and feedback.
 * Every method passes its argument unchanged to the repository method of the same name and returns
 * that method's Result<Unit>. No checks, transformations or state sit between the two, so all
 * failure reporting comes from the repository's Result.
 */
package tech.belvizo.semester.feedback.domain.usecases

import tech.belvizo.semester.feedback.data.models.BugReport
import tech.belvizo.semester.feedback.data.models.CollaborationRequest
import tech.belvizo.semester.feedback.data.models.ContributionRequest
import tech.belvizo.semester.feedback.data.models.FeatureRequest
import tech.belvizo.semester.feedback.data.models.GeneralFeedback
import tech.belvizo.semester.feedback.data.models.NetPromoterScore
import tech.belvizo.semester.feedback.data.models.WrongInformationReport
import tech.belvizo.semester.feedback.domain.repositories.FeedbackRepository

// Use cases/interactors, extract business logic
class FeedbackManager(private val repository: FeedbackRepository) {

    // contribution
    suspend fun collaborate(collaboration: CollaborationRequest) = repository.collaborate(collaboration)
    /**
     * Return types are inferred from the repository calls, so changing a repository signature
     * changes these without any edit here.
     */
    suspend fun contributeResource(resource: ContributionRequest) = repository.contributeResource(resource)

    // feedback
    suspend fun giveFeedback(feedback: GeneralFeedback) = repository.giveFeedback(feedback)
    suspend fun reportAProblem(problem: BugReport) = repository.reportAProblem(problem)
    suspend fun requestFeature(feature: FeatureRequest) = repository.requestFeature(feature)
    /**
     * The score is forwarded as it stands, and no range check on the NetPromoterScore value
     * happens at this layer.
     */
    suspend fun submitNetPromoterScore(score: NetPromoterScore) = repository.submitNetPromoterScore(score)
    suspend fun submitWrongInfoReport(report: WrongInformationReport) = repository.submitWrongInfoReport(report)

}
