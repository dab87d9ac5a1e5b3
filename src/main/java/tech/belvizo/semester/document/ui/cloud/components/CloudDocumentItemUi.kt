/*
 * Renders one cloud document as a bordered, clickable card with a file icon, the name, a metadata
 * line and a footer showing the uploader, average rating and view count. A LaunchedEffect checks
 * whether the document's file exists locally. Until it does, a dark translucent layer and a
 * download icon are stacked over the card inside the same Box. The content column reports its
 * measured height through onGloballyPositioned, and the overlay uses that height, so the overlay
 * only matches the card after a layout pass. Both the card and the overlay call the same onClicked
 * callback.
 */
package tech.belvizo.semester.document.ui.cloud.components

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.IconText
import tech.belvizo.semester.app.ui.components.IconTextRow
import tech.belvizo.semester.app.ui.components.ImageText
import tech.belvizo.semester.app.ui.components.ImageTextRow
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.core.data.models.Rating
import tech.belvizo.semester.core.data.models.Student
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.data.models.DocumentType
import tech.belvizo.semester.utils.getFileOfUrl
import tech.belvizo.semester.utils.magnitude

@Composable
fun CloudDocumentItemUi(
    modifier: Modifier = Modifier,
    cloudDocument: CloudDocument,
    onClicked: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on downloadLink, so a new link resets the flag to false before the effect below checks
    // the new file.
    var isDownloaded by remember(cloudDocument.downloadLink) {
        mutableStateOf(false)
    }
    // Starts at 0.dp, so on the first frame the overlay has no height; it grows once the column
    // below has been measured.
    var contentHeight by remember {
        mutableStateOf(0.dp)
    }
    val density = LocalDensity.current

    // Keyed on the download link, so the local-file check runs when the item enters composition
    // and again whenever cloudDocument's link changes. A null result from getFileOfUrl counts as not
    // downloaded.
    LaunchedEffect(cloudDocument.downloadLink){
        // A null result counts as not downloaded through the elvis fallback on the next line.
        val downloadedFile = getFileOfUrl(context, cloudDocument.downloadLink)
        isDownloaded = downloadedFile?.exists() ?: false
    }
    Box(
        modifier = modifier.border(0.1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), Shapes.medium)
    ) {
        // The column is measured rather than the Box, so the overlay height tracks only the card
        // content.
        Column(modifier = Modifier
            .clickable { onClicked() }
            .onGloballyPositioned {
                // Layout reports the size in pixels, so it is converted to dp with the current
                // density; for example, 200 px at density 2.0 becomes 100.dp.
                contentHeight = with(density) { it.size.height.toDp() }
            }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.pdf_3),
                    contentDescription = cloudDocument.name,
                    modifier = Modifier.padding(8.dp).size(28.dp).alpha(0.6f),
                    contentScale = ContentScale.Fit
                )
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(
                        text = cloudDocument.name,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // With the preview values this line begins "6670 Pages  |  10mbs  |  2024";
                    // the type is shown as its string form.
                    Text(
                        text = "${cloudDocument.pageCount} Pages  |  ${cloudDocument.size}  |  ${cloudDocument.cohort} | ${cloudDocument.type}",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // The divider appears only when the footer has a rating or an uploader to show, even
            // though the view count is always shown beneath it.
            if(cloudDocument.ratings.isNotEmpty() || cloudDocument.uploader.id.isNotEmpty()){
                Divider(modifier = Modifier.alpha(0.2f))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .alpha(0.5f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The painter is created on every composition, even when the uploader row below is
                // skipped.
                val uploaderPhoto = rememberAsyncImagePainter(cloudDocument.uploader.profilePhoto)
                // An empty uploader id hides the "shared by" entry entirely.
                if (cloudDocument.uploader.id.isNotEmpty()) {
                    ImageTextRow(
                        modifier = Modifier.weight(1f),
                        imageText =
                        ImageText(
                            painter = uploaderPhoto,
                            text = "shared by ${cloudDocument.uploader.name}",
                            imageSize = 14,
                            imageShape = CircleShape
                        )
                    )
                }
                // This guard keeps the average below from dividing by a size of zero.
                if(cloudDocument.ratings.isNotEmpty()){
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The sum is converted to Float before division so the average keeps its
                        // fraction; for example, ratings 5 and 4 give 9 / 2 = 4.5, shown as "4.5".
                        // String.format uses the default locale, so the decimal separator can
                        // differ by device.
                        val averageRating =
                            String.format("%.1f", cloudDocument.ratings.sumOf { it.rating }.toFloat() / cloudDocument.ratings.size)
                        IconTextRow(
                            text = IconText(
                                vector = Icons.Default.Star,
                                text = "$averageRating(${cloudDocument.ratings.size.magnitude()})"
                            )
                        )
                    }
                }

                // The Long view count is narrowed to Int before magnitude formats it.
                IconTextRow(
                    text = IconText(
                        vector = Icons.Default.Visibility,
                        text = cloudDocument.viewCount.toInt().magnitude()
                    )
                )
            }
        }
        // This branch is drawn after the column, so it sits on top of the card in the Box.
        if(!isDownloaded) {
            // Dims the whole item until the document has been downloaded
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(contentHeight)
                .clickable { onClicked() }
                .clip(Shapes.medium)
                .background(Color.Black.copy(alpha = 0.3f))
            )
            // The download icon is pinned to the top-right corner of the Box, over the card
            // content.
            Row(
                modifier = Modifier.align(Alignment.TopEnd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.download),
                    contentDescription = "",
                    modifier = Modifier.padding(8.dp).size(16.dp)
                )
            }
        }
    }
}

/**
 * The preview document has a non-empty uploader id and one rating, so it shows both footer entries
 * and the divider.
 */
@Preview
@Composable
private fun DocItemPreview(){
    val documentType = DocumentType.COURSE_WORK
    // The preview's download link is unlikely to resolve to a local file, so it should render with
    // the overlay.
    CloudDocumentItemUi(
        modifier = Modifier.wrapContentSize(),
        cloudDocument = CloudDocument(
            courseId = "saepe",
            name = "Engineering Mathematics 2",
            pageCount = 6670,
            size = "10mbs",
            type = documentType,
            viewCount = 5944L,
            cohort = 2024,
            downloadLink = "definiebas",
            uploader = Student(
                "at",
                "Sam Rivera",
                "mutat",
                "luctus",
                "curabitur"
            ),
            ratings = listOf(Rating(rating = 5)),
        )
    ){

    }
}
