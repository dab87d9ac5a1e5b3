/*
 * Renders markdown text limited to a number of lines, with a small "see more" or "see less" label
 * beside it, and tapping toggles between the limit and the full text. One remembered boolean
 * drives both the line limit and the label text. The row animates its size whenever that limit
 * changes.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.jeziellago.compose.markdowntext.MarkdownText

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text:String,
    maxLines: Int = 4,
){
    val colorScheme = MaterialTheme.colorScheme
    // Starts collapsed. The flag survives recomposition but resets when the composable leaves the
    // composition.
    var expanded by remember {
        mutableStateOf(false)
    }
    val textStyle = LocalTextStyle.current.copy(
        color = colorScheme.onBackground,
        lineHeight= 24.sp,
        fontSize = 14.sp,
    )
    // Shadows the parameter. When expanded, Int.MAX_VALUE lifts the cap; when collapsed, the
    // default keeps the text to 4 lines.
    val maxLines = if (expanded) Int.MAX_VALUE else maxLines
    // The whole row is clickable, and animateContentSize placed after it smooths the height change
    // when the line limit flips.
    FlowRow(modifier.fillMaxWidth().clickable {
        expanded = !expanded
    }.animateContentSize(), verticalArrangement = Arrangement.Center) {
        MarkdownText(
            markdown = text,
            truncateOnTextOverflow = true,
            maxLines = maxLines,
            style = textStyle,
        )
        Spacer(Modifier.width(8.dp))
        // The label has its own click handler that toggles the same flag, so tapping it behaves
        // like tapping the text.
        Text(
            modifier = Modifier.clickable {
                expanded = !expanded
            },
            text = if (expanded) "see less" else "see more",
            color = colorScheme.primary,
            fontSize = 11.sp,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * Preview with one long unbroken string, to show truncation in the collapsed state.
 */
@Preview()
@Composable
private fun ExpandableTextPreview() {
    ExpandableText(
        text ="sdsdsjkewkjskjdsdkjfsdfjskfsjdfjeskjfskdjksfjsdfsdfjskfsjfsfsjkfsfjsjfskfsfjsfjsfskfjsfjsfjksfjsfskfjsfskfskfjskfkjsfsfjsfkjsfksjfskfsjkfsjfjfskfjsfsfsfjsfnsfnefoifwofnfnwcowncwwifofsnfdsdfwofjfoeqthuajffjaofafanfnaancafjaanfafinafafinmaf"
    )
}
