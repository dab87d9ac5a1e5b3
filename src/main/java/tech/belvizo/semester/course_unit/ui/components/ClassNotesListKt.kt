/*
 * Shows a course unit's cloud documents as collapsible sections, one per cohort, with native ads
 * mixed into each section. The documents are grouped by cohort into a TreeMap. Each section's
 * documents are ordered by total rating, and empty placeholders are inserted, which render as ads.
 * Ad data comes from the view model's collected UI state. An empty list shows a request message
 * instead, and its action updates that same view model state. A notification-permission dialog is
 * drawn whenever the remembered showDialog flag is true.
 */
package tech.belvizo.semester.course_unit.ui.components

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import java.util.TreeMap
import tech.belvizo.semester.app.ui.permissions.RequestSingleRuntimePermission
import tech.belvizo.semester.app.ui.theme.shapes
import tech.belvizo.semester.core.data.models.student
import tech.belvizo.semester.course.ui.components.NotesHeader
import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel
import tech.belvizo.semester.document.data.models.CloudDocument
import tech.belvizo.semester.document.route
import tech.belvizo.semester.document.ui.cloud.components.CloudDocumentItemUi
import tech.belvizo.semester.monetization.ui.NativeBannerAdLayout
import tech.belvizo.semester.utils.toast

@Composable
fun ClassNotesList(
    vm: CourseUnitViewModel,
    cloudDocuments: List<CloudDocument>,
    navController: NavController,
    title: String = " Resources",
    showHeader: Boolean = true,
) {
    // Collecting the state makes the list recompose whenever the view model publishes new UI
    // state, such as a newly loaded native ad.
    val uiState by vm.uiState.collectAsState()
    val student = uiState.user.student
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Both permission callbacks reset this flag to false, which removes the dialog on the next
    // recomposition.
    val showDialog = remember { mutableStateOf(false) }
    // TreeMap keeps cohorts in ascending order, so for cohorts 2024 and 2022 the 2022 section is
    // drawn first.
    val notesByCohort = TreeMap(cloudDocuments.groupBy { it.cohort })
    // The header, when shown, sits above the documents.
    if (showHeader) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The click lambda is remembered so the header gets the same no-op instance on every
            // recomposition.
            NotesHeader(
                title,
                true,
                remember { {} },
            ) {
            }
        }
    }
    if (cloudDocuments.isNotEmpty()) {
        // This is remembered without keys, so the starting value is computed once and does not
        // follow later changes to the document list.
        var expandedCohort by remember {
            // The starting open cohort is the largest non-null cohort, but never below 2023. With
            // cohorts 2021 and 2022 it is 2023, so no section starts open. With 2022 and 2025, the
            // 2025 section starts open.
            mutableIntStateOf(notesByCohort.keys.filterNotNull().fold(2023) { acc, cohort ->
                maxOf(acc, cohort)
            })
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            notesByCohort.forEach { (cohort, docs) ->
                NotesHeader(
                    "$cohort",
                    expandedCohort == cohort,
                    {
                        // Only one section is open at a time. Tapping a closed cohort opens it,
                        // and tapping the open one sets 0, which matches no section here, so
                        // everything collapses.
                        expandedCohort = if (expandedCohort != cohort) {
                            cohort!!
                        } else {
                            0
                        }
                    },
                ) {
                    AnimatedVisibility(
                        visible = expandedCohort == cohort,
                    ) {
                        Column {
                            // Documents are sorted by the sum of their ratings, highest first. The
                            // result is copied into a mutable list so placeholders can be
                            // inserted.
                            val sortedDocs =
                                docs.sortedByDescending { doc -> doc.ratings.sumOf { it.rating } }
                                    .toMutableList()
                            // An empty placeholder, shown as an ad, goes in every five items from index 2
                            for (idx in 2..sortedDocs.size step 5) {
                                sortedDocs.add(idx, CloudDocument())
                            }
                            // Entries with a non-empty name render as documents; every other entry
                            // renders the native ad instead.
                            sortedDocs.forEach { document ->
                                if (document.name.isNotEmpty()) {
                                    CloudDocumentItemUi(
                                        Modifier.fillMaxWidth(),
                                        document,
                                        remember(navController, document) {
                                            { navController.navigate(document.route) }
                                        },
                                    )
                                } else {
                                    // The ad is clipped to the medium shape and given a faint
                                    // onSurface border at 10% alpha. It uses the ad and banner id
                                    // held in the UI state.
                                    NativeBannerAdLayout(
                                        Modifier
                                            .clip(shapes.medium)
                                            .border(
                                                0.1.dp,
                                                color = MaterialTheme.colorScheme.onSurface.copy(
                                                    alpha = 0.1f,
                                                ),
                                                shape = shapes.medium,
                                            ),
                                        uiState.notesListNativeAd,
                                        uiState.bannerAdId,
                                    )
                                }
                                // The 8dp gap follows every entry, whether it is a document or an
                                // ad.
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                        }
                    }
                }
            }
        }
    } else {
        // The action copies the nested showUi so that only showEmptyView changes to true and the
        // other flags keep their values.
        NotesRequestMessage(
            remember(vm) {
                {
                    vm.updateState {
                        it.copy(showUi = it.showUi.copy(showEmptyView = true))
                    }
                }
            },
        )
    }
    if (showDialog.value) {
        // The first callback toasts that a document can now be requested, and the second warns
        // that received resources will go unnoticed.
        RequestSingleRuntimePermission(
            Manifest.permission.POST_NOTIFICATIONS,
            "Without notifications you will be unable to know if you have received resources",
            "Turn On",
            "Turn on notifications",
            "Accessing resources in this program requires notifications",
            remember(context) {
                {
                    showDialog.value = false
                    context.toast("You can now request for the document")
                }
            },
            remember(context) {
                {
                    showDialog.value = false
                    context.toast("You wont know if you've received resources")
                }
            },
        )
    }
}

/**
 * The empty list makes the preview render the header and the request message, not any cohort
 * sections.
 */
@Preview
@Composable
private fun NotesListPreview() {
    val model: CourseUnitViewModel = hiltViewModel()
    val navController = rememberNavController()
    ClassNotesList(model, emptyList(), navController)
}
