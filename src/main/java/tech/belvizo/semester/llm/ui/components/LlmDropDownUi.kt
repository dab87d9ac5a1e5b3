/*
 * Shows the current language model as a bold title with a drop-down arrow, and tapping the title
 * toggles a menu listing every model in llms. Each entry is drawn by LLMCardUi and followed by a
 * thin divider. Choosing an entry passes that model to onLLMClick and closes the menu. This
 * composable never changes currentLlm itself, so the title only updates when the caller supplies a
 * different model.
 */
package tech.belvizo.semester.llm.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.llm.data.LanguageModel

/**
 * The opt-in is required for basicMarquee on the title.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LlmDropDownUi(
    currentLlm: LanguageModel,
    llms: List<LanguageModel>,
    onLLMClick: (LanguageModel) -> Unit,
) {
    // The open state is held with remember rather than a saved state, so a configuration change
    // resets the menu to closed.
    var expanded by remember { mutableStateOf(false) }

    Box {
        Row(
            modifier = Modifier.clickable { expanded = !expanded },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The marquee scrolls a nickname that is too wide for the space instead of clipping
            // it.
            Text(currentLlm.nickname, modifier = Modifier.basicMarquee(), fontWeight = FontWeight.Bold)
            Icon(
                Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },

            ) {

            // The card's own click and the menu item's click both select the model and close the
            // menu. The result is therefore the same whichever handler receives the tap.
            llms.forEach { llm ->
                DropdownMenuItem(
                    text = {
                        LLMCardUi(llm = llm, onClick = {
                            onLLMClick(llm)
                            expanded = false
                        })
                    },
                    onClick = {
                        onLLMClick(llm)
                        expanded = false
                    }
                )
                // A divider follows every entry, including the last one.
                HorizontalDivider(
                    Modifier.padding(horizontal = 8.dp, vertical = 0.dp), 0.1.dp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
            }
        }
    }

}
