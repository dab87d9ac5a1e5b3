/*
 * Builds the domain managers and use cases, one app-wide instance each, by combining repositories
 * from RepositoryModule with services from Di and NetworkModule. A few of them are shared hubs.
 * AppDataManager feeds settings to most services, DataUpdateManager serves the university, course
 * and course-unit managers, and FirebaseStorageManager and LlmService go to several managers.
 * Dagger orders construction from the parameter lists and rejects any dependency cycle at compile
 * time. So a parameter pointing back up the chain, such as CourseManager needing UserManager,
 * breaks the build.
 */
package tech.belvizo.semester.hilt

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.belvizo.semester.chat.domain.repositories.ChatRepository
import tech.belvizo.semester.chat.domain.usecases.ChatDataManager
import tech.belvizo.semester.chat.ui.ChatUiManager
import tech.belvizo.semester.chat.ui.ChatUiManagerImpl
import tech.belvizo.semester.core.domain.repositories.AppDataRepository
import tech.belvizo.semester.core.domain.repositories.DataUpdatesRepository
import tech.belvizo.semester.core.data.repositories.DataStoreRepository
import tech.belvizo.semester.core.domain.repositories.UserRepository
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.DataUpdateManager
import tech.belvizo.semester.core.domain.usecases.FetchPexelsImagesUseCase
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.course.domain.repositories.CourseRepository
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.course_unit.domain.repositories.CourseUnitRepository
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
import tech.belvizo.semester.document.domain.repositories.CloudDocumentsRepository
import tech.belvizo.semester.document.domain.repositories.DocumentViewsRepository
import tech.belvizo.semester.document.domain.repositories.LocalDocumentsRepository
import tech.belvizo.semester.document.domain.repositories.RecentNotesRepository
import tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager
import tech.belvizo.semester.document.domain.usecases.DocumentShareAbilityUseCase
import tech.belvizo.semester.document.domain.usecases.DocumentViewManager
import tech.belvizo.semester.document.domain.usecases.LocalDocumentsManager
import tech.belvizo.semester.document.domain.usecases.RecentNotesManager
import tech.belvizo.semester.feedback.domain.repositories.FeedbackRepository
import tech.belvizo.semester.feedback.domain.usecases.FeedbackManager
import tech.belvizo.semester.firebase.auth.AuthManager
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.domain.repositories.LanguageModelsRepository
import tech.belvizo.semester.monetization.domain.repositories.ExpenseRepository
import tech.belvizo.semester.tts.data.TtsServiceImpl
import tech.belvizo.semester.tts.domain.TtsService
import tech.belvizo.semester.tts.domain.repositories.TtsModelsRepository
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository
import tech.belvizo.semester.universities.domain.repositories.UniversityRepository
import tech.belvizo.semester.universities.domain.usecases.UniversityManager
import tech.belvizo.semester.utils.RecurrentTasksManager

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    /**
     * Hilt binds Application in the singleton component, so it can be injected directly. The
     * arguments are passed by name, so their order here need not match the constructor.
     */
    @Provides
    @Singleton
    fun providesChatUiManager(
        chatDataManager: ChatDataManager,
        context: Application,
        userManager: UserManager,
        llmService: LlmService,
        llmRepo: LanguageModelsRepository,
        tasksManager: RecurrentTasksManager,
        storageManager: FirebaseStorageManager,
        ttsService: TtsService,
        tutorsRepository: TutorsRepository,
        ttsModelsRepository: TtsModelsRepository,
    ): ChatUiManager {
        return ChatUiManagerImpl(
            tutorsRepo = tutorsRepository,
            ttsService = ttsService,
            context = context,
            chatDataManager = chatDataManager,
            ttsModelsRepo = ttsModelsRepository,
            tasksManager = tasksManager,
            userManager = userManager,
            llmRepo = llmRepo,
            storageManager = storageManager,
            llmService = llmService,
        )
    }


    /**
     * Depends on AppDataManager, so it is created after that manager and reads the same settings
     * as TTS, Algolia and the LLM wrappers.
     */
    @Provides
    @Singleton
    fun provideFetchPexelsImagesUseCase(
        appDataManager: AppDataManager,
    ): FetchPexelsImagesUseCase {
        return FetchPexelsImagesUseCase(appDataManager)
    }

    @Provides
    @Singleton
    fun provideUniversityManager(
        universityRepository: UniversityRepository,
        dataReviewsManager: DataUpdateManager,
    ): UniversityManager {
        return UniversityManager(universityRepository, dataReviewsManager)
    }


    @Provides
    @Singleton
    fun providesTtsService(
        context: Application,
        appDataManager: AppDataManager
    ): TtsService {
        // Gets the Application rather than an activity context, so this long-lived service keeps
        // no screen alive.
        return TtsServiceImpl(context, appDataManager)
    }


    /**
     * UserManager sits above CourseManager and AuthManager, while CourseUnitManager and
     * ChatUiManager sit above UserManager in turn.
     */
    @Provides
    @Singleton
    fun providesUserManager(
        userRepo: UserRepository,
        courseManager: CourseManager,
        authManager: AuthManager,
        expenseRepo: ExpenseRepository
    ): UserManager {
        // This is a positional call. expenseRepo goes second although it is the last parameter
        // above, so the order must follow UserManager's constructor, not this function's.
        return UserManager(userRepo, expenseRepo, courseManager, authManager)
    }

    @Provides
    @Singleton
    fun provideCourseManager(
        userRepo: UserRepository,
        repository: CourseRepository,
        llmService: LlmService,
        dataUpdateManager: DataUpdateManager,
    ): CourseManager {
        // Takes UserRepository directly rather than UserManager, which keeps CourseManager below
        // UserManager in the graph.
        return CourseManager(userRepo, repository, llmService, dataUpdateManager)
    }

    @Provides
    @Singleton
    fun provideCourseUnitManager(
        repository: CourseUnitRepository,
        dataUpdateManager: DataUpdateManager,
        userManager: UserManager,
        llmService: LlmService
    ): CourseUnitManager {
        // This is a positional call. userManager is passed second and dataUpdateManager third, the
        // reverse of this function's parameter order.
        return CourseUnitManager(repository, userManager, dataUpdateManager, llmService)
    }

    @Provides
    @Singleton
    fun providesUserFeedbackManager(
        repository: FeedbackRepository
    ): FeedbackManager {
        return FeedbackManager(repository)
    }


    @Provides
    @Singleton
    fun provideGenSettingsManager(
        repository: AppDataRepository
    ): AppDataManager {
        // Many other bindings depend on this one, so an exception thrown while constructing it
        // fails every injection that needs it.
        return AppDataManager(
            repository
        )
    }


    @Provides
    @Singleton
    fun provideNotesManager(
        repository: CloudDocumentsRepository,
        storageManager: FirebaseStorageManager,
    ): CloudDocumentsManager {
        // Receives the same FirebaseStorageManager instance as ChatUiManager and
        // DataUpdateManager.
        return CloudDocumentsManager(repository, storageManager)
    }

    @Provides
    @Singleton
    fun provideDocumentShareabilityUsecase(
        context: Application,
        llmService: LlmService,
        cloudDocumentsManager: CloudDocumentsManager,
    ): DocumentShareAbilityUseCase {
        // This is a positional call. cloudDocumentsManager goes before llmService, unlike the
        // parameter list above.
        return DocumentShareAbilityUseCase(context, cloudDocumentsManager, llmService)
    }

    @Provides
    @Singleton
    fun providesOnDevicePdfsManager(
        repository: LocalDocumentsRepository
    ): LocalDocumentsManager {
        return LocalDocumentsManager(repository)
    }

    @Provides
    @Singleton
    fun providesRecentItemsManager(
        repository: RecentNotesRepository,
        cloudDocumentsRepository: CloudDocumentsRepository
    ): RecentNotesManager {
        // Takes CloudDocumentsRepository directly, the same instance that CloudDocumentsManager
        // wraps.
        return RecentNotesManager(repository, cloudDocumentsRepository)
    }


    @Provides
    @Singleton
    fun provideChatManager(
        repository: ChatRepository,
        context: Application
    ): ChatDataManager {
        return ChatDataManager(repository)
    }

    @Provides
    @Singleton
    fun provideAppBannerManager(
        datastoreRepository: DataStoreRepository
    ): RecurrentTasksManager {
        // Shares the single DataStoreRepository, and so the User_Preferences file, with
        // UserRepository.
        return RecurrentTasksManager(datastoreRepository)
    }

    @Provides
    @Singleton
    fun provideDocumentViewManager(
        repository: DocumentViewsRepository
    ): DocumentViewManager {
        return DocumentViewManager(repository)
    }


    @Provides
    @Singleton
    fun provideDataReviewsManager(
        dataUpdatesRepository: DataUpdatesRepository,
        storageManager: FirebaseStorageManager
    ): DataUpdateManager {
        // DataUpdatesRepository is bound to DataReviewRepositoryImpl in RepositoryModule, and the
        // storage manager is the shared app-wide instance.
        return DataUpdateManager(dataUpdatesRepository, storageManager)
    }


}
