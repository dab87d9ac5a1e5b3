/*
 * Writes each kind of user feedback into its own Firestore collection through one shared
 * FirestoreManager. Every method takes a model, picks the matching collection object, and passes
 * the model and its id as key to addToCollection. The Result of that call is returned unchanged.
 * No method checks or transforms the data itself, so validation and handling of failures fall to
 * the caller and the manager.
 */
package tech.belvizo.semester.feedback.data.repositories

import tech.belvizo.semester.feedback.data.models.BugReport
import tech.belvizo.semester.feedback.data.models.CollaborationRequest
import tech.belvizo.semester.feedback.data.models.ContributionRequest
import tech.belvizo.semester.feedback.data.models.FeatureRequest
import tech.belvizo.semester.feedback.data.models.GeneralFeedback
import tech.belvizo.semester.feedback.data.models.NetPromoterScore
import tech.belvizo.semester.feedback.data.models.WrongInformationReport
import tech.belvizo.semester.feedback.domain.repositories.FeedbackRepository
import tech.belvizo.semester.firebase.fire_store.FirestoreManager

class FeedbackRepositoryImpl : FeedbackRepository {
    /**
     * Built on first use, not at construction, and then reused by every submit method of this
     * instance.
     */
    private val fsManager: FirestoreManager by lazy {
        FirestoreManager()
    }

    /**
     * The score's own id is passed as the document key. A failed write comes back as the manager's
     * failed Result, not as an exception from here.
     */
    override suspend fun submitNetPromoterScore(score: NetPromoterScore): Result<Unit> =
        fsManager.addToCollection(
            reference = NPScoresCollection,
            data = score,
            key = score.id,
        )

    override suspend fun giveFeedback(feedback: GeneralFeedback): Result<Unit> =
        fsManager.addToCollection(
            reference = FeedbackCollection,
            data = feedback,
            key = feedback.id
        )

    override suspend fun requestFeature(feature: FeatureRequest): Result<Unit> =
        fsManager.addToCollection(
            reference = FeatureRequestsCollection,
            data = feature,
            key = feature.id
        )

    override suspend fun reportAProblem(problem: BugReport): Result<Unit> =
        fsManager.addToCollection(
            reference = BugsCollection,
            data = problem,
            key = problem.id
        )

    override suspend fun submitWrongInfoReport(report: WrongInformationReport): Result<Unit> =
        fsManager.addToCollection(
            reference = WrongInfoReportsCollection,
            data = report,
            key = report.id
        )

    override suspend fun contributeResource(resource: ContributionRequest): Result<Unit> =
        fsManager.addToCollection(
            reference = ContributionsCollection,
            data = resource,
            key = resource.id
        )

    override suspend fun collaborate(collaboration: CollaborationRequest): Result<Unit> =
        fsManager.addToCollection(
            reference = CollaborationsCollection,
            data = collaboration,
            key = collaboration.id
        )
}
