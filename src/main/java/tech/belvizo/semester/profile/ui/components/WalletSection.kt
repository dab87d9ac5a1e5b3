/*
 * Shows the profile's coin balance beside a button that navigates to the shop. The balance comes
 * from the profile view model's UI state, which is collected here, so the row updates whenever the
 * user's coin count changes.
 */
package tech.belvizo.semester.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.components.CoinsDisplay
import tech.belvizo.semester.app.ui.navigation.ShopPageRoute
import tech.belvizo.semester.profile.ui.ProfileViewModel

/**
 * The user's coin balance with a TOP UP button that opens the shop.
 */
@Composable
fun WalletSection(model: ProfileViewModel, navController: NavController) {
    val uiState by model.uiState.collectAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reads coins from the current user in UI state, so a new user object from the view model
        // refreshes the figure.
        CoinsDisplay(numberOfCoins = uiState.user.coins)
        // Each tap navigates to a new ShopPageRoute instance on the given controller.
        Button(onClick = { navController.navigate(ShopPageRoute()) }) {
            Text(text = "TOP UP")
        }
    }
}
