/*
 * Root composable that picks a start page from the launching intent, hosts the navigation graph
 * and stacks two overlays above it. Values from model.uiState drive three effects that push
 * onboarding, sign-in or log-in onto baseNavController. The coins overlay is the only part that
 * writes state back to the model.
 */
package tech.belvizo.semester.app.ui

import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.svenjacobs.reveal.RevealCanvasState
import tech.belvizo.semester.app.ui.components.app_scaffold.AppScreenScaffold
import tech.belvizo.semester.app.ui.components.app_scaffold.NoInternetConnectionLayout
import tech.belvizo.semester.app.ui.navigation.DashBoardPageRoute
import tech.belvizo.semester.app.ui.navigation.LogInPageRoute
import tech.belvizo.semester.app.ui.navigation.NavigationSetup
import tech.belvizo.semester.app.ui.navigation.OnBoardingRoute
import tech.belvizo.semester.app.ui.navigation.PdfPageRoute
import tech.belvizo.semester.app.ui.navigation.Route
import tech.belvizo.semester.app.ui.navigation.SignInOrCreateAccount
import tech.belvizo.semester.monetization.ui.components.CoinsReceivedLayout
import tech.belvizo.semester.utils.findActivity

/**
 * Both parameters have defaults, so the preview below can call this with no arguments.
 */
@Composable
fun AppScaffold(
    baseNavController: NavHostController = rememberNavController(),
    model: AppViewModel = viewModel(),
) {

    AppScreenScaffold(
        model,
        baseNavController
    ) {

        val uiState by model.uiState.collectAsState()

        val context = LocalContext.current
        val activity = context.findActivity()
        // If the context has no activity, intent is null and the app opens as a normal launch, not
        // as a PDF viewer.
        val intent = activity?.intent
        // opened from outside with a PDF to view
        val isPdf =
            intent != null &&
                    intent.action == Intent.ACTION_VIEW &&
                    intent.type == "application/pdf"

        // The start route is remembered from the first composition, so a later change to the
        // intent does not change it. For example, ACTION_VIEW with type application/pdf selects
        // PdfPageRoute.
        val pageRoute: MutableState<Route> =
            remember { mutableStateOf(if (isPdf) PdfPageRoute else DashBoardPageRoute) }
        // A fresh install goes to the on-boarding pages first, and they lead to sign-in
        LaunchedEffect(uiState.noUserLoggedIn) {
            // The check on justInstalled gives onboarding precedence, and launchSingleTop stops a
            // repeated run from stacking a second sign-in page. The key is noUserLoggedIn only, so
            // a change to justInstalled alone does not rerun this effect.
            if (uiState.noUserLoggedIn && !uiState.justInstalled) baseNavController.navigate(SignInOrCreateAccount.route) { launchSingleTop = true }
        }


        LaunchedEffect(uiState.justInstalled) {
            if (uiState.justInstalled) baseNavController.navigate(OnBoardingRoute.route)
        }

        LaunchedEffect(uiState.hasError) {
            // This reruns only when hasError changes. DashBoardPageRoute.route is passed to the
            // log-in route.
            if (uiState.hasError.isNotEmpty()) baseNavController.navigate(LogInPageRoute(DashBoardPageRoute.route))
        }


        // The remembered route is passed on each recomposition, but its value never changes after
        // the first one.
        NavigationSetup(
            baseNavController,
            pageRoute.value
        )




        // no internet connection error overlay layout
        NoInternetConnectionLayout(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            visible = !uiState.hasInternet
        )


        // coins received overlay layout
        CoinsReceivedLayout(
            coinsReceived = uiState.coinsReceived,
            modifier = Modifier.align(Alignment.Center),
            onDismiss = { model.updateState { it.copy(coinsReceived = 0) } }
        )
    }

}
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewHomeScreen() {

    // Uses the default nav controller and view model from the parameter defaults.
    AppScaffold()


}
