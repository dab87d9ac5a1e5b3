/*
 * Shows an email verification screen whose layout reads the email from the use case's state,
 * counts down a resend timer and offers resend, edit email, log out and a done dialog.
 * EmailVerificationScreen hides that layout while the navigation stack shows one of four sign-in
 * or onboarding routes. Editing the email opens EditEmailBottomSheet, which checks the email and
 * password locally and hands them back through onChange. The layout then shows the new address,
 * restarts the timer and calls editEmail on the use case in a coroutine.
 */
package tech.belvizo.semester.profile.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.belvizo.semester.app.ui.navigation.LogInPageRoute
import tech.belvizo.semester.app.ui.navigation.OnBoardingRoute
import tech.belvizo.semester.app.ui.navigation.SignInOrCreateAccount
import tech.belvizo.semester.app.ui.navigation.SignUpPage
import tech.belvizo.semester.auth.components.EmailField
import tech.belvizo.semester.auth.components.PasswordField
import tech.belvizo.semester.profile.domain.usecases.EmailVerificationUseCase
import tech.belvizo.semester.utils.isEmail

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditEmailBottomSheet(
   previousEmail: String,
   onDismiss: () -> Unit,
   onChange: (String,String) -> Unit,
) {
   // the sheet cannot be swiped away; it is closed through the cancel button
   val sheetState = rememberModalBottomSheetState(
      skipPartiallyExpanded = true,
      confirmValueChange = { it != SheetValue.Hidden }
   )
   ModalBottomSheet(
      onDismissRequest = {},
      sheetState = sheetState
   ) {
         // These fields live only while the sheet is composed, so closing and reopening it resets
         // them to previousEmail and an empty password.
         var email by remember { mutableStateOf(previousEmail) }
         var emailError by remember { mutableStateOf("") }
         var password by remember { mutableStateOf("") }
         var passwordError by remember { mutableStateOf("") }

         Column(
            modifier = Modifier
               .fillMaxWidth()
               .verticalScroll(rememberScrollState())
               .padding(16.dp)
               .imePadding()
         ) {
            // One banner shows a single message, the email error first and the password error only
            // when there is no email error.
            AnimatedVisibility(visible = emailError.isNotEmpty() || passwordError.isNotEmpty()) {
               Text(
                  text = emailError.ifEmpty { passwordError },
                  color = MaterialTheme.colorScheme.error
               )
            }
            Spacer(Modifier.size(16.dp))
           EmailField(email, emailError) { email = it }
           PasswordField(false,password = password, error = passwordError){
              password = it
           }
            Spacer(Modifier.size(16.dp))

            Row(modifier = Modifier.fillMaxWidth()) {

               OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                  Text(text = "Cancel")
               }
               Spacer(Modifier.size(8.dp))
               // The checks run in order and stop at the first failure, so an empty email with an
               // empty password sets only the email error. A 7-character password is rejected and
               // an 8-character one is accepted. onChange is called only when every check passes.
               Button(onClick = {
                  if (email.isEmpty()) {
                     emailError = "Email Cant be empty"
                  } else if (!email.isEmail()) {
                     emailError = "Not an email"
                  } else if (password.isEmpty()) {
                     passwordError = "password Cant be empty"
                  }
                     else if (password.length < 8) {
                     passwordError = "The password is too short"
                  } else {
                    onChange(email, password)
                  }
               }, modifier = Modifier.weight(1f)){
                  Text(text = "Submit")
               }
            }
         }
   }
}


@Composable
private fun EmailVerificationLayout(
   vm: EmailVerificationUseCase,
   navController: NavController
) {
   Column(
      modifier = Modifier
         .fillMaxSize()
         .background(MaterialTheme.colorScheme.surface)
         .padding(16.dp)
         .verticalScroll(rememberScrollState())
         .imePadding(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
   ) {
      // Changes to the use case's state cause recomposition, but only the fields read here are
      // used.
      val state by vm.emailVerificationState.collectAsState()
      val scope = rememberCoroutineScope()
      // Starts at 60 and drops by one each second. Resend unlocks after 60 ticks, when the value
      // reaches 0.
      var countdown by remember { mutableIntStateOf(60) }
      var showEditSheet by remember { mutableStateOf(false) }
      var showDoneDialog by remember { mutableStateOf(false) }
      // Seeded from state.email only on first composition. Later state changes do not reach it;
      // only the edit sheet's callback replaces it.
      var email by remember { mutableStateOf(state.email) }

      // ticks the resend countdown down once per second
      LaunchedEffect(Unit) {
         // The loop never exits by itself. It stops only when the layout leaves composition and
         // the effect is cancelled. After zero the value keeps falling below zero, which the
         // checks below treat the same as zero.
         while (true) {
            delay(1000L)
            countdown -= 1
         }
      }

      Text(
         "Verify Your Email: $email",
         modifier = Modifier.fillMaxWidth(),
         textAlign = TextAlign.Center,
         style = MaterialTheme.typography.headlineMedium.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold)
      )
      Spacer(Modifier.height(16.dp))

      Text(
         "A verification link has been sent to $email. Please check your email and click on the link to verify your account. If you cant see the email, Try checking junk or spam folders in your email client.",
         textAlign = TextAlign.Center,
         style = MaterialTheme.typography.bodyLarge
      )
      Spacer(Modifier.height(24.dp))
      CircularProgressIndicator()
      Spacer(Modifier.height(16.dp))
      Text("Waiting for verification...", style = MaterialTheme.typography.bodyMedium)
      Spacer(Modifier.height(24.dp))

      // The hint shows only for positive values, so it disappears at zero and stays hidden as the
      // value goes negative.
      AnimatedVisibility(visible = countdown > 0) {
         Text("Resend available in $countdown seconds", style = MaterialTheme.typography.bodyMedium)
      }

      // Resetting to 60 before sending locks the button again at once, because it is enabled only
      // while countdown is below 1.
      Button(onClick = {
         countdown=60
         vm.sendEmailVerification()
      }, modifier = Modifier.fillMaxWidth(), enabled = countdown < 1) {
         Text("Resend")
      }
      Spacer(Modifier.height(16.dp))

      OutlinedButton(onClick = { showEditSheet = true }, modifier = Modifier.fillMaxWidth()) {
         Text("Edit email")
      }
      Spacer(Modifier.height(16.dp))

      // Logs out first, then navigates to the sign-in or create-account route. That route is in
      // the hide list, so this layout is removed.
      OutlinedButton(onClick = {
         vm.logOut()
         navController.navigate(SignInOrCreateAccount.route)
      }, modifier = Modifier.fillMaxWidth()) {
         Text("Log out")
      }
      Spacer(Modifier.height(16.dp))

      Button(onClick = { showDoneDialog = true }, modifier = Modifier.fillMaxWidth()) {
         Text("Done")
      }

      // The dialog only asks the user to log in again and does not check verification itself.
      // Confirming navigates to the log-in route and then logs out.
      if (showDoneDialog) {
         AlertDialog(
            onDismissRequest = { showDoneDialog = false },
            confirmButton = {
               Button(onClick = {
                  showDoneDialog = false
                  navController.navigate(LogInPageRoute.route)
                  vm.logOut()
               }) {
                  Text("Log in")
               }
            },
            title = { Text("Email verified") },
            text = { Text("Please log in again to continue.") }
         )
      }

      // The sheet is composed only while this flag is true, so closing it through either callback
      // discards its fields.
      if (showEditSheet) {
         // The displayed email and the 60-second timer are updated right away, without waiting for
         // editEmail to finish. The call runs in the layout's remembered scope and is cancelled if
         // the layout leaves composition.
         EditEmailBottomSheet(
            previousEmail = email,
            onDismiss = { showEditSheet = false },
            onChange = { newEmail,password ->
               showEditSheet = false
               email = newEmail
               countdown=60
               scope.launch {
                  vm.editEmail(newEmail, password)
               }
            }
         )
      }
   }
}




@Composable
fun EmailVerificationScreen(vm: EmailVerificationUseCase, navController: NavController) {
   // Routes where the verification layout must not appear, the sign-in, log-in, sign-up and
   // onboarding destinations.
   val routes = listOf(
      SignInOrCreateAccount.route,
      LogInPageRoute.route,
      SignUpPage.route,
      OnBoardingRoute.route
   )
   val backStackEntry = navController.currentBackStackEntryAsState()
   // Null while there is no back stack entry. A null route is not in the list, so the layout stays
   // visible.
   val currentRoute = backStackEntry.value?.destination?.route

   // Animates the layout in or out as the current route moves into or out of the hidden set.
   AnimatedVisibility(visible = !routes.contains(currentRoute)) {
      EmailVerificationLayout(vm, navController)
   }
}
