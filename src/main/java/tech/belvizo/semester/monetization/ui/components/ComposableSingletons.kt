package tech.belvizo.semester.monetization.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Each lambda is held in a val, so callers reuse one instance across recompositions instead of
 * building a new one.
 */
object ComposableSingletons {
    // Content of the subscribe button in the ad countdown layout
    object AdCountDownLayout {
        internal val subscribeButtonContent: @Composable RowScope.() -> Unit = {
            Text("Subscribe")
        }
    }

    // Content of the subscribe button in the shop header section
    object ShopHeaderSection {
        /**
         * Black bold text, unlike the countdown button's plain text.
         */
        internal val subscribeButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = "Subscribe",
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
