/*
 * Builds the sign-up screen in Compose. Each form value and its error message lives in remembered
 * local state, and the layout passes them to shared field components and to a submit button that
 * talks to the AuthViewModel. A LaunchedEffect watches the view model's collected UI state. It
 * sends error text to the email, password or general error slot, and it picks a success animation
 * after login or registration. When that animation's dialog calls back, the screen navigates to
 * the dashboard. A closing disclaimer holds tappable legal-page links that open in the browser.
 */
package tech.belvizo.semester.auth.auth_page

import androidx.hilt.navigation.compose.hiltViewModel
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.components.DialogLottie
import tech.belvizo.semester.app.ui.components.LoadingDialogLottie
import tech.belvizo.semester.app.ui.navigation.DashBoardPageRoute
import tech.belvizo.semester.app.ui.navigation.LogInPageRoute
import tech.belvizo.semester.app.ui.theme.materialTypography
import tech.belvizo.semester.auth.components.NameFields
import tech.belvizo.semester.auth.components.EmailField
import tech.belvizo.semester.auth.components.PhoneNumberField
import tech.belvizo.semester.auth.components.PasswordField
import tech.belvizo.semester.auth.components.ConfirmPasswordField
import tech.belvizo.semester.auth.components.ShouldSignInWithEmail
import tech.belvizo.semester.auth.components.SignInWithGoogle
import tech.belvizo.semester.auth.components.SubmitButton
import tech.belvizo.semester.auth.components.OrView
import tech.belvizo.semester.utils.getLinkSpanStyle
import tech.belvizo.semester.utils.openBrowser

@Composable
fun RegistrationPage(navController: NavHostController, model: AuthViewModel = hiltViewModel()) {

    // The Surface supplies the theme's background and content colour for the whole layout.
    Surface {
        RegistrationPageLayout(model, navController)
    }

}

/**
 * The default arguments let this layout be called with no arguments, using a Hilt view model and a
 * freshly remembered nav controller.
 */
@Composable
fun RegistrationPageLayout(
    model: AuthViewModel = hiltViewModel(),
    navController: NavHostController = rememberNavController()
) {
    //email
    var email by remember {
        mutableStateOf("")
    }
    var emailError by remember {
        mutableStateOf("")
    }

    //password
    var password by remember { mutableStateOf("") }
    var passwordError by remember { mutableStateOf("") }


    //names
    var firstName by remember {
        mutableStateOf("")
    }
    var firstNameError by remember {
        mutableStateOf("")
    }
    var lastName by remember {
        mutableStateOf("")
    }
    var lastNameError by remember {
        mutableStateOf("")
    }

    //confirm password
    var confirmPassword by remember { mutableStateOf("") }
    var confirmPasswordError by remember { mutableStateOf("") }

    //phone number
    var phoneNumber by remember {
        mutableStateOf("")
    }
    var phoneNumberError by remember {
        mutableStateOf("")
    }

    //other things
    var otherError by remember {
        mutableStateOf("")
    }

    // AuthUIState() is the value used until the view model's stream first emits.
    val uiState by model.uiState.collectAsState(AuthUIState())

    // Int.MAX_VALUE means no dialog; any other value is the raw Lottie resource id to show, set
    // only by the effect below.
    var lottieInDialog by remember {
        mutableIntStateOf(Int.MAX_VALUE)
    }
    // The form starts hidden, and only the ShouldSignInWithEmail click below sets this to true;
    // nothing in this function sets it back.
    var showRegistrationForm by remember {
        mutableStateOf(false)
    }

    // This reruns whenever uiState changes, so the error slots and the dialog are updated from
    // each new state.
    LaunchedEffect(uiState) {
        when {
            // Errors are routed by prefix: a message starting with "email" shows under the email
            // field, one starting with "password" shows under the password field, and any other
            // goes to the general error text.
            uiState.hasError.startsWith("email") -> {
                emailError = uiState.hasError
            }

            uiState.hasError.startsWith("password") -> {
                passwordError = uiState.hasError
            }

            else -> {
                otherError = uiState.hasError
            }
        }

        if (uiState.hasLoggedIn) {
            lottieInDialog = R.raw.tick
        }

        // This check runs after the login check, so if both flags are set, the registered
        // animation wins.
        if (uiState.hasRegistered) {
            lottieInDialog = R.raw.registered
        }
    }


    // imePadding plus verticalScroll keeps the fields reachable when the keyboard shrinks the
    // window, and animateContentSize smooths the jump when the form appears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        AnimatedVisibility(!showRegistrationForm) {
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = "Create an Account",
            style = materialTypography.titleLarge,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // On success, the Google account goes to the view model. A failure message from the button
        // is shown in the general error slot.
        SignInWithGoogle(
            isRegister = true,
            onSuccess = { account ->
                model.signInWithGoogle(account)
            },
            error = {
                otherError = it
            },
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The general error only takes space while it is non-empty.
        AnimatedVisibility(otherError.isNotEmpty()) {
            Text(
                text = otherError, color = MaterialTheme.colorScheme.error
            )
        }

        AnimatedVisibility(!showRegistrationForm) {
            ShouldSignInWithEmail(
                registrationFormShowing = true,
                onClick = {
                    showRegistrationForm = true
                })
            Spacer(modifier = Modifier.height(50.dp))
        }

        // Each field's change handler clears that field's error before storing the new text, so a
        // stale message disappears as soon as the user types.
        AnimatedVisibility(showRegistrationForm) {
            CenteredColumn {
                //names
                NameFields(
                    firstName = firstName,
                    lastName = lastName,
                    firstNameError = firstNameError,
                    lastNameError = lastNameError,
                    onFirstNameEdited = { firstNameError = ""; firstName = it },
                    onLastNameEdited = { lastNameError = ""; lastName = it }
                )

                //phone number
                PhoneNumberField(phoneNumber, phoneNumberError) {
                    phoneNumberError = ""
                    phoneNumber = it
                }

                //email
                EmailField(email = email, emailError = emailError) {
                    emailError = ""
                    email = it
                }

                //password
                PasswordField(
                    hasNext = showRegistrationForm,
                    password = password,
                    error = passwordError
                ) {
                    passwordError = ""
                    password = it
                }

                //confirm password
                ConfirmPasswordField(
                    password = confirmPassword,
                    error = confirmPasswordError
                ) {
                    // Editing the confirmation also clears the password error, so both password
                    // messages reset together.
                    confirmPasswordError = ""
                    passwordError = ""
                    confirmPassword = it
                }

                // SubmitButton gets the current values plus one setter per field error. It reports
                // validation problems back into this screen's state and calls the view model
                // itself.
                SubmitButton(
                    isRegister = true,
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = phoneNumber,
                    email = email,
                    password = password,
                    confirmPassword = confirmPassword,
                    firstNameError = { firstNameError = it },
                    lastNameError = { lastNameError = it },
                    phoneNumberError = { phoneNumberError = it },
                    emailError = { emailError = it },
                    passwordError = { passwordError = it },
                    confirmPasswordError = { confirmPasswordError = it },
                    viewModel = model
                )
            }
        }
        OrView()

        TextButton(
            onClick = {
                navController.navigate(LogInPageRoute.route)
            }
        ) {
            Text(text = "Already have an account? Log In")
        }


        Disclaimer()

        // The large fixed spacer adds scrollable room below the disclaimer.
        Spacer(modifier = Modifier.height(350.dp))


        // The dialog is composed only after the effect has replaced the sentinel with an animation
        // id.
        if (lottieInDialog != Int.MAX_VALUE) {
            // Inside run, this is the resource id, which is passed straight to DialogLottie as the
            // animation.
            lottieInDialog.run {
                DialogLottie(
                    lottieAnimation = this,
                    message = when (lottieInDialog) {
                        R.raw.tick -> "Signed In"
                        R.raw.registered -> "Registered"
                        else -> ""
                    },
                    style = materialTypography.titleMedium
                ) {
                    // The trailing lambda passed to DialogLottie navigates to the dashboard.
                    // popUpTo with inclusive = false removes the entries above an existing
                    // dashboard entry but keeps that entry itself.
                    navController.navigate(DashBoardPageRoute.route) {
                        popUpTo(DashBoardPageRoute.route) {
                            inclusive = false
                        }
                    }
                }
            }
        }

        LoadingDialogLottie(showDialog = uiState.isLoading)
    }
}

/**
 * The opt-in is required because WindowInsets.isImeVisible, used at the bottom, is an experimental
 * layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Disclaimer() {
    val context = LocalContext.current


    val disclaimer = buildAnnotatedString {
        // The text is assembled as plain and annotated segments, and tap handling below relies on
        // the annotation tags.
        append("By Signing in or creating an account on the Semester A.I App, you agree to our ")

        // The annotation is pushed before the style, and the two pops close them in reverse order.
        // That way both cover exactly the appended "Privacy Policy" characters.
        pushStringAnnotation("Privacy Policy", "Privacy Policy")
        pushStyle(style = getLinkSpanStyle())
        append("Privacy Policy")
        pop()
        pop()

        append(" and our ")

        // This pushes a "Terms" annotation and pops it at once, before any text is appended, so it
        // spans nothing.
        pop(pushStringAnnotation("Terms", "Terms of Use"))
        // This is the "Terms" annotation that covers the appended link text. The tap handler finds
        // it by its tag, not by its value.
        pushStringAnnotation(
            "Terms",
            "Terms of Use"
        )
        pushStyle(style = getLinkSpanStyle())
        append("Terms of Service ")
        pop()
        pop()
    }

    // ClickableText reports the character offset of each tap, and the handler resolves that offset
    // against the annotations.
    ClickableText(
        text = disclaimer,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = TextStyle.Default.copy(
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
    ) { offset ->
        // open the legal page whose annotation lies under the tapped offset
        with(context) {
            // Querying the range from offset to offset returns any annotation with this tag that
            // covers the tapped character, so a non-null first element means the tap hit that
            // link.
            if (disclaimer.getStringAnnotations("Privacy Policy", offset, offset).firstOrNull() != null) {
                Uri.parse("https://company.example/privacy-policy/").run {
                    openBrowser(this)
                }
            }
            // The two checks are independent. A tap on plain text matches neither, so nothing
            // opens.
            if (disclaimer.getStringAnnotations("Terms", offset, offset).firstOrNull() != null) {
                Uri.parse("https://company.example/terms-of-use-of-semester-app/").run {
                    openBrowser(this)
                }
            }
        }
    }

    // The spacer grows to 300 dp only while the keyboard is visible, and it is recomputed as the
    // keyboard appears or hides.
    Spacer(
        modifier = Modifier
            .height(if (WindowInsets.isImeVisible) 300.dp else 0.dp)
    )
}
