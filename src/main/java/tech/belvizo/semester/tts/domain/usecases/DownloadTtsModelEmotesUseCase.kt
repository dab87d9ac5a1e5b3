package tech.belvizo.semester.tts.domain.usecases

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.belvizo.semester.core.domain.usecases.DownloadFileUseCase
import tech.belvizo.semester.tts.domain.models.TtsModel

class DownloadTtsModelEmotesUseCase {
    // One shared downloader, so its HTTP client is built once instead of once per model and call.
    private companion object { val downloader by lazy { DownloadFileUseCase() } }

    suspend operator fun invoke(context: Context, ttsModels: List<TtsModel>) = withContext(Dispatchers.IO){
        // One parallel child per model; this returns only after all finish, and one failure
        // cancels the rest.
        ttsModels.forEach { launch { downloader(context, it.emote, ".mp3") } }
    }
}
