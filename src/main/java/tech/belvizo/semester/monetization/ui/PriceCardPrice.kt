/*
 * Draws the current price and its per-period label as flow row children, through a class that
 * callers pass directly as composable FlowRowScope content.
 */
package tech.belvizo.semester.monetization.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Flow row content of a price card: the price, larger when highlighted, followed by the dimmed per-period label.
 */
@OptIn(ExperimentalLayoutApi::class)
internal class PriceCardPrice(
   private val isHighlighted: Boolean,
   private val price: String,
   private val per: String,
) : @Composable (FlowRowScope) -> Unit {
   @Composable
   override fun invoke(flowRowScope: FlowRowScope) {
         // Highlighted cards use 22.sp instead of 16.sp, so a highlighted price is drawn 6 sp
         // larger than the others in the same bold weight.
         Text(
            price, fontSize = if (isHighlighted) 22.sp else 16.sp, fontWeight = FontWeight.Bold
         )
         // The label stays at 14.sp and half alpha whatever isHighlighted is, so only the price
         // changes size.
         Text(
            per, Modifier.alpha(0.5f), fontSize = 14.sp
         )
   }
}
