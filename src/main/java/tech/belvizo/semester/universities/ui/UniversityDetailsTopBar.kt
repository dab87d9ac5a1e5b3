/*
 * Composes the top bar of the university details screen as content for an AnimatedVisibilityScope:
 * a header row with a back button and the university name, above a search field. Each keystroke
 * flows through onQueryChange, which filters the view model's courses and then stores the text in
 * the shared query state. Submitting a search starts course inference from that stored query. The
 * focus requester passed in is attached to the search field, so whoever holds it can move focus
 * there.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.components.CustomSearchBar

internal class UniversityDetailsTopBar(
    private val focusRequester: FocusRequester,
    private val viewModel: UniversityDetailsViewModel,
    private val query: MutableState<String>,
    private val navController: NavController,
    private val uiState: State<UniversityDetailsUiState>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
                // Both rows stack inside one full-width column, painted in the theme's background
                // colour with a rectangular shape.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background, RectangleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The back button and the title share this row, spaced 16dp apart and
                    // vertically centred so the icon lines up with the one-line name.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // navigateUp on the controller returns to the previous destination on the
                        // back stack.
                        IconButton(
                            onClick = { onNavigateUp(navController) },
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                                contentDescription = null,
                            )
                        }
                        // Reading uiState.value during composition makes the bar recompose when
                        // the university changes. With maxLines = 1, basicMarquee scrolls a long
                        // name instead of wrapping it.
                        Text(
                            text = uiState.value.university.name,
                            modifier = Modifier.basicMarquee(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                        )
                    }
                    // The focusRequester modifier ties this field to the requester passed in, so
                    // requesting focus on it lands here. Typing and submitting both go through the
                    // companion helpers below.
                    CustomSearchBar(
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        placeholder = "Search for your course",
                        onSearch = { text -> onSearchSubmit(text, viewModel, query) },
                        onTextChange = { text -> onQueryChange(text, viewModel, query) },
                    )
                }

    }

    /**
     * The helpers take every dependency as a parameter, so the lambdas above capture only the
     * instance's fields.
     */
    companion object {
        private fun onNavigateUp(navController: NavController) {
            navController.navigateUp()
        }

        // The submitted text is ignored; inference runs on the current query state.
        private fun onSearchSubmit(
            query: String,
            viewModel: UniversityDetailsViewModel,
            queryState: MutableState<String>
        ) {
            // component1() on a MutableState returns its current value, the same as
            // queryState.value. Because onQueryChange writes every keystroke there, this is the
            // latest typed text.
            viewModel.startCoursesInference(queryState.component1())
        }

        /**
         * Runs on each text change. For example, typing "ab" after "a" filters by "ab" and then
         * sets queryState to "ab", ready for a later submit.
         */
        private fun onQueryChange(
            query: String,
            viewModel: UniversityDetailsViewModel,
            queryState: MutableState<String>
        ) {
            // Filtering uses the new text directly, because queryState still holds the previous value
            // until the next line runs.
            viewModel.filterCourses(query)
            queryState.value = query
        }


    }
}
