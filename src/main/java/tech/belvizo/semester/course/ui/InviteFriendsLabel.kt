/*
 * Supplies the "Invite Friends" text, which includes a trailing space, for row-scoped content.
 */
package tech.belvizo.semester.course.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.InviteFriendsLabel() {
    Text("Invite Friends ")
}
