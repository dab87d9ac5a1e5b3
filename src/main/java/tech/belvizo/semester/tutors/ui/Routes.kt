package tech.belvizo.semester.tutors.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import tech.belvizo.semester.ai_actions.ui.TutorsScreen
import tech.belvizo.semester.chat.ui.ChatScreen

/**
 * Configures the navigation arguments for a tutor ID navigation route.
 *
 * @param builder The navigation argument builder to configure
 */
private fun configureTutorIdArgument(builder: NavArgumentBuilder) {
    builder.type = NavType.StringType
    // With an empty default, a missing tutorId still matches this route and reaches ChatScreen as
    // "".
    builder.defaultValue = ""
}

/**
 * Defines navigation routes for tutor-related screens within the application.
 *
 * @param navController The NavHostController managing navigation between screens
 */
fun NavGraphBuilder.tutorRoutes(
    navController: NavHostController
) {
    composable(
        route = ChatWithTutorRoute.route,
        arguments = listOf(
            navArgument("tutorId") { configureTutorIdArgument(this) }
        )
    ) { entry ->
        ChatScreen(
            tutorId = entry.arguments?.getString("tutorId") ?: "",
            navController = navController
        )
    }

    // This route declares no arguments.
    composable(route = TutorsPageRoute.route) { TutorsScreen(navController = navController) }
}
