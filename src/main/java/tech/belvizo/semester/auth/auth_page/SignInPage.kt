/*
 * Renders the sign-in screen and turns authentication results into dialogs and navigation. The
 * composable collects AuthViewModel's uiState, and a LaunchedEffect sorts its error text into
 * email, password or general error state. The same effect picks a success animation. One integer,
 * lottieInDialog, drives a single result dialog, with Int.MAX_VALUE meaning no dialog. Password
 * recovery feeds that same integer, and dismissing the dialog either opens the reset-email notice
 * or navigates on. The email and password fields stay hidden until the user asks for them, and
 * then SubmitButton receives their values, the error setters and the view model.
 */
package tech.belvizo.semester.auth.auth_page

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.DialogLottie
import tech.belvizo.semester.app.ui.components.LoadingDialogLottie
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.navigation.DashBoardPageRoute
import tech.belvizo.semester.app.ui.navigation.SignUpPage
import tech.belvizo.semester.app.ui.theme.materialTypography as MaterialTypography
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.auth.components.EmailField
import tech.belvizo.semester.auth.components.OrView
import tech.belvizo.semester.auth.components.PasswordField
import tech.belvizo.semester.auth.components.RecoverPasswordDialog
import tech.belvizo.semester.auth.components.ShouldSignInWithEmail
import tech.belvizo.semester.auth.components.SignInWithGoogle
import tech.belvizo.semester.auth.components.SubmitButton

/**
 * nextPage is either the literal "Back", which pops the back stack after a successful sign-in, or
 * a route that is navigated to while keeping the dashboard below it.
 */
@Composable
fun SignInPage(
    nextPage: String,
    navController: NavHostController,
    model: AuthViewModel = hiltViewModel()
) {

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // All screen state is held with remember inside the Column, so it survives
            // recomposition but, unlike rememberSaveable, not a configuration change.
            var googleError by remember { mutableStateOf("") }
            var showEmailAndPasswordFields by remember { mutableStateOf(false) }
            var showResetLinkSentMessage by remember { mutableStateOf(false) }
            var email by remember { mutableStateOf("") }
            var emailError by remember { mutableStateOf("") }
            var password by remember { mutableStateOf("") }
            var passwordError by remember { mutableStateOf("") }
            var startPasswordRecoveryFlow by remember { mutableStateOf(false) }
            // Holds a raw resource id for the result dialog, or Int.MAX_VALUE when no dialog
            // should show; the dialog's onDismiss always resets it to this value.
            var lottieInDialog by remember { mutableIntStateOf(Int.MAX_VALUE) }

            val uiState by model.uiState.collectAsState()
            var otherError by remember { mutableStateOf("") }

            // Reruns only when a new uiState value arrives, so dismissing the dialog does not
            // reopen it. Errors are routed by case-sensitive substring: "Wrong password" goes to
            // passwordError, while "Email in use" matches neither and lands in otherError. A
            // message containing both words goes to emailError because that branch is tested
            // first. An empty error also lands in otherError, which hides the general message.
            LaunchedEffect(key1 = uiState) {
                val error = uiState.hasError
                when {
                    error.contains("email") -> emailError = error
                    error.contains("password") -> passwordError = error
                    else -> otherError = error
                }

                // If hasLoggedIn and hasRegistered are both true, the later assignment wins and
                // the dialog shows the registered animation.
                if (uiState.hasLoggedIn){
                    lottieInDialog =  R.raw.tick
                }
                if (uiState.hasRegistered){
                    lottieInDialog = R.raw.registered
                }
            }

            Box(modifier = Modifier.height(200.dp)) {
                LottieView(compositionSpec = LottieCompositionSpec.RawRes(R.raw.student_writing))
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = "Sign into your Account",
                style = MaterialTypography.titleLarge
            )

            Spacer(modifier = Modifier.height(16.dp))

            SignInWithGoogle(isRegister = false,
                onSuccess = { model.signInWithGoogle(googleAccount = it) },
                error = { googleError = it }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Only errors that match neither field keyword appear here, and the text animates away
            // once otherError is empty again.
            AnimatedVisibility(visible = otherError.isNotEmpty()) {
                Text(text = otherError, color = MaterialTheme.colorScheme.error)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The 50dp spacer sits inside this block, so that gap collapses along with the prompt
            // once the fields appear.
            AnimatedVisibility(visible = !showEmailAndPasswordFields) {
                ShouldSignInWithEmail(registrationFormShowing = false,
                    onClick = { showEmailAndPasswordFields = true }
                )
                Spacer(modifier = Modifier.height(50.dp))
            }

            AnimatedVisibility(visible = showEmailAndPasswordFields) {
                Column {
                    // Typing clears the field's error, so a stale message from the last attempt
                    // disappears as soon as the user edits the value.
                    EmailField(email = email, emailError = emailError,
                        onValueChange = {
                            emailError = ""
                            email = it
                        },
                    )

                    PasswordField(hasNext = false, password = password, error = passwordError,
                        onValueChange = {
                            passwordError = ""
                            password = it
                        }
                    )

                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = { startPasswordRecoveryFlow = true }) {
                            Text(text = "Forgot password?")
                        }
                    }

                    // Of these positional arguments, only email, password, the two error setters
                    // and the model carry this screen's state; the rest are fixed literals or
                    // empty lambdas.
                    SubmitButton(
                        false, "", "", "", email, password, "",
                        {}, {}, {},
                        { emailError = it },
                        { passwordError = it },
                        {},
                        model
                    )
                }
            }

            OrView()

            TextButton(onClick = { navController.navigate(SignUpPage.route) }) {
                Text("Sign up")
            }
            Disclaimer()

            // Adds 350dp of empty scrollable space below the content inside the scrolling,
            // ime-padded Column.
            Spacer(modifier = Modifier.height(350.dp))

            // The recovery dialog reports a Boolean when it closes; only true switches the result
            // dialog to the email_sent animation, and either way the recovery flag is cleared
            // first.
            if (startPasswordRecoveryFlow){
                RecoverPasswordDialog(
                    onDismiss = {
                        startPasswordRecoveryFlow = false
                        if (it) {
                            lottieInDialog = R.raw.email_sent
                        }
                    }
                )
            }

            // Any value other than the sentinel opens the dialog. Because email_sent has no case
            // in the message lookup, that animation shows with an empty message.
            if (lottieInDialog != Int.MAX_VALUE){
                DialogLottie(
                    lottieAnimation = lottieInDialog,
                    message = when (lottieInDialog){
                        R.raw.tick -> "Signed In"
                        R.raw.registered -> "Registered"
                        else -> ""
                    },
                    style = MaterialTypography.headlineMedium,
                    onDismiss = {
                        when (lottieInDialog){
                            // A sent recovery email opens the explanatory notice instead of
                            // navigating, because the user is not yet signed in.
                            R.raw.email_sent -> {
                                showResetLinkSentMessage = true
                            }
                            else -> {
                                // Every other animation, tick or registered, means authentication
                                // succeeded. "Back" is compared as an exact string, and any other
                                // nextPage value is treated as a navigation route.
                                if (nextPage == "Back") navController.popBackStack()
                                else navController.navigate(nextPage) {
                                    // keep the dashboard on the back stack
                                    popUpTo(DashBoardPageRoute.route) { inclusive = false }
                                }
                            }
                        }
                        lottieInDialog = Int.MAX_VALUE
                    }
                )
            }

            // The loading overlay follows uiState.isLoading directly, independent of the local
            // dialog state.
            LoadingDialogLottie(uiState.isLoading)

            // The notice closes either through the dialog's dismiss request or through its OK
            // button, and both paths clear the same flag.
            if (showResetLinkSentMessage) {
                Dialog(onDismissRequest = { showResetLinkSentMessage = false }) {
                    // Padding is applied after the background and again after wrapContentSize, so
                    // the text sits 32dp inside the rounded container's edge.
                    Column(
                        modifier = Modifier
                            .clip(Shapes.large)
                            .background(MaterialTheme.colorScheme.primaryContainer)
                            .padding(16.dp)
                            .wrapContentSize()
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = "Email Sent", style = MaterialTypography.titleLarge)

                        Spacer(modifier = Modifier.height(16.dp))

                        Text(
                            text = "An email with instructions on how to reset your password has " +
                                    "been sent to the email address you provided. Open your Gmail app " +
                                    "or Outlook app to view the email.",
                            textAlign = TextAlign.Center,
                            style = MaterialTypography.bodyMedium
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        Button(onClick = { showResetLinkSentMessage = false }) {
                            Text(text = "OK")
                        }
                    }
                }
            }
        }
    }
}
