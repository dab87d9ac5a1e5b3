package tech.belvizo.semester

import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import tech.belvizo.semester.document.domain.services.DocumentSharingWorkerFactory

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: DocumentSharingWorkerFactory

    /** Firebase is started before injection, which builds Firebase-backed singletons; where its init provider ran, this returns that app. */
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    /**
     * WorkManager builds its workers through the injected factory, so the document sharing worker
     * receives its dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
