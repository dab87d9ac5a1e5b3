/*
 * Shows the on-device documents screen: a toolbar with a search toggle, an ad banner hidden during
 * onboarding, a loading placeholder, and then one of four bodies. The body depends on storage
 * permission, Constants.isAndroid10() and whether the view model holds any PDFs. State flows one
 * way from the view model's uiState into the layout, while toggling and clearing search go back
 * through showUi and searchPdfs. A local showLoading flag follows uiState.isLoading but can also
 * be cleared by the file picker when nothing is picked.
 */
package tech.belvizo.semester.document.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.Toolbar
import tech.belvizo.semester.app.ui.navigation.OnDevicePdfsRoute
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.document.data.LocalDocument
import tech.belvizo.semester.document.ui.local.components.LocalPdfList
import tech.belvizo.semester.document.ui.local.components.LocalPdfsPermissionsNeededLayout
import tech.belvizo.semester.document.ui.local.components.PdfFilePicker
import tech.belvizo.semester.document.ui.local.components.StoragePdfsEmptyPage
import tech.belvizo.semester.monetization.ui.NativeBannerAdLayout
import tech.belvizo.semester.utils.Constants
import tech.belvizo.semester.utils.hasReadStoragePermission

@Composable
fun LocalPdfDocumentsPage(navController: NavHostController, model: OnDevicePdfsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Kept apart from uiState so the picker callback can hide the placeholder without going
    // through the view model; it starts true, so the first frame always shows the placeholder
    // until the effect below copies isLoading in.
    var showLoading by remember { mutableStateOf(true) }

    val uiState by model.uiState.collectAsState()

    // Keyed on isLoading, so the effect re-runs only when the view model's loading state changes;
    // a flag cleared by the picker stays false until then.
    LaunchedEffect(uiState.isLoading) {
        showLoading = uiState.isLoading
    }

    Column(modifier = Modifier.fillMaxSize()) {

        Toolbar(
            {},
            "Documents On This Device ",
            {
                Row {
                    if (uiState.showUi.search) {
                        Icon(
                            Icons.Default.Close,
                            "Search",
                            Modifier.clickable {
                                // Closing search sends an empty query before hiding the field, so
                                // the list is not left filtered by a query the user can no longer
                                // see.
                                model.searchPdfs("")
                                model.showUi { copy(search = false) }
                            }
                        )
                    } else {
                        Icon(
                            Icons.Default.Search,
                            "Search",
                            Modifier.clickable { model.showUi { copy(search = true) } }
                        )
                    }
                }
            },
        )

        // Ad Banner
        if (!uiState.showUi.onboarding) {
            val bannerAdId = uiState.bannerAdId
            val nativeBannerAdId = uiState.nativeBannerAdId
            NativeBannerAdLayout(
                Modifier.padding(8.dp).clip(Shapes.small),
                nativeBannerAdId,
                bannerAdId,
            )
        }

        // The placeholder is drawn above whichever body follows rather than replacing it, so both
        // can be on screen together while loading.
        if (showLoading) {
            LoadingPdfsList()
        }

        // Permission is read from the context on every recomposition rather than held in state, so
        // a grant is picked up the next time this page recomposes.
        if (!hasReadStoragePermission(context)) {
            LocalPdfsPermissionsNeededLayout {
                // Navigates to this page's own route with launchSingleTop, so no second copy is
                // pushed if the route is already on top.
                navController.navigate(OnDevicePdfsRoute.route) { launchSingleTop = true }
            }
        } else if (Constants.isAndroid10()) {
            PdfFilePicker {
                // A picked result becomes a route through LocalDocument.makeRoute, while a null
                // result only hides the loading placeholder.
                if (it != null) {
                    navController.navigate(LocalDocument.makeRoute(it))
                } else {
                    showLoading = false
                }
            }
        } else if (uiState.pdfs.isEmpty()) {
            StoragePdfsEmptyPage()
        } else {
            LocalPdfList(navController, model)
        }
    }
}

/**
 * Draws 20 fixed placeholder cards, each a PDF icon beside three solid bars 30, 25 and 20 dp tall,
 * separated by 5 dp gaps and filled with the onBackground color.
 */
@Composable
private fun LoadingPdfsList() {
    LazyColumn {
        items(20) {
            Card(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
            ) {
                Row {
                    Icon(
                        painterResource(id = R.drawable.ic_pdf_doc),
                        "Pdf Doc",
                        modifier = Modifier
                            .padding(15.dp)
                            .align(alignment = Alignment.CenterVertically)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Column {
                        Spacer(modifier = Modifier.height(10.dp))
                        Spacer(
                            modifier = Modifier
                                .height(30.dp)
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.onBackground)
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Spacer(
                            modifier = Modifier
                                .height(25.dp)
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.onBackground)
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Spacer(
                            modifier = Modifier
                                .height(20.dp)
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.onBackground)
                        )
                    }
                }
            }
        }
    }
}
