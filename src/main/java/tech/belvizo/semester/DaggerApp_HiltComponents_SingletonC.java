/*
 * Builds the app's object graph with Dagger and Hilt. A top-level singleton object creates and
 * caches the app-wide services. Nested scopes hang below it and are built on demand:
 * activity-retained, activity, fragment, view, view-with-fragment, view model and service, each
 * child holding references to its parents. App-wide services come from numbered SwitchingProvider
 * cases wrapped in DoubleCheck, so each is built on its first get() and then reused; helper
 * methods rebuild the remaining types on every request. View models are created from a map of
 * class name to provider, and the activity scope publishes the matching key set. Every builder
 * needs its required argument before build(), and all lower scopes reach shared services only
 * through the singleton.
 */
package tech.belvizo.semester;

import androidx.datastore.core.DataStore;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import androidx.datastore.preferences.core.Preferences;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import tech.belvizo.semester.ai_actions.DI_ProvidesAiActionRepoFactory;
import tech.belvizo.semester.ai_actions.DI_ProvidesAiActionUsageRepoFactory;
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionUsageRepository;
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository;
import tech.belvizo.semester.ai_actions.ui.TutorsViewModel;
import tech.belvizo.semester.ai_actions.ui.TutorsViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.app.ui.AppViewModel;
import tech.belvizo.semester.app.ui.AppViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.auth.auth_page.AuthViewModel;
import tech.belvizo.semester.auth.auth_page.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.camera.CameraScreenViewModel;
import tech.belvizo.semester.camera.CameraScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.chat.domain.usecases.ChatDataManager;
import tech.belvizo.semester.chat.ui.ChatListViewModel;
import tech.belvizo.semester.chat.ui.ChatListViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.chat.ui.ChatScreenViewModel;
import tech.belvizo.semester.chat.ui.ChatScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.chat.ui.ChatUiManager;
import tech.belvizo.semester.core.DI_ProvideInferenceEngineFactory;
import tech.belvizo.semester.core.data.algolia.Algolia;
import tech.belvizo.semester.core.data.repositories.DataStoreRepository;
import tech.belvizo.semester.core.domain.repositories.AppDataRepository;
import tech.belvizo.semester.core.domain.repositories.FeatureUsageRepository;
import tech.belvizo.semester.core.domain.repositories.UserRepository;
import tech.belvizo.semester.core.domain.services.FcmPushNotificationsService;
import tech.belvizo.semester.core.domain.services.FcmPushNotificationsService_MembersInjector;
import tech.belvizo.semester.core.domain.usecases.AppDataManager;
import tech.belvizo.semester.core.domain.usecases.DataUpdateManager;
import tech.belvizo.semester.core.domain.usecases.FetchPexelsImagesUseCase;
import tech.belvizo.semester.core.domain.usecases.GetNetworkStatusUseCase;
import tech.belvizo.semester.core.domain.usecases.InferenceEngine;
import tech.belvizo.semester.core.domain.usecases.UserManager;
import tech.belvizo.semester.course.domain.usecases.CourseManager;
import tech.belvizo.semester.course.ui.CourseViewModel;
import tech.belvizo.semester.course.ui.CourseViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager;
import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel;
import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.dashboard.DashBoardViewModel;
import tech.belvizo.semester.dashboard.DashBoardViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.document.domain.repositories.AiVerdictsRepository;
import tech.belvizo.semester.document.domain.repositories.DocumentViewsRepository;
import tech.belvizo.semester.document.domain.repositories.LocalDocumentsRepository;
import tech.belvizo.semester.document.domain.services.DocumentSharingWorkerFactory;
import tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager;
import tech.belvizo.semester.document.domain.usecases.DocumentShareAbilityUseCase;
import tech.belvizo.semester.document.domain.usecases.DocumentViewManager;
import tech.belvizo.semester.document.domain.usecases.LocalDocumentsManager;
import tech.belvizo.semester.document.domain.usecases.RecentNotesManager;
import tech.belvizo.semester.document.ui.local.OnDevicePdfsViewModel;
import tech.belvizo.semester.document.ui.local.OnDevicePdfsViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.feedback.domain.usecases.FeedbackManager;
import tech.belvizo.semester.feedback.ui.FeedBackViewModel;
import tech.belvizo.semester.feedback.ui.FeedBackViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.firebase.auth.AuthManager;
import tech.belvizo.semester.firebase.fire_store.FirestoreManager;
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager;
import tech.belvizo.semester.games.domain.DI_ProvideGameQuestionsRepositoryFactory;
import tech.belvizo.semester.games.domain.DI_ProvideGameSessionRepositoryFactory;
import tech.belvizo.semester.games.domain.DI_ProvideLearningGamesRepositoryFactory;
import tech.belvizo.semester.games.domain.usecases.FetchQuizBackgroundsUseCase;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.LearningGameViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.hilt.Di_ProvidesAlgoliaFactory;
import tech.belvizo.semester.hilt.Di_ProvidesAuthManagerFactory;
import tech.belvizo.semester.hilt.Di_ProvidesDatastoreFactory;
import tech.belvizo.semester.hilt.Di_ProvidesDatastoreRepositoryFactory;
import tech.belvizo.semester.hilt.Di_ProvidesFirebaseAnalyticsFactory;
import tech.belvizo.semester.hilt.Di_ProvidesFirebaseAuthFactory;
import tech.belvizo.semester.hilt.Di_ProvidesFirebaseStorageManagerFactory;
import tech.belvizo.semester.hilt.Di_ProvidesFirestoreManagerFactory;
import tech.belvizo.semester.hilt.NetworkModule_ProvideOpenAiApiServiceFactory;
import tech.belvizo.semester.hilt.NetworkModule_ProvidesDeviceConnectionManagerFactory;
import tech.belvizo.semester.hilt.NetworkModule_ProvidesGeminiFactory;
import tech.belvizo.semester.hilt.NetworkModule_ProvidesLanguageModelServiceFactory;
import tech.belvizo.semester.hilt.NetworkModule_ProvidesOpenaiFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvideCourseRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvideCourseUnitRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvideNotificationsRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvideUniversityRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesAiVerdictsRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesChatRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesDataReviewsRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesDevicesPdfsRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesDocumentViewsRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesFeatureUsageRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesFeedbackRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesGenSettingsRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesLanguageModelRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesNotesRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesRecentItemsRepositoryFactory;
import tech.belvizo.semester.hilt.RepositoryModule_ProvidesUserRepositoryFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideAppBannerManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideChatManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideCourseManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideCourseUnitManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideDataReviewsManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideDocumentShareabilityUsecaseFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideDocumentViewManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideFetchPexelsImagesUseCaseFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideGenSettingsManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideNotesManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvideUniversityManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvidesChatUiManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvidesOnDevicePdfsManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvidesRecentItemsManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvidesTtsServiceFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvidesUserFeedbackManagerFactory;
import tech.belvizo.semester.hilt.UseCaseModule_ProvidesUserManagerFactory;
import tech.belvizo.semester.llm.data.LlmService;
import tech.belvizo.semester.llm.data.gemini.Gemini;
import tech.belvizo.semester.llm.data.openai.OpenAi;
import tech.belvizo.semester.llm.data.openai.OpenAiApiService;
import tech.belvizo.semester.llm.domain.repositories.LanguageModelsRepository;
import tech.belvizo.semester.monetization.Di_ProvidesAdsRepositoryFactory;
import tech.belvizo.semester.monetization.Di_ProvidesExpenseRepositoryFactory;
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository;
import tech.belvizo.semester.monetization.domain.repositories.ExpenseRepository;
import tech.belvizo.semester.monetization.ui.ShopScreenViewModel;
import tech.belvizo.semester.monetization.ui.ShopScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.notifications.domain.repositories.NotificationsRepository;
import tech.belvizo.semester.notifications.ui.NotificationsScreenViewModel;
import tech.belvizo.semester.notifications.ui.NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.presentation.DI_ProvidesPresentationInteractionRepositoryFactory;
import tech.belvizo.semester.presentation.DI_ProvidesPresentationRepositoryFactory;
import tech.belvizo.semester.presentation.domain.repositories.PresentationInteractionsRepository;
import tech.belvizo.semester.presentation.domain.repositories.PresentationRepository;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.PresentationViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.profile.ui.EditProfileViewModel;
import tech.belvizo.semester.profile.ui.EditProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.profile.ui.ProfileViewModel;
import tech.belvizo.semester.profile.ui.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.tts.DI_ProvidesTtsModelRepositoryFactory;
import tech.belvizo.semester.tts.domain.TtsService;
import tech.belvizo.semester.tts.domain.repositories.TtsModelsRepository;
import tech.belvizo.semester.tutors.Di_ProvideTutorsRepositoryFactory;
import tech.belvizo.semester.tutors.Di_ProvidesTutorUsageRepositoryFactory;
import tech.belvizo.semester.tutors.domain.repositories.TutorUsageRepository;
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository;
import tech.belvizo.semester.universities.domain.usecases.UniversityManager;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel;
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import tech.belvizo.semester.utils.RecurrentTasksManager;

/**
 * Entry point that only hands out a Builder. The private constructor below means a graph can only
 * be created through builder() followed by build().
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder with no module set, so callers must supply the module before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input, the ApplicationContextModule. It supplies the Application
   * and the Context that several providers and helpers below pass on to their factories.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at once rather than at build(). Calling this
     * again replaces the earlier module, so build() uses whichever was set last.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule() was never called. Otherwise each
     * call returns a new, independent SingletonCImpl, so two builds from one Builder give two
     * separate sets of singletons sharing the same module.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * App-wide scope. It holds one memoized Provider field per shared service plus helper methods
   * for types that are rebuilt on each request. The fields are filled by initialize() inside the
   * constructor, so every provider exists before any get() can run. Child scopes and
   * SwitchingProvider read these fields directly.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to every SwitchingProvider and child builder so they can call back
     * into this instance's providers and helper methods.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each Provider field here is assigned in initialize() to DoubleCheck over a SwitchingProvider
     * with a fixed id. That id must equal the case in SwitchingProvider.get() that builds the
     * field's type. Otherwise get() hands back an object of another type and the caller fails with
     * ClassCastException. This field is id 1, read by cases 0 and 3 and by several view models.
     */
    private Provider<FirebaseStorageManager> providesFirebaseStorageManagerProvider;

    /**
     * Id 0: CloudDocumentsManager, built from a notes repository and the shared
     * FirebaseStorageManager of id 1.
     */
    private Provider<CloudDocumentsManager> provideNotesManagerProvider;

    /**
     * Id 3: DataUpdateManager, reused by CourseManager, CourseUnitManager, UniversityManager and
     * some view models, so all of them share one instance.
     */
    private Provider<DataUpdateManager> provideDataReviewsManagerProvider;

    /**
     * Id 6. Its only consumer among the cases is DataStoreRepository (case 5), so every reader of
     * that repository works against this one DataStore.
     */
    private Provider<DataStore<Preferences>> providesDatastoreProvider;

    /**
     * Id 5. Feeds userRepository(), RecurrentTasksManager (case 25), FetchQuizBackgroundsUseCase
     * and several view models with the same instance.
     */
    private Provider<DataStoreRepository> providesDatastoreRepositoryProvider;

    /**
     * Id 10. The only reader is the OpenAi client in case 9.
     */
    private Provider<OpenAiApiService> provideOpenAiApiServiceProvider;

    /**
     * Id 12. Read by appDataRepository() and by NotificationsRepository in case 19.
     */
    private Provider<FirestoreManager> providesFirestoreManagerProvider;

    /**
     * Id 11: AppDataManager. OpenAi, Gemini, Algolia, FetchPexelsImagesUseCase and every
     * ttsService() call read this one instance.
     */
    private Provider<AppDataManager> provideGenSettingsManagerProvider;

    private Provider<OpenAi> providesOpenaiProvider;

    private Provider<Gemini> providesGeminiProvider;

    /**
     * Id 8: the LlmService built from the OpenAi and Gemini clients. Many managers and view models
     * take it, all getting the same object.
     */
    private Provider<LlmService> providesLanguageModelServiceProvider;

    /**
     * Id 7: CourseManager. It depends on userRepository(), LlmService and DataUpdateManager, but
     * not on UserManager.
     */
    private Provider<CourseManager> provideCourseManagerProvider;

    private Provider<FirebaseAuth> providesFirebaseAuthProvider;

    /**
     * Id 14: AuthManager. It is built from its own userRepository() result and FirebaseAuth (id
     * 15).
     */
    private Provider<AuthManager> providesAuthManagerProvider;

    private Provider<ExpenseRepository> providesExpenseRepositoryProvider;

    /**
     * Id 4: UserManager, the most widely shared service here. It is also injected into
     * FcmPushNotificationsService by the service scope.
     */
    private Provider<UserManager> providesUserManagerProvider;

    /**
     * Id 2: CourseUnitManager. Creating it first also creates UserManager, LlmService and
     * DataUpdateManager.
     */
    private Provider<CourseUnitManager> provideCourseUnitManagerProvider;

    private Provider<DocumentShareAbilityUseCase> provideDocumentShareabilityUsecaseProvider;

    private Provider<AiVerdictsRepository> providesAiVerdictsRepositoryProvider;

    private Provider<NotificationsRepository> provideNotificationsRepositoryProvider;

    private Provider<AdsRepository> providesAdsRepositoryProvider;

    private Provider<TutorUsageRepository> providesTutorUsageRepositoryProvider;

    private Provider<TutorsRepository> provideTutorsRepositoryProvider;

    private Provider<AiActionUsageRepository> providesAiActionUsageRepoProvider;

    private Provider<AiActionsRepository> providesAiActionRepoProvider;

    /**
     * Id 25: a RecurrentTasksManager built over the shared DataStoreRepository.
     */
    private Provider<RecurrentTasksManager> provideAppBannerManagerProvider;

    private Provider<GetNetworkStatusUseCase> providesDeviceConnectionManagerProvider;

    /**
     * Id 27: ChatDataManager. It is passed to chatUiManager() and to several view models.
     */
    private Provider<ChatDataManager> provideChatManagerProvider;

    private Provider<LanguageModelsRepository> providesLanguageModelRepositoryProvider;

    private Provider<TtsModelsRepository> providesTtsModelRepositoryProvider;

    private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

    /**
     * Id 31: UniversityManager, which reuses DataUpdateManager (id 3).
     */
    private Provider<UniversityManager> provideUniversityManagerProvider;

    private Provider<DocumentViewsRepository> providesDocumentViewsRepositoryProvider;

    private Provider<DocumentViewManager> provideDocumentViewManagerProvider;

    private Provider<PresentationRepository> providesPresentationRepositoryProvider;

    /**
     * Id 35: InferenceEngine. Its case calls chatUiManager() and ttsService(), and memoizing it
     * makes those calls happen once.
     */
    private Provider<InferenceEngine> provideInferenceEngineProvider;

    private Provider<PresentationInteractionsRepository> providesPresentationInteractionRepositoryProvider;

    private Provider<FeatureUsageRepository> providesFeatureUsageRepositoryProvider;

    private Provider<Algolia> providesAlgoliaProvider;

    private Provider<FetchPexelsImagesUseCase> provideFetchPexelsImagesUseCaseProvider;

    /**
     * The module is stored before initialize() so that any case that later reads
     * applicationContextModule finds it set. initialize() itself only creates providers and builds
     * no service.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    /**
     * Not cached here: each call runs the repository factory again with the shared
     * FirestoreManager (id 12). Its only caller is case 11, whose result is memoized, so in
     * practice it runs once per component.
     */
    private AppDataRepository appDataRepository() {
      return RepositoryModule_ProvidesGenSettingsRepositoryFactory.providesGenSettingsRepository(providesFirestoreManagerProvider.get());
    }

    /**
     * Not cached here. It is called from cases 4, 7 and 14 and for MainActivityViewModel, and each
     * call runs the factory again over the shared DataStoreRepository. On a first UserManager
     * request it can run three times: directly, inside CourseManager, and inside AuthManager.
     */
    private UserRepository userRepository() {
      return RepositoryModule_ProvidesUserRepositoryFactory.providesUserRepository(providesDatastoreRepositoryProvider.get());
    }

    /**
     * Built anew on each call from six memoized services. Arguments are evaluated left to right,
     * so on a cold graph CloudDocumentsManager is created first and NotificationsRepository last.
     * Because injectApp2 calls this, injecting the App creates all six and everything they depend
     * on at that moment.
     */
    private DocumentSharingWorkerFactory documentSharingWorkerFactory() {
      return new DocumentSharingWorkerFactory(provideNotesManagerProvider.get(), provideCourseUnitManagerProvider.get(), provideDocumentShareabilityUsecaseProvider.get(), providesAiVerdictsRepositoryProvider.get(), providesUserManagerProvider.get(), provideNotificationsRepositoryProvider.get());
    }

    /**
     * Not cached. Each call gathers eight memoized services, the Application, and a TtsService
     * from ttsService(), then runs the factory again. Every view model that takes a ChatUiManager
     * therefore gets the result of its own factory call. Only InferenceEngine's call is limited to
     * once, by its memoized provider.
     */
    private ChatUiManager chatUiManager() {
      return UseCaseModule_ProvidesChatUiManagerFactory.providesChatUiManager(provideChatManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), providesUserManagerProvider.get(), providesLanguageModelServiceProvider.get(), providesLanguageModelRepositoryProvider.get(), provideAppBannerManagerProvider.get(), providesFirebaseStorageManagerProvider.get(), ttsService(), provideTutorsRepositoryProvider.get(), providesTtsModelRepositoryProvider.get());
    }

    /**
     * Each call runs the factory again with the Application and the shared AppDataManager. Callers
     * are chatUiManager(), case 35 and LearningGameViewModel, so chatUiManager() always triggers
     * one extra call here.
     */
    private TtsService ttsService() {
      return UseCaseModule_ProvidesTtsServiceFactory.providesTtsService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), provideGenSettingsManagerProvider.get());
    }

    /**
     * Rebuilt on each call, including the feedback repository made inside the call. Only
     * FeedBackViewModel uses it.
     */
    private FeedbackManager feedbackManager() {
      return UseCaseModule_ProvidesUserFeedbackManagerFactory.providesUserFeedbackManager(RepositoryModule_ProvidesFeedbackRepositoryFactory.providesFeedbackRepository());
    }

    /**
     * Takes the context through ApplicationContextModule_ProvideContextFactory.provideContext and
     * checks it, so a module without a context throws NullPointerException here.
     */
    private LocalDocumentsRepository localDocumentsRepository() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return RepositoryModule_ProvidesDevicesPdfsRepositoryFactory.providesDevicesPdfsRepository(context);
    }

    /**
     * Each call builds a new repository through localDocumentsRepository(), so the context check
     * runs again. It is used by DashBoardViewModel, OnDevicePdfsViewModel and
     * ShareDocumentViewModel.
     */
    private LocalDocumentsManager localDocumentsManager() {
      return UseCaseModule_ProvidesOnDevicePdfsManagerFactory.providesOnDevicePdfsManager(localDocumentsRepository());
    }

    /**
     * Each call runs both repository factories and the manager factory again, with no cached part.
     * Users are the ChatScreen, CourseUnit, DashBoard and PdfScreen view models.
     */
    private RecentNotesManager recentNotesManager() {
      return UseCaseModule_ProvidesRecentItemsManagerFactory.providesRecentItemsManager(RepositoryModule_ProvidesRecentItemsRepositoryFactory.providesRecentItemsRepository(), RepositoryModule_ProvidesNotesRepositoryFactory.providesNotesRepository());
    }

    /**
     * Only wraps each numbered SwitchingProvider in DoubleCheck, and builds nothing yet. The
     * assignment order therefore need not follow dependency order: UserManager (id 4) is assigned
     * after CourseManager (id 7) and AuthManager (id 14), and get() reads these fields only when
     * called. All forty fields are set before the constructor returns. A get() on a field still
     * null would throw NullPointerException.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // FirebaseStorageManager is assigned before CloudDocumentsManager but carries id 1 while the
      // manager has id 0. The ids follow the case labels in get(), not this order.
      this.providesFirebaseStorageManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseStorageManager>(singletonCImpl, 1));
      this.provideNotesManagerProvider = DoubleCheck.provider(new SwitchingProvider<CloudDocumentsManager>(singletonCImpl, 0));
      this.provideDataReviewsManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataUpdateManager>(singletonCImpl, 3));
      this.providesDatastoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 6));
      this.providesDatastoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreRepository>(singletonCImpl, 5));
      this.provideOpenAiApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<OpenAiApiService>(singletonCImpl, 10));
      this.providesFirestoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirestoreManager>(singletonCImpl, 12));
      this.provideGenSettingsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppDataManager>(singletonCImpl, 11));
      this.providesOpenaiProvider = DoubleCheck.provider(new SwitchingProvider<OpenAi>(singletonCImpl, 9));
      this.providesGeminiProvider = DoubleCheck.provider(new SwitchingProvider<Gemini>(singletonCImpl, 13));
      this.providesLanguageModelServiceProvider = DoubleCheck.provider(new SwitchingProvider<LlmService>(singletonCImpl, 8));
      this.provideCourseManagerProvider = DoubleCheck.provider(new SwitchingProvider<CourseManager>(singletonCImpl, 7));
      this.providesFirebaseAuthProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAuth>(singletonCImpl, 15));
      this.providesAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthManager>(singletonCImpl, 14));
      this.providesExpenseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExpenseRepository>(singletonCImpl, 16));
      // DoubleCheck makes the first get() build the UserManager and every later get() return that
      // same object. It locks, so concurrent first calls still yield a single instance.
      this.providesUserManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager>(singletonCImpl, 4));
      this.provideCourseUnitManagerProvider = DoubleCheck.provider(new SwitchingProvider<CourseUnitManager>(singletonCImpl, 2));
      this.provideDocumentShareabilityUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<DocumentShareAbilityUseCase>(singletonCImpl, 17));
      this.providesAiVerdictsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AiVerdictsRepository>(singletonCImpl, 18));
      this.provideNotificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsRepository>(singletonCImpl, 19));
      this.providesAdsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdsRepository>(singletonCImpl, 20));
      this.providesTutorUsageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TutorUsageRepository>(singletonCImpl, 22));
      this.provideTutorsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TutorsRepository>(singletonCImpl, 21));
      this.providesAiActionUsageRepoProvider = DoubleCheck.provider(new SwitchingProvider<AiActionUsageRepository>(singletonCImpl, 24));
      this.providesAiActionRepoProvider = DoubleCheck.provider(new SwitchingProvider<AiActionsRepository>(singletonCImpl, 23));
      this.provideAppBannerManagerProvider = DoubleCheck.provider(new SwitchingProvider<RecurrentTasksManager>(singletonCImpl, 25));
      this.providesDeviceConnectionManagerProvider = DoubleCheck.provider(new SwitchingProvider<GetNetworkStatusUseCase>(singletonCImpl, 26));
      this.provideChatManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChatDataManager>(singletonCImpl, 27));
      this.providesLanguageModelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LanguageModelsRepository>(singletonCImpl, 28));
      this.providesTtsModelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TtsModelsRepository>(singletonCImpl, 29));
      this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 30));
      this.provideUniversityManagerProvider = DoubleCheck.provider(new SwitchingProvider<UniversityManager>(singletonCImpl, 31));
      this.providesDocumentViewsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DocumentViewsRepository>(singletonCImpl, 33));
      this.provideDocumentViewManagerProvider = DoubleCheck.provider(new SwitchingProvider<DocumentViewManager>(singletonCImpl, 32));
      this.providesPresentationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PresentationRepository>(singletonCImpl, 34));
      // Memoized, so the chatUiManager() and ttsService() calls inside case 35 run once per
      // component even though those helpers themselves are not cached.
      this.provideInferenceEngineProvider = DoubleCheck.provider(new SwitchingProvider<InferenceEngine>(singletonCImpl, 35));
      this.providesPresentationInteractionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PresentationInteractionsRepository>(singletonCImpl, 36));
      this.providesFeatureUsageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeatureUsageRepository>(singletonCImpl, 37));
      this.providesAlgoliaProvider = DoubleCheck.provider(new SwitchingProvider<Algolia>(singletonCImpl, 38));
      this.provideFetchPexelsImagesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<FetchPexelsImagesUseCase>(singletonCImpl, 39));
    }

    /**
     * Delegates to injectApp2, which sets the App's worker factory; see
     * documentSharingWorkerFactory() for the services this creates.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns an empty immutable set. The cast through a raw Set only changes the static element
     * type, and since the set has no elements, nothing of a wrong type can be read from it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return (Set<Boolean>) (Set) ImmutableSet.of();
    }

    /**
     * Each call returns a new builder bound to this singleton. Every activity-retained scope made
     * from it shares the same app-wide providers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service scopes attach directly to this singleton, with no activity-retained or activity
     * parent in between.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the worker factory and returns the same instance it was given. The factory object is
     * new for each injection, while the services inside it are the memoized ones.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectWorkerFactory(instance, documentSharingWorkerFactory());
      return instance;
    }

    /**
     * Maps an integer id to the code that builds one app-wide type. It reads dependencies through
     * the component's memoized providers, so shared objects are reused. Every instance is wrapped
     * in DoubleCheck in initialize(), so each case runs at most once per component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects the case in get(). The valid values are 0 through 39, each used by exactly one
       * field.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Dependencies are fetched as arguments are evaluated, left to right, so a first get() can
        // create a chain. A cold UserManager request (case 4) runs userRepository(), which needs
        // cases 5 and 6. CourseManager (case 7) then pulls LlmService (8), OpenAi (9),
        // OpenAiApiService (10), AppDataManager (11) with FirestoreManager (12), Gemini (13), and
        // DataUpdateManager (3) with FirebaseStorageManager (1). AuthManager (14), FirebaseAuth
        // (15) and ExpenseRepository (16) follow.
        switch (id) {
          case 0: // tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager
          // Shares FirebaseStorageManager (id 1) with DataUpdateManager. The notes repository
          // factory runs here without caching of its own, once per component because this case is
          // memoized.
          return (T) UseCaseModule_ProvideNotesManagerFactory.provideNotesManager(RepositoryModule_ProvidesNotesRepositoryFactory.providesNotesRepository(), singletonCImpl.providesFirebaseStorageManagerProvider.get());

          case 1: // tech.belvizo.semester.firebase.storage.FirebaseStorageManager
          return (T) Di_ProvidesFirebaseStorageManagerFactory.providesFirebaseStorageManager();

          case 2: // tech.belvizo.semester.course_unit.domain.usecases.CourseUnitManager
          // CourseUnitManager depends on UserManager, so its first creation also builds everything
          // case 4 needs. The course unit repository factory runs only here.
          return (T) UseCaseModule_ProvideCourseUnitManagerFactory.provideCourseUnitManager(RepositoryModule_ProvideCourseUnitRepositoryFactory.provideCourseUnitRepository(), singletonCImpl.provideDataReviewsManagerProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.providesLanguageModelServiceProvider.get());

          case 3: // tech.belvizo.semester.core.domain.usecases.DataUpdateManager
          return (T) UseCaseModule_ProvideDataReviewsManagerFactory.provideDataReviewsManager(RepositoryModule_ProvidesDataReviewsRepositoryFactory.providesDataReviewsRepository(), singletonCImpl.providesFirebaseStorageManagerProvider.get());

          case 4: // tech.belvizo.semester.core.domain.usecases.UserManager
          // UserManager depends on CourseManager and AuthManager, and neither of those depends
          // back on UserManager, so no cycle arises. A cycle would make get() re-enter itself
          // before any instance exists.
          return (T) UseCaseModule_ProvidesUserManagerFactory.providesUserManager(singletonCImpl.userRepository(), singletonCImpl.provideCourseManagerProvider.get(), singletonCImpl.providesAuthManagerProvider.get(), singletonCImpl.providesExpenseRepositoryProvider.get());

          case 5: // tech.belvizo.semester.core.data.repositories.DataStoreRepository
          return (T) Di_ProvidesDatastoreRepositoryFactory.providesDatastoreRepository(singletonCImpl.providesDatastoreProvider.get());

          // Same context check as in localDocumentsRepository(), but here it runs only on the
          // first request because the DataStore provider is memoized.
          case 6: { // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) Di_ProvidesDatastoreFactory.providesDatastore(context);
          }

          case 7: // tech.belvizo.semester.course.domain.usecases.CourseManager
          // CourseManager receives its own userRepository() result, and the same LlmService and
          // DataUpdateManager that CourseUnitManager gets.
          return (T) UseCaseModule_ProvideCourseManagerFactory.provideCourseManager(singletonCImpl.userRepository(), RepositoryModule_ProvideCourseRepositoryFactory.provideCourseRepository(), singletonCImpl.providesLanguageModelServiceProvider.get(), singletonCImpl.provideDataReviewsManagerProvider.get());

          case 8: // tech.belvizo.semester.llm.data.LlmService
          // Combines the OpenAi client (case 9) and the Gemini client (case 13). Both read
          // AppDataManager (case 11), so it is built once and shared by the two.
          return (T) NetworkModule_ProvidesLanguageModelServiceFactory.providesLanguageModelService(singletonCImpl.providesOpenaiProvider.get(), singletonCImpl.providesGeminiProvider.get());

          case 9: // tech.belvizo.semester.llm.data.openai.OpenAi
          // OpenAi needs OpenAiApiService (case 10) before AppDataManager, so on a cold graph the
          // API service is made first.
          return (T) NetworkModule_ProvidesOpenaiFactory.providesOpenai(singletonCImpl.provideOpenAiApiServiceProvider.get(), singletonCImpl.provideGenSettingsManagerProvider.get());

          case 10: // tech.belvizo.semester.llm.data.openai.OpenAiApiService
          return (T) NetworkModule_ProvideOpenAiApiServiceFactory.provideOpenAiApiService();

          case 11: // tech.belvizo.semester.core.domain.usecases.AppDataManager
          // The sole caller of appDataRepository(), which makes this the only route by which
          // FirestoreManager reaches AppDataManager.
          return (T) UseCaseModule_ProvideGenSettingsManagerFactory.provideGenSettingsManager(singletonCImpl.appDataRepository());

          case 12: // tech.belvizo.semester.firebase.fire_store.FirestoreManager
          return (T) Di_ProvidesFirestoreManagerFactory.providesFirestoreManager();

          case 13: // tech.belvizo.semester.llm.data.gemini.Gemini
          return (T) NetworkModule_ProvidesGeminiFactory.providesGemini(singletonCImpl.provideGenSettingsManagerProvider.get());

          case 14: // tech.belvizo.semester.firebase.auth.AuthManager
          // AuthManager gets its own userRepository() result over the same DataStoreRepository,
          // and the memoized FirebaseAuth from case 15.
          return (T) Di_ProvidesAuthManagerFactory.providesAuthManager(singletonCImpl.userRepository(), singletonCImpl.providesFirebaseAuthProvider.get());

          case 15: // com.google.firebase.auth.FirebaseAuth
          return (T) Di_ProvidesFirebaseAuthFactory.providesFirebaseAuth();

          case 16: // tech.belvizo.semester.monetization.domain.repositories.ExpenseRepository
          return (T) Di_ProvidesExpenseRepositoryFactory.providesExpenseRepository();

          case 17: // tech.belvizo.semester.document.domain.usecases.DocumentShareAbilityUseCase
          // Needs LlmService and CloudDocumentsManager (case 0), so requesting it on a cold graph
          // can build both, plus everything LlmService needs.
          return (T) UseCaseModule_ProvideDocumentShareabilityUsecaseFactory.provideDocumentShareabilityUsecase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesLanguageModelServiceProvider.get(), singletonCImpl.provideNotesManagerProvider.get());

          case 18: // tech.belvizo.semester.document.domain.repositories.AiVerdictsRepository
          return (T) RepositoryModule_ProvidesAiVerdictsRepositoryFactory.providesAiVerdictsRepository();

          case 19: // tech.belvizo.semester.notifications.domain.repositories.NotificationsRepository
          // NotificationsRepository shares FirestoreManager (case 12) with the AppDataManager
          // chain.
          return (T) RepositoryModule_ProvideNotificationsRepositoryFactory.provideNotificationsRepository(singletonCImpl.providesFirestoreManagerProvider.get());

          case 20: // tech.belvizo.semester.monetization.domain.repositories.AdsRepository
          return (T) Di_ProvidesAdsRepositoryFactory.providesAdsRepository();

          case 21: // tech.belvizo.semester.tutors.domain.repositories.TutorsRepository
          // TutorsRepository pulls TutorUsageRepository (case 22). Cases 23 and 24 follow the same
          // two-step pattern for AI action repositories.
          return (T) Di_ProvideTutorsRepositoryFactory.provideTutorsRepository(singletonCImpl.providesTutorUsageRepositoryProvider.get());

          case 22: // tech.belvizo.semester.tutors.domain.repositories.TutorUsageRepository
          return (T) Di_ProvidesTutorUsageRepositoryFactory.providesTutorUsageRepository();

          case 23: // tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository
          return (T) DI_ProvidesAiActionRepoFactory.providesAiActionRepo(singletonCImpl.providesAiActionUsageRepoProvider.get());

          case 24: // tech.belvizo.semester.ai_actions.domain.repositories.AiActionUsageRepository
          return (T) DI_ProvidesAiActionUsageRepoFactory.providesAiActionUsageRepo();

          case 25: // tech.belvizo.semester.utils.RecurrentTasksManager
          // Shares the DataStoreRepository with every userRepository() result, so all of them read
          // the same DataStore.
          return (T) UseCaseModule_ProvideAppBannerManagerFactory.provideAppBannerManager(singletonCImpl.providesDatastoreRepositoryProvider.get());

          // The context passes the same null check as in case 6 before the network status use case
          // is built. The result is memoized, so the check runs once.
          case 26: { // tech.belvizo.semester.core.domain.usecases.GetNetworkStatusUseCase
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) NetworkModule_ProvidesDeviceConnectionManagerFactory.providesDeviceConnectionManager(context);
          }

          case 27: // tech.belvizo.semester.chat.domain.usecases.ChatDataManager
          // ChatDataManager gets a chat repository made on the spot and the Application. It needs
          // no other service from this component.
          return (T) UseCaseModule_ProvideChatManagerFactory.provideChatManager(RepositoryModule_ProvidesChatRepositoryFactory.providesChatRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 28: // tech.belvizo.semester.llm.domain.repositories.LanguageModelsRepository
          return (T) RepositoryModule_ProvidesLanguageModelRepositoryFactory.providesLanguageModelRepository();

          case 29: // tech.belvizo.semester.tts.domain.repositories.TtsModelsRepository
          return (T) DI_ProvidesTtsModelRepositoryFactory.providesTtsModelRepository();

          // FirebaseAnalytics gets the application Context after the same null check. Among the
          // view models here, only CourseUnitViewModel takes it.
          case 30: { // com.google.firebase.analytics.FirebaseAnalytics
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) Di_ProvidesFirebaseAnalyticsFactory.providesFirebaseAnalytics(context);
          }

          case 31: // tech.belvizo.semester.universities.domain.usecases.UniversityManager
          // UniversityManager reuses DataUpdateManager (case 3), and so also the
          // FirebaseStorageManager behind it.
          return (T) UseCaseModule_ProvideUniversityManagerFactory.provideUniversityManager(RepositoryModule_ProvideUniversityRepositoryFactory.provideUniversityRepository(), singletonCImpl.provideDataReviewsManagerProvider.get());

          case 32: // tech.belvizo.semester.document.domain.usecases.DocumentViewManager
          // DocumentViewManager wraps DocumentViewsRepository (case 33). PdfScreenViewModel is its
          // only user here.
          return (T) UseCaseModule_ProvideDocumentViewManagerFactory.provideDocumentViewManager(singletonCImpl.providesDocumentViewsRepositoryProvider.get());

          case 33: // tech.belvizo.semester.document.domain.repositories.DocumentViewsRepository
          return (T) RepositoryModule_ProvidesDocumentViewsRepositoryFactory.providesDocumentViewsRepository();

          case 34: // tech.belvizo.semester.presentation.domain.repositories.PresentationRepository
          return (T) DI_ProvidesPresentationRepositoryFactory.providesPresentationRepository();

          case 35: // tech.belvizo.semester.core.domain.usecases.InferenceEngine
          // The LlmService passed here is the same object that the separately built ChatUiManager
          // receives inside chatUiManager().
          return (T) DI_ProvideInferenceEngineFactory.provideInferenceEngine(singletonCImpl.providesLanguageModelServiceProvider.get(), singletonCImpl.ttsService(), singletonCImpl.chatUiManager());

          case 36: // tech.belvizo.semester.presentation.domain.repositories.PresentationInteractionsRepository
          return (T) DI_ProvidesPresentationInteractionRepositoryFactory.providesPresentationInteractionRepository();

          case 37: // tech.belvizo.semester.core.domain.repositories.FeatureUsageRepository
          return (T) RepositoryModule_ProvidesFeatureUsageRepositoryFactory.providesFeatureUsageRepository();

          case 38: // tech.belvizo.semester.core.data.algolia.Algolia
          // Algolia and FetchPexelsImagesUseCase (case 39) both take the shared AppDataManager.
          // Their only users here are the university view models.
          return (T) Di_ProvidesAlgoliaFactory.providesAlgolia(singletonCImpl.provideGenSettingsManagerProvider.get());

          case 39: // tech.belvizo.semester.core.domain.usecases.FetchPexelsImagesUseCase
          return (T) UseCaseModule_ProvideFetchPexelsImagesUseCaseFactory.provideFetchPexelsImagesUseCase(singletonCImpl.provideGenSettingsManagerProvider.get());

          // Reached only if an id outside 0 to 39 is passed. The AssertionError carries the bad
          // id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs a SavedStateHandleHolder before build(); setting it twice keeps the last value. build()
   * without it throws IllegalStateException. Each build() gives a new retained scope over the same
   * singleton.
   */
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Created by an ActivityRetainedCImpl, so each activity scope inherits that retained scope and
   * the singleton. The Activity must be set before build().
   */
  public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Requires both a SavedStateHandle and a ViewModelLifecycle. build() checks the handle first, so
   * when both are missing the handle is the one reported.
   */
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Needs the View before build(). The resulting scope keeps only its three parent references.
   */
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs the Fragment before build(). It passes on the activity and retained scopes so fragment
   * scopes can build nested view scopes.
   */
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Carries all four ancestor scopes so that the view scope sits below one specific fragment. The
   * View is required before build().
   */
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Needs the Service before build(). The only parent it passes on is the singleton.
   */
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds its ancestor scopes but adds no providers and has no injection methods.
   */
  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Offers a builder for view scopes nested in this fragment, and takes its view model factory
   * setup from the activity scope.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to the activity scope, so fragments see the same 23 view model keys. Each call
     * still gets a new factory object and a new ViewModelCBuilder.
     */
    @Override
    public InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Holds its ancestor scopes but adds no providers and has no injection methods.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Hands out fragment, view and view model builders that all share this activity's retained scope
   * and the singleton.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body: this scope sets no fields on MainActivity.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * New builder on each call. The view model scope takes the retained scope as its parent, not
     * this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Pairs the key set with a fresh ViewModelCBuilder. That builder later gets a SavedStateHandle
     * and a lifecycle for each view model scope it builds.
     */
    @Override
    public InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists 23 class keys. Keep it in step with getHiltViewModelMap() in ViewModelCImpl, which
     * holds the same 23 names. ImmutableSet.of keeps only one copy of any duplicate.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.of(AppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CameraScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseUnitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashBoardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedBackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LearningGameViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewUserOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnDevicePdfsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PdfScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PresentationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShareDocumentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShopScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TutorsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UniversitiesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UniversityDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }
  }

  /**
   * Scope created with its own SavedStateHandle and ViewModelLifecycle. It holds one provider per
   * view model and builds each view model from singleton services. The quiz backgrounds use case
   * is made in this scope.
   */
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AppViewModel> appViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<CameraScreenViewModel> cameraScreenViewModelProvider;

    private Provider<ChatListViewModel> chatListViewModelProvider;

    private Provider<ChatScreenViewModel> chatScreenViewModelProvider;

    private Provider<CourseUnitViewModel> courseUnitViewModelProvider;

    private Provider<CourseViewModel> courseViewModelProvider;

    private Provider<DashBoardViewModel> dashBoardViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<FeedBackViewModel> feedBackViewModelProvider;

    private Provider<LearningGameViewModel> learningGameViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<NewUserOnBoardingViewModel> newUserOnBoardingViewModelProvider;

    private Provider<NotificationsScreenViewModel> notificationsScreenViewModelProvider;

    private Provider<OnDevicePdfsViewModel> onDevicePdfsViewModelProvider;

    private Provider<PdfScreenViewModel> pdfScreenViewModelProvider;

    private Provider<PresentationViewModel> presentationViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ShareDocumentViewModel> shareDocumentViewModelProvider;

    private Provider<ShopScreenViewModel> shopScreenViewModelProvider;

    private Provider<TutorsViewModel> tutorsViewModelProvider;

    private Provider<UniversitiesViewModel> universitiesViewModelProvider;

    private Provider<UniversityDetailsViewModel> universityDetailsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Constructed directly and new on each call, from three memoized singletons.
     * LearningGameViewModel is its only user.
     */
    private FetchQuizBackgroundsUseCase fetchQuizBackgroundsUseCase() {
      return new FetchQuizBackgroundsUseCase(singletonCImpl.providesFirebaseStorageManagerProvider.get(), singletonCImpl.provideAppBannerManagerProvider.get(), singletonCImpl.providesDatastoreRepositoryProvider.get());
    }

    /**
     * Unlike the singleton's providers, these are not wrapped in DoubleCheck, so each get() runs
     * its case again and returns a new view model. The ids 0 to 22 follow field order and match
     * the case labels.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.appViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.cameraScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.chatListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.chatScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.courseUnitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.courseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.dashBoardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.feedBackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.learningGameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.newUserOnBoardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.notificationsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.onDevicePdfsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.pdfScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.presentationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.shareDocumentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.shopScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.tutorsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.universitiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.universityDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, and the raw Provider casts fit each typed provider
      // into Provider<ViewModel>. builderWithExpectedSize(23) only presizes the builder. build()
      // throws IllegalArgumentException if a key is put twice.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(23).put("tech.belvizo.semester.app.ui.AppViewModel", ((Provider) (appViewModelProvider))).put("tech.belvizo.semester.auth.auth_page.AuthViewModel", ((Provider) (authViewModelProvider))).put("tech.belvizo.semester.camera.CameraScreenViewModel", ((Provider) (cameraScreenViewModelProvider))).put("tech.belvizo.semester.chat.ui.ChatListViewModel", ((Provider) (chatListViewModelProvider))).put("tech.belvizo.semester.chat.ui.ChatScreenViewModel", ((Provider) (chatScreenViewModelProvider))).put("tech.belvizo.semester.course_unit.ui.CourseUnitViewModel", ((Provider) (courseUnitViewModelProvider))).put("tech.belvizo.semester.course.ui.CourseViewModel", ((Provider) (courseViewModelProvider))).put("tech.belvizo.semester.dashboard.DashBoardViewModel", ((Provider) (dashBoardViewModelProvider))).put("tech.belvizo.semester.profile.ui.EditProfileViewModel", ((Provider) (editProfileViewModelProvider))).put("tech.belvizo.semester.feedback.ui.FeedBackViewModel", ((Provider) (feedBackViewModelProvider))).put("tech.belvizo.semester.games.ui.LearningGameViewModel", ((Provider) (learningGameViewModelProvider))).put("tech.belvizo.semester.MainActivityViewModel", ((Provider) (mainActivityViewModelProvider))).put("tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel", ((Provider) (newUserOnBoardingViewModelProvider))).put("tech.belvizo.semester.notifications.ui.NotificationsScreenViewModel", ((Provider) (notificationsScreenViewModelProvider))).put("tech.belvizo.semester.document.ui.local.OnDevicePdfsViewModel", ((Provider) (onDevicePdfsViewModelProvider))).put("tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel", ((Provider) (pdfScreenViewModelProvider))).put("tech.belvizo.semester.presentation.ui.PresentationViewModel", ((Provider) (presentationViewModelProvider))).put("tech.belvizo.semester.profile.ui.ProfileViewModel", ((Provider) (profileViewModelProvider))).put("tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModel", ((Provider) (shareDocumentViewModelProvider))).put("tech.belvizo.semester.monetization.ui.ShopScreenViewModel", ((Provider) (shopScreenViewModelProvider))).put("tech.belvizo.semester.ai_actions.ui.TutorsViewModel", ((Provider) (tutorsViewModelProvider))).put("tech.belvizo.semester.universities.ui.UniversitiesViewModel", ((Provider) (universitiesViewModelProvider))).put("tech.belvizo.semester.universities.ui.UniversityDetailsViewModel", ((Provider) (universityDetailsViewModelProvider))).build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here is registered for assisted creation, so the assisted map is empty; the
      // raw cast only adjusts the static type.
      return (Map<String, Object>) (Map) ImmutableMap.of();
    }

    /**
     * Builds the view model for an id from 0 to 22. Dependencies come from the singleton's
     * memoized providers and helpers, and from this scope for the quiz backgrounds use case.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The Application is read straight from the module in each case that needs it, not from a
        // cached provider. Unknown ids reach the default branch.
        switch (id) {
          case 0: // tech.belvizo.semester.app.ui.AppViewModel 
          // AppViewModel takes twelve arguments, eleven of them memoized services. Its first
          // construction on a cold graph can build a large share of the singleton's services.
          return (T) new AppViewModel(singletonCImpl.providesFirebaseAuthProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesAdsRepositoryProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideCourseManagerProvider.get(), singletonCImpl.provideTutorsRepositoryProvider.get(), singletonCImpl.providesAiActionRepoProvider.get(), singletonCImpl.provideAppBannerManagerProvider.get(), singletonCImpl.provideCourseUnitManagerProvider.get(), singletonCImpl.providesFirebaseStorageManagerProvider.get(), singletonCImpl.provideGenSettingsManagerProvider.get(), singletonCImpl.providesDeviceConnectionManagerProvider.get());

          case 1: // tech.belvizo.semester.auth.auth_page.AuthViewModel 
          return (T) new AuthViewModel(singletonCImpl.providesAuthManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // tech.belvizo.semester.camera.CameraScreenViewModel 
          // CameraScreenViewModel gets the result of its own chatUiManager() call, which includes
          // a ttsService() call.
          return (T) new CameraScreenViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesAdsRepositoryProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.chatUiManager(), singletonCImpl.providesAiActionRepoProvider.get());

          case 3: // tech.belvizo.semester.chat.ui.ChatListViewModel 
          return (T) new ChatListViewModel(singletonCImpl.provideChatManagerProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.providesAdsRepositoryProvider.get(), singletonCImpl.provideGenSettingsManagerProvider.get());

          case 4: // tech.belvizo.semester.chat.ui.ChatScreenViewModel 
          // ChatScreenViewModel gets its own chatUiManager() and recentNotesManager() results. Its
          // other arguments are the Application and eight shared singletons.
          return (T) new ChatScreenViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesAdsRepositoryProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideTutorsRepositoryProvider.get(), singletonCImpl.provideCourseManagerProvider.get(), singletonCImpl.chatUiManager(), singletonCImpl.providesAiActionRepoProvider.get(), singletonCImpl.provideChatManagerProvider.get(), singletonCImpl.recentNotesManager(), singletonCImpl.provideCourseUnitManagerProvider.get(), singletonCImpl.provideGenSettingsManagerProvider.get());

          case 5: // tech.belvizo.semester.course_unit.ui.CourseUnitViewModel 
          // CourseUnitViewModel is the only view model here that takes FirebaseAnalytics, so that
          // service is first built when this view model is.
          return (T) new CourseUnitViewModel(singletonCImpl.providesAdsRepositoryProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideNotesManagerProvider.get(), singletonCImpl.provideCourseManagerProvider.get(), singletonCImpl.providesFirebaseAnalyticsProvider.get(), singletonCImpl.recentNotesManager(), singletonCImpl.provideDataReviewsManagerProvider.get(), singletonCImpl.provideCourseUnitManagerProvider.get());

          case 6: // tech.belvizo.semester.course.ui.CourseViewModel 
          return (T) new CourseViewModel(singletonCImpl.provideNotesManagerProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideCourseManagerProvider.get(), singletonCImpl.provideCourseUnitManagerProvider.get(), singletonCImpl.provideDataReviewsManagerProvider.get(), singletonCImpl.provideUniversityManagerProvider.get());

          case 7: // tech.belvizo.semester.dashboard.DashBoardViewModel 
          // DashBoardViewModel also gets a new localDocumentsManager(), whose context check runs
          // again on each construction, and a new recentNotesManager().
          return (T) new DashBoardViewModel(singletonCImpl.providesAdsRepositoryProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideTutorsRepositoryProvider.get(), singletonCImpl.provideCourseManagerProvider.get(), singletonCImpl.provideGenSettingsManagerProvider.get(), singletonCImpl.providesDatastoreRepositoryProvider.get(), singletonCImpl.recentNotesManager(), singletonCImpl.provideAppBannerManagerProvider.get(), singletonCImpl.provideCourseUnitManagerProvider.get(), singletonCImpl.localDocumentsManager(), singletonCImpl.provideNotificationsRepositoryProvider.get());

          case 8: // tech.belvizo.semester.profile.ui.EditProfileViewModel 
          return (T) new EditProfileViewModel(singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideCourseManagerProvider.get(), singletonCImpl.provideUniversityManagerProvider.get(), singletonCImpl.providesAuthManagerProvider.get(), singletonCImpl.providesFirebaseStorageManagerProvider.get());

          case 9: // tech.belvizo.semester.feedback.ui.FeedBackViewModel 
          return (T) new FeedBackViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.feedbackManager());

          case 10: // tech.belvizo.semester.games.ui.LearningGameViewModel 
          // LearningGameViewModel takes three game repositories straight from their factories and
          // a FetchQuizBackgroundsUseCase from this scope, none cached here, plus its own
          // ttsService() and chatUiManager() results.
          return (T) new LearningGameViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.ttsService(), singletonCImpl.providesLanguageModelServiceProvider.get(), singletonCImpl.providesAdsRepositoryProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.chatUiManager(), singletonCImpl.provideGenSettingsManagerProvider.get(), singletonCImpl.provideAppBannerManagerProvider.get(), singletonCImpl.providesFirebaseStorageManagerProvider.get(), DI_ProvideGameSessionRepositoryFactory.provideGameSessionRepository(), viewModelCImpl.fetchQuizBackgroundsUseCase(), DI_ProvideGameQuestionsRepositoryFactory.provideGameQuestionsRepository(), DI_ProvideLearningGamesRepositoryFactory.provideLearningGamesRepository());

          case 11: // tech.belvizo.semester.MainActivityViewModel 
          // The same DataStoreRepository instance is passed twice because its provider is
          // memoized. userRepository() runs its factory again for this view model.
          return (T) new MainActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesDatastoreRepositoryProvider.get(), singletonCImpl.userRepository(), singletonCImpl.providesDatastoreRepositoryProvider.get());

          case 12: // tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel 
          return (T) new NewUserOnBoardingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideGenSettingsManagerProvider.get(), singletonCImpl.providesLanguageModelServiceProvider.get(), singletonCImpl.provideTutorsRepositoryProvider.get(), singletonCImpl.providesAiActionRepoProvider.get(), DI_ProvideLearningGamesRepositoryFactory.provideLearningGamesRepository());

          case 13: // tech.belvizo.semester.notifications.ui.NotificationsScreenViewModel 
          return (T) new NotificationsScreenViewModel(singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideNotesManagerProvider.get(), singletonCImpl.provideNotificationsRepositoryProvider.get());

          case 14: // tech.belvizo.semester.document.ui.local.OnDevicePdfsViewModel 
          return (T) new OnDevicePdfsViewModel(singletonCImpl.localDocumentsManager(), singletonCImpl.providesAdsRepositoryProvider.get(), singletonCImpl.providesUserManagerProvider.get());

          case 15: // tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel 
          // PdfScreenViewModel has 17 arguments. The GameSession and LearningGames repositories
          // come straight from their factories, not from cached providers, and chatUiManager() and
          // recentNotesManager() run again.
          return (T) new PdfScreenViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesLanguageModelServiceProvider.get(), singletonCImpl.providesAdsRepositoryProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideCourseManagerProvider.get(), singletonCImpl.chatUiManager(), singletonCImpl.provideGenSettingsManagerProvider.get(), singletonCImpl.providesAiActionRepoProvider.get(), singletonCImpl.provideChatManagerProvider.get(), singletonCImpl.provideAppBannerManagerProvider.get(), singletonCImpl.provideCourseUnitManagerProvider.get(), singletonCImpl.recentNotesManager(), singletonCImpl.providesAiVerdictsRepositoryProvider.get(), singletonCImpl.provideDocumentViewManagerProvider.get(), singletonCImpl.provideNotesManagerProvider.get(), DI_ProvideGameSessionRepositoryFactory.provideGameSessionRepository(), DI_ProvideLearningGamesRepositoryFactory.provideLearningGamesRepository());

          case 16: // tech.belvizo.semester.presentation.ui.PresentationViewModel 
          // Only this view model uses InferenceEngine and the two presentation repositories. Its
          // first construction triggers the one-time chatUiManager() and ttsService() calls inside
          // singleton case 35.
          return (T) new PresentationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesAdsRepositoryProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.providesPresentationRepositoryProvider.get(), singletonCImpl.provideGenSettingsManagerProvider.get(), singletonCImpl.provideChatManagerProvider.get(), singletonCImpl.provideInferenceEngineProvider.get(), singletonCImpl.provideAppBannerManagerProvider.get(), DI_ProvideLearningGamesRepositoryFactory.provideLearningGamesRepository(), singletonCImpl.providesPresentationInteractionRepositoryProvider.get());

          case 17: // tech.belvizo.semester.profile.ui.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.providesFirebaseAuthProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideCourseManagerProvider.get(), singletonCImpl.provideUniversityManagerProvider.get(), singletonCImpl.providesDatastoreRepositoryProvider.get());

          case 18: // tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModel 
          return (T) new ShareDocumentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideCourseUnitManagerProvider.get(), singletonCImpl.localDocumentsManager());

          case 19: // tech.belvizo.semester.monetization.ui.ShopScreenViewModel 
          // ShopScreenViewModel is the only user here of FeatureUsageRepository (singleton id 37).
          return (T) new ShopScreenViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideTutorsRepositoryProvider.get(), singletonCImpl.providesAiActionRepoProvider.get(), singletonCImpl.provideGenSettingsManagerProvider.get(), singletonCImpl.providesFeatureUsageRepositoryProvider.get());

          case 20: // tech.belvizo.semester.ai_actions.ui.TutorsViewModel 
          return (T) new TutorsViewModel(singletonCImpl.provideTutorsRepositoryProvider.get());

          case 21: // tech.belvizo.semester.universities.ui.UniversitiesViewModel 
          return (T) new UniversitiesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideAppBannerManagerProvider.get(), singletonCImpl.providesLanguageModelServiceProvider.get(), singletonCImpl.provideUniversityManagerProvider.get(), singletonCImpl.providesAlgoliaProvider.get());

          case 22: // tech.belvizo.semester.universities.ui.UniversityDetailsViewModel 
          // UniversityDetailsViewModel is the only user of FetchPexelsImagesUseCase (singleton id
          // 39) and shares Algolia with UniversitiesViewModel.
          return (T) new UniversityDetailsViewModel(singletonCImpl.providesAlgoliaProvider.get(), singletonCImpl.providesLanguageModelServiceProvider.get(), singletonCImpl.providesUserManagerProvider.get(), singletonCImpl.provideCourseManagerProvider.get(), singletonCImpl.provideUniversityManagerProvider.get(), singletonCImpl.provideDataReviewsManagerProvider.get(), singletonCImpl.provideFetchPexelsImagesUseCaseProvider.get());

          // Reached only for an id outside 0 to 22. The AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Parent of the activity and view model scopes made from it. It holds one memoized
   * ActivityRetainedLifecycle for its whole life.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck keeps one RetainedLifecycleImpl per retained scope, so every
      // getActivityRetainedLifecycle() call on this instance returns the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder on each call. Activity scopes built from it share this retained scope and its
      // lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider. Id 0 builds the retained lifecycle, and any other id throws
     * AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Scope for Service instances. It keeps only the singleton, from which its injector takes shared
   * services.
   */
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectFcmPushNotificationsService(FcmPushNotificationsService fcmPushNotificationsService) {
      injectFcmPushNotificationsService2(fcmPushNotificationsService);
    }

    private FcmPushNotificationsService injectFcmPushNotificationsService2(
        FcmPushNotificationsService instance) {
      // Sets the shared UserManager, which creates it and its dependency chain if no earlier
      // request did. The returned instance is the one passed in.
      FcmPushNotificationsService_MembersInjector.injectUserManager(instance, singletonCImpl.providesUserManagerProvider.get());
      return instance;
    }
  }
}
