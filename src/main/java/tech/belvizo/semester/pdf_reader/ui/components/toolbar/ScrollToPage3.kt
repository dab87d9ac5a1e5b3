/*
 * Renders a go-to-page control made of a numeric text field, a button and an animated SoftKeyboard
 * area below them. Each edit is parsed, and if it gives a page from 0 through pageCount - 1 it is
 * stored as the selected page. Otherwise the invalid flag is raised and the previous selection
 * stays. The button sends the stored selection to onClick. The keyboard Done action re-checks the
 * current text and calls onClick only when that text is valid. All state is held with remember
 * inside invoke and changed by the companion helpers.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.theme.shapes

/**
 * Receives the shown page, the page count and the callback that gets the chosen page; accepted
 * pages run from 0 to pageCount - 1.
 */
class ScrollToPage3(
    private val currentPage: Int,
    private val onClick: ((page: Int) -> Unit),
    private val pageCount: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Set when the entered text is not a valid page
        val showKeyboard = remember {
            mutableStateOf(false)
        }

        // Raw field text is kept apart from selectedPage, so an empty or invalid entry can be
        // shown while the last valid page is retained.
        val pageInput: MutableState<String> = remember {
            mutableStateOf(currentPage.toString())
        }

        val selectedPage = remember {
            // Starts at currentPage, so pressing the button before any valid edit jumps to the
            // displayed page.
            mutableIntStateOf(currentPage)
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(16.dp)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.primary,
                            shape = shapes.medium,
                        )
                        .background(
                            color = MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
                            shape = shapes.medium
                        )
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each edit clears the flag and then lets onPageTextChanged raise it again, so
                    // the flag reflects only the latest text; for example, clearing the field
                    // raises it, and then typing "3" with pageCount 10 hides it again.
                    BasicTextField(
                        value = pageInput.value,
                        onValueChange = { value ->
                            pageInput.value = value
                            showKeyboard.value = false
                            onPageTextChanged(value, pageCount, selectedPage, showKeyboard)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp)
                            .height(32.dp)
                            .width(60.dp),
                        textStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            onPageInputDone(
                                pageInput,
                                pageCount,
                                onClick,
                                selectedPage,
                                showKeyboard
                            )
                        }),
                        decorationBox = { innerTextField ->
                            Box {
                                innerTextField()
                            }
                        },
                    )

                    Text(
                        "${pageCount}/",
                        modifier = Modifier
                            .weight(0.35f)
                            .padding(start = 16.dp)

                    )
                }
                // Sends selectedPage without re-reading the text, so after typing "12" with
                // pageCount 10 the button still goes to the last valid page.
                Button(
                    onClick = {
                        onClick(selectedPage.intValue)
                    },
                    modifier = Modifier
                        .padding(
                            end = 16.dp
                        ),
                    shape = shapes.medium
                ) {
                    Text("Seite aufrufen")
                }
            }
            // Visible only while the latest edit or Done action found the text invalid.
            AnimatedVisibility(visible = showKeyboard.value) {
                SoftKeyboard()
            }
        }
    }

    companion object {

        /**
         * Updates selectedPage only for a valid index and never clears the flag, because the
         * caller clears it before each call.
         */
        private fun onPageTextChanged(
            pageInput: String,
            pageCount: Int,
            selectedPage: MutableState<Int>,
            showKeyboard: MutableState<Boolean>
        ) {
            // Empty text, non-digits and numbers too large for Int all give null and count as
            // invalid.
            val page = pageInput.toIntOrNull()
            if (page == null) {
                showKeyboard.value = true
                return
            }
            // With pageCount 5, the input "5" is rejected and "4" is accepted.
            if (page < 0 || page >= pageCount) {
                showKeyboard.value = true
                return
            }
            selectedPage.value = page
        }

        /**
         * Runs the same checks on the current field text instead of trusting selectedPage, so
         * invalid text on Done raises the flag and reports nothing.
         */
        private fun onPageInputDone(
            pageInput: MutableState<String>,
            pageCount: Int,
            onClick: ((page: Int) -> Unit),
            selectedPage: MutableState<Int>,
            showKeyboard: MutableState<Boolean>
        ) {
            val page = pageInput.value.toIntOrNull()
            if (page == null) {
                showKeyboard.value = true
                return
            }
            if (page < 0 || page >= pageCount) {
                showKeyboard.value = true
                return
            }
            // The page is stored before it is reported, so a later button press sends the same
            // value.
            selectedPage.value = page
            onClick(selectedPage.value)
        }

    }
}
