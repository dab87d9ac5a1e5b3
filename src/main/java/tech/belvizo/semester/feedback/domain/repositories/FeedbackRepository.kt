/*
 * Declares the suspending contract for sending contribution requests and feedback submissions,
 * where every method takes one model object and returns Result<Unit>. The contribution group and
 * the feedback group share that shape, so callers handle every kind of submission the same way.
 */
package tech.belvizo.semester.feedback.domain.repositories

import tech.belvizo.semester.feedback.data.models.BugReport
import tech.belvizo.semester.feedback.data.models.CollaborationRequest
import tech.belvizo.semester.feedback.data.models.ContributionRequest
import tech.belvizo.semester.feedback.data.models.FeatureRequest
import tech.belvizo.semester.feedback.data.models.GeneralFeedback
import tech.belvizo.semester.feedback.data.models.NetPromoterScore
import tech.belvizo.semester.feedback.data.models.WrongInformationReport

/**
 * A Result<Unit> carries no payload, so callers learn only whether the call succeeded and, on
 * failure, which exception it holds; every method is suspend and needs a coroutine.
 */
interface FeedbackRepository {

    // contribution
    suspend fun collaborate(collaboration: CollaborationRequest): Result<Unit>
    suspend fun contributeResource(resource: ContributionRequest): Result<Unit>

    // feedback
    suspend fun giveFeedback(feedback: GeneralFeedback): Result<Unit>
    suspend fun reportAProblem(problem: BugReport): Result<Unit>
    suspend fun requestFeature(feature: FeatureRequest): Result<Unit>
    suspend fun submitNetPromoterScore(score: NetPromoterScore): Result<Unit>
    suspend fun submitWrongInfoReport(report: WrongInformationReport): Result<Unit>

}
