/*
 * Opens the system document picker limited to PDFs and passes the chosen Uri to onFileSelected, or
 * null if the user backs out. The launcher is registered during composition. A remembered lambda
 * launches it and shows a toast if the launch throws. That lambda runs once automatically when the
 * screen first appears and again on each button press.
 */
package tech.belvizo.semester.document.ui.local.components

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import tech.belvizo.semester.utils.toast

@Composable
fun PdfFilePicker(
    onFileSelected: (Uri?) -> Unit
){
    Column(
        modifier = Modifier.fillMaxSize()
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        val context = LocalContext.current
        // rememberLauncherForActivityResult must be called during composition, so the launcher
        // exists before the effect or click handler below can use it.
        val launcher =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.OpenDocument(),
                onResult = { uri ->
                    onFileSelected(uri)
                }
            )


        // Keying on launcher and context reuses one lambda across recompositions; the returned
        // Result is ignored by both callers.
        val openFilePicker = remember(launcher, context) {
            {
                // runCatching turns a launch failure, such as no activity able to handle the
                // request, into a toast instead of a crash.
                val result = runCatching { launcher.launch(arrayOf("application/pdf")) }

                if (result.exceptionOrNull() != null) {
                    context.toast("Something went wrong, unable to get documents")

                }
                result
            }
        }

        // Opens the picker as soon as this screen is shown.
        LaunchedEffect(Unit){
          // The Unit key runs this once on entering composition, not on every recomposition.
          openFilePicker()
        }
        Button(
            onClick = { openFilePicker() },
        ) {

        }
    }
}
