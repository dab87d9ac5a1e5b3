package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Wraps caller content in a full-width rounded card with centered children. The order of modifiers
 * matters. The outer 16dp padding comes before the background, so the card is inset 16dp from its
 * bounds. The inner 16dp padding then insets the content again, for 32dp in total. The caller's
 * modifier is appended last through then, so it acts inside these paddings and animateContentSize
 * and cannot replace them. For example, a caller padding of 8dp adds to the 32dp, giving 40dp.
 */
@Composable
fun OnBoardingContentBackground(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) = Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(1f)
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp)
            .animateContentSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
