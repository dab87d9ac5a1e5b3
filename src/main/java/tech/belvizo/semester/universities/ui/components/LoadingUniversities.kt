/*
 * Renders a lazy column with 16 dp padding and 8 dp gaps that declares a fixed twelve items,
 * independent of any data.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun LoadingUniversities() {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),

        ) {
        items(12) {

        }
    }
}
