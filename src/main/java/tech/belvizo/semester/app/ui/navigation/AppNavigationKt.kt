/*
 * Builds the app's navigation graph. NavigationSetup hosts all destinations in one NavHost that
 * opens at the given Route, and it hands the shared NavHostController to every screen so screens
 * navigate through it. Extension functions add the tutor, presentation and learning-game
 * destinations before the screens registered here. Destinations with arguments read them from the
 * back stack entry's Bundle and fall back to empty strings, zero or false. The FirebaseAuth
 * instance is read only by the onboarding destination.
 */
package tech.belvizo.semester.app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.firebase.auth.FirebaseAuth
import tech.belvizo.semester.auth.auth_page.RegistrationPage
import tech.belvizo.semester.auth.auth_page.SignInOrCreateAccount
import tech.belvizo.semester.auth.auth_page.SignInPage
import tech.belvizo.semester.auth.deletion.AccountDeletionUi
import tech.belvizo.semester.camera.CameraScreen
import tech.belvizo.semester.chat.ui.ChatScreen
import tech.belvizo.semester.chat.ui.ChatsListScreen
import tech.belvizo.semester.course.ui.CourseDetailsScreen
import tech.belvizo.semester.course_unit.ui.CourseUnitScreen
import tech.belvizo.semester.dashboard.DashboardScreen
import tech.belvizo.semester.document.ui.local.LocalPdfDocumentsPage
import tech.belvizo.semester.feedback.ui.HelpScreen
import tech.belvizo.semester.games.ui.learningGamesRoutes
import tech.belvizo.semester.monetization.ui.ShopScreen
import tech.belvizo.semester.notifications.ui.NotificationsScreen
import tech.belvizo.semester.pdf_reader.ui.PdfViewScreen
import tech.belvizo.semester.presentation.ui.presentationRoutes
import tech.belvizo.semester.profile.ui.EditProfileScreen
import tech.belvizo.semester.profile.ui.ProfileScreen
import tech.belvizo.semester.profile.ui.onboarding.OnBoardingPage
import tech.belvizo.semester.tutors.ui.tutorRoutes
import tech.belvizo.semester.universities.ui.UniversitiesPage
import tech.belvizo.semester.universities.ui.UniversityDetails
import tech.belvizo.semester.utils.urlDecode

/**
 * The auth parameter defaults to the FirebaseAuth singleton, so callers may pass another instance.
 * startDestination.route must equal one of the route patterns registered in this graph, since the
 * NavHost resolves its first screen from that string.
 */
@Composable
fun NavigationSetup(navController: NavHostController, startDestination: Route, auth: FirebaseAuth = FirebaseAuth.getInstance()) {

    NavHost(navController = navController, startDestination = startDestination.route) {
        // Each call adds that feature's destinations to this same graph and gives them the same
        // controller.
        tutorRoutes(navController)
        presentationRoutes(navController)
        learningGamesRoutes(navController)


        composable(SignUpPage.route) { RegistrationPage(navController = navController) }
        composable(ProfilePageRoute.route) { ProfileScreen(navController = navController) }
        // sessionId defaults to an empty string, so the camera route opens without one.
        // CameraScreen receives only the controller, so this block does not pass the argument on.
        composable(
            CameraPage.route,
            arguments = listOf(navArgument("sessionId") { type = NavType.StringType; defaultValue = "" })
        ) { CameraScreen(navController = navController) }
        composable(OnDevicePdfsRoute.route) { LocalPdfDocumentsPage(navController = navController) }
        composable(DashBoardPageRoute.route) { DashboardScreen(navController = navController) }
        composable(EditProfileRoute.route) { EditProfileScreen(navController = navController) }
        composable(ChatsListPageRoute.route) { ChatsListScreen(navController = navController) }
        composable(UniversitiesRoute.route) { UniversitiesPage(navController = navController) }
        composable(DeleteAccountRoute.route) { AccountDeletionUi(navController = navController) }
        composable(NotificationsPageRoute.route) { NotificationsScreen(navController = navController) }
        composable(CoursePageRoute.route) { CourseDetailsScreen(navController = navController) }

        composable(SignInOrCreateAccount.route) {
            SignInOrCreateAccount(navController)
        }

        // No default is declared for highlightFreeCoins, so navigating here must supply it. The
        // false fallback only covers a missing arguments Bundle.
        composable(
            ShopPageRoute.route,
            arguments = listOf(navArgument("highlightFreeCoins") { type = NavType.BoolType })
        ) { backStackEntry ->
            val highlightFreeCoins =
                backStackEntry.arguments?.getBoolean("highlightFreeCoins") ?: false
            ShopScreen(
                navController = navController,
                highlightFreeCoins = highlightFreeCoins,
            )
        }

        composable(
            LogInPageRoute.route,
            arguments = listOf(navArgument("nextDestination") { type = NavType.StringType })
        ) { backStackEntry ->
            // Without a destination, or with the bare placeholder, continue to the dashboard
            val nextDestination =
                backStackEntry.arguments?.getString("nextDestination")
                    ?.replace("{nextDestination}", DashBoardPageRoute.route)
                    ?: DashBoardPageRoute.route
            // replace works on any occurrence of the placeholder inside the string, not just an
            // exact match. For example, a literal "{nextDestination}" becomes
            // DashBoardPageRoute.route before SignInPage receives it.
            SignInPage(nextDestination, navController)
        }

        composable(
            PdfPageRoute.route,
            arguments = listOf(
                // Both have defaults, so the route also opens as the start destination, without
                // arguments, for a PDF sent from another app
                navArgument("id") { type = NavType.StringType; defaultValue = "" },
                navArgument("pageNumber") { type = NavType.IntType; defaultValue = 0 }
            )
        ) { backStackEntry ->
            val documentId = backStackEntry.arguments?.getString("id").orEmpty()
            // Bundle.getInt already returns 0 for a missing key, so the elvis fallback applies
            // only when there is no Bundle at all.
            val pageNumber = backStackEntry.arguments?.getInt("pageNumber") ?: 0
            PdfViewScreen(
                id = documentId,
                pageNumber = pageNumber,
                navController = navController
            )
        }

        composable(OnBoardingRoute.route) {
            // auth.currentUser is read when this destination composes and is not observed. A
            // sign-in that happens while the page is open is therefore seen only on a later
            // recomposition.
            OnBoardingPage(navController = navController, isSignedIn = auth.currentUser != null)
        }

        composable(
            CourseDetailsPageRoute.route,
            arguments = listOf(navArgument("id") {
                type = NavType.StringType
                defaultValue = ""
            })
        ) { backStackEntry ->
            val courseId =
                backStackEntry.arguments?.getString("id").orEmpty()
            // The empty default lets this route open without an id. The same screen is also the
            // target of CoursePageRoute above, where it gets only the controller.
            CourseDetailsScreen(id = courseId, navController = navController)
        }

        composable(
            CourseUnitPageRoute.route,
            arguments = listOf(navArgument("id") {
                type = NavType.StringType
                defaultValue = ""
            })
        ) { backStackEntry ->
            val courseUnitId = backStackEntry.arguments?.getString("id").orEmpty()
            // courseUnitId is an empty string when the route carries no id, because of the
            // declared default.
            CourseUnitScreen(courseUnitId = courseUnitId, navController = navController)
        }

        composable(
            ChatPageRoute.route,
            arguments = listOf(navArgument("sessionId") {
                type = NavType.StringType
                defaultValue = ""
            })
        ) { backStackEntry ->
            val sessionId = backStackEntry.arguments?.getString("sessionId").orEmpty()
            // An unfilled route placeholder means no session was given
            ChatScreen(
                sessionId = if (sessionId == "{sessionId}") "" else sessionId,
                navController = navController
            )
        }

        composable(
            HelpPageRoute.route,
            arguments = listOf(navArgument("action") { type = NavType.StringType })
        ) { backStackEntry ->
            val action = backStackEntry.arguments?.getString("action").orEmpty()
            // action has no declared default, so orEmpty turns a missing value into an empty
            // string before HelpScreen receives it.
            HelpScreen(action, navController = navController)
        }
        composable(
            UniversityDetailPageRoute.route,
            arguments = listOf(
                navArgument("id") { type = NavType.StringType },
                navArgument("showOnboarding") { type = NavType.BoolType; defaultValue = false }
            )
        ) {
            // Only the id is passed on, and it is an empty string when absent.
            val universityId = it.arguments?.getString("id").orEmpty()
            UniversityDetails(universityId, navController = navController)
        }

    }
}
