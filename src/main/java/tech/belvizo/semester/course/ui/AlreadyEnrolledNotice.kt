/*
 * Shows a fixed warning that joining this course means leaving the current one, possibly losing
 * access to its resources.
 */
package tech.belvizo.semester.course.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun AlreadyEnrolledNotice() {
    Text("You are already part of another course. " +
            "Joining this one will mean leaving the course you are already enrolled into. " +
            "You may lose access to resources of the old course when you join a new one.")
}
