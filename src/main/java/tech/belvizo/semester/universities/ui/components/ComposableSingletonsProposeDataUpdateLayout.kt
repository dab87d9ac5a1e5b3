/*
 * Holds fixed composable content for a data-update proposal layout: labels for reset, submit and
 * edit buttons, caption text, a close icon, and a caution row with a warning paragraph. Each value
 * is a property of a single object, so each lambda instance is created once and reused wherever it
 * is passed.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.ImageText
import tech.belvizo.semester.app.ui.components.ImageTextRow

object ComposableSingletonsProposeDataUpdateLayout {
    
	/**
	 * Has a RowScope receiver so it fits a Row-based content slot, such as a button's, though it
	 * uses none of that scope's members.
	 */
	internal val lambda1: @Composable RowScope.() -> Unit =
		@Composable { Text("Reset all fields") }

	internal val lambda2: @Composable RowScope.() -> Unit =
		@Composable { Text("Submit") }

	/**
	 * This is the same caption content as the next property, but it is a separate instance.
	 */
	internal val lambda3: @Composable () -> Unit = {
			Text("Caption") }

	internal val lambda4: @Composable () -> Unit = {
			Text("Caption") }

	/**
	 * The "Close" content description is what accessibility services announce for this icon.
	 */
	internal val lambda5: @Composable () -> Unit = {
			Icon(Icons.Default.Close, "Close")
	 }

	internal val lambda6: @Composable RowScope.() -> Unit =
		@Composable { Text("Submit") }

	internal val lambda7: @Composable RowScope.() -> Unit =
		@Composable { Text("Edit") }

	/**
	 * painterResource is itself composable, so the error drawable can only be resolved while this
	 * lambda is composed.
	 */
	internal val lambda8: @Composable () -> Unit = {
		ImageTextRow(imageText = ImageText(painter = painterResource(
							id = R.drawable.error), text = "Caution", 14, 16))
	 }

	internal val lambda9: @Composable () -> Unit = {
			Text("Make sure to cross check the information to make sure it is correct. If the information is wrong your friends and course mates might flag it which may result into you losing career points") }

}
