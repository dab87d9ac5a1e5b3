/*
 * Holds two stored composables for an onboarding page about course units. The first passes each
 * page's media value to CourseUnitScreenPageOnBoardingLayouts within a PageOnBoardingScope. The
 * second draws fixed explanatory text above an animation inside a box. The two share no state.
 */
package tech.belvizo.semester.course_unit.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView
import ui.flow.PageOnBoardingScope

@Suppress("FunctionName", "PropertyName", "UnusedReceiverParameter")
object `ComposableSingletons$CourseUnitsPageOnBoardingKt` {
    /**
     * Takes the media value as Any and passes it on unchanged, so any check of its type is left to
     * CourseUnitScreenPageOnBoardingLayouts.
     */
    internal val `lambda-1`: @Composable PageOnBoardingScope.(Any) -> Unit = content@{ media: Any ->
        this.CourseUnitScreenPageOnBoardingLayouts(media)
    }

    /**
     * The BoxScope receiver means this can only be placed as content of a Box, even though the
     * body never uses the scope.
     */
    internal val `lambda-2`: @Composable BoxScope.() -> Unit = content@{
        // The 16dp column padding adds to each text's own 8dp padding, so every paragraph is set
        // 24dp in from the column's outer bounds.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Share Information and Resources",
                modifier = Modifier.padding(8.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = "Courses in the semester App provide a space where people can come together to study and share learning resources and material.",
                modifier = Modifier.padding(8.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer
            )
            Text(
                text = "Semester AI helps students in making information about their study programs available and makes it easy to study with friends and class mates. ",
                modifier = Modifier.padding(8.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer
            )
            // The neighbouring texts already give 8dp each, so this spacer makes the gap 20dp
            // instead of the usual 16dp.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "You, and your class mates and everyone in this space can contribute information, material or resources making them available for studies. ",
                modifier = Modifier.padding(8.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer
            )
            // Shows the composition loaded from the raw resource video_tutorial, with its height
            // fixed at 200dp.
            LottieView(
                Modifier.height(200.dp),
                LottieCompositionSpec.RawRes(R.raw.video_tutorial)
            )
        }
    }
}
