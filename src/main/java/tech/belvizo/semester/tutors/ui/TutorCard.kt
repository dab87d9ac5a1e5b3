/*
 * Draws one tutor as a tappable column, with a round, cropped avatar loaded from the tutor's icon
 * URL above its bold, centred title. The expanded flag switches between two sizes. When expanded,
 * the avatar is larger and the title can be up to a third of the screen wide over two lines.
 * Otherwise the avatar is smaller and the title is a fixed-width single line. A tap anywhere on
 * the column calls onClick.
 */
package tech.belvizo.semester.tutors.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import androidx.compose.ui.res.painterResource
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.SemesterTheme
import tech.belvizo.semester.tutors.domain.models.Tutor
import tech.belvizo.semester.utils.getImageRequestBuilder

/**
 * Wrapping the preview in SemesterTheme gives it the app's own colours and type instead of the
 * defaults.
 */
@Preview
@Composable
fun TutorCardPreview() {
    SemesterTheme {
        TutorCard(
            tutor = Tutor(
                id = "agent_3",
                title = "Manage daily affairs",
                iconUrl = "https://cdn.example/img/tutor.png",
                description = "day_to_day_task_automator",
                prompt = "yada yada yada",
            )
        )

    }
}

@Composable
fun TutorCard(
    tutor: Tutor, modifier: Modifier = Modifier, onClick: () -> Unit = {}, expanded: Boolean = false
) {

    // screenWidthDp is a whole number of dp from the current configuration, and only the expanded
    // title width uses it. A 411 dp screen gives 411 / 3 = 137 dp, since integer division drops
    // the remainder.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val context = LocalContext.current
    // Padding comes before clickable in the chain, so the 4 dp strip at the bottom sits outside
    // the touch area.
    Column(
        modifier = modifier
            .padding(bottom = 4.dp)
            .clickable(onClick = { onClick() }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same account drawable shows while loading, after a failed load and when iconUrl is
        // null, so the circle always shows something.
        AsyncImage(
            model = context.getImageRequestBuilder()
                .data(tutor.iconUrl)
                .crossfade(true)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .size(if (expanded) 80.dp else 68.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.account),
            error = painterResource(R.drawable.account),
            fallback = painterResource(R.drawable.account),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(8.dp))
        // When collapsed, the title is 84 dp wide, 13 sp and one line. When expanded, it is a
        // third of the screen, 12 sp and two lines. Longer titles are cut at maxLines.
        Text(
            modifier = Modifier.width(if (expanded) (screenWidth / 3).dp else 84.dp),
            text = tutor.title,
            textAlign = TextAlign.Center,
            fontSize = if (expanded) 12.sp else 13.sp,
            fontWeight = FontWeight.Bold,
            maxLines = if (expanded) 2 else 1
        )
    }
}
