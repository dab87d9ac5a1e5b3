/*
 * Builds the header shown at the top of a chat from the view model's UI state and chat state. Both
 * flows are collected with lifecycle awareness, so the header redraws whenever either one emits.
 * If a command, tutor or action is selected, the header shows that item's image, title, expandable
 * description, a faded disclaimer and a divider. With none selected and no messages yet, it shows
 * a faded logo and app name; in every other case it draws nothing.
 */
package tech.belvizo.semester.chat.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tech.belvizo.semester.LocalDarkMode
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.ExpandableText
import tech.belvizo.semester.app.ui.theme.materialTypography as MaterialTypography
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.chat.ui.ChatScreenViewModel
import tech.belvizo.semester.pdf_reader.ui.components.Line
import tech.belvizo.semester.utils.getImageRequestBuilder
import coil.compose.AsyncImage

@Composable
fun ChatCommandDetailsLayout(
  vm: ChatScreenViewModel
) {

  val uiState by vm.uiState.collectAsStateWithLifecycle()
  val chatState by vm.chatState.collectAsStateWithLifecycle()

  val currentCommand = uiState.currentCommand
  val currentTutor = uiState.currentTutor
  val currentAction = uiState.currentAction

  // A single non-null selection is enough to pick the detail branch, even if the chat already has
  // messages.
  if (
    currentCommand != null ||
    currentTutor != null ||
    currentAction != null
  ) {

    // Tutors and persona commands get a full-width banner, everything else a small centered icon
    val showAvatar = (currentTutor != null || currentCommand?.persona == true)
    // Each field is chosen in the order action, then tutor, then command, field by field. For
    // example, an action with a null iconUrl while a tutor is set falls through to the tutor's
    // iconUrl.
    val iconUrl = currentAction?.iconUrl ?:
      (if (currentTutor != null) currentTutor.iconUrl else currentCommand?.iconUrl)
    // When every source gives null, the title falls back to an empty string so Text always gets a
    // value; the description below does the same.
    val title = currentAction?.title ?:
      (if (currentTutor != null) currentTutor.title else currentCommand?.title) ?: ""
    val description = currentAction?.description ?:
      (if (currentTutor != null) currentTutor.description else currentCommand?.description) ?: ""

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 32.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      AsyncImage(
        model = getImageRequestBuilder(LocalContext.current)
          .data(iconUrl)
          .crossfade(true)
          .build(),
        modifier = Modifier
          .then(
            if (showAvatar) Modifier.fillMaxWidth().clip(shapes.medium)
            else Modifier.width(124.dp).align(Alignment.CenterHorizontally)
          ),
        contentDescription = null,
        contentScale = ContentScale.Fit
      )

      Spacer(modifier = Modifier.height(16.dp))

      Text(
        text = title,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = MaterialTypography.titleLarge
      )

      Spacer(modifier = Modifier.height(4.dp))

      ExpandableText(Modifier.align(Alignment.CenterHorizontally), description, 2)

      Spacer(modifier = Modifier.height(24.dp))

      // This disclaimer has no align modifier, unlike the title, so it keeps the column's start
      // alignment. TextAlign.Center then centres its lines within the text's own width.
      Text(
        modifier = Modifier
          .padding(top = 8.dp)
          .alpha(0.5f),
        text = "Double check the A.I responses. It makes mistakes sometimes and could give false information.",
        textAlign = TextAlign.Center,
        style = MaterialTypography.labelSmall
      )

      Spacer(modifier = Modifier.height(32.dp))

      // A very thin, translucent divider separates the header from the messages below it.
      Line(
        thickness = .1.dp,
        color = Color.LightGray.copy(alpha = 0.4f)
      )
    }

  } else if (chatState.messages.isEmpty()) {

    // Alpha is applied before padding here, so the whole placeholder, logo and text alike, is
    // drawn at 20% opacity.
    Column(
      modifier = Modifier
          .fillMaxWidth()
          .alpha(.2f)
        .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 32.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The drawable follows the theme: semester_logo when dark mode is off, semester_dark_theme
      // when it is on.
      Image(
        painter = painterResource(
          if (!LocalDarkMode.current) R.drawable.semester_logo else R.drawable.semester_dark_theme
        ),
        contentDescription = null,
        modifier = Modifier.width(140.dp).align(Alignment.CenterHorizontally)
      )

      Spacer(modifier = Modifier.height(16.dp))

      Text(
        text = "Semester AI",
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = MaterialTypography.titleLarge
      )
    }
  }
}
