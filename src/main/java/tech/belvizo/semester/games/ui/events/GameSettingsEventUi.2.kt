/*
 * A settings screen for creating a learning game. It reads the user, the current game and the
 * document position from the view model's UI state. It keeps the player's choices in local Compose
 * state and turns the page slider and the page-position tab into a page window. It shows the
 * game's coin cost against the user's balance. On confirm it first checks the balance: if it is
 * short, it raises an insufficient-coins event and stops; otherwise it completes the current event
 * and then asks the view model to generate the game with the chosen window and options.
 */
package tech.belvizo.semester.games.ui.events

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.chargemap.compose.numberpicker.NumberPicker
import kotlin.math.max
import kotlin.math.min
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.InsufficientCoinsEvent
import tech.belvizo.semester.app.ui.components.TabIndicator
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.games.ui.LearningGameViewModel
import tech.belvizo.semester.pdf_reader.ui.components.CoinRow
import tech.belvizo.semester.tts.ui.ChatConfigTtsModelSelectionUi

/**
 * Every value read from vm.uiState comes from the collected state, so the screen recomposes each
 * time the view model emits, and all derived values below are recomputed then.
 */
@Composable
fun GameSettingsEventUi(
    vm: LearningGameViewModel,
    navController: NavController,
){
    Box {
        val state by vm.uiState.collectAsState()
        val chatState by vm.chatState.collectAsState()
        val user = state.user
        val currentGame = state.currentGame
        // documentParams can be null, which is why currentPage falls back to 0 further down.
        val currentDocumentParams = state.session.documentParams
        // Only readQuestions uses rememberSaveable. The other choices return to these defaults
        // whenever the composition is recreated: sound on, AI on, difficulty index 1, 5 pages,
        // criteria 0 and 10 questions.
        var soundEffects by remember { mutableStateOf(true) }
        var readQuestions by rememberSaveable { mutableStateOf(false) }
        var aiDiscussions by remember { mutableStateOf(true) }
        var selectedDifficulty by remember { mutableIntStateOf(1) }
        var pageRange by remember {mutableFloatStateOf(5f)}
        var selectedCriteria by remember { mutableIntStateOf(0) }
        var questionCount by remember { mutableIntStateOf(10) }
        // Cost is set once from currentGame.cost, because remember has no key. After that, only
        // the Read Questions switch changes it.
        var cost by remember { mutableIntStateOf(currentGame.cost) }

        // The list is rebuilt on every recomposition so the descriptions show the current slider
        // value. Its index order (first, middle, last) must match the selectedCriteria cases in
        // fromPage and toPage.
        val pageSelectionCriteria = listOf(
            Pair(
                "First Page",
                "Quiz will be created using the current page as the first page followed by an additional ${pageRange.toInt()} pages."
            ),
            Pair(
                "Middle Page",
                "Quiz will be created considering ${(pageRange / 2).toInt()} pages before the current page and ${(pageRange / 2).toInt()} pages after the current page."

            ),
            Pair(
                "Last Page",
                "Quiz will be created considering ${pageRange.toInt()} pages before the current page. (The current page will be the last page considered)"
            )
        )

        val currentPage = currentDocumentParams?.currentPage ?: 0
        // Page window around the current page, depending on where the current page sits in it
        val fromPage =
            when (selectedCriteria) {
                0 -> currentPage
                // Both lower bounds are clamped at 0 so the window cannot start before the
                // document near its beginning. In the middle case, an odd pageRange loses one page
                // because half is truncated: 5 gives 2 before and 2 after.
                1 -> max(
                    0,
                    currentPage - (pageRange / 2).toInt()
                )
                else -> max(
                    0,
                    currentPage - pageRange.toInt()
                )
        }
        // The upper bounds are capped at documentPageCount. Example with currentPage 10 and
        // pageRange 5: first gives 10 to 15, middle gives 8 to 12, last gives 5 to 10. The first
        // case assumes at least 15 pages.
        val toPage = when (selectedCriteria) {
            0 -> min(
                state.documentPageCount,
                currentPage + pageRange.toInt()
            )
            1 -> min(
                state.documentPageCount,
                currentPage + (pageRange / 2).toInt()
            )
            else -> currentPage
        }
        // Only the displayed lower bound is raised to 1. fromPage itself can still be 0, for
        // example when currentPage is 0.
        val pageRangeText = "Page ${max(fromPage, 1)} to Page ${toPage}"

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ){
            // With the Unit key this runs once when the column enters composition, so the balance
            // shown beside the cost is refreshed on opening.
            LaunchedEffect(Unit) {
                vm.fetchUser()
            }
            Spacer(Modifier.size(8.dp))
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    "Create Game",
                    style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.weight(1f))
                // Shows the needed cost over the current balance, for example "5 / 12".
                CoinRow(
                    coins = "$cost / ${user.coins}",
                    navigator = navController
                )
            }
            Spacer(Modifier.size(16.dp))
            HorizontalDivider(thickness = 0.3.dp)
            Spacer(Modifier.size(24.dp))
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    "From $pageRangeText",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.weight(1f))
                Text("${pageRange.toInt() } Pages")
            }
            Spacer(Modifier.size(8.dp))
            // The range runs from 1 to the page count, capped at 20. Setting steps to n - 2 gives
            // exactly n positions, so every stop is a whole number. For example, 20 pages gives 18
            // steps and values 1 through 20. With one page, steps is clamped to 0.
            Slider(
                value = pageRange,
                onValueChange = { pageRange = it },
                valueRange = 1f..min(state.documentPageCount, 20).toFloat(),
                steps = max(0, min(state.documentPageCount, 20) - 2)
            )
            Spacer(Modifier.size(8.dp))
            Text("The current page is...")
            Spacer(Modifier.size(12.dp))
            // The tab index is the criteria value itself. TabIndicator receives the tab positions
            // plus the selected index to draw the highlight.
            TabRow(
                selectedTabIndex = selectedCriteria,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp)),
                containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                indicator = { TabIndicator(it, selectedCriteria, 12.dp) },
                divider = {}
            ) {
                pageSelectionCriteria.forEachIndexed { index, s ->
                    val isCurrentTab = selectedCriteria == index
                    // The tabs get zIndex 2 so their labels draw above the custom indicator.
                    Tab(
                        selected = isCurrentTab,
                        onClick = { selectedCriteria = index },
                        modifier = Modifier.zIndex(2f),
                        text = {
                            Text(
                                s.first,
                                color = if (isCurrentTab) MaterialTheme.colorScheme.primary
                                else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
                            )
                        }
                    )
                }
            }
            Spacer(Modifier.size(12.dp))
            // Indexing is safe because selectedCriteria is only ever set to an index of this
            // three-entry list.
            Text(
                pageSelectionCriteria[selectedCriteria].second,
                modifier = Modifier.alpha(0.5f)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Number of Questions", style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.weight(1f))
                // Question count is limited to 1 through 20 by the picker and passed unchanged to
                // generateGame.
                NumberPicker(
                    value = questionCount,
                    onValueChange = { questionCount = it },
                    dividersColor = MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
                    range = 1..20,
                    textStyle = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.onSurface)
                )
            }
            Text("Make the Game...")
            Spacer(Modifier.height(8.dp))
            TabRow(
                selectedTabIndex = selectedDifficulty,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp)),
                containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                indicator = { TabIndicator(it, selectedDifficulty, 12.dp) },
                divider = {}
            ) {
                // Difficulty is stored as a position in entries and mapped back with
                // entries[selectedDifficulty] on confirm, so the order of the enum decides which
                // one each tab means. The default of 1 selects the second entry.
                GameSession.Difficulty.entries.forEachIndexed { index, s ->
                    val isCurrentTab = selectedDifficulty == index
                    Tab(
                        selected = isCurrentTab,
                        onClick = { selectedDifficulty = index },
                        modifier = Modifier.zIndex(2f),
                        text = {
                            Text(
                                s.label,
                                color = if (isCurrentTab) MaterialTheme.colorScheme.primary
                                else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
                            )
                        }
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Sound Effects", style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.weight(1f))
                Switch(checked = soundEffects, onCheckedChange = { soundEffects = it })
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("AI discussions", style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.weight(1f))
                Switch(checked = aiDiscussions, onCheckedChange = { aiDiscussions = it })
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Read Questions", style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.weight(1f))
                // The "+3" badge appears only while reading is on, matching the surcharge added in
                // the switch handler.
                if(readQuestions){
                    CoinRow(
                        coins = "+3",
                        navigator = navController
                    )
                }
                Spacer(Modifier.size(8.dp))
                // Cost is recomputed from currentGame.cost rather than adjusted step by step, so
                // toggling repeatedly never adds the 3 coins twice.
                Switch(
                    checked = readQuestions,
                    onCheckedChange = {
                        readQuestions = it
                        // Reading questions aloud costs 3 extra coins
                        cost = if (it) currentGame.cost + 3 else currentGame.cost
                    }
                )
            }

            // The text-to-speech model picker is composed only while reading is enabled, with the
            // view model passed through.
            AnimatedVisibility(
                visible = readQuestions,
                enter = expandVertically(),
                exit = shrinkVertically(targetHeight = { -it })
            ) {
                ChatConfigTtsModelSelectionUi(
                    vm,
                )
            }
            // This bottom space keeps the last controls scrollable clear of the button, which
            // overlays the bottom of the Box.
            Spacer(Modifier.height(88.dp))
        }
        // The button is a later child of the Box than the Column, so it draws on top and stays at
        // the bottom center while the column scrolls.
        Button(
            onClick = {
                if (state.user.coins < cost) {
                    // This check stops the same insufficient-coins event from being queued again
                    // while it is already the current one. The return then ends the click without
                    // generating.
                    if (AppEventHandler.currentEvent != InsufficientCoinsEvent) {
                        AppEventHandler.addEvent(InsufficientCoinsEvent)
                    }
                    return@Button
                }
                state.eventHandler?.completeEvent()
                vm.generateGame(
                    max(0, fromPage - 1),
                    toPage,
                    GameSession.Difficulty.entries[selectedDifficulty],
                    soundEffects,
                    aiDiscussions,
                    questionCount,
                    readQuestions
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp)
                .align(Alignment.BottomCenter)
        ) {
            Text("Make the Game")
        }
    }
}

/**
 * The preview obtains the view model through hiltViewModel and builds a fresh NavController, so it
 * renders only where Hilt can provide LearningGameViewModel.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewQuizCreationEventUi() {
    GameSettingsEventUi(
        vm = hiltViewModel(),
        navController = rememberNavController()
    )
}
