/*
 * Registers two composable destinations on a navigation graph, one for building a quiz from a
 * document and one for replaying a game session. Each destination reads its arguments from the
 * back stack entry's bundle and passes them, together with the shared NavController, to its screen
 * composable. Missing string arguments fall back to an empty string and the page number falls back
 * to zero, so the screens never receive null.
 */
package tech.belvizo.semester.games.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import androidx.navigation.NavController

import tech.belvizo.semester.app.ui.navigation.CreateQuizFromDocumentRoute
import tech.belvizo.semester.app.ui.navigation.ReplayGameRoute
import tech.belvizo.semester.utils.urlDecode

/**
 * Extension function to add routes for learning games feature.
 */
fun NavGraphBuilder.learningGamesRoutes(navController: NavController) {
    // Create Quiz from Document route
    composable(
        route = CreateQuizFromDocumentRoute.route,
        arguments = listOf(
            navArgument("gameId") { type = NavType.StringType },
            navArgument("documentId") { type = NavType.StringType },
            navArgument("currentPage") { type = NavType.IntType },
            navArgument("documentTitle") { type = NavType.StringType },
            navArgument("contentUri") { type = NavType.StringType },
        ),
    ) { backStackEntry ->
        val documentId = backStackEntry.arguments?.getString("documentId") ?: ""
        // The elvis fallback only applies when the whole bundle is null, because Bundle.getInt
        // already returns 0 for an absent key.
        val currentPage = backStackEntry.arguments?.getInt("currentPage") ?: 0
        val documentTitle = backStackEntry.arguments?.getString("documentTitle") ?: ""
        // Only contentUri is URL-decoded, and this happens before the empty-string fallback, so a
        // null value never reaches urlDecode.
        val contentUri = backStackEntry.arguments?.getString("contentUri")?.urlDecode() ?: ""
        val gameId = backStackEntry.arguments?.getString(
            "gameId"
        ) ?: ""
        // The call passes gameId first, not in the order the route arguments are declared.
        CreateGameFromDocumentPage(gameId, documentId, currentPage, documentTitle, contentUri, navController)
    }

    // Replay Game route
    composable(
        route = ReplayGameRoute.route,
        arguments = listOf(
            navArgument("sessionId") { type = NavType.StringType },
        ),
    ) { backStackEntry ->
        val sessionId = backStackEntry.arguments?.getString("sessionId") ?: ""
        // An absent sessionId reaches the screen as an empty string, not null.
        ReplayGameScreen(sessionId, navController)
    }
}
