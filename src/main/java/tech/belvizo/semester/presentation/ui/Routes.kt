/*
 * Registers the presentation destination on a navigation graph: it declares five typed arguments,
 * reads them back from the back stack entry, substitutes empty strings or page zero when they are
 * absent, URL-decodes the content URI, and passes everything, with the NavController, to
 * PresentationScreen.
 */
package tech.belvizo.semester.presentation.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import tech.belvizo.semester.utils.urlDecode

fun NavGraphBuilder.presentationRoutes(
    navController: NavController
) {
    composable(
        route = PresentationRoute.route,
        arguments = listOf(
            navArgument("documentId") {
                // These argument names are the same keys read from the bundle below.
                type = NavType.StringType
            },
            navArgument("currentPage") {
                // IntType is why currentPage is read with getInt rather than getString.
                type = NavType.IntType
            },
            navArgument("documentTitle") {
                type = NavType.StringType
            },
            navArgument("contentUri") {
                type = NavType.StringType
            },
            navArgument("type") {
                type = NavType.StringType
            }
        )
    ) { navBackStackEntry ->
        //read the arguments from the backstack
        val type = navBackStackEntry.arguments?.getString("type") ?: ""
        val documentId = navBackStackEntry.arguments?.getString("documentId") ?: ""
        val currentPage = navBackStackEntry.arguments?.getInt("currentPage") ?: 0
        val documentTitle = navBackStackEntry.arguments?.getString("documentTitle") ?: ""
        // Only contentUri goes through urlDecode; a missing value falls through to an empty
        // string.
        val contentUri = navBackStackEntry.arguments?.getString("contentUri")
            ?.let { urlDecode(it) } ?: ""

        PresentationScreen(
            type = type,
            documentId = documentId,
            currentPage = currentPage,
            documentTitle = documentTitle,
            localDocumentUri = contentUri,
            navController = navController
        )
    }
}
