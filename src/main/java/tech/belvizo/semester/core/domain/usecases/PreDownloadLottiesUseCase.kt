/*
 * Starts one IO-dispatcher download per entry in LottieAssets.preDownloadableLotties, all running
 * in parallel, and invoke returns only after every launched download has finished.
 */
package tech.belvizo.semester.core.domain.usecases

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.belvizo.semester.core.data.assets.LottieAssets

 object PreDownloadLottiesUseCase {
   private val downloader by lazy { DownloadFileUseCase() }

   suspend operator fun invoke(context: Context) = withContext(Dispatchers.IO) {
        LottieAssets.preDownloadableLotties.forEach { lottie: String ->
            launch {
                // A name ending in .json keeps that extension; any other name, such as "intro",
                // gets .lottie.
                val extension = if (lottie.endsWith(".json")) ".json" else ".lottie"
                downloader(context, lottie, extension)
            }
        }
    }
}
