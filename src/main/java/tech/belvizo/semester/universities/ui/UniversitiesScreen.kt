/*
 * Renders the universities search page. UniversitiesPage wraps everything in an onboarding reveal,
 * puts a top bar above UniversitiesLayout, shows a save-loading dialog and handles one-off page
 * events through PageEvents. UniversitiesLayout reads a single uiState flow from
 * UniversitiesViewModel and uses the column's scroll offset to fade the header and to show a
 * pinned search bar. Typing in that bar filters locally. When nothing matches, the page offers an
 * Algolia search, then an AI research agent, then a human request form. Every change goes back
 * through view-model calls such as updateState, filterUniversities and searchAlgolia, and the new
 * uiState then recomposes the screen.
 */
package tech.belvizo.semester.universities.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.navigation.UniversityDetailPageRoute
import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUis
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.CustomSearchBar
import tech.belvizo.semester.app.ui.components.DialogLottie
import tech.belvizo.semester.app.ui.components.DialogLottieSubmittingForm
import tech.belvizo.semester.app.ui.components.LoadingDialogLottie
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.permissions.RequestLocationPermission
import tech.belvizo.semester.app.ui.theme.rainbowBorder
import tech.belvizo.semester.core.data.models.isEnrolled
import tech.belvizo.semester.universities.ui.components.LoadingUniversities
import tech.belvizo.semester.universities.ui.components.UniversitiesPageOnBoarding
import tech.belvizo.semester.universities.ui.components.UniversityRequestForm
import tech.belvizo.semester.utils.toast

/**
 * Fallback panel shown when the list is empty, an Algolia error exists and the agent is permitted
 * and has not failed. The button copies showUi with universityResearchAgent set to true, and that
 * flag opens the agent bottom sheet in UniversitiesLayout. UniversitiesLayout passes its own
 * model, so the hiltViewModel default is not used on that path.
 */
@Composable
fun NoUniversityAsKAgent(
    model: UniversitiesViewModel = hiltViewModel()
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(16.dp))
        Text(
            "University was not Found",
            Modifier.alpha(.5f),
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(8.dp))
        Text(
            "You can ask an ai agent to find it for you."
        )
        Spacer(Modifier.height(32.dp))
        // The border and the button shape both use a 16dp corner radius, so the outline follows
        // the button's edge.
        val modifier = Modifier.fillMaxWidth().rainbowBorder(
            shape = RoundedCornerShape(16.dp),
        )
        val shape = RoundedCornerShape(16.dp)
        Button(
            onClick = { model.updateState { it.copy(showUi = it.showUi.copy(universityResearchAgent = true)) } },
            modifier,
            shape = shape,
        ) {
            Text("Ask AI Agent")
        }
    }
}

/**
 * Last fallback panel, reached when the agent is not permitted or has reported an error. For
 * example, with the permission set and errors.universityResearchAgent true, the title reads that
 * the agent couldn't find the university; with the permission unset it reads that the university
 * isn't available yet.
 */
@Composable
fun NoUniversityAskHuman(
    model: UniversitiesViewModel = hiltViewModel()
) {
    val uiState by model.uiState.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(16.dp))
        Text(
            if (uiState.permissions.universityResearchAgent)
                "Agent couldn't find University"
            else
                "The University not available yet",
            Modifier.alpha(.5f).fillMaxWidth(),
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(8.dp))
        Text(
            "You can request the support team for the university.",
            Modifier.fillMaxWidth()
        )
        Button(
            onClick = { model.showRequestForm() },
            Modifier.fillMaxWidth()
                .padding(vertical = 32.dp),
        ) {
            Text("Request University")
        }
    }
}

/**
 * Returns without drawing anything while uiState has no eventHandler. Otherwise it collects the
 * handler's events, starting from None, and draws UI only for the onboarding event and the
 * location event.
 */
@Composable
private fun PageEvents(
    model: UniversitiesViewModel,
    revealState: RevealState,
) {
    val uiState by model.uiState.collectAsState()
    val eventHandler = uiState.eventHandler ?: return
    val event by eventHandler.events.collectAsState(UniversitiesPageEvents.None)
    when (event) {
        UniversitiesPageEvents.JoinAUniversityOnBoardingEvent -> {
            // Keyed on Unit, so the reveal starts once each time this branch enters composition;
            // "search_university" matches the revealable key on the search card.
            LaunchedEffect(Unit) {
                revealState.reveal("search_university")
            }
        }

        UniversitiesPageEvents.RequestForUniversityLocationEvent -> {

            RequestLocationPermission(
                "To make searches for universities near you more relevant, please enable your location. " +
                        "Search priority will be put on universities near you but you will still be able to see other " +
                        "universities matching the search query",
                "You might end up getting results for universities all over the world if you don't enable " +
                        "this permission. Enable the permission for a better experience.",
                {
                    // Both the grant and the reject outcome report to the model and then call
                    // completeEvent on the same handler.
                    model.onLocationPermissionGranted()
                    eventHandler.completeEvent()
                },
                {
                    model.onRejectLocationPermission()
                    eventHandler.completeEvent()
                },
            )
        }

        else -> {
        }
    }
}


/**
 * Prompt shown when the list is empty and there is no Algolia error; the caller's onSearch runs
 * the remote search with the current query.
 */
@Composable
private fun SearchAlgolia(
    onSearch: () -> Unit
) {
    Column(
        Modifier.padding(16.dp),
    ) {
        Spacer(Modifier.height(24.dp))
        Text(
            text = "Type the name of your university then search",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(12.dp))
        Button(
            onClick = onSearch,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Search")
        }
    }
}

/**
 * Needs RevealScope as receiver because the search card and the list register revealable keys. One
 * Column is driven by scrollState; the pinned search bar is drawn over it in the outer Box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RevealScope.UniversitiesLayout(
    focusRequester: FocusRequester,
    model: UniversitiesViewModel,
    navController: NavController,
    revealState: RevealState,
    onQueryChanged: (String) -> Unit
) {
    Box {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        val scrollState = rememberScrollState()
        // With skipPartiallyExpanded set, both sheets open fully; the request form and the agent
        // sheet share this one state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Holds the latest query typed into the pinned bar; it is passed to the Algolia search and
        // the agent, and mirrored to the caller through onQueryChanged.
        var searchText by remember { mutableStateOf("") }
        val uiState by model.uiState.collectAsState()

        // Scroll offset that brings the search card to the top
        val scrollPoint =
            if (uiState.user.isEnrolled())
                // Offsets are in pixels, so they scale with density: at a density of 2.0, 210dp
                // becomes 420px for enrolled users and 113dp becomes 226px otherwise.
                with(LocalDensity.current) { 210.dp.toPx() }
            else
                with(LocalDensity.current) { 113.dp.toPx() }

        // Past this offset the header fades out and the pinned search bar shows
        val dpForAllowQueryScroll = with(LocalDensity.current) { 105.dp.toPx() }

        // Target offset used once the Algolia search panel appears; at a density of 2.0 it is
        // 240px.
        val algoliaScrollPoint = with(LocalDensity.current) { 120.dp.toPx() }

        // The divisor 385 is in raw pixels. At a density of 2.0 the cutoff is 210px: a scroll of
        // 105px gives 1 - 105/385 ≈ 0.73, and at 210px the value jumps from about 0.45 to 0.
        val lottieAlpha =
            if (scrollState.value < dpForAllowQueryScroll)
                1f - scrollState.value.toFloat() / 385
            else
                0f

        // Fades linearly over the first 200 scroll pixels: 100px gives 0.5, and 200px or more
        // gives 0. The Text also applies alpha .5f, so the title never shows at full opacity.
        val titleAlpha =
            if (scrollState.value < 200)
                1f - scrollState.value.toFloat() / 200
            else
                0f

        // allowScroll and allowQueryScroll are one-shot triggers: setting them true starts their
        // effect, which resets them to false. allowAlgoliaScroll is cleared only when the query is
        // emptied.
        val allowScroll = remember { mutableStateOf(false) }
        val allowQueryScroll = remember { mutableStateOf(false) }
        val allowAlgoliaScroll = remember { mutableStateOf(false) }

        // For example, an empty list with an empty algoliaSearch error shows the search panel; the
        // same list with an error message shows the agent or human fallback instead. This flag
        // also disables scrolling.
        val isDisplayingSearchAlgolia =
            uiState.filteredUniversities.isEmpty() &&
                    uiState.errors.algoliaSearch.isEmpty()

        val allowAgentNotFoundUniversity = !uiState.errors.universityResearchAgent &&
                uiState.permissions.universityResearchAgent

        // Keyed on the error text, so a second identical error in a row does not toast again; an
        // empty string shows nothing.
        LaunchedEffect(uiState.error) {
            if (uiState.error.isNotEmpty()) {
                context.toast(uiState.error)
            }
        }

        // Animates over 500ms to the search offset, waits 100ms, then focuses the pinned bar. That
        // bar is composed only past dpForAllowQueryScroll, and runCatching keeps a failed focus
        // request from escaping the effect. Resetting the flag lets the next tap change the key
        // again.
        LaunchedEffect(allowScroll.value) {
            if (allowScroll.value) {
                scrollState.animateScrollTo(scrollPoint.toInt(), tween(500, easing = FastOutSlowInEasing))
                delay(100)
                runCatching { focusRequester.requestFocus() }
                allowScroll.value = false
            }
        }

        LaunchedEffect(allowQueryScroll.value) {
            if (allowQueryScroll.value) {
                // Jumps without animation by the difference between the two offsets: at scroll
                // 300px with a scrollPoint of 420px, it scrolls by 120px.
                scrollState.scrollBy((scrollPoint.toInt() - scrollState.value).toFloat())
                allowQueryScroll.value = false
            }
        }

        // Keyed on the panel flag, not on allowAlgoliaScroll. It runs each time the search panel
        // appears or disappears, and it scrolls only if the panel has been shown since the query
        // was last cleared.
        LaunchedEffect(isDisplayingSearchAlgolia) {
            if (allowAlgoliaScroll.value) {
                scrollState.scrollBy((algoliaScrollPoint.toInt() - scrollState.value).toFloat())
            }
        }

        // Scrolling is off while loading or while the search panel shows. The 50000dp upper bound
        // gives the nested LazyColumn a finite height constraint inside this vertical scroll, and
        // the 1090dp minimum keeps a scroll range available when the list is short.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState, enabled = !isDisplayingSearchAlgolia && !uiState.isLoading)
                .heightIn(1090.dp, 50000.dp)
                .systemBarsPadding()
        ) {
            Box {
                LottieView(
                    Modifier.size(100.dp).align(Alignment.TopEnd).alpha(lottieAlpha),
                    LottieCompositionSpec.RawRes(R.raw.student_writing),
                    clipSpec = LottieClipSpec.Progress(0.6f, 1f),
                )
                Column(
                    Modifier.fillMaxWidth().padding(top = 48.dp).padding(16.dp)
                ) {
                    Text(
                        "Find Your University",
                        Modifier.padding(start = 8.dp).alpha(.5f),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = titleAlpha),
                        style = MaterialTheme.typography.headlineSmall
                    )
                    Spacer(Modifier.height(8.dp))
                    // Tapping is ignored while loading. Once this card is revealed during
                    // onboarding, clicking the reveal hides it again.
                    Card(
                        onClick = {
                            if (!uiState.isLoading) {
                                allowScroll.value = true
                            }
                        },
                        modifier = Modifier.fillMaxWidth().height(56.dp).revealable("search_university") {
                            coroutineScope.launch {
                                revealState.hide()
                            }
                        },
                        shape = RoundedCornerShape(200.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
                        ),
                    ) {
                        Text("Search")
                    }
                }
            }
            // Checks run in order: loading first, then an empty list split into the search panel
            // or the agent/human fallback. Any non-empty list is drawn only by the LazyColumn
            // below.
            if (uiState.isLoading) {
                LoadingUniversities()
            } else if (uiState.filteredUniversities.isEmpty()) {
                if (isDisplayingSearchAlgolia) {
                    // Set during composition, so by the time the effect keyed on
                    // isDisplayingSearchAlgolia runs, the flag is already true and the page
                    // scrolls to algoliaScrollPoint.
                    allowAlgoliaScroll.value = true
                    SearchAlgolia {
                        model.searchAlgolia(searchText)
                    }
                } else {
                    if (allowAgentNotFoundUniversity) {
                        NoUniversityAsKAgent(model)
                    } else {
                        NoUniversityAskHuman(model)
                    }
                }
            }

            LazyColumn(
                modifier = Modifier.revealable("select_university") {
                    coroutineScope.launch {
                        revealState.hide()
                    }
                },
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The leading spacer item is added only for enrolled users, which fits the larger
                // enrolled scrollPoint.
                if (uiState.user.isEnrolled()) {
                    item {
                        Spacer(Modifier.height(8.dp))
                    }
                }
                // Each row receives the whole filtered list and its own index, not a single item.
                items(uiState.filteredUniversities.size) { index ->
                    UniversityListItemContent(uiState.filteredUniversities, index, navController)
                }
            }

            if (uiState.showUi.universityRequestForm) {
                ModalBottomSheet(
                    onDismissRequest = { model.hideRequestForm() },
                    sheetState = sheetState
                ) {
                    UniversityRequestForm(model)
                }
            }

            if (uiState.showUi.universityResearchAgent) {
                ModalBottomSheet(
                    onDismissRequest = { model.updateState { it.copy(showUi = it.showUi.copy(universityResearchAgent = false)) } },
                    sheetState = sheetState
                ) {
                    // requestHuman closes the agent sheet before opening the human request form.
                    // In onAcceptResults, navigation to the detail page happens only after
                    // onAcceptResult returns inside the launched coroutine.
                    UniversityResearchAgentUis(
                        agent = uiState.universityResearchAgent,
                        query = searchText,
                        requestHuman = {
                            model.updateState { it.copy(showUi = it.showUi.copy(universityResearchAgent = false)) }
                            model.showRequestForm()
                        },
                        onAcceptResults = { university ->
                            coroutineScope.launch {
                                model.onAcceptResult(university)
                                navController.navigate(UniversityDetailPageRoute(id = university.id))
                            }
                        },
                    )
                }
            }

            if (uiState.showUi.requestSubmitted) {
                // The dialog is hidden the same way whether it is dismissed or its animation ends.
                DialogLottie(
                    R.raw.email_sent,
                    speed = 1.5f,
                    message = "Your request has been received, We will add your university soon",
                    style = MaterialTheme.typography.titleLarge,
                    onDismiss = { model.hideRequestSubmitted() },
                    onEnd = { model.hideRequestSubmitted() },
                )
            }

            if (uiState.showUi.sendingRequest) {
                DialogLottieSubmittingForm()
            }
        }

        // The pinned bar exists only once the scroll passes the header fade threshold. That is
        // also when lottieAlpha reaches 0, so the bar replaces the faded header rather than
        // overlapping it.
        if (scrollState.value > dpForAllowQueryScroll) {
            Row(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background)) {
                // Typing snaps the page to scrollPoint unless the Algolia scroll is active.
                // Clearing the text always snaps and clears the Algolia flag: with the search
                // panel shown, typing "ab" does not scroll, but deleting it does. Each keystroke
                // then filters locally, dismisses the Algolia error and mirrors the text.
                CustomSearchBar(
                    Modifier.focusRequester(focusRequester)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp)
                        .fillMaxWidth(),
                    placeholder = "Search for a University",
                    onTextChange = {
                        if (!allowAlgoliaScroll.value) {
                            allowQueryScroll.value = true
                        }
                        if (it.isEmpty()) {
                            allowQueryScroll.value = true
                            allowAlgoliaScroll.value = false
                        }
                        model.filterUniversities(it)
                        model.onAlgoliaSearchErrorDismissed()
                        searchText = it
                        onQueryChanged(it)
                    },
                    onSearch = { model.searchAlgolia(searchText) }
                )
            }
        }
    }

}


/**
 * Entry composable. The onboarding wrapper supplies the RevealState that both the layout and
 * PageEvents use; the same model instance is passed everywhere, so all parts share one uiState.
 */
@Composable
fun UniversitiesPage(
    navController: NavController,
    model: UniversitiesViewModel = hiltViewModel(),
) {
    UniversitiesPageOnBoarding(vm = model) { revealState ->
        val uiState by model.uiState.collectAsState()
        val searchText = remember { mutableStateOf("") }
        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }

        UniversitiesPageSetup(navController) {
            UniversitiesLayout(
                focusRequester = focusRequester,
                model = model,
                navController = navController,
                revealState = revealState,
                onQueryChanged = { searchText.value = it },
            )
        }

        // Driven by awaiting.saveUniversity, so the dialog follows the save state rather than a
        // local flag.
        LoadingDialogLottie(uiState.awaiting.saveUniversity)

        // Composed after the layout, so any permission prompt it shows sits above the page
        // content.
        PageEvents(
            model = model,
            revealState = revealState,
        )
    }
}

/**
 * Preview that falls back to the hiltViewModel default for the model.
 */
@Composable
@Preview
fun UniversitiesPagePreview() {
    UniversitiesPage(
        navController = rememberNavController(),
    )
}

/**
 * Places a transparent top bar above the content; Back pops the navigation stack. The content
 * lambda runs in a BoxScope so it can use Box alignment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun UniversitiesPageSetup(
    navController: NavController,
    content: @Composable (BoxScope.() -> Unit),
) {
    Column {
        TopAppBar(
            title = { Text("Universities") },
            navigationIcon = {
                IconButton(
                    onClick = { navController.popBackStack() },
                ) {
                    Text("Back")
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
        Box(Modifier.fillMaxWidth()) {
            Box {}
            content()
        }
    }
}

/**
 * Adds one grid item spanning maxLineSpan, so in a three-column grid the header fills all three
 * columns.
 */
fun LazyGridScope.header(content: @Composable LazyGridItemScope.() -> Unit) {
    item(span = { GridItemSpan(maxLineSpan) }, content = content)
}
