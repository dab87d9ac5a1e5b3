/*
 * Shows a modal bottom sheet, driven by PdfScreenViewModel's uiState, that offers learning games
 * for the open document and lists sessions already played. PdfLearningGamesBottomSheet appears
 * only while showUi.learningGames is true, asks the view model to load games when it appears, and
 * clears that flag when dismissed. getLearningGames pairs each offered game with a callback that
 * navigates to quiz creation for the current document and page. Each played session is drawn by
 * GameSessionItemUi, which can expand into GameReportUi and a replay button. Only one session is
 * expanded at a time, tracked by its id in state local to the sheet.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import kotlin.math.max
import tech.belvizo.semester.LocalDarkMode
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.navigation.CreateQuizFromDocumentRoute
import tech.belvizo.semester.app.ui.navigation.ReplayGameRoute
import tech.belvizo.semester.app.ui.theme.DarkModeRed
import tech.belvizo.semester.app.ui.theme.Gold
import tech.belvizo.semester.app.ui.theme.LightModeGreen
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.document.data.params
import tech.belvizo.semester.document.params
import tech.belvizo.semester.games.domain.entities.GameQuestion
import tech.belvizo.semester.games.domain.entities.GameSession
import tech.belvizo.semester.games.domain.entities.LearningGame
import tech.belvizo.semester.games.ui.components.GameDurationGraph
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel
import tech.belvizo.semester.utils.getImageRequestBuilder
import tech.belvizo.semester.utils.timeAgo

/**
 * Draws the duration graph from the session's question results, then a three-column grid of six
 * figures taken from session.report. Besides the session it reads only LocalDarkMode, for colours.
 */
@Composable
fun GameReportUi(session: GameSession) {
	Column(
		modifier = Modifier.fillMaxWidth()
	) {
		val isDarkMode = LocalDarkMode.current
		val report = session.report
		Spacer(modifier = Modifier.size(16.dp))
		Box(
			modifier = Modifier.padding(horizontal = 8.dp)
		) {
			GameDurationGraph(session.questionResults)
		}
		// The labels are also the keys that pick a colour below, so renaming "Wrong" would turn
		// the wrong-answer count green.
		val info = listOf(
			"Correct" to report.correctAnswers.toString(),
			"Wrong" to report.wrongAnswers.toString(),
			"Attempted" to report.attemptedQuestions.toString(),
			"Duration" to report.duration,
			"Estimated Duration" to report.estimatedDuration,
			"Average Duration" to report.averageQuestionDuration
		)
		
		Spacer(modifier = Modifier.size(16.dp))
		// The fixed height matters because this grid sits inside a LazyColumn, and a lazy layout
		// cannot be measured with an unbounded height. Six items in three columns make two rows of
		// 86dp plus 12dp spacing, which is 184dp and fits in 200dp.
		LazyVerticalGrid(
			columns = GridCells.Fixed(3),
			modifier = Modifier
				.fillMaxWidth()
				.height(200.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalArrangement = Arrangement.spacedBy(12.dp),
		) {
			items(info) { (key, value) ->
				val color = if (key == "Wrong") {
					if (isDarkMode) DarkModeRed else Color.Red
				} else {
					if (isDarkMode) Color.Green else LightModeGreen
				}
				Column(
					modifier = Modifier
						.height(86.dp)
						.clip(RoundedCornerShape(8.dp))
						.background(
							MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f),
							RoundedCornerShape(16.dp)
						)
						.padding(8.dp),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					Text(
						text = value,
						color = color,
						textAlign = TextAlign.Center,
						style = MaterialTheme.typography.titleLarge,
					)
					Spacer(modifier = Modifier.height(3.dp))
					Text(
						text = key,
						color = color,
						textAlign = TextAlign.Center,
						style = MaterialTheme.typography.bodySmall,
					)
				}
			}
		}
	}
}

/**
 * Draws one played session as a tappable summary row. It does not track its own selection: a tap
 * calls onClick, and the caller decides whether isSelected turns the report and replay button on.
 */
@Composable
private fun GameSessionItemUi(
	session: GameSession,
	list: List<LearningGame>,
	isSelected: Boolean,
	navController: NavHostController,
	onClick: () -> Unit
) {
	Column {
		// Each session's questionType must match an entry in list, or first throws
		// NoSuchElementException. The remember is keyed on session and list, so the lookup is
		// redone when either of them changes.
		val game by remember(session, list) {
			mutableStateOf(
				list.first {
					it.questionType == session.questionType
				}
			)
		}
		
		Row(
			modifier = Modifier
				.padding(vertical = 4.dp)
				.border(0.1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), Shapes.medium)
				.background(MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp), Shapes.medium)
				.clickable { onClick() }
				.padding(16.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The icon and its description come from the learning game whose question type matches
			// the session.
			AsyncImage(
				model = LocalContext.current.getImageRequestBuilder().data(game.image).build(),
				contentDescription = game.description,
				modifier = Modifier
					.size(24.dp)
					.alpha(0.6f),
			)
			Spacer(modifier = Modifier.size(8.dp))
			Column(
				modifier = Modifier.weight(1f)
			) {
				Row {
					Text(
						text = "Page " + session.startPage,
						style = MaterialTheme.typography.titleMedium,
					)
					Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "")
					Text(
						text = "Page " + session.endPage,
						style = MaterialTheme.typography.titleMedium,
					)
				}
				// Shows difficulty and how long ago the session was created, separated by a bar.
				Text(
					text = session.difficulty.toString() + "  |  " + session.createdAt.timeAgo(),
					color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
					fontSize = 12.sp,
					fontWeight = FontWeight.Light,
					maxLines = 2,
				)
			}
			val isDarkMode = LocalDarkMode.current
			val passColor = if (isDarkMode) Color.Green else LightModeGreen
			val failColor = if (isDarkMode) DarkModeRed else Color.Red
			// Pass rate in percent; at least 1 as divisor for sessions without answers
			val percent = session.passed * 100 / max(session.failed + session.passed, 1)
			// Integer division truncates, so the bands work out like this: 8 passed and 2 failed
			// gives 80 and the pass colour; 7 and 3 give 70 and gold; 3 and 2 give 60 and gold. A
			// session with no answers gives 0 and the fail colour.
			val color = if (percent > 79) {
				passColor
			} else if (percent > 59) {
				Gold
			} else {
				failColor
			}
			Text(
				text = "$percent%",
				color = color,
				textAlign = TextAlign.Center,
				style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
			)
		}
		
		Spacer(modifier = Modifier.size(8.dp))
		
		// The report is added to and removed from composition with a fade and a vertical resize,
		// so GameReportUi is only composed while this session is expanded.
		AnimatedVisibility(
			visible = isSelected,
			enter = fadeIn() + expandVertically(),
			exit = fadeOut() + shrinkVertically(),
		) {
			Column {
				GameReportUi(session)
				Spacer(modifier = Modifier.size(8.dp))
				Button(
					onClick = { navController.navigate(ReplayGameRoute(session.id)) },
					modifier = Modifier.fillMaxWidth(),
				) {
					Text("Replay")
				}
				Spacer(modifier = Modifier.size(16.dp))
			}
		}
	}
}

/**
 * Entry point of the sheet. It composes nothing unless showUi.learningGames is set in the view
 * model's uiState, so the view model fully controls whether the sheet is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PdfLearningGamesBottomSheet(
    navController: NavHostController,
    vm: PdfScreenViewModel,
) {
    val uiState by vm.uiState.collectAsState()
    if (uiState.showUi.learningGames) {
		// Each opening reloads the sessions, so a game just finished is listed.
		LaunchedEffect(Unit) { vm.getLearningGames() }
		ModalBottomSheet(
			onDismissRequest = {
				vm.showUi { it.copy(learningGames = false) }
			},
			sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
			containerColor = MaterialTheme.colorScheme.background,
			dragHandle = { BottomSheetDefaults.DragHandle() },
		) {
			val context = LocalContext.current
			val learningGames = getLearningGames(vm, navController)
			Column(
				modifier = Modifier
					.padding(16.dp)
					.padding(top = 12.dp, bottom = 8.dp)
					.verticalScroll(rememberScrollState())
					.heightIn(max = 5000.dp),
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				Row(
					verticalAlignment = Alignment.CenterVertically,
				) {
					Text(
						text = stringResource(R.string.learning_games),
						style = MaterialTheme.typography.titleLarge,
					)
					Spacer(modifier = Modifier.size(8.dp))
					// The "Beta" badge depends on a separate flag in uiState.betaFeatures, not on
					// whether the sheet is open.
					if (uiState.betaFeatures.learningGames) {
						Text(
							text = "Beta",
							modifier = Modifier
								.background(MaterialTheme.colorScheme.primary, Shapes.small)
								.padding(horizontal = 8.dp, vertical = 2.dp),
							color = MaterialTheme.colorScheme.onPrimary,
							fontSize = 16.sp,
							style = MaterialTheme.typography.titleLarge,
						)
					}
				}
				Spacer(modifier = Modifier.height(20.dp))
				LazyVerticalGrid(
					columns = GridCells.Fixed(2),
					modifier = Modifier.fillMaxWidth(),
					verticalArrangement = Arrangement.spacedBy(12.dp),
					horizontalArrangement = Arrangement.spacedBy(12.dp),
				) {
					// Each item is a game with its prepared click callback, destructured from the
					// Pair built in getLearningGames.
					items(learningGames) { (game, onClick) ->
						Column(
							modifier = Modifier
								.height(120.dp)
								.clickable { onClick() }
								.border(
									0.1.dp,
									MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
									RoundedCornerShape(16.dp)
								)
								.background(
									MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
									RoundedCornerShape(16.dp)
								)
								.padding(16.dp),
							verticalArrangement = Arrangement.Center,
							horizontalAlignment = Alignment.CenterHorizontally,
						) {
							AsyncImage(
								model = context.getImageRequestBuilder().data(game.image).build(),
								contentDescription = game.description,
								modifier = Modifier.size(32.dp),
							)
							Spacer(modifier = Modifier.height(12.dp))
							Text(
								text = game.title,
								color = MaterialTheme.colorScheme.onSecondaryContainer,
								fontSize = 14.sp,
								textAlign = TextAlign.Center,
								style = MaterialTheme.typography.labelSmall,
							)
						}
					}
				}
				// This reads the same uiState flow as above. Game sessions and the game list used
				// for lookup both come from it.
				val sessionsUiState by vm.uiState.collectAsState()
				Spacer(modifier = Modifier.size(32.dp))
				// The "Played Games" header appears only when at least one session exists. The
				// spacing below it is kept either way.
				if (sessionsUiState.gameSessions.isNotEmpty()) {
					Text(
						text = "Played Games",
						modifier = Modifier
							.fillMaxWidth()
							.alpha(0.6f),
						style = MaterialTheme.typography.titleMedium,
					)
				}
				Spacer(modifier = Modifier.size(12.dp))
				// Id of the expanded session, empty when none is expanded
				var selectedSession by remember { mutableStateOf("") }
				LazyColumn {
					items(sessionsUiState.gameSessions) { session ->
						val isSelected = session.id == selectedSession
						// This passes the unfiltered learningGames list, so sessions of a type
						// hidden from the grid above can still find their game in the lookup.
						GameSessionItemUi(
							session = session,
							list = sessionsUiState.learningGames,
							isSelected = isSelected,
							navController = navController,
							onClick = {
								selectedSession = if (isSelected) "" else session.id
							}
						)
					}
				}
			}
		}
    }
}

/**
 * Builds the games shown in the grid, leaving out MATCHING games. Each game is paired with a click
 * action that opens quiz creation. It is composable because it collects uiState itself.
 */
@Composable
private fun getLearningGames(model: PdfScreenViewModel, navController: NavHostController): List<Pair<LearningGame, () -> Unit>> {
	val uiState by model.uiState.collectAsState()
	val learningGames = uiState.learningGames
	val readerState = uiState.readerState
	// Runs on click, using the uiState captured at the last recomposition. Parameters come from
	// the local document when one is present, otherwise from the cloud document.
	val onGameSelected = { id: String ->
		val localDocument = uiState.localDocument
		val cloudDocument = uiState.cloudDocument
		val params = localDocument?.params
				?: cloudDocument.params
		val updatedParams = params.copy(
				currentPage = readerState?.currentPage ?: 0,
				contentUri = readerState?.fileUri.toString()
		)
		navController.navigate(
				CreateQuizFromDocumentRoute(
						id,
						updatedParams.documentId,
						uiState.readerState?.currentPage ?: 0,
						updatedParams.documentTitle,
						updatedParams.contentUri,
				)
		)
	}
	
	return learningGames.filter { it.questionType != GameQuestion.Type.MATCHING }.map {
		Pair(it) { onGameSelected(it.id) }
	}
}
