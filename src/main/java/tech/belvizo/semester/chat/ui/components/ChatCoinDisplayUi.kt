/*
 * Puts CoinRow inside a round, tonally elevated surface. The 16dp horizontal padding sits outside
 * the chip and the 4dp vertical padding sits inside it.
 */
package tech.belvizo.semester.chat.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.pdf_reader.ui.components.CoinRow

/**
 * The user's coin balance in a small chip over the chat. A tap opens the shop.
 */
@Composable
fun ChatCoinDisplayUi(
    coins: Int,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.padding(horizontal = 16.dp),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
    ) {
        // The count is passed on as text. Navigation is left to CoinRow through the navController
        // it is given.
        CoinRow(
            coins = coins.toString(),
            spaced = true,
            modifier = Modifier.padding(vertical = 4.dp),
            navigator = navController,
        )
    }
}
