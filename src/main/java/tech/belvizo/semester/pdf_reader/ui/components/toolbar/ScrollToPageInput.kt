/*
 * Provides the outlined-field decoration around a caller-supplied inner text field. The decoration
 * is always enabled, single-line and untransformed, with tight 4dp padding.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * value.component1() is the state's current string, which DecorationBox uses to tell whether the
 * field is empty. The interaction source is remembered so it survives recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
inline fun ScrollToPageInput(
    value: MutableState<String>,
    noinline innerTextField: @Composable () -> Unit
) = OutlinedTextFieldDefaults.DecorationBox(
    value = value.component1(),
    innerTextField = innerTextField,
    enabled = true,
    singleLine = true,
    visualTransformation = VisualTransformation.None,
    interactionSource = remember { MutableInteractionSource() },
    contentPadding = PaddingValues(4.dp)
)
