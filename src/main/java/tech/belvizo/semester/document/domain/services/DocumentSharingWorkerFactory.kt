/*
 * Builds the worker that WorkManager runs for document sharing, handing it the managers,
 * repositories and use case this factory was constructed with. WorkManager calls createWorker with
 * a class name and parameters, and the factory answers with a DocumentSharingWorker wired to the
 * same shared dependency instances.
 */
package tech.belvizo.semester.document.domain.services

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
import tech.belvizo.semester.document.domain.repositories.AiVerdictsRepository
import tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager
import tech.belvizo.semester.document.domain.usecases.DocumentShareAbilityUseCase
import tech.belvizo.semester.notifications.domain.repositories.NotificationsRepository

/**
 * The dependency instances are held here and passed by reference to every worker created, so all
 * workers share them.
 */
class DocumentSharingWorkerFactory(
    private var cloudDocumentsManager: CloudDocumentsManager,
    private var courseUnitsManager: CourseUnitManager,
    private var shareAbilityUseCase: DocumentShareAbilityUseCase,
    private var verdictsRepository: AiVerdictsRepository,
    private var userManager: UserManager,
    private var notificationsRepo: NotificationsRepository
) : WorkerFactory() {
    /**
     * Returns a DocumentSharingWorker whatever workerClassName says, so every worker requested
     * through this factory becomes one.
     */
    override fun createWorker(
        appContext: Context, workerClassName: String, workerParameters: WorkerParameters
    ): ListenableWorker {
        // Arguments are positional, so their order must match DocumentSharingWorker's constructor
        // parameter list.
        return DocumentSharingWorker(
            appContext, userManager, workerParameters, cloudDocumentsManager,
            notificationsRepo,
            courseUnitsManager, verdictsRepository, shareAbilityUseCase
        )
    }
}
