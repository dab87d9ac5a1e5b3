/*
 * Renders a fill-in-the-blanks exercise: the question text is split at each "___" marker into
 * segments, the sentence is drawn with tappable slots, and the word choices appear below as chips.
 * FillInTheBlanksQuizUi owns all state. userAnswers maps a segment index to the chosen Blank, and
 * selectedSpace holds the segment index of the slot the next chip tap fills. SentenceWithBlanksUi
 * only reads that state and reports slot taps back through onBlankClick. The Next button hands the
 * answers to onSubmit and then clears them.
 */
package tech.belvizo.semester.games.ui.types

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.theme.primaryFont
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.games.domain.entities.GameQuestion

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FillInTheBlanksQuizUi(
    question: GameQuestion?,
    playAudio: (audioSource: String) -> Unit,
    onSubmit: (answer: Map<Int, GameQuestion.Blank>) -> Unit,
) {
    var animateIn by remember { mutableStateOf(false) }
    var questionText by remember { mutableStateOf("") }
    var blanks by remember { mutableStateOf(listOf<GameQuestion.Blank>()) }
    var textSplits by remember { mutableStateOf(listOf<String>()) }

    var blankPositions by remember { mutableStateOf(listOf<Int>()) }
    // Holds an index into textSplits, not into blanks, so it always names a marker segment when
    // blanks exist.
    var selectedSpace by remember { mutableIntStateOf(value = 0) }
    // Keys are segment indices. Because this is a state map, each put or remove recomposes both
    // the sentence and the chip visibility.
    val userAnswers = remember { mutableStateMapOf<Int, GameQuestion.Blank>() }

    // Reruns whenever question changes. A null question leaves the previous text, blanks and
    // answers in place.
    LaunchedEffect(question) {
        if (question != null) {
            questionText = question.question
            blanks = question.blanks
            animateIn = true

            // split the text into parts, by default each parts is split with 3 underscores
            textSplits = questionText
                .replace(oldValue = "___", newValue = "|||___|||")
                .split(delimiters = arrayOf("|||"))

            // For example, "I ___ to ___." becomes "I |||___||| to |||___|||." and splits into ["I
            // ", "___", " to ", "___", "."], which gives positions [1, 3].
            blankPositions = textSplits
                .mapIndexed { i, part -> if (part.contains("___")) i else null }
                .filterNotNull()

            // Starts on the first slot. With no markers this falls back to 0, which is a plain
            // segment.
            selectedSpace = blankPositions.firstOrNull() ?: 0
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
            .heightIn(max = 5000.dp),
    ) {
        SentenceWithBlanksUi(
            textSplits = textSplits,
            selectedSpace = selectedSpace,
            blankPositions = blankPositions,
            filled = userAnswers,
            onBlankClick = { i ->
                if (selectedSpace != i) {
                    selectedSpace = i // select the blank to answer
                } else {
                    userAnswers.remove(i) // clear the answer of the selected blank
                }
            },
        )

        // Display the blanks, to select, with an animation
        FlowRow(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 32.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            blanks.forEach { blank ->
                AnimatedVisibility(visible = !userAnswers.containsValue(blank)) {
                    Box(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .padding(vertical = 12.dp)
                            .border(0.5.dp, MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp), shapes.large)
                            .background(MaterialTheme.colorScheme.secondaryContainer, shapes.large)
                            .clickable {
                                // Overwrites whatever the selected slot held, and the displaced
                                // chip reappears in the pool.
                                userAnswers[selectedSpace] = blank
                                val lastSpace = blankPositions.maxOrNull() ?: 0
                                val firstSpace = blankPositions.minOrNull() ?: 0
                                // This is the position of the next slot in blankPositions. If
                                // selectedSpace is not a slot, indexOf gives -1 and this becomes
                                // 0.
                                val indexInBlanks = blankPositions.indexOf(selectedSpace) + 1

                                // move to the next blank, or back to the first one after the last
                                selectedSpace = when {
                                    // With positions [1, 3], selecting 1 gives indexInBlanks 1, so
                                    // the selection moves to 3. Selecting 3 equals lastSpace, so
                                    // it wraps to 1.
                                    selectedSpace != lastSpace && indexInBlanks < blankPositions.size -> blankPositions[indexInBlanks]
                                    else -> firstSpace
                                }
                                // The chip's display text is passed as the audio source.
                                playAudio(blank.text)
                            }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = blank.text,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(height = 16.dp))
        // onSubmit receives the live answer map, and it is emptied right after the call returns.
        // Any answers must therefore be read during the call.
        Button(
            onClick = {
                onSubmit(userAnswers)
                userAnswers.clear()
            },
            modifier = Modifier.fillMaxWidth(fraction = 1f),
        ) {
            Text(text = "Next")
        }
    }
}

/**
 * Builds one annotated string from the segments and maps a tap offset back to the segment index of
 * the slot it hit.
 */
@Composable
fun SentenceWithBlanksUi(
    textSplits: List<String>,
    selectedSpace: Int,
    blankPositions: List<Int>,
    filled: Map<Int, GameQuestion.Blank>,
    onBlankClick: (index: Int) -> Unit,
) {
    // Build the annotated string, blank by blank
    val annotatedString = buildAnnotatedString {
        textSplits.forEachIndexed { index, part ->
            val text = filled[index]?.text ?: "__________"
            // Only the slot whose segment index equals selectedSpace gets the highlight
            // background.
            val color = if (selectedSpace != index) {
                MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp)
            } else {
                MaterialTheme.colorScheme.secondaryContainer
            }
            val inactiveSpan = SpanStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 28.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = primaryFont,
            )
            val blankSpan = inactiveSpan.copy(
                fontWeight = FontWeight.Bold,
                background = color,
                textDecoration = TextDecoration.Underline,
            )
            // Each slot is wrapped in an annotation whose tag and item are both its segment index,
            // so the click handler can find it by position.
            if (part.contains("___")) {
                pushStringAnnotation(index.toString(), index.toString())
                pushStyle(blankSpan)
                append("$text")
                // The first pop closes the style and the second closes the annotation, so the
                // annotation spans exactly the slot's displayed text.
                pop()
                pop()
            } else {
                pushStyle(inactiveSpan)
                append(part)
                pop()
            }
        }
    }

    // Clickable Text for user interaction
    ClickableText(
        text = annotatedString,
        onClick = { offset ->
            for (blankPositionIndex in blankPositions) {
                val annotation = annotatedString.getStringAnnotations(
                    tag = blankPositionIndex.toString(),
                    start = offset,
                    end = offset,
                ).firstOrNull()
                if (annotation != null) {
                    // The item stores the segment index as text, so toInt restores the key used by
                    // userAnswers and selectedSpace.
                    onBlankClick(annotation.item.toInt())
                }
            }
        },
    )
}
