/*
 * Runs a three-page feedback flow shown after a learning game: a star rating, then tags chosen by
 * that rating, then a free-text comment, which are sent as one GeneralFeedback through
 * FeedBackViewModel. LearningGamesFeedbackEvent owns all the state (page, rating, tags, comment,
 * loading, submitted). The page composables only display it and report changes through callbacks.
 * The main button moves from page 0 to 1 to 2, and on page 2 it submits and then calls
 * onCompleted. Skip and sheet dismissal call onCompleted without submitting, and
 * GameFeedbackEventBottomSheet only wraps the flow in a modal sheet.
 */
package tech.belvizo.semester.games.ui.events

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import tech.belvizo.semester.app.ui.components.StarRatingBar
import tech.belvizo.semester.feedback.data.models.GeneralFeedback
import tech.belvizo.semester.feedback.ui.FeedBackViewModel
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.utils.getLinkSpanStyle
import tech.belvizo.semester.utils.openBrowser

/**
 * Keys are whole star counts, because SecondUI looks them up with rating.toInt(). A rating of 3.5
 * therefore gets the list for 3, and a rating left at 0f gets the list for 0. Any key not present
 * yields an empty list through the caller's fallback.
 */
val tagsByRating = mapOf(
    1 to listOf(
        "Too hard",
        "Boring",
        "Confusing",
        "Poor design",
        "Poor explanations",
        "Repetitive",
        "AI was confused",
    ),
    2 to listOf(
        "Somewhat engaging",
        "Needs better examples",
        "Too short",
        "Poorly structured",
        "Limited variety",
        "Not challenging"
    ),
    3 to listOf(
        "Okay",
        "Not Engaging",
        "Kinda Boring",
        "Fairly structured",
        "Should be more engaging",
        "Needs improvement"
    ),
    4 to listOf(
        "Challenging",
        "Well-organized",
        "Interesting questions",
        "Clear explanations",
        "Relevant topics",
        "Fun experience"
    ),
    5 to listOf(
        "Fun",
        "Engaging",
        "Great explanations",
        "Loved the variety",
        "Perfect difficulty",
        "Well thought-out"
    ),
    0 to listOf(
        "Fun",
        "Boring",
        "Confusing",
        "Engaging",
        "Okay",
        "Fun experience",
        "Needs improvement"
    ),
)

/**
 * Stateless first page: the rating is held by the caller and changes only when the caller updates
 * it from onRatingChanged.
 */
@Composable
private fun FirstUI(rating: Float, onRatingChanged: (Float) -> Unit) {
    Column {
        Text("How was that Game?", style = MaterialTheme.typography.displaySmall)
        Spacer(Modifier.height(16.dp))
        Text(
            "We want to make sure we create these games in a way that allows you to learn from your documents while still being fun and accessible. We therefore need to as much feedback as possible on things you like and don't like so that we can tailor the game to your liking.",
            modifier = Modifier.alpha(0.6f)
        )
        Spacer(Modifier.height(16.dp))
        StarRatingBar(
            rating = rating,
            starSize = 56.dp,
            modifier = Modifier.fillMaxWidth(),
            onRatingChanged = onRatingChanged
        )
    }
}

/**
 * Builds text where each link span carries a string annotation tag, so the click handler can map a
 * tapped character offset back to the link it falls in.
 */
@Composable
private fun GameFeedbackDisclaimer() {
    val context = LocalContext.current
    val text = buildAnnotatedString {
        append("By submitting this feedback form, you agree that our ")
        // The annotation range runs from this push to the matching pop, so it covers only the
        // styled link text.
        pushStringAnnotation(tag = "Privacy Policy", annotation = "Privacy Policy")
        withStyle(style = getLinkSpanStyle()) {
            append("Privacy Policy")
        }
        pop()
        append(" and our ")
        pop(pushStringAnnotation(tag = "Terms", annotation = "Terms of Use"))
        pushStringAnnotation(tag = "Terms", annotation = "Terms of Use")
        withStyle(style = getLinkSpanStyle()) {
            append("Terms of Service ")
        }
        pop()
    }

    // UI
    ClickableText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 8.dp),
        style = TextStyle.Default.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            // We check if there is a link annotation attached to the text at the clicked position
            text.getStringAnnotations(
                tag = "Privacy Policy", start = offset,
                end = offset
            )
                .firstOrNull()?.let { _ ->
                    val url = Uri.parse("https://company.example/privacy-policy/")
                    context.openBrowser(url)
                }

            text.getStringAnnotations(tag = "Terms", start = offset, end = offset)
                .firstOrNull()?.let { _ ->
                    val url = Uri.parse("https://company.example/terms-of-use/")
                    context.openBrowser(url)
                }
        }
    )
}

/**
 * Dismissing the sheet by swipe or outside tap calls onCompleted, the same as Skip, so nothing is
 * submitted. skipPartiallyExpanded opens the sheet fully at once, and the empty dragHandle shows
 * no handle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameFeedbackEventBottomSheet(
    session: GameSession,
    onCompleted: () -> Unit = {},
    model: FeedBackViewModel = hiltViewModel()
) {
    ModalBottomSheet(
        onDismissRequest = onCompleted,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = {}
    ) {
        LearningGamesFeedbackEvent(session, onCompleted, model)
    }
}

/**
 * State is kept with remember, so it survives recomposition and the page animations but resets if
 * this composable leaves composition.
 */
@Composable
fun LearningGamesFeedbackEvent(
    session: GameSession,
    onCompleted: () -> Unit = {},
    model: FeedBackViewModel = hiltViewModel()
) {
    // Read when this composes. Its fields fill the requester part of the submitted feedback.
    val user = model.uiState.user
    // Only 0 and 1 have their own pages. Any higher value shows ThirdUI.
    var currentPage by remember { mutableIntStateOf(0) }
    var rating by remember { mutableFloatStateOf(0f) }
    var comment by remember { mutableStateOf("") }
    var loading by remember { mutableStateOf(false) }
    // Guards Submit against repeated taps: a second tap on page 2 returns before submitFeedback
    // runs again.
    var submitted by remember { mutableStateOf(false) }
    // A snapshot state list, so adding or removing a tag recomposes the chips in SecondUI.
    val selectedTags = remember { mutableStateListOf<String>() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {

        // Keyed on currentPage. Each change slides the old page out to the left and the new one in
        // from the right over 300 ms. Pages only advance, so the rating is fixed by the time the
        // tags appear.
        AnimatedContent(
            currentPage,
            transitionSpec = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(300, easing = FastOutSlowInEasing)
                ) togetherWith slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(300, easing = FastOutSlowInEasing)
                )
            },
            label = ""
        ) { page ->
            when (page) {
                0 -> FirstUI(
                    rating = rating,
                    onRatingChanged = { rating = it })

                // Toggles a tag: a tag already in the list is removed, otherwise it is appended.
                // The list thus holds no duplicates and keeps pick order, and that order is how
                // the tags are joined on submit.
                1 -> SecondUI(rating = rating, selectedTags = selectedTags, onTagClicked = { tag ->
                    if (selectedTags.contains(tag)) {
                        selectedTags.remove(tag)
                    } else {
                        selectedTags.add(tag)
                    }
                })

                else -> ThirdUI(comment = comment, onCommentUpdated = { comment = it })
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Button(
            onClick = {
                if (currentPage < 2) {
                    currentPage++
                    return@Button
                }
                if (submitted) return@Button
                submitted = true
                // The spinner is only shown once the user actually entered something
                if (!loading && (rating > 0f || selectedTags.isNotEmpty() || comment.isNotEmpty())) {
                    loading = true
                }

                model.submitFeedback(
                    GeneralFeedback(
                        requesterId = user.id,
                        requesterName = buildString {
                            append(user.firstName)
                            append(" ")
                            append(user.lastName)
                        },
                        requesterEmail = user.email,
                        requesterPhone = user.phoneNumber.joinToString(" "),
                        shouldBeContacted = false,
                        currentAppRating = rating.toString(),
                        whatYouLike = session.questionType.name + "Feedback",
                        whatYouDislike = selectedTags.joinToString(", "),
                        suggestionsForImprovement =
                            comment + "\n Game Settings\n " + session

                    )
                )

                onCompleted.invoke()
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            // While loading, the label is replaced by a spinner.
            if (loading) {
                CircularProgressIndicator()
            } else {
                Text(if (currentPage < 2) "Continue" else "Submit")
            }

        }
        Spacer(modifier = Modifier.height(16.dp))

        // Closes the flow without submitting anything. It is disabled while loading is true.
        TextButton(
            onClick = { onCompleted() },
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading
        ) {
            if (loading) {
                CircularProgressIndicator()
            } else {
                Text("Skip")
            }
        }

        // Shown only on the last page, where the button submits.
        if (currentPage == 2) {
            GameFeedbackDisclaimer()
        }
    }
}

@Preview
@Composable
fun LearningGamesFeedbackEventPreview() {
    // Uses a default-constructed GameSession and the default view model parameter.
    val session = GameSession()
    LearningGamesFeedbackEvent(session, onCompleted = {})
}

/**
 * The title uses exact float comparison: only 1.0 to 4.0 get their own question, while 0, 5 and
 * fractional ratings such as 3.5 fall to the else title. Tags come from the truncated rating, so
 * 3.5 shows the tags for 3 under the generic title.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun SecondUI(
    rating: Float,
    selectedTags: List<String>,
    onTagClicked: (String) -> Unit
) {
    val tags = tagsByRating[rating.toInt()] ?: listOf()
    Column {

        val title = when (rating) {
            1.0f -> "What made the game feel unsatisfactory?"
            2.0f -> "What aspects of the game fell short?"
            3.0f -> "What aspects of the game made it feel average?"
            4.0f -> "What did you appreciate most about the game?"
            else -> "What would you tell others about the game?"
        }

        Text(title, style = MaterialTheme.typography.titleLarge)
        Spacer(modifier = Modifier.height(16.dp))

        FlowRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            for (tag in tags) {
                val colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.primary,
                    selectedLabelColor = MaterialTheme.colorScheme.onPrimary
                )
                // Derived from the caller's list on every composition, so a toggle in the parent
                // is reflected here without local chip state.
                val selected = selectedTags.contains(tag)
                FilterChip(
                    selected = selected,
                    onClick = { onTagClicked(tag) },
                    label = { Text(tag, modifier = Modifier.padding(4.dp, 10.dp)) },
                    colors = colors,
                )
            }
        }

    }
}

/**
 * Controlled text field: the parent holds the comment, so the text is kept across recompositions
 * of this page.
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
            placeholder = { Text("What would you advise...") },
            minLines = 6
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}
