/*
 * Shows a centred illustration above a dimmed message saying no PDFs were found. The illustration
 * depends on Constants.isPastAndroid11(). When it returns true, the new_folder drawable is drawn
 * upright; otherwise the empty drawable is drawn slightly tilted. Both images get the same size
 * and content description. The composable takes no parameters, so its output changes only with
 * that check and the current theme.
 */
package tech.belvizo.semester.document.ui.local.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.R
import tech.belvizo.semester.utils.Constants

@Composable
fun StoragePdfsEmptyPage(

){
    // fillMaxSize with centred arrangement keeps the image, spacer and text together in the middle
    // of the space the parent gives.
    Column(
        modifier = Modifier
            .fillMaxSize()
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        if (Constants.isPastAndroid11()) {
            // fillMaxWidth(0.5f) takes half the available width, for example 180.dp in a
            // 360.dp-wide column, with the height fixed at 250.dp.
            Image(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(250.dp),
                painter = painterResource(id = R.drawable.new_folder),
                contentDescription = "New Folder")
        } else {
            // rotate(7.5f) turns the image 7.5 degrees clockwise about its centre at draw time
            // without changing its layout size.
            Image(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(250.dp)
                    .rotate(7.5f),
                painter = painterResource(id = R.drawable.empty),
                contentDescription = "New Folder")
        }
        Spacer(modifier = Modifier.height(16.dp))
        // onBackground at 0.76 alpha dims the message against the background, and the 16.dp
        // padding keeps centred text off the screen edges.
        Text(
            text = "No PDFs were found on your device.\uD83D\uDE05",
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.76f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center
        )
    }
}
