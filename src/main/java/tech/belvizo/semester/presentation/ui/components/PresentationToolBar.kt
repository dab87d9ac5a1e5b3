/*
 * Draws a top bar with a back button and a page-counter button, and below it a page picker whose
 * visibility follows a remembered menuExpanded flag. Tapping the counter sets the flag through
 * openMenu. Choosing a page in ScrollToPage calls selectPage, which clears the flag and then asks
 * the caller to scroll. currentPage is zero-based and is shown plus one.
 */
package tech.belvizo.semester.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.core.ui.components.BackButton
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.ScrollToPage

@Composable
fun PresentationToolBar(
    navController: NavController,
    currentPage: Int,
    totalPages: Int,
    scrollToPage: (page: Int) -> Unit
) {
    Column(modifier = Modifier) {

        // Remembered so it survives recomposition; it is the only link between the counter button
        // and the ScrollToPage picker.
        val menuExpanded = remember { mutableStateOf(false) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            BackButton(navController)

            // The weighted spacer pushes the counter button to the right end of the row.
            Spacer(Modifier.weight(1f))

            OutlinedButton(
                onClick = { openMenu(menuExpanded) },
                shape = shapes.small,
            ) {
                // For currentPage 0 and totalPages 12 this reads "1 / 12".
                Text(
                    text = "${currentPage + 1} / $totalPages", modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
        ScrollToPage(currentPage,totalPages, menuExpanded.value) {
            selectPage(scrollToPage, menuExpanded, it)
        }
    }
}

private fun selectPage(
    scrollToPage: (page: Int) -> Unit,
    menuExpanded: MutableState<Boolean>,
    page: Int
) {
    // The flag is cleared before scrolling, so picking any page always closes the picker whatever
    // scrollToPage does.
    menuExpanded.value = false
    scrollToPage(page)
}

private fun openMenu(menuExpanded: MutableState<Boolean>) {
    menuExpanded.value = true
}
