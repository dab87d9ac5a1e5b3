/*
 * Draws one selectable language-model row. The left side shows the nickname above a dimmed star
 * rating, and the right side shows either a coin row with the cost or the word "free". A tap
 * anywhere on the row is forwarded to onClick.
 */
package tech.belvizo.semester.llm.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.app.ui.components.StarRatingBar
import tech.belvizo.semester.llm.data.LanguageModel
import tech.belvizo.semester.pdf_reader.ui.components.CoinRow

@Composable
fun LLMCardUi(
    llm: LanguageModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,


    ) {
        Column(
            horizontalAlignment = Alignment.Start,

            ) {
            Text(llm.nickname)
            StarRatingBar(
                llm.rating, false, 12.dp, modifier = Modifier.alpha(0.4f),
                { }
            )
        }
        // The fixed 48 dp spacer guarantees a minimum gap. The weighted spacer then takes any
        // remaining row width, which pushes the price to the far end.
        Spacer(Modifier.width(48.dp))
        Spacer(Modifier.weight(1f))
        // Only a positive cost shows coins. For example, cost 5 renders a coin row labelled "5",
        // while a cost of 0 or below shows "free".
        if (llm.cost > 0) {

            CoinRow(
                coins = llm.cost.toString(),
                lottieSize = 14f,
                fontSize = 18.sp,
                modifier = Modifier.alpha(0.6f)
            )
        } else {
            Text("free", Modifier.alpha(0.6f), fontSize = 11.sp)
        }

    }


}
