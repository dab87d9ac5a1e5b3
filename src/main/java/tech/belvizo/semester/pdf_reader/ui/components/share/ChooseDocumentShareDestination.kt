package tech.belvizo.semester.pdf_reader.ui.components.share

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap

import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.document.getPdfShareableApps
import tech.belvizo.semester.document.sharePdf

/**
 * Shows two equal-width tiles in a row. The first tile (index 0) shares the PDF to another app
 * through sharePdf, and the second calls inApp. Only index 0 gets the app-icon preview, so
 * reordering the destinations list moves the icons with it. On the first tile, at most five
 * receiving apps are shown as overlapping 32dp icons anchored to the end. Each icon is shifted
 * 22dp further toward the start, so neighbours overlap by 10dp; with five icons the last one sits
 * 88dp from the end. If no app can take the PDF, the box is empty and only the label shows.
 * clickable comes before padding, so the padded area also responds to taps. A 16dp spacer follows
 * every tile, including the last one.
 */
@Composable
// Function for choosing where a document is shared to.
fun ChooseDocumentShareDestination(
    // Parameter representing the content URI.
    uri: Uri,
    // Modifier applied to the outer column.
    modifier: Modifier = Modifier,
    // Callback function to be invoked when sharing to a course is chosen.
    inApp: () -> Unit,
) {
    // Obtaining the current context in the composable.
    val context = LocalContext.current
    // Keyed on context and uri, so the same lambda instance is kept across recompositions and only
    // rebuilt when either of them changes. The "To course" action is passed in by the caller, so
    // its stability is up to the caller.
    val shareToApp: () -> Unit = remember(context, uri) { {
        // Sharing the PDF with the current context and content URI.
        context.sharePdf(uri)
    } }
    // A list of destinations with their corresponding actions.
    val destinations = listOf(
        // Pair representing the destination name and its associated action
        Pair("To another app", shareToApp),
        // Pair representing the destination name and its associated action
        Pair("To course", inApp),
    )
    // Creating a column layout for organizing UI elements vertically.
    Column(
        // Applying modifiers to the column layout.
        modifier = modifier,
    ) {
        // Displaying the title with specified styling
        Text(
            // Applying modifiers to the text composable.
            modifier = Modifier
                // Filling the width
                .fillMaxWidth()
                // Adding horizontal padding to the text
                .padding(horizontal = 16.dp),
            // Text content
            text = "Share Document",
            // The font size for the text set to 32.
            fontSize = 32.sp,
            // The font weight for the text.
            fontWeight = FontWeight.Bold,
        )
        // Adding a spacer to create some vertical spacing.
        Spacer(modifier = Modifier.size(24.dp))
        // Creating a row layout for organizing UI elements horizontally.
        Row(
            // Applying modifiers to the row layout.
            modifier = Modifier.fillMaxWidth(),
            // Spreading its children over the width.
            horizontalArrangement = Arrangement.SpaceBetween,
            // Aligning its children to the top.
            verticalAlignment = Alignment.Top
        ) {
            // Iterating over destinations to create UI elements.
            destinations.forEachIndexed { idx, destination ->
                // Creating a column layout for organizing UI elements vertically.
                Column(
                    // Applying modifiers to the column layout.
                    modifier = Modifier
                        // Making the button take equal weight within the row
                        .weight(1f)
                        .border(1.dp,
                            // with the specified color
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                            // with the specified shape
                            shape = shapes.medium,
                        )
                        .background(
                            // color
                            color = MaterialTheme.colorScheme.primaryContainer,
                            // shape
                            shape = shapes.medium
                        )
                        // Providing the action for click interaction.
                        .clickable { destination.second() }
                        // Adding padding to the column
                        .padding(16.dp),
                    // Centering its children vertically.
                    verticalArrangement = Arrangement.Center,
                    // Centering its children horizontally.
                    horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                    // Checking if it's the first destination
                    if (idx == 0) {
                        // Creating a box to contain images.
                        Box(
                            // Applying a modifier to fill the width
                            modifier = Modifier
                                .fillMaxWidth(),
                            // Aligning the content at the center of the end
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // At most five installed apps that can receive the PDF
                            val apps = context.getPdfShareableApps(uri).take(5)
                            // Listing over installed apps
                            apps.forEachIndexed { idx, app ->
                                // Overlapping the app icons
                                Image(
                                    // Modifier to modify the size
                                    modifier = Modifier
                                        // to modify the size of the image
                                        .size(32.dp)
                                        // Shifting each further icon to the start
                                        .offset(
                                            x = (-22 * idx).dp
                                        ),
                                    bitmap = app.appIcon.run {
                                        // The icon is drawn at its own intrinsic size and then
                                        // scaled into the 32dp box. A bitmap needs a positive
                                        // width and height, so an icon that reports no intrinsic
                                        // size (-1) can't be converted this way. The conversion
                                        // runs on every recomposition, because neither the app
                                        // list nor the bitmaps are remembered.
                                        this.toBitmap(
                                            width = intrinsicWidth,
                                            height = intrinsicHeight
                                        ).asImageBitmap()
                                    },
                                    contentDescription = app.appName
                                )
                            }
                        }
                    } else {
                        // Display the option image
                        Image(
                            // Painter resource for the option image
                            painter = painterResource(R.drawable.semester),
                            // Content description for accessibility
                            contentDescription = destination.first,
                            // Modifier to modify the size
                            modifier = Modifier
                                // to modify the size of the image
                                .size(32.dp),
                        )
                    }

                    // Adding space below the image
                    Spacer(modifier = Modifier.size(16.dp))
                    // Displaying the destination name
                    Text(
                        // Setting the text to display the destination name
                        text = destination.first,
                        // Occupying available space
                        modifier = Modifier
                            // Making the text fill the width
                            .fillMaxWidth(),
                        // Centering the text
                        textAlign = TextAlign.Center,
                    )
                }
                // Adding space after each destination
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}
