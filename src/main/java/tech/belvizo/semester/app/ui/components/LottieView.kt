/*
 * Plays Lottie animations in Compose from a remote URL, a file already downloaded to the device, a
 * raw resource or any composition spec. The URL-based LottieView picks between streaming and the
 * local-file path by isLoop. The raw-resource overload wraps its id into a spec for the spec-based
 * overload. The file and spec paths each turn the optional clip spec into a target progress, and
 * call onFinished when the animated progress reaches it. LottieFromDownloadedFile keeps the
 * composition in remembered state that a url-keyed effect fills in asynchronously.
 */
package tech.belvizo.semester.app.ui.components

import android.util.Log
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import tech.belvizo.semester.R
import tech.belvizo.semester.core.data.assets.LottieAssets
import tech.belvizo.semester.utils.fileName
import java.io.FileInputStream
import java.io.IOException

/**
 * Animation loaded directly from a fixed remote URL and looped, with no clip or callback.
 */
@Composable
fun LotLPrev() {
    val lottieUrl = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/lotties%2F20355-rename2-loop.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    val composition = rememberLottieComposition(LottieCompositionSpec.Url(lottieUrl))
    // Int.MAX_VALUE iterations makes the animation repeat for practical purposes indefinitely.
    // Progress stays at its start while the composition is still null.
    val progress = animateLottieCompositionAsState(composition.value, iterations = Int.MAX_VALUE)
    val value = composition.value
    LottieAnimation(value, { progress.value }, Modifier.wrapContentSize())
}

@Composable
fun LottieFromDownloadedFile(
    modifier: Modifier = Modifier,
    url: String,
    iterations: Int = Int.MAX_VALUE,
    clipSpec: LottieClipSpec? = null,
    speed: Float = 1.0f,
    onFinished: () -> Unit = {}
) {
    val context = LocalContext.current
    // Starts null and is set only by the task listener below, so nothing is drawn until the file
    // has been parsed.
    val compositionState = remember { mutableStateOf<LottieComposition?>(null) }
    val progressState = animateLottieCompositionAsState(compositionState.value, clipSpec = clipSpec, speed = speed, iterations = iterations)
    // Progress at which the clip counts as finished
    var targetProgress = 1.0f
    if (clipSpec is LottieClipSpec.Progress) {
        // For example, Progress(0.2f, 0.8f) counts as finished at 0.8.
        targetProgress = clipSpec.max
    } else if (clipSpec is LottieClipSpec.Frame) {
        // An exclusive end frame stops one frame earlier. For example, max 60 exclusive with
        // endFrame 120 gives 59 / 120 ≈ 0.49. Without a loaded composition the target falls back
        // to 1.0.
        val frame = clipSpec.max?.let { if (clipSpec.maxInclusive) it else it - 1 }
        val loaded = compositionState.value
        targetProgress = if (frame != null && loaded != null) (frame / loaded.endFrame).coerceIn(0f, 1f) else 1.0f
    }
    // Exact equality with the animated progress. It is evaluated in the composable body each time
    // the progress read here changes.
    if (progressState.value == targetProgress) {
        onFinished()
    }
    // Keyed on url, so a new url restarts the load, while recompositions with the same url keep
    // the running effect.
    LaunchedEffect(url) {
        try {
            val file = with(LottieAssets) { url.file(context) }
            // A missing file only logs and returns, leaving the composition null.
            if (file == null || !file.exists()) {
                Log.e("Lottie", "File not found: " + url)
                return@LaunchedEffect
            }
            val fileInputStream = FileInputStream(file)
            val cacheKey = fileName(url)
            // The factory parses off the main thread, caches the result under this key and reports
            // through the listeners attached below.
            val lottieTask = LottieCompositionFactory.fromInputStream(context, fileInputStream, cacheKey)
            lottieTask.addListener { closeableComp ->
                if (closeableComp != null) {
                    // Writing state triggers recomposition, which hands the composition to the
                    // animator and starts playback.
                    compositionState.value = closeableComp
                } else {
                    Log.e("Lottie", "Error loading Lottie file")
                }
            }
            lottieTask.addFailureListener { throwable ->
                Log.e("Lottie", "Lottie loading failed", throwable)
            }
        } catch (exception: IOException) {
            // Only an IOException from resolving or opening the file is caught here. Parse
            // failures arrive through the failure listener instead.
            Log.e("Lottie", "Error loading Lottie file: " + exception.message)
            exception.printStackTrace()
        }
    }
    val lottieComposition = compositionState.value
    LottieAnimation(lottieComposition, { progressState.value }, modifier)
}

@Composable
fun LottieView(
    modifier: Modifier = Modifier,
    url: String,
    iterations: Int = Int.MAX_VALUE,
    clipSpec: LottieClipSpec? = null,
    speed: Float = 1.0f,
    isLoop: Boolean = true,
    onFinished: () -> Unit = {}
) {
    // false streams straight from the URL, true plays the locally downloaded file
    if (!isLoop) {
        LottieView(modifier, LottieCompositionSpec.Url(url), iterations, clipSpec, speed, onFinished)
    } else {
        LottieFromDownloadedFile(modifier, url, iterations, clipSpec, speed, onFinished)
    }
}

@Composable
fun TutorLottie(modifier: Modifier) {
    val rawRes = LottieCompositionSpec.RawRes(R.raw.bot_enhanced)
    // Bundled bot_enhanced resource, played with every default, so it loops with no clip.
    LottieView(modifier, rawRes)
}

/**
 * rawRes is a raw resource id and iterations the iteration count.
 */
@Composable
fun LottieView(
    modifier: Modifier = Modifier,
    rawRes: Int,
    iterations: Int = Int.MAX_VALUE,
    clipSpec: LottieClipSpec? = null,
    speed: Float = 1.0f,
    onFinished: () -> Unit = {}
) {
    // Only converts the id. Loading, playback and the finish check live in the spec-based
    // overload.
    LottieView(modifier, LottieCompositionSpec.RawRes(rawRes), iterations, clipSpec, speed, onFinished)
}

@Composable
fun LottieView(
    modifier: Modifier = Modifier,
    compositionSpec: LottieCompositionSpec,
    iterations: Int = Int.MAX_VALUE,
    clipSpec: LottieClipSpec? = null,
    speed: Float = 1.0f,
    onFinished: () -> Unit = {}
) {
    // Loads asynchronously, and the value is null until the composition is ready.
    val compositionState = rememberLottieComposition(compositionSpec)
    val animatedProgress = animateLottieCompositionAsState(compositionState.value, clipSpec = clipSpec, speed = speed, iterations = iterations)
    val composition = compositionState.value
    LottieAnimation(composition, { animatedProgress.value }, modifier)
    // Progress at which the clip counts as finished
    var targetProgress = 1.0f
    if (clipSpec is LottieClipSpec.Progress) {
        targetProgress = clipSpec.max
    } else if (clipSpec is LottieClipSpec.Frame) {
        val frame = clipSpec.max?.let { if (clipSpec.maxInclusive) it else it - 1 }
        // Same frame-to-progress rule as in LottieFromDownloadedFile, using the composition
        // already taken from state above.
        targetProgress = if (frame != null && composition != null) (frame / composition.endFrame).coerceIn(0f, 1f) else 1.0f
    }
    if (animatedProgress.value == targetProgress) {
        onFinished()
    }
}
