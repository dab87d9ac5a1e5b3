/*
 * Shows a dashboard section of recently opened class documents as tappable cards. The section is
 * handed to PageSection with visible set false when the list is empty. Fewer than four documents
 * go in a single row of 350dp cards, while four or more go in a two-row horizontally scrolling
 * grid of 320dp cards. Each card renders the document's classNotes, or a default CloudDocument
 * when that is null, and navigates to the document's route when clicked.
 */
package tech.belvizo.semester.dashboard.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.R
import tech.belvizo.semester.dashboard.components.PageSection
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.RecentDocument
import tech.belvizo.semester.document.data.models.route
import tech.belvizo.semester.document.ui.cloud.components.CloudDocumentItemUi

@Composable
fun RecentClassDocumentsSection(recentNotes: List<RecentDocument>, navController: NavController) {
  PageSection(
      title = R.string.continue_learning,
      visible = recentNotes.isNotEmpty(),
  ) {
    // A few documents fit in a single row; more are laid out in a two-row grid.
    if (recentNotes.size < 4) {
      LazyRow(
          contentPadding = PaddingValues(horizontal = 16.dp),
          horizontalArrangement = Arrangement.spacedBy(16.dp),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        items(recentNotes.size) { index ->
          val document = recentNotes[index]

          CloudDocumentItemUi(
              modifier = Modifier.width(350.dp),
              cloudDocument = document.classNotes ?: CloudDocument(),
              onClicked = {
                navController.navigate(document.route)
              })
        }
      }
    } else {
      // With a fixed 260dp height, no vertical padding and 16dp spacing, each of the two rows is
      // (260 - 16) / 2 = 122dp tall. Items fill top to bottom before moving to the next column, so
      // five documents give three columns.
      LazyHorizontalGrid(
          rows = GridCells.Fixed(2),
          modifier = Modifier.height(260.dp),
          contentPadding = PaddingValues(horizontal = 16.dp),
          horizontalArrangement = Arrangement.spacedBy(16.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp),
      ) {
        items(recentNotes.size) { index ->
          val document = recentNotes[index]
          // TopStart pins the card to the top-left corner of its cell when the card is smaller
          // than the cell.
          Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
            CloudDocumentItemUi(
                modifier = Modifier.width(320.dp),
                cloudDocument = document.classNotes ?: CloudDocument(),
                onClicked = {
                  navController.navigate(document.route)
                })
          }
        }
      }
    }
  }
}
