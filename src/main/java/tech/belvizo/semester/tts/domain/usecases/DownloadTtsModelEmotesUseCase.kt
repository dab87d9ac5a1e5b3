package tech.belvizo.semester.tts.domain.usecases

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.belvizo.semester.core.domain.usecases.DownloadFileUseCase
import tech.belvizo.semester.tts.domain.models.TtsModel

class DownloadTtsModelEmotesUseCase {

    suspend operator fun invoke(context: Context, ttsModels: List<TtsModel>) = withContext(Dispatchers.IO){
        // One parallel child per model; this returns only after all finish, and one failure
        // cancels the rest.
        ttsModels.forEach { launch { DownloadFileUseCase()(context, it.emote, ".mp3") } }
    }
}
