/*
 * Asks whether the user is still in the year and academic period stored on their enrollment, and
 * reports the answer as a Boolean. The greeting and question are read straight from the User on
 * each composition, with no local state. Two equal-width buttons call nextClicked with true or
 * false, and the caller decides what happens next.
 */
package tech.belvizo.semester.profile.ui.components.course_enrollment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.core.data.models.User

@Composable
fun StillInSemesterQuestion(
    user: User,
    nextClicked: (stillInSemester: Boolean) -> Unit
) {


    CenteredColumn {

        Spacer(modifier = Modifier.size(32.dp))
        Text(
            text = "Hi ${user.firstName} \uD83D\uDC4B",
            style = materialTypography.titleLarge,
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The inner string is concatenated first and then embedded in the outer template. The safe
        // calls on enrollment stop the text from throwing when the user has no enrollment.
        Text(
            text = "Just wondering, ${
                "Are you still in ${user.enrollment?.currentYear}," +
                        " ${user.enrollment?.academicPeriod}?"
            }",
            style = materialTypography.titleMedium,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
        )
        // Both buttons take weight 1f, so once the 16dp spacer is placed they share the rest of
        // the row width equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {


            // The left button answers that the user is still in the stored period by passing true.
            // The right button passes false.
            OutlinedButton(
                modifier = Modifier
                    .weight(1f),
                onClick = { nextClicked(true) }
            ) { stillInSemesterYesButtonContent() }

            Spacer(modifier = Modifier.size(16.dp))

            OutlinedButton(
                modifier = Modifier
                    .weight(1f),
                onClick = { nextClicked(false) }
            ) { stillInSemesterNopeButtonContent() }


        }
        Spacer(modifier = Modifier.height(32.dp))

    }

}
