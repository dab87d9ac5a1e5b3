package tech.belvizo.semester

import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import tech.belvizo.semester.document.domain.services.DocumentSharingWorkerFactory

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: DocumentSharingWorkerFactory

    /**
     * WorkManager builds its workers through the injected factory, so the document sharing worker
     * receives its dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
