/*
 * Builds a loading placeholder shaped like an unselected FilterChip, with a shimmer overlay, no
 * label, no border and a random width.
 */
package tech.belvizo.semester.profile.ui.onboarding.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import tech.belvizo.semester.app.ui.components.shimmerEffect

// Shimmering placeholder chip with a random width while preferences load
@Composable
fun SkeletonComposableForPref() {
    // The width is picked from 64..128 dp inclusive and is not remembered, so it is drawn again on
    // each recomposition; because padding comes before height, the chip takes 16 + 32 + 16 = 64 dp
    // in height, while the shimmer covers only the inner 32 dp.
    FilterChip(
        selected = false, onClick = {}, label = {}, modifier = Modifier
            .width((64..128).random().dp)
            .padding(vertical = 16.dp)
            .height(32.dp)
            .shimmerEffect(cornerRadius = 8.dp),
        border = null
    )
}
