/*
 * Runs a seven-step onboarding sequence after a user joins a course. CourseOnBoardingLayout keeps
 * an integer step index in remembered state, and AnimatedContent swaps screens whenever it
 * changes. Each step gets a callback that increments the index, so screens always advance in the
 * fixed order 0 to 6. Step 0 is a dialog and step 1 is a welcome animation, both titled with the
 * course name. Steps 2 to 5 are slides that pair a sentence with a remote Lottie animation and a
 * button. The last step does not increment; it hands control to the caller's two callbacks
 * instead.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.DialogLottie
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.ui.components.WelcomeToCourseAnimation

/**
 * Slide shown at step 3; it advances only when its button calls onNext, never on its own.
 */
@Composable
fun ArentYouTired(onNext: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "Aren't you tired of hunting for your study material?",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
        // This is the only slide that passes an iteration count, so its animation plays twice. The
        // other slides rely on whatever LottieView does by default.
        LottieView(
            modifier = Modifier.size(300.dp), url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2Flottie%2FSearching%20graduation%20hat.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN", iterations = 2
        )
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth(fraction = 1f)) {

        }
    }
}

/**
 * The course is read only for its title, at steps 0 and 1. onStartSharing and onFinish are wired
 * only into the final step, so the caller hears nothing until the user reaches it.
 */
@Composable
fun CourseOnBoardingLayout(course: Course, onFinish: () -> Unit, onStartSharing: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp), contentAlignment = Alignment.Center) {
        // Current step index. Only 0 through 6 have a branch below, and the flow never increments
        // past 6.
        var counter by remember {
            mutableIntStateOf(0)
        }
        // Both transitions are built on each recomposition and captured by transitionSpec.
        // Incoming content grows from the centre while fading in, and outgoing content only fades
        // out.
        val enter = expandIn(expandFrom = Alignment.Center) + fadeIn()
        val exit = fadeOut()
        // During a transition, old and new content are composed together, each with its own target
        // state passed as `it`. The when must therefore branch on `it`, not on counter, or the
        // outgoing screen would redraw as the incoming one.
        AnimatedContent(targetState = counter,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = {
                ContentTransform(enter, exit)
            }, contentAlignment = Alignment.Center) { it ->
            when (it) {
                0 -> {
                    // Both onEnd and onDismiss increment, so either finishing the tick animation
                    // or dismissing the dialog moves the flow to step 1.
                    DialogLottie(
                        R.raw.tick,
                        message = "Joined ${course.title}",
                        onEnd = { ++counter },
                        onDismiss = { ++counter })
                }

                1 -> {
                    // Step 1 advances when the welcome animation reports it has finished, with no
                    // user input needed.
                    WelcomeToCourseAnimation(courseName = course.title, onFinish = {
                        ++counter
                    })
                }

                2 -> {
                    ImagineASpace { ++counter }
                }

                3 -> {
                    ArentYouTired { ++counter }
                }

                4 -> {
                    JustImagineIf { ++counter }
                }

                5 -> {
                    WeWouldHave { ++counter }
                }

                // Exits the sequence. From here, only the caller's callbacks decide what happens
                // next.
                6 -> {
                    LetsAllShare(onStartSharing, onFinish)
                }
            }
        }
    }
}

/**
 * Slide shown at step 2; its button calls onNext to move to step 3.
 */
@Composable
fun ImagineASpace(onNext: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "This is a space where you and your course mates keep all your study material",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        LottieView(url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2Flottie%2FPeople%20doing%20international%20communication.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            modifier = Modifier.size(300.dp)
        )
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth(fraction = 1f)) {

        }
    }
}

/**
 * Slide shown at step 4; its button calls onNext to move to step 5.
 */
@Composable
fun JustImagineIf(onNext: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "How about we keep our study materials in one place.",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        LottieView(
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2Flottie%2FStudent%20Exchanging%20Books.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN", modifier = Modifier.size(300.dp)
        )
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth(fraction = 1f)) {

        }
    }
}

/**
 * Slide shown at step 5; its button calls onNext, which brings up the final step.
 */
@Composable
fun WeWouldHave(onNext: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "Then we can access it anytime, anywhere across years and generations",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        LottieView(
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2Flottie%2FStudent%20standing%20near%20Books.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN", modifier = Modifier.size(300.dp))
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth(fraction = 1f)) {

        }
    }
}

/**
 * Final slide with two full-width actions. The filled button calls onStart, which receives
 * onStartSharing. The outlined button calls onEnd, which receives onFinish.
 */
@Composable
fun LetsAllShare(onStart: () -> Unit, onEnd: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "Now its your turn to add the study materials you have.",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        LottieView(
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Assets%2Flottie%2FData%20Transfer.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN", modifier = Modifier.size(300.dp)
        )
        Button(onClick = onStart, modifier = Modifier.fillMaxWidth(fraction = 1f)) {

        }
        OutlinedButton(onClick = onEnd, modifier = Modifier.fillMaxWidth(fraction = 1f)) {

        }
    }
}

@Preview
@Composable
private fun CourseOnBoardingLayoutPreview() {
    // Sample course with positional placeholder fields. Only the title appears on screen.
    val course = Course("1", "Course Title", "Course Description", "Course Code", "Course University", "Course Faculty")
    // The callbacks are empty, so in the preview the final step's buttons do nothing.
    CourseOnBoardingLayout(course = course, {}, {})
}
