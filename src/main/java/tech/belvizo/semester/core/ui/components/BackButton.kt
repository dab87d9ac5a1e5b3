package tech.belvizo.semester.core.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Composable function for rendering a back button.
 *
 * This composable displays an IconButton with an ArrowBack icon and contentDescription.
 * Clicking this button will navigate to the previous screen in the navigation stack.
 *
 * @param navController The NavController used to handle navigation.
 */
@Composable
fun BackButton(navController: NavController) {
    IconButton({
        navController.navigateUp()
    }) {
        // The "back" string is the content description read by accessibility services.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "back")
    }


}
