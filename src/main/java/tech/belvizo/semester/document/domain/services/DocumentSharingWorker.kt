/*
 * Shares a local PDF with a course unit as a background WorkManager job. doWork decodes the unit,
 * the PDF and a type name from the input data, promotes itself to a foreground job and hands off
 * to shareDocument. shareDocument gets a verdict from the share-ability use case and stores it,
 * and it stops if the verdict marks the document as not relevant. Otherwise it records the unit,
 * builds a CloudDocument, and either saves it against an existing URL or streams the file to
 * storage through startDocumentUpload. All notifications use one random id, so any path can cancel
 * the progress notification it raised.
 */
package tech.belvizo.semester.document.domain.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.icu.util.Calendar
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import kotlin.random.Random

import kotlinx.serialization.json.Json

import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.core.data.models.student
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.data.models.CourseEnrollment
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.data.LocalPdf
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.DocumentType
import tech.belvizo.semester.document.data.models.DocumentUploadNotification
import tech.belvizo.semester.document.data.toOnDevicePdf
import tech.belvizo.semester.document.domain.repositories.AiVerdictsRepository
import tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager
import tech.belvizo.semester.document.domain.usecases.DocumentShareAbilityUseCase
import tech.belvizo.semester.document.notRelevant
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.firebase.storage.DownloadState
import tech.belvizo.semester.notifications.domain.repositories.NotificationsRepository
import tech.belvizo.semester.utils.sizeEquivalent

/**
 * The N requirement matches android.icu.util.Calendar, which is only available from API 24.
 */
@RequiresApi(Build.VERSION_CODES.N)
class DocumentSharingWorker(
    val context: Context,
    val userManager: UserManager,
    workerParams: WorkerParameters,
    val cloudDocumentsManager: CloudDocumentsManager,
    val notificationsRepo: NotificationsRepository,
    val courseUnitsManager: CourseUnitManager,
    val verdictsRepository: AiVerdictsRepository,
    val shareAbilityUseCase: DocumentShareAbilityUseCase
) : CoroutineWorker(context, workerParams) {

    /**
     * Resolved on first use, so the system service is looked up only once per worker instance.
     */
    private val manager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * On O and later a notification posted to the "default" channel shows only once the channel
     * exists; re-creating an existing channel leaves it in place, so calling this before every
     * progress update is harmless.
     */
    private fun createDefaultChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "default",
                    "Document upload",
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Picked once per worker, so the foreground notification, progress updates and every cancel
     * call all refer to the same notification.
     */
    private val notificationId = Random.nextInt()

    /**
     * Records the final outcome in the user's notification store and clears the local progress
     * bar, so callers need no separate cancel after reporting.
     */
    suspend fun sendNotification(description: String) {
        val user = userManager.getUser()
        val notification =
            DocumentUploadNotification(
                title = "⬆️ Document Upload",
                description = description,
            )
        notificationsRepo.send(user.id, notification)
        manager.cancel(notificationId)
    }

    private suspend fun shareDocument(
        unit: CourseUnit,
        doc: LocalDocument,
        type: String,
        context: Context
    ): Result {

        val user = userManager.getUser()
        // Without an enrollment, a default CourseEnrollment supplies whatever its defaults are for
        // the course name, ids and period used below.
        val enrollment = user.enrollment ?: CourseEnrollment()

        val courseName = enrollment.courseName

        // The cohort is the device's current calendar year at upload time, not a year taken from
        // the unit or the enrollment.
        val year = Calendar.getInstance().get(Calendar.YEAR)

        // A use-case error ends the job here, with a notification and a failure result that
        // carries the error text under "message".
        val verdict =
            shareAbilityUseCase(
                courseName = courseName,
                courseUnitName = unit.title,
                localDocument = doc,
                cohort = year
            )
            .getOrElse { error ->
                val message = "Failed to share ${doc.name}, ${error.message}"
                sendNotification(message)

                return Result.failure(Data.Builder().putString("message", message).build())
            }

        // The verdict is stored before the relevance check, so verdicts for rejected documents are
        // saved as well.
        verdictsRepository.add(verdict.id, verdict)
        if (verdict.notRelevant) {
            val content = verdict.irrelevanceRationale
            sendNotification(content)
            return Result.failure(
                Data.Builder().putString("message", content).build()
            )
        } else {

            // An empty semester is taken to mean the unit is not yet tied to an enrollment. It is
            // filled from the enrollment and added with the count raised; otherwise only
            // notesCount is updated, e.g. from 3 to 4.
            if (unit.semester.isEmpty()) {
                val courseId = enrollment.courseId
                val universityId = enrollment.universityId
                val academicPeriod = enrollment.academicPeriod

                unit.copy(
                    courseId = courseId,
                    uniId = universityId,
                    year = enrollment.currentYear,
                    semester = academicPeriod,
                    notesCount = unit.notesCount + 1
                ).let { newUnit ->
                    courseUnitsManager.add(newUnit.id, newUnit)
                }
            } else {
                courseUnitsManager.update(
                    unit.id, mapOf("notesCount" to (unit.notesCount + 1))
                )
            }

            val student = user.student ?: Student()
            // An empty verdict title falls back to the file name, and an unmatched type name falls
            // back to CLASS_WORK. downloadLink holds the local content URI for now, and
            // startDocumentUpload reads it as the source file.
            val documentEntity =
                CloudDocument(
                    name = verdict.title.ifEmpty { doc.name },
                    downloadLink = doc.contentUri.toString(),
                    cohort = year,
                    size = doc.size.sizeEquivalent(),
                    type = DocumentType.entries.firstOrNull { it.customName == type }
                        ?: DocumentType.CLASS_WORK,
                    pageCount = verdict.pageCount,
                    courseId = enrollment.courseId,
                    courseTitle = enrollment.courseName,
                    viewCount = 1L,
                    courseUnitTitle = unit.title,
                    courseUnitId = unit.id,
                    contentHash = verdict.documentHash,
                    uploader = student,
                    accessors = listOf(student)
                )
            // A known URL for the same document means nothing is uploaded; the record is saved
            // pointing at that URL.
            verdict.existingDocumentUrl?.let {
                // The document is already stored: reuse its url
                documentEntity.copy(downloadLink = it).let {
                    cloudDocumentsManager.add(it.id, it)
                }
                val successMessage =
                    "Document **${documentEntity.name}** Shared Successfully to **${documentEntity.courseUnitTitle}**"
                sendNotification(successMessage)

                return Result.success(
                    Data.Builder().putString("message", successMessage).build()
                )
            }
                ?: run {
                    // Upload to storage and save data
                    return startDocumentUpload(documentEntity, context)
                }
        }
    }

    /**
     * For example, 512 of 2048 units gives 25 percent, while a total of 0 gives 0 instead of
     * dividing by zero. The notification stays ongoing below 100 and becomes dismissable at 100,
     * and the returned pair feeds ForegroundInfo.
     */
    fun showProgressNotification(
        title: String,
        caption: String,
        completedUnits: Long,
        totalUnits: Long
    ): Pair<Int, Notification> {
        val percent = if (totalUnits > 0) (100 * completedUnits / totalUnits).toInt() else 0
        createDefaultChannel()
        val notification =
            NotificationCompat.Builder(context, "default")
                .apply {
                    setSmallIcon(android.R.drawable.stat_sys_upload)
                    setContentTitle(title)
                    setContentText(caption)
                    setProgress(100, percent, false)
                    setOngoing(percent < 100)
                    setAutoCancel(percent >= 100)
                }
                .build()
        manager.notify(notificationId, notification)
        return notificationId to notification
    }

    private suspend fun startDocumentUpload(
        cloudDocument: CloudDocument,
        context: Context
    ): Result {
        var message = ""
        var succeeded = false
        var timesCollected = 0
        // The file name comes from the URI's last path segment, or from the document id plus
        // ".pdf" when there is none.
        val file = cloudDocument.downloadLink.toUri()
        val fileName = file.lastPathSegment ?: "${cloudDocument.id}.pdf"

        val flow = cloudDocumentsManager.uploadNotesStreaming(file, fileName)

        // collect suspends until the upload flow ends. The flag and message keep whatever the last
        // terminal state set, so a flow that ends without Completed leaves the job failed.
        flow.collect { state ->
            when(state) {
                is DownloadState.Completed -> {
                    // The document is saved with the storage URL only after the upload completes,
                    // replacing the local URI.
                    message =
                        "Document **${cloudDocument.name}** Shared Successfully to **${cloudDocument.courseUnitTitle}**"

                    cloudDocument.copy(
                        downloadLink = state.url
                    ).let { cloudDocumentsManager.add(it.id, it) }
                    AnalyticsEvent(context, "successfully_shared_document_to_course")
                    sendNotification(message)
                    succeeded = true
                }

                is DownloadState.Downloading -> {
                    // The caption is computed the same way as the bar, e.g. progress 300 of 1200
                    // gives "25%".
                    timesCollected++
                    showProgressNotification(
                        "Uploading ${cloudDocument.name}",
                        "${(state.progress * 100 / state.total).toInt()}%",
                        state.progress,
                        state.total,
                    )
                }

                is DownloadState.Failed -> {
                    succeeded =
                        false
                    message = state.message

                    sendNotification(message)
                }
            }
        }

        // Clears the progress notification even when the flow ended without emitting a terminal
        // state.
        manager.cancel(notificationId)

        val data = Data.Builder().putString("message", message).build()

        // A Completed state gives success with the share message. Otherwise the result is a
        // failure carrying the Failed message, or an empty message when neither state was seen.
        return if (succeeded) Result.success(data) else Result.failure(data)
    }

    override suspend fun doWork(): Result {
        try {
            // The job is made foreground before any network work, starting from 0 of 0, which
            // shows 0 percent.
            showProgressNotification("Semester AI", "0%", 0, 0).apply {
                val foregroundInfo =
                    ForegroundInfo(
                        this.first,
                        this.second,
                    )

                setForeground(foregroundInfo)
            }

            // The input keys are "CourseUnit", "LocalPdf" and "type"; if any is missing, the job
            // fails with no message data.
            val unit = inputData.getString("CourseUnit") ?: return Result.failure()

            val localPdf = inputData.getString("LocalPdf") ?: return Result.failure()

            val type = inputData.getString("type") ?: return Result.failure()

            val courseUnit: CourseUnit =
                Json.decodeFromString(CourseUnit.serializer(), unit)

            // The PDF is stored as JSON for LocalPdf and converted into an on-device document
            // before sharing.
            val localDocument: LocalDocument =
                Json.decodeFromString(LocalPdf.serializer(), localPdf).toOnDevicePdf()

            return shareDocument(
                courseUnit,
                localDocument,
                type = type,
                context = context,
            )
        } catch (e: Exception) {
            // Any exception, including a JSON decoding error, clears the progress notification and
            // becomes a failure result; a null exception message is stored as-is.
            manager.cancel(notificationId)
            return Result.failure(
                Data.Builder().putString("message", e.message)
                    .build()
            )
        }
    }
}
