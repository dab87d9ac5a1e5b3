package tech.belvizo.semester.core.domain.usecases

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager
import tech.belvizo.semester.firebase.storage.StoragePath

object DownloadSoundEffectsUseCase {
  suspend operator fun invoke(
      context: Context,
      storageManager: FirebaseStorageManager,
      sfx: List<StoragePath>
  ) =
      withContext(Dispatchers.IO) {
        for (it in sfx) {
          val fileName = it.path.split("/").lastOrNull() ?: continue
          val destination = File(context.filesDir, fileName)

          if (!destination.exists()) {
            launch { storageManager.downloadToFile(it.path, Uri.fromFile(destination)) }
          }
        }
      }
}
