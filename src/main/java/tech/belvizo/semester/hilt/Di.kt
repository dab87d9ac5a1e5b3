/*
 * Registers app-wide bindings for the Firebase SDK objects, the Moshi adapters, the preferences
 * DataStore and a few managers built on them. Dagger runs each provider at most once and hands the
 * cached result to every consumer. Some providers take inputs bound in this package's other
 * modules, such as UserRepository and AppDataManager. Dagger orders creation from the parameters,
 * so the order of functions here does not matter.
 */
package tech.belvizo.semester.hilt

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tech.belvizo.semester.core.data.algolia.Algolia
import tech.belvizo.semester.core.data.repositories.DataStoreRepository
import tech.belvizo.semester.core.domain.repositories.UserRepository
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.firebase.auth.AuthManager
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager

@Module
@InstallIn(SingletonComponent::class)
object Di {

    @Provides
    @Singleton
    fun providesFireStore(): FirebaseFirestore {
        // This runs before getInstance, so whatever setup it does is finished before any class
        // receives Firestore. It is called on the class itself, not on the FirestoreManager
        // binding below.
        FirestoreManager.initializeFirestore()
        return FirebaseFirestore.getInstance()
    }

    @Provides
    @Singleton
    fun providesFirestoreManager(): FirestoreManager {
        return FirestoreManager()
    }

    @Provides
    @Singleton
    fun providesFirebaseAuth(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    @Provides
    @Singleton
    fun providesFirebaseUser(firebaseAuth: FirebaseAuth): FirebaseUser? {
        // Because of @Singleton, the value read on first injection is the one every later
        // injection gets. That is the user signed in at that moment, or null, and later sign-ins
        // and sign-outs do not change it.
        return firebaseAuth.currentUser
    }

    @Provides
    @Singleton
    fun providesFirebaseStorage(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }

    @Provides
    @Singleton
    fun providesFirebaseStorageReference(): StorageReference {
        return FirebaseStorage.getInstance().reference
    }

    @Provides
    @Singleton
    fun providesFirebaseStorageManager(): FirebaseStorageManager {
        // Built from the SDK singletons rather than the bindings above. The current user is read
        // at each use, so uploads go to whoever is signed in then.
        return FirebaseStorageManager(FirebaseStorage.getInstance().reference) { FirebaseAuth.getInstance().currentUser }
    }


    @Provides
    @Singleton
    fun providesFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    @Singleton
    fun providesMoshi(): Moshi {
        // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection,
        // honouring constructor defaults and nullability.
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }


    @Provides
    @Singleton
    fun providesCourseUnitJsonAdapter(moshi: Moshi): JsonAdapter<CourseUnit> {
        // Built from the shared Moshi, so it follows the same rules as the Course adapter below.
        return moshi.adapter(CourseUnit::class.java)
    }


    @Provides
    @Singleton
    fun providesCourseJsonAdapter(moshi: Moshi): JsonAdapter<Course> {
        return moshi.adapter(Course::class.java)
    }

    /**
     * With no corruption handler, a corrupt file makes reads fail with the exception instead of
     * resetting the data. SupervisorJob keeps one failed child from cancelling the IO scope. This
     * must stay a singleton, since DataStore allows only one active instance per file and fails if
     * a second opens User_Preferences.
     */
    @Provides
    @Singleton
    fun providesDatastore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = null,
        migrations = emptyList(),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { context.preferencesDataStoreFile("User_Preferences") },
    )

    /**
     * UserRepository and RecurrentTasksManager, in the other modules, both receive this one
     * wrapper.
     */
    @Provides
    @Singleton
    fun providesDatastoreRepository(
        datastore: DataStore<Preferences>,
    ): DataStoreRepository {
        return DataStoreRepository(datastore)
    }


    @Provides
    @Singleton
    fun providesAuthManager(userRepo: UserRepository,firebaseAuth:FirebaseAuth): AuthManager {
        return AuthManager(userRepo,firebaseAuth)
    }

    /**
     * AppDataManager comes from UseCaseModule, so Algolia is built only after that manager and its
     * repository exist.
     */
    @Provides
    @Singleton
    fun providesAlgolia(appSettingManager: AppDataManager): Algolia {
        return Algolia(appSettingManager)
    }



}
