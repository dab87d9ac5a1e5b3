/*
 * Binds each repository interface to its implementation as one app-wide instance, so every manager
 * asking for the same interface shares one object and whatever state it holds. Most
 * implementations take no arguments. The exceptions take FirestoreManager or DataStoreRepository
 * from Di, or the application context. Each binding is an explicit constructor call inside
 * @Provides, so changing an implementation's constructor means editing the matching function here.
 */
package tech.belvizo.semester.hilt

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.belvizo.semester.ai_actions.data.repositories.AiCommandsRepositoryImpl
import tech.belvizo.semester.ai_actions.domain.repositories.AiCommandsRepository
import tech.belvizo.semester.chat.data.repositories.ChatRepositoryImpl
import tech.belvizo.semester.chat.domain.repositories.ChatRepository
import tech.belvizo.semester.core.data.repositories.AppDataRepositoryImpl
import tech.belvizo.semester.core.data.repositories.DataStoreRepository
import tech.belvizo.semester.core.data.repositories.FeatureUsageRepositoryImpl
import tech.belvizo.semester.core.data.repositories.UserRepositoryImp
import tech.belvizo.semester.core.domain.repositories.AppDataRepository
import tech.belvizo.semester.core.domain.repositories.DataReviewRepositoryImpl
import tech.belvizo.semester.core.domain.repositories.DataUpdatesRepository
import tech.belvizo.semester.core.domain.repositories.FeatureUsageRepository
import tech.belvizo.semester.core.domain.repositories.UserRepository
import tech.belvizo.semester.course.data.repositories.CourseRepositoryImpl
import tech.belvizo.semester.course.domain.repositories.CourseRepository
import tech.belvizo.semester.course_unit.data.repositories.CourseUnitRepositoryImpl
import tech.belvizo.semester.course_unit.domain.repositories.CourseUnitRepository
import tech.belvizo.semester.document.data.repositories.CloudDocumentsRepositoryImpl
import tech.belvizo.semester.document.data.repositories.DocumentViewsRepositoryImpl
import tech.belvizo.semester.document.data.repositories.LocalDocumentsRepositoryImpl
import tech.belvizo.semester.document.data.repositories.RecentNotesRepositoryImpl
import tech.belvizo.semester.document.domain.repositories.AiVerdictsRepository
import tech.belvizo.semester.document.domain.repositories.AiVerdictsRepositoryImpl
import tech.belvizo.semester.document.domain.repositories.CloudDocumentsRepository
import tech.belvizo.semester.document.domain.repositories.DocumentViewsRepository
import tech.belvizo.semester.document.domain.repositories.LocalDocumentsRepository
import tech.belvizo.semester.document.domain.repositories.RecentNotesRepository
import tech.belvizo.semester.feedback.data.repositories.FeedbackRepositoryImpl
import tech.belvizo.semester.feedback.domain.repositories.FeedbackRepository
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.llm.data.repositories.LanguageModelsRepositoryImpl
import tech.belvizo.semester.llm.domain.repositories.LanguageModelsRepository
import tech.belvizo.semester.monetization.data.repositories.TransactionsRepository
import tech.belvizo.semester.monetization.data.repositories.TransactionsRepositoryImpl
import tech.belvizo.semester.notifications.domain.repositories.NotificationsRepository
import tech.belvizo.semester.notifications.domain.repositories.NotificationsRepositoryImpl
import tech.belvizo.semester.universities.data.repositories.UniversityRepositoryImpl
import tech.belvizo.semester.universities.domain.repositories.UniversityRepository

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * AppDataManager is built on this, and that manager in turn feeds Algolia, Gemini, OpenAi, the
     * TTS service and the Pexels use case, so this sits low in the startup chain.
     */
    @Provides
    @Singleton
    fun providesGenSettingsRepository(
        fsManager: FirestoreManager
    ): AppDataRepository {
        return AppDataRepositoryImpl(
            fsManager
        )
    }

    /**
     * CloudDocumentsManager and RecentNotesManager both receive this one instance.
     */
    @Provides
    @Singleton
    fun providesNotesRepository(
    ): CloudDocumentsRepository {
        return CloudDocumentsRepositoryImpl()
    }

    @Provides
    @Singleton
    fun providesRecentItemsRepository(
    ): RecentNotesRepository {
        return RecentNotesRepositoryImpl()
    }

    /**
     * This instance is passed to ChatUiManager as llmRepo.
     */
    @Provides
    @Singleton
    fun providesLanguageModelRepository(
    ): LanguageModelsRepository {
        return LanguageModelsRepositoryImpl()
    }

    /**
     * Backed by the preferences DataStore through DataStoreRepository. AuthManager, UserManager
     * and CourseManager all receive this same instance.
     */
    @Provides
    @Singleton
    fun providesUserRepository(
        datastoreRepo: DataStoreRepository
    ): UserRepository {
        return UserRepositoryImp(datastoreRepo)
    }


    /**
     * UniversityManager receives this in UseCaseModule, paired with DataUpdateManager.
     */
    @Provides
    @Singleton
    fun provideUniversityRepository(): UniversityRepository = UniversityRepositoryImpl()

    /**
     * CourseManager and CourseUnitManager build on this and the next binding, and each of them
     * also takes LlmService and DataUpdateManager.
     */
    @Provides
    @Singleton
    fun provideCourseRepository(): CourseRepository = CourseRepositoryImpl()

    @Provides
    @Singleton
    fun provideCourseUnitRepository(): CourseUnitRepository = CourseUnitRepositoryImpl()

    @Provides
    @Singleton
    fun providesFeedbackRepository(): FeedbackRepository {
        return FeedbackRepositoryImpl()
    }


    @Provides
    @Singleton
    fun providesFeatureUsageRepository(): FeatureUsageRepository {
        return FeatureUsageRepositoryImpl()
    }


    /**
     * DocumentViewManager in UseCaseModule wraps this instance.
     */
    @Provides
    @Singleton
    fun providesDocumentViewsRepository(): DocumentViewsRepository {
        return DocumentViewsRepositoryImpl()
    }


    @Provides
    @Singleton
    fun provideTransactionsRepository(): TransactionsRepository {
        return TransactionsRepositoryImpl()
    }

    @Provides
    @Singleton
    fun providesAiVerdictsRepository(): AiVerdictsRepository = AiVerdictsRepositoryImpl()

    /**
     * Consumers ask for the DataUpdatesRepository type. DataUpdateManager receives this instance
     * through it.
     */
    @Provides
    @Singleton
    fun providesDataReviewsRepository(): DataUpdatesRepository = DataReviewRepositoryImpl()


    /**
     * Shares the single FirestoreManager instance with AppDataRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideNotificationsRepository(fsManager: FirestoreManager): NotificationsRepository {
        return NotificationsRepositoryImpl(fsManager)
    }


    /**
     * Takes the application context rather than an activity, so this long-lived singleton keeps no
     * reference to a screen that may be destroyed.
     */
    @Provides
    @Singleton
    fun providesDevicesPdfsRepository(@ApplicationContext context: Context): LocalDocumentsRepository {
        return LocalDocumentsRepositoryImpl(context)
    }


    @Provides
    @Singleton
    fun providesAiCommandsRepository(): AiCommandsRepository {
        return AiCommandsRepositoryImpl()
    }

    /**
     * ChatDataManager wraps this instance, and ChatUiManager reaches chat data through that
     * manager.
     */
    @Provides
    @Singleton
    fun providesChatRepository(): ChatRepository {
        return ChatRepositoryImpl()
    }


}
