/*
 * Builds the parts of an authentication screen: an "OR" divider, the page title, a Google button,
 * an email button, the submit button and a link that switches between register and sign-in modes.
 * Each part takes the mode as a Boolean from the caller and reports results through callbacks. The
 * only local state is the email button's visibility flag and the Google button's loading flag.
 * SubmitButton passes every field and error callback to validateAndSubmit. That function checks
 * the fields in a fixed order, stops at the first failure, and otherwise calls registerUser or
 * signUserIn on the AuthViewModel.
 */
package tech.belvizo.semester.auth.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.auth.auth_page.AuthViewModel
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.firebase.auth.googleStatusCodeToErrorString
import tech.belvizo.semester.firebase.fire_store.WebClientId

/**
 * Draws a horizontal divider made of two bars of the given thickness with "OR" between them.
 */
@Composable
fun OrView(thickness: Dp = 1.dp) {
    Row(
        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Both bars have the same weight, 4.5f, so they split the row width left beside the text
        // evenly. The thickness sets their height, so the 1.dp default gives thin rules.
        Box(
            modifier = Modifier
                .height(thickness)
                .weight(4.5f)
                .background(MaterialTheme.colorScheme.onSurface)
        )

        Text(
            text = "OR",
            modifier = Modifier.padding(8.dp)
        )

        Box(
            modifier = Modifier
                .height(thickness)
                .weight(4.5f)
                .background(MaterialTheme.colorScheme.onSurface)
        )
    }
}
/**
 * Stacks the Google button above the email button, with a 24.dp gap after each. The mode flag goes
 * to both so their labels agree. Google results go to google or error, and a tap on the email
 * button goes to showEmailAuthForm.
 */
@Composable
fun OtherSignIns(
    registerFormShowing: Boolean,
    google: (GoogleSignInAccount) -> Unit,
    showEmailAuthForm: () -> Unit,
    error: (String) -> Unit
) {
    CenteredColumn {
        SignInWithGoogle(
            registerFormShowing,
            google,
            error
        )

        Spacer(Modifier.height(24.dp))
        ShouldSignInWithEmail(
            registerFormShowing,
            showEmailAuthForm
        )
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Shows one of two headings depending on isRegister.
 */
@Composable
fun PageTitle(isRegister: Boolean) {

    // The top padding adds to the all-round 16.dp, so there is 32.dp above the title and 16.dp on
    // the other sides.
    CenteredColumn(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(16.dp)
    ) {

        // The two AnimatedVisibility blocks use opposite conditions, so only one heading is
        // visible at rest. Flipping isRegister animates one heading out and the other in.
        AnimatedVisibility(
            visible = isRegister,
            content = {
                Text(
                    text = "Create Account",
                    fontSize = 24.sp,
                    textAlign = TextAlign.Justify,
                    style = TextStyle(
                        fontFamily = FontFamily.SansSerif,
                        fontWeight = FontWeight.W900
                    )

                )
            }
        )

        AnimatedVisibility(
            visible = !isRegister,
            content = {
                Text(
                    text = "Sign In To Your Account",
                    fontSize = 24.sp,
                    textAlign = TextAlign.Justify,
                    style = TextStyle(
                        fontFamily = FontFamily.SansSerif,
                        fontWeight = FontWeight.W900
                    )

                )
            }
        )
    }
}

@Composable
fun ShouldSignInWithEmail(registrationFormShowing: Boolean, onClick: () -> Unit) {

    // showView is remembered for this composition and starts true. Only the click handler below
    // changes it, to false, so after one tap the button stays hidden while this composable remains
    // in the composition.
    var showView by remember { mutableStateOf(true) }

    AnimatedVisibility(visible = showView) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.surfaceColorAtElevation(15.dp),
                    RoundedCornerShape(54.dp)
                )
                .background(
                    MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp),
                    RoundedCornerShape(54.dp)
                )
                .padding(4.dp)
                .clickable {
                    // The button hides itself first and then calls onClick, which OtherSignIns
                    // connects to showEmailAuthForm.
                    showView = false
                    onClick.invoke()
                },

            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            Icon(
                imageVector = Icons.Filled.Email,
                contentDescription = "",
                modifier = Modifier
                    .padding(8.dp)
                    .size(24.dp)
                    .padding(2.dp),
            )

            // registrationFormShowing = true gives "Register with Email"; false gives "Sign In
            // with Email".
            Text(
                text = "${if (registrationFormShowing) "Register" else "Sign In"} with Email",
                fontSize = 16.sp
            )
        }
    }


}

/**
 * Runs the Google sign-in flow through an activity-result launcher and reports either the
 * signed-in account or an error string.
 */
@Composable
fun SignInWithGoogle(
    isRegister: Boolean,
    onSuccess: (GoogleSignInAccount) -> Unit,
    error: (String) -> Unit
) {
    val context = LocalContext.current

    // isLoading is set to true on tap and back to false in both branches of the result handler.
    // While it is true, the button turns gray and ignores further taps.
    var isLoading by remember { mutableStateOf(false) }

    // The launcher has to be created during composition so the click handler can use it. Its
    // callback runs when the sign-in activity returns.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        try {
            // Reads the account task from the intent returned by the sign-in activity.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            // getResult with ApiException::class.java rethrows a sign-in failure as ApiException,
            // which the catch block below handles.
            val account = task.getResult(ApiException::class.java)

            isLoading = false
            onSuccess(account!!)
        } catch (e: ApiException) {
            isLoading = false
            // Uses the localized message, then the plain message, then a fixed text. The result
            // goes through googleStatusCodeToErrorString before reaching error.
            val message = (e.localizedMessage ?: e.message) ?: "Something went Wrong"

            error(
                googleStatusCodeToErrorString(message)
            )
        }
    }



    // The background color follows isLoading: gray while a sign-in is in progress, the theme's
    // primary color otherwise.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isLoading) Color.Gray else MaterialTheme.colorScheme.primary,
                RoundedCornerShape(54.dp)
            )
            .padding(8.dp)
            .clickable {
                // This guard stops a second launch while the first sign-in has not returned.
                if (!isLoading) {
                    isLoading = true
                    // Starts from the default sign-in options and adds requests for the email, an
                    // ID token for WebClientId.path, and the profile.
                    val googleOptions = GoogleSignInOptions.DEFAULT_SIGN_IN

                    val googleOptionsBuilder = GoogleSignInOptions.Builder(googleOptions)
                        .requestEmail()
                    val idTokenOptionsBuilder = googleOptionsBuilder
                        .requestIdToken(WebClientId.path)
                        .requestProfile()

                    val signInOptions = idTokenOptionsBuilder.build()

                    // The client is built from the Compose LocalContext and these options on every
                    // accepted tap.
                    val googleSignInClient = GoogleSignIn.getClient(
                        context,
                        signInOptions
                    )

                    val signInIntent = googleSignInClient.signInIntent
                    // The result arrives in the launcher callback defined above.
                    launcher.launch(signInIntent)
                }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(id = R.drawable.google),
            contentDescription = "",
            modifier = Modifier
                .padding(8.dp)
                .size(20.dp)
                .padding(2.dp)
        )

        // isRegister = true gives "Register with Google"; false gives "Sign In with Google".
        Text(
            text = "${if (isRegister) "Register" else "Sign In"} with Google",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp
        )
    }
}


/**
 * Holds no state of its own. On click it passes the field values and error callbacks received in
 * the latest recomposition to validateAndSubmit.
 */
@Composable
fun SubmitButton(
    isRegister: Boolean,
    firstName: String,
    lastName: String,
    phoneNumber: String,
    email: String,
    password: String,
    confirmPassword: String,
    firstNameError: (String) -> Unit,
    lastNameError: (String) -> Unit,
    phoneNumberError: (String) -> Unit,
    emailError: (String) -> Unit,
    passwordError: (String) -> Unit,
    confirmPasswordError: (String) -> Unit,
    viewModel: AuthViewModel
) {


    Button(
        onClick = {
            validateAndSubmit(
                isRegister,
                firstName,
                firstNameError,
                lastName,
                lastNameError,
                phoneNumber,
                phoneNumberError,
                email,
                emailError,
                password,
                passwordError,
                confirmPassword,
                confirmPasswordError,
                viewModel
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .testTag("SignIn")
            .padding(top = 16.dp),

        shape = Shapes.extraLarge
    ) {

        // The label switches between "Register" and "Sign In" with the same opposite-condition
        // pattern used in PageTitle.
        AnimatedVisibility(visible = isRegister, content = {
            Text(text = "Register")
        })

        AnimatedVisibility(
            visible = !isRegister, content = {
                Text(text = "Sign In")
            }
        )
    }
}

/**
 * Shows the link for the other mode and calls callback when it is tapped.
 */
@Composable
fun SwitchBetweenRegisterAndSignIn(
    isRegister: Boolean,
    callback: () -> kotlin.Unit
) {
    // Both labels share one modifier, so whichever text is visible gets the same padding and click
    // handler.
    val switchModifier = Modifier
            .padding(bottom = 32.dp)
            .clickable {
                callback()
            }

    AnimatedVisibility(visible = isRegister) {
        Text("Sign In instead", switchModifier)
    }

    AnimatedVisibility(visible = !isRegister) {
        Text("Create Account instead", switchModifier)
    }

}

// Checks the form fields in order and reports the first problem; otherwise registers or signs in.
private fun validateAndSubmit(
    isRegister: Boolean,
    firstName: String,
    firstNameError: (String) -> kotlin.Unit,
    lastName: String,
    lastNameError: (String) -> kotlin.Unit,
    phoneNumber: String,
    phoneNumberError: (String) -> kotlin.Unit,
    email: String,
    emailError: (String) -> kotlin.Unit,
    password: String,
    passwordError: (String) -> kotlin.Unit,
    confirmPassword: String,
    confirmPasswordError: (String) -> kotlin.Unit,
    viewModel: AuthViewModel
) {

    // The registration-only checks run first, in this order: first name, last name, phone. Each
    // one tests only for emptiness, so a value such as " " passes.
    if (isRegister) {
        if (firstName.isEmpty()) {
            firstNameError(
                "First name can't be empty"
            )
            return
        }
        if (lastName.isEmpty()) {
            lastNameError(
                "Last name can't be empty"
            )
            return
        }
        if (phoneNumber.isEmpty()) {
            phoneNumberError(
                "Enter Your Phone Number"
            )
            return
        }
    }
    // Email is only checked for emptiness here; no format check is made in this function.
    if (email.isEmpty()) {
        emailError(
            "Enter your email Address"
        )
        return
    }
    if (password.isEmpty()) {
        passwordError(
            "Enter a password"
        )
        return
    }
    // This check runs after the empty check, so an empty password gets "Enter a password" instead.
    // For example, "abc1234" (7 characters) fails here, while "abcd1234" (8 characters) passes.
    if (password.length < 8) {

        passwordError(
            "Password too Short"
        )
        return
    }
    // confirmPassword is compared only in register mode. A mismatch is reported to both the
    // confirm field and the password field.
    if (isRegister) {
        if (password != confirmPassword) {
            confirmPasswordError(
                "Passwords Didn't match"
            )

            passwordError(
                "Passwords Didn't match"
            )
            return
        }
    }

    // The phone number is stored as a one-element list in User. The email goes both into User and,
    // along with the password, as separate arguments.
    if (isRegister) {
        viewModel.registerUser(
            User(
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = listOf(phoneNumber),
            ),
            email,
            password
        )

    } else {
        // Sign-in sends only the email and password; the name, phone and confirmation values are
        // ignored.
        viewModel.signUserIn(
            email,
            password
        )
    }
}
