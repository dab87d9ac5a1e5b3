/*
 * Previews the university details top bar: a padded, full-width Box holds MyNavigationTopAppBar
 * with a title that repeats the university name, a back arrow as start content and an edit pencil
 * as end content.
 */
package tech.belvizo.semester.universities.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.outlined.ArrowBack

@Composable
@Preview
fun UniversityDetailsTopSectionPreview() {
    Box(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        // The trailing content lambda is left empty, so only the title and the two icon slots are
        // supplied.
        MyNavigationTopAppBar(
            title = "Cambridge University Cambridge University",
            startContent = {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                    contentDescription = ""
                )
            },
            endContent = {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = "Edit"
                )
            }
        ) {}
    }
}
