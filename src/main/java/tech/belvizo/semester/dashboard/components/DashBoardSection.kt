/*
 * Shows a dashboard section as a header row followed by caller-supplied content, all inside one
 * fading container. The header holds the resolved title and, only when seeMore is set, a "See
 * More" link that calls seeMoreClick.
 */
package tech.belvizo.semester.dashboard.components

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.components.TextIconRow

/**
 * The title is a string resource id resolved during composition; topPadding sets only the space
 * above the header, while the gap below it is fixed at 8 dp.
 */
@Composable
fun PageSection(
  modifier: Modifier = Modifier,
  @StringRes title: Int,
  topPadding: Dp = 24.dp,
  visible: Boolean = true,
  seeMore: Boolean = false,
  seeMoreClick: () -> Unit = {},
  content: @Composable () -> Unit,
) {
  // Enter and exit use the same 500 ms fade with FastOutSlowInEasing, so toggling visible animates
  // both ways alike.
  AnimatedVisibility(
    visible = visible,
    enter = fadeIn(tween(500, easing = FastOutSlowInEasing)),
    exit = fadeOut(tween(500, easing = FastOutSlowInEasing)),
  ) {
    // The caller's modifier is applied only to this outer column; inner elements start from a
    // plain Modifier.
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
      Column(modifier = Modifier) {
        Row(
          modifier = Modifier.padding(top = topPadding, bottom = 8.dp).fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text(
            stringResource(title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f),
            fontSize = 14.sp,
          )

          // When seeMore is false the link is never composed, so seeMoreClick cannot fire and its
          // empty default is harmless.
          if (seeMore) {
            // Padding comes before clickable, so the 16 dp horizontal inset lies outside the tap
            // area.
            TextIconRow(
              modifier = Modifier.padding(horizontal = 16.dp).clickable { seeMoreClick() },
              text = IconText(vector = Icons.AutoMirrored.Filled.ArrowForward, "See More"),
            )
          }
        }

        // The content sits below the header in the same animated column, so it fades in and out
        // together with the title.
        content()
      }
    }
  }
}
