/*
 * Shows the on-device PDF list from the view model's state: a search field that can be hidden, the
 * rows of filteredPdfsList and a loading dialog. Reading uiState through collectAsState makes
 * every new state recompose this screen. Search text goes to vm.searchPdfs, and row taps navigate
 * to the file's route.
 */
package tech.belvizo.semester.document.ui.local.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.compose.runtime.collectAsState
import tech.belvizo.semester.app.ui.components.LoadingDialogLottie
import tech.belvizo.semester.document.data.route
import tech.belvizo.semester.document.ui.local.OnDevicePdfsViewModel

@Composable
fun LocalPdfList(
    navController: NavController,
    vm: OnDevicePdfsViewModel
) {

    val uiState = vm.uiState.collectAsState()

        Column(
            modifier = Modifier
        ) {

            // The lambdas offset by minus the field's full height, so the search field slides in
            // from above and leaves upward.
            AnimatedVisibility(
                visible = uiState.value.showUi.search,
                enter = fadeIn() + slideInVertically { -it },
                exit = slideOutVertically { -it } + fadeOut()
            ) {
                SearchLocalPdfs { vm.searchPdfs(it) }
            }

            LazyColumn {

                val filteredPdfsList = uiState.value.filteredPdfsList

                // Rows are built by index from the same snapshot read just above, so the count and
                // the lookups match.
                items(filteredPdfsList.size) fileItems@{ index ->

                    val file = filteredPdfsList[index]
                    LocalDocumentItemLayout(
                        file,
                        onClicked = { navController.navigate(file.route) },
                        onOptionAction = vm::onDeleteLocalDocument
                    )

                }

            }
    }


    // Sits outside the Column, so the dialog does not take up list space and is shown only while
    // the loading flag is set.
    LoadingDialogLottie(showDialog = uiState.value.showUi.loading)
}
