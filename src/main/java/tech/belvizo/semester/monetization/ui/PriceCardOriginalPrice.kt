/*
 * Draws a struck-through original price and its per-period label as children of a flow row. The
 * class is itself a composable function of FlowRowScope, so a caller passes an instance where flow
 * row content is expected and Compose calls invoke.
 */
package tech.belvizo.semester.monetization.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Flow row content of a price card: the original price followed by the dimmed per-period label.
 */
@OptIn(ExperimentalLayoutApi::class)
internal class PriceCardOriginalPrice(
   private val originalPrice: String,
   private val per: String,
) : @Composable (FlowRowScope) -> Unit {
   @Composable
   override fun invoke(flowRowScope: FlowRowScope) {
         // Normal weight at 14.sp keeps the old price visually weaker than the bold current price.
         Text(
            originalPrice, fontSize = 14.sp, fontWeight = FontWeight.Normal, textDecoration = TextDecoration.LineThrough
         )
         // The label is struck through too, at half alpha, so the whole old price-per-period reads
         // as crossed out.
         Text(
            per, Modifier.alpha(0.5f), fontSize = 14.sp, textDecoration = TextDecoration.LineThrough
         )
   }
}
