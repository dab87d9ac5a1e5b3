/*
 * Starts a learning game session for one document page and shows it. The entry composable
 * initializes the session on a view model, then passes that same view model to the game screen,
 * which displays whatever state the session set up. A preview calls the entry composable with
 * fixed arguments.
 */
package tech.belvizo.semester.games.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

@Composable
fun CreateGameFromDocumentPage(
    gameId: String,
    documentId: String,
    currentPage: Int,
    documentTitle: String,
    localDocumentUri: String,
    navController: NavController,
    vm: LearningGameViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Keying on every argument means initialization runs once per distinct set of arguments. A
    // recomposition with unchanged values does not repeat it.
    LaunchedEffect(vm, gameId, documentId, currentPage, documentTitle, localDocumentUri, context) {
        vm.initializeGameSession(gameId,documentId, currentPage , documentTitle, localDocumentUri,context)

    }

    // The screen shares this view model, so it renders the state the effect initializes.
    LearningGameScreen(navController, vm)
}
@Preview(showBackground = true)
@Composable
fun PreviewQuizScreen() {
    // The preview passes this view model explicitly, so the page's default parameter is not used.
    val model: LearningGameViewModel = hiltViewModel()
    val navController = rememberNavController()
    CreateGameFromDocumentPage(
        gameId = "",
        documentId = "",
        currentPage = 2295,
        documentTitle = "nostrum",
        localDocumentUri = "placerat",
        navController = navController,
        vm = model
    )
}
