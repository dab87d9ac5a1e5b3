/*
 * Collects feedback on a presentation in a three-step form and sends it through FeedBackViewModel.
 * PresentationFeedbackEvent holds all form state (page, star rating, selected tags, comment,
 * loading flag) and passes parts of it down to FirstUI, SecondUI and ThirdUI, which only draw and
 * report changes back through callbacks. The rating picked on the first page selects the tag list
 * from tagsByRating shown on the second page, and the comment is typed on the third. On the third
 * page, Submit builds a GeneralFeedback from that state and the user in the view model's state.
 * PresentationFeedbackEventBottomSheet shows the form in a modal sheet and gives it a dismiss
 * action that completes the app event and hides the sheet.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.hilt.navigation.compose.hiltViewModel
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.components.StarRatingBar
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.feedback.data.models.GeneralFeedback
import tech.belvizo.semester.feedback.ui.FeedBackViewModel
import tech.belvizo.semester.utils.getLinkSpanStyle
import tech.belvizo.semester.utils.openBrowser

/**
 * Keys are whole star counts, and SecondUI looks up rating.toInt(), so a rating of 3.5 would show
 * the key 3 list and a count with no entry shows no chips. Tags are sent as these exact strings,
 * and spelling differs between keys: key 1 has "Too fast" while keys 2 and 3 have "Too Fast".
 */
val tagsByRating = mapOf(
    1 to listOf("Too fast", "Boring", "Confusing", "Poor design", "Poor explanations", "Repetitive", "AI was confused"),
    2 to listOf("Not Interactive", "Needs examples", "Too Fast", "Poorly structured", "Deep Language","Bland and Emotionless"),
    3 to listOf("Okay", "Not Engaging", "Kinda Boring", "Too Fast", "Shallow Presentation", "Should be more engaging", "Needs improvement"),
    4 to listOf("Good Idea", "Quite promising", "Nice pacing", "Clear explanations", "Good content Depth","Fun experience"),
    5 to listOf("Fun","Engaging","Great explanations","Just right", "Perfect pacing","Well thought-out"),
    // Tags shown while no rating has been given
    0 to listOf("Fun", "Boring", "Confusing", "Engaging", "Okay", "Fun experience", "Needs improvement")
)

/**
 * First page: a heading, an explanation and the star bar. The rating is hoisted, so the bar shows
 * whatever the parent holds and each change goes back through onRatingChanged.
 */
@Composable
private fun FirstUI(rating: Float, onRatingChanged: (Float) -> Unit) {
    Column {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "How was the Presentation?",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
            )
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(modifier = Modifier.height(16.dp))
        Text("We want it to be easy for you to learn from your documents. We therefore need your help on that. We need as much feedback as possible on things you like and don't like so that we can tailor the experience to your liking.", modifier = Modifier.alpha(0.6f))
        Spacer(modifier = Modifier.height(16.dp))
        StarRatingBar(
            rating = rating,
            starSize = 56.dp,
            onRatingChanged = onRatingChanged,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Consent line for the submit page. Each link's text carries a string annotation with a tag, and a
 * tap is matched against those tags to pick which page to open.
 */
@Composable
private fun GameFeedbackDisclaimer() {
    val context = LocalContext.current

    val annotatedText = buildAnnotatedString {
        append("By submitting this feedback form, you agree that our ")
        pushStringAnnotation(tag = "Privacy Policy", annotation = "Privacy Policy")
        withStyle(style = getLinkSpanStyle()) { append("Privacy Policy") }
        pop()

        append(" and our ")
        pop(pushStringAnnotation(tag = "Terms", annotation = "Terms of Use"))
        pushStringAnnotation(tag = "Terms", annotation = "Terms of Use")
        withStyle(style = getLinkSpanStyle()) { append("Terms of Service ") }
        pop()
    }
    // ClickableText reports the character offset of the tap. With start and end both equal to that
    // offset, getStringAnnotations returns only annotations covering that character, so a tap on
    // plain text matches neither tag and opens nothing.
    ClickableText(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            annotatedText.getStringAnnotations(tag = "Privacy Policy", start = offset, end = offset)
                .firstOrNull()?.let {
                    // The page address is handed to openBrowser together with the context taken
                    // from LocalContext.
                    val policyUrl = "https://app.example/privacy-policy/"
                    openBrowser(context, Uri.parse(policyUrl))
                }
            annotatedText.getStringAnnotations(tag = "Terms", start = offset, end = offset)
                .firstOrNull()?.let {
                    val termsUrl = "https://app.example/terms-of-use/"
                    openBrowser(context, Uri.parse(termsUrl))
                }
        }
    )
}

/**
 * A feedback form UI for users to rate a presentation, pick tags and leave a comment.
 */
@Composable
fun PresentationFeedbackEvent(onDismiss: () -> Unit = {}, model: FeedBackViewModel = hiltViewModel()) {
    // All form state is remembered here, so it survives recompositions and page changes while the
    // pages get values and callbacks. currentPage runs 0, 1, 2: the rating page, the tag page and
    // the comment page.
    var currentPage by remember { mutableIntStateOf(0) }
    var rating by remember { mutableFloatStateOf(0f) }
    // A snapshot state list, so adding or removing a tag recomposes the chips that call
    // selectedTags.contains. The rating cannot change after the first page is left, so only tags
    // from the list shown on page 1 can be selected.
    val tags = remember { mutableStateListOf<String>() }
    var comment by remember { mutableStateOf("") }
    var loading by remember { mutableStateOf(false) }

    // Read from the view model's state on each recomposition; the Submit lambda uses the user from
    // the latest composition.
    val user: User = model.uiState.user

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        // Animates whenever currentPage changes: the new page slides in from the right while the
        // old one slides out to the left, both over 300 ms. Pages only move forward, so one left
        // direction fits every transition.
        AnimatedContent(
            targetState = currentPage,
            transitionSpec = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                ) togetherWith slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(300, easing = FastOutSlowInEasing)
                )
            },
            label = ""
        ) { page ->
            when (page) {
                // With rating 0 (no star chosen), Continue still works; the tag page then shows
                // the key 0 tags and the fallback question.
                0 -> FirstUI(rating, { rating = it })
                1 -> SecondUI(
                    rating = rating,
                    selectedTags = tags,
                    onTagClicked = { tag ->
                        if (tags.contains(tag)) tags.remove(tag) else tags.add(tag)
                    }
                )

                else -> ThirdUI(comment, { comment = it })
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // On pages 0 and 1 the tap advances one page; on page 2 it submits instead.
        Button(onClick = {
            if (currentPage < 2) currentPage++ else if (!loading) {
                // The spinner turns on at the first submit, and later taps are ignored while it is
                // on. The feedback below is built and submitted once.
                loading = true
                // Example conversions: a rating of 4f becomes "4.0", tags ["Fun", "Engaging"]
                // become "Fun, Engaging", and phone numbers are joined with single spaces. The
                // tags travel in whatYouDislike and the comment in suggestionsForImprovement.
                // whatYouLike always carries the same fixed sentence.
                val feedback = GeneralFeedback(
                    requesterId = user.id,
                    requesterName = "${user.firstName} ${user.lastName}",
                    requesterEmail = user.email,
                    requesterPhone = user.phoneNumber.joinToString(" "),
                    shouldBeContacted = false,
                    currentAppRating = rating.toString(),
                    whatYouLike = "I would like to give presentation Feedback",
                    whatYouDislike = tags.joinToString(", "),
                    suggestionsForImprovement = comment
                )
                model.submitFeedback(feedback)
                // onDismiss runs as soon as submitFeedback returns, without waiting for any result
                // from the view model.
                onDismiss()
            }
        }, modifier = Modifier.fillMaxWidth()) {
            // The label reads Continue on the first two pages and Submit on the last. Once loading
            // is set, a spinner replaces it.
            if (loading) CircularProgressIndicator() else Text(
                if (currentPage < 2) "Continue" else "Submit"
            )
        }

        // Skip closes the form without submitting and is disabled while loading is set.
        TextButton(onClick = { onDismiss() }, modifier = Modifier.fillMaxWidth(), enabled = !loading) {
            if (loading) CircularProgressIndicator() else Text("Skip")
        }

        // The consent text is shown only on the submit page.
        if (currentPage == 2) GameFeedbackDisclaimer()
    }
}

/**
 * Shows the form in a modal bottom sheet. skipPartiallyExpanded makes the sheet open fully instead
 * of stopping at half height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PresentationFeedbackEventBottomSheet(model: FeedBackViewModel = hiltViewModel()) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val scope = rememberCoroutineScope()

    // One dismiss action serves every exit: swiping the sheet away, tapping outside, Skip and
    // Submit all call AppEventHandler.completeEvent and then animate the sheet closed. hide is a
    // suspend call, so it is launched in the composition's coroutine scope.
    val onDismiss: () -> Unit = {
        AppEventHandler.completeEvent()
        scope.launch {
            sheetState.hide()
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = shapes.medium,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        PresentationFeedbackEvent(onDismiss, model)
    }
}

/**
 * Renders the form for design-time preview with a dismiss action that does nothing.
 */
@Preview
@Composable
fun PresentationFeedbackEventPreview() {
    PresentationFeedbackEvent(onDismiss = {})
}


/**
 * Second page, where the question and the chips follow the star count. For a rating of 2f it asks
 * what fell short and shows the key 2 tags.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SecondUI(rating: Float, selectedTags: List<String>, onTagClicked: (String) -> Unit) {
    val tags = tagsByRating[rating.toInt()] ?: emptyList()

    Column {
        // Floats are matched exactly, so 5f, 0f and any fractional rating get the else question,
        // while the tag list above uses the truncated value.
        Text(when (rating) {
            1f -> "What made the presentation feel unsatisfactory?"
            2f -> "What aspects of the presentation fell short?"
            3f -> "What aspects of the presentation made it feel average?"
            4f -> "What did you appreciate most about the presentation?"
            else -> "What would you tell others about the presentation?"
        }, style = MaterialTheme.typography.titleLarge)


        Spacer(modifier = Modifier.height(16.dp))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each chip's selected look comes from selectedTags, and a tap only reports the tag
            // upward; the parent decides whether it is added or removed.
            tags.forEach { tag ->
                val chipColors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.primary,
                    selectedLabelColor = MaterialTheme.colorScheme.onPrimary
                )
                val isSelected = selectedTags.contains(tag)
                FilterChip(
                    selected = isSelected,
                    onClick = { onTagClicked(tag) },
                    label = {
                        Text(
                            tag,
                            modifier = Modifier.padding(
                                horizontal = 4.dp,
                                vertical = 10.dp
                            )
                        )
                    },
                    colors = chipColors
                )
            }
        }

    }
}

/**
 * Third page: a free-text comment field at least six lines tall. The parent holds the text and
 * receives each edit through onCommentUpdated.
 */
@Composable
fun ThirdUI(comment: String, onCommentUpdated: (String) -> Unit) {
    Column {
        Text("What would you advise...", style = MaterialTheme.typography.titleLarge)
        Spacer(modifier = Modifier.height(16.dp))
        OutlinedTextField(
            value = comment,
            onValueChange = onCommentUpdated,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Type your comment here") },
            minLines = 6
        )
        Spacer(modifier = Modifier.height(16.dp))

    }
}
