/*
 * Renders the dashboard's row of tool shortcuts. Four ImageText entries are built on every
 * composition, each with a drawable, a label and a click handler that sends the given
 * NavController to a fixed route. A horizontally scrolling LazyRow lays them out, and
 * BackgroundImageTextColumn draws each one. The NavController is the only outside state the
 * section uses, and TSP supplies a remembered one so the row can render in a preview.
 */
package tech.belvizo.semester.dashboard.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.BackgroundImageTextColumn
import tech.belvizo.semester.app.ui.components.ImageText
import tech.belvizo.semester.app.ui.navigation.CameraPage
import tech.belvizo.semester.app.ui.navigation.ChatsListPageRoute
import tech.belvizo.semester.app.ui.navigation.UniversitiesRoute
import tech.belvizo.semester.tutors.ui.TutorsPageRoute

@Composable
fun ToolsSection(navController: NavController){

    // The list is rebuilt on each recomposition because painterResource is a composable call that
    // has to run inside the composable. The order of this list is the left-to-right order on
    // screen.
    val tools = listOf(
        ImageText(
            painter = painterResource(R.drawable.university),
            text = "Universities",
            26,
            12,
            onClick = { navController.navigate(UniversitiesRoute.route) },
        ),
        ImageText(
            painter = painterResource(R.drawable.scan),
            text = "Ai Camera",
            26,
            12,
            onClick = { navController.navigate(CameraPage.route) },
        ),
        ImageText(
            painter = painterResource(R.drawable.conversations),
            text = "AI chats",
            26,
            12,
            onClick = { navController.navigate(ChatsListPageRoute.route) },
        ),
        ImageText(
            painter = painterResource(R.drawable.concepts),
            text = "AI Tools",
            26,
            12,
            onClick = { navController.navigate(TutorsPageRoute.route) },
        ),
    )


    // The 4dp horizontal padding keeps the first and last cards off the row edges. spacedBy(12.dp)
    // adds gaps only between neighbouring items, not before the first or after the last.
    LazyRow(
        modifier = Modifier,
        contentPadding = PaddingValues(
            horizontal = 4.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = {
            items(tools) { current ->
                BackgroundImageTextColumn(
                    imageText = current,
                )
            }
        },
    )


}


@Preview(showBackground = true, device = Devices.PIXEL_4)
@Composable
fun TSP() {
    // A locally remembered controller meets the parameter so the row can render in the preview.
    val navController = rememberNavController()
    ToolsSection(navController)
}
