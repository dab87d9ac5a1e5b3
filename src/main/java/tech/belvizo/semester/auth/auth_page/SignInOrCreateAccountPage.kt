/*
 * Renders the entry screen that offers log-in and sign-up, sending each button to a navigation
 * destination, above an animated demo conversation. The public entry composable binds the two
 * callbacks to NavController routes and hands them to the private layout. That layout runs a timer
 * that shrinks the logo and reveals a prompt after 18 seconds. The demo composable stages a user
 * bubble and a bot bubble on their own timers: the user bubble types its text one character at a
 * time, and the bot bubble cycles through a topic list until it leaves composition. Every timer is
 * a LaunchedEffect coroutine measured from when its composable enters composition, so leaving and
 * re-entering the screen starts every animation over.
 */
package tech.belvizo.semester.auth.auth_page

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.navigation.LogInPageRoute
import tech.belvizo.semester.app.ui.navigation.SignUpPage
import tech.belvizo.semester.core.data.models.LocalUser
import tech.belvizo.semester.utils.getImageRequestBuilder

/**
 * Maps the log-in button to LogInPageRoute.route and the sign-up button to SignUpPage.route. Each
 * tap calls navigate once, with no other navigation options.
 */
@Composable
fun SignInOrCreateAccount(navController: NavController) {
    SignInOrCreateAccountLayout(
        onLogIn = { navController.navigate(LogInPageRoute.route) },
        onSignUp = { navController.navigate(SignUpPage.route) })
}

/**
 * Default no-op callbacks let the layout be called without a NavController. Its children stack in
 * a centred column: logo, title, slogan, the chat demo, a delayed prompt and the two buttons.
 */
@Composable
private fun SignInOrCreateAccountLayout(onLogIn: () -> Unit = {}, onSignUp: () -> Unit = {}) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .heightIn(min = 4000.dp)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 28.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Starts false and is held by remember, so it flips only once per visit to this
            // screen. Both the logo size and the prompt below read it.
            var showMessage by remember {
                mutableStateOf(false)
            }
            // Animates between the two sizes whenever showMessage changes. With the timer below,
            // that means one shrink from 200 dp to 140 dp at the moment the prompt appears.
            val logoSize by animateDpAsState(
                targetValue = if (showMessage) {
                    140.dp
                } else {
                    200.dp
                },
                label = ""
            )
            Image(
                painter = painterResource(id = R.drawable.semester_logo),
                contentDescription = "Semester Logo",
                modifier = Modifier.size(logoSize)
            )
            Text(
                text = "SEMESTER A.I",
                style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = stringResource(id = R.string.slogan),
                modifier = Modifier.alpha(0.5f),
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(32.dp))

            // Keyed on Unit, so it runs once when this column enters composition. The 18000 ms
            // total lands 5000 ms after ChatDemo shows its bot bubble, which happens at 3000 +
            // 10000 = 13000 ms with the default initialDelay.
            LaunchedEffect(Unit){
                delay((14000+4000).toLong())
                showMessage = true
            }

            // Uses all of ChatDemo's defaults, including the signed-in user's photo from LocalUser
            // and the botTopics list.
            ChatDemo()

            Spacer(modifier = Modifier.height(32.dp))

            // Slides the prompt up from one full height below its slot while fading it in over
            // 1000 ms. The min height keeps at least 32 dp in the slot before it appears.
            AnimatedVisibility(
                visible = showMessage,
                modifier = Modifier.heightIn(min = 32.dp),
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(animationSpec = tween(1000))
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Login to continue",
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Equal weights split the row width evenly between the two buttons, after the 16
                // dp spacer is taken out.
                OutlinedButton(
                    modifier = Modifier.weight(1f, fill = true),
                    onClick = onLogIn) {
                    Text(stringResource(id = R.string.log_in), fontWeight = FontWeight.Bold)
                }
                Spacer(modifier = Modifier.width(16.dp))
                Button(
                    modifier = Modifier.weight(1f, fill = true),
                    onClick = onSignUp) {
                    Text(stringResource(id = R.string.sign_up), fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

// AI Chat Typing Effect bot

@Composable
fun ChatDemo(
    modifier: Modifier = Modifier,
    profilePhoto: String = LocalUser.current.profilePhoto,
    leftChatMessage: String = "Hello Semester A.I, What can you teach me?",
    rightChatMessages: List<String> = botTopics,
    initialDelay: Long = 3000L,
) {
    // Both flags start false and only ever move to true, driven by the timeline below. The left
    // flag shows the user's question; the right flag starts the bot's topic loop.
    var showLeftChat by remember {
        mutableStateOf(false)
    }

    var showRightChat by remember {
        mutableStateOf(false)
    }

    // With the defaults, the question appears at 3000 ms and the bot reply at 13000 ms after this
    // composable enters composition. Neither flag is reset, so both bubbles stay once shown.
    LaunchedEffect(Unit) {
        delay(initialDelay)
        showLeftChat = true
        delay((10000))
        showRightChat = true
    }

    // The column shows as soon as either flag is true, which here is when the left flag turns on,
    // and it is drawn at 70 percent opacity.
    AnimatedVisibility(
        visible = showLeftChat || showRightChat
    ) {
        Column(
            modifier = modifier.fillMaxWidth().heightIn(min = 150.dp).alpha(0.7f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            LeftChat(
                visible = showLeftChat,
                profilePhoto = profilePhoto,
                leftChatMessage = leftChatMessage,
            )


            // RightChat is composed along with the column while showRightChat is still false, so
            // its effect exits at once and waits for the flag to change.
            RightChat(
                visible = showRightChat,
                modifier = Modifier.align(Alignment.End),
                chat = rightChatMessages
            )

        }
    }
}

/**
 * The visible flag only gates the fade-in. The typing effect runs from the moment LeftChat is
 * composed, whatever the flag says.
 */
@Composable
private fun LeftChat(
    visible: Boolean,
    profilePhoto: String = LocalUser.current.profilePhoto,
    leftChatMessage: String = "Hello Semester A.I, What can you teach me?",
) {
    var message by remember {
        mutableStateOf("")
    }

    // Waits 500 ms, then appends one character every 20 ms, recomposing the bubble at each step.
    // The default 42-character question takes 840 ms to type. Because the effect is keyed on Unit,
    // a later change to leftChatMessage does not restart typing.
    LaunchedEffect(Unit) {
        delay(500)
        leftChatMessage.forEach { character ->
            delay(20)
            message += character
        }
    }

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The placeholder and error drawable are the same, so the avatar shows that image both
            // while profilePhoto loads and when it cannot be loaded. Crop fills the 32 dp circle.
            AsyncImage(
                model = LocalContext.current.getImageRequestBuilder().data(profilePhoto)
                    .placeholder(R.drawable.research_agent).error(R.drawable.research_agent)
                    .build(),
                contentDescription = "user",
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(6.dp))

            Box(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp), RoundedCornerShape(16.dp))
            ) {
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }


}

/**
 * Shows one topic at a time in a right-aligned bubble, fading it out and back in between topics.
 * The chat list must not be empty, because the initial message comes from first(), which throws on
 * an empty list.
 */
@Composable
private fun RightChat(
    visible: Boolean,
    modifier: Modifier = Modifier,
    chat: List<String> = botTopics,
) {

    var message by remember {
        mutableStateOf(chat.first())
    }

    var showChat by remember {
        mutableStateOf(visible)
    }

    // Starts once visible becomes true, and restarts whenever visible changes. Each message
    // stays up 100 ms per character, so "Physics" shows for 700 ms, and a 500 ms gap lets the
    // fade-out finish before the text swaps.
    LaunchedEffect(visible) {
        showChat = visible
        if (!visible) return@LaunchedEffect
        // Index 0 is already in message from the initial state, so the loop begins at 1. With the
        // defaults, the first bubble is "All Science subjects", 20 characters, shown for 2000 ms.
        var chatIndex = 1

        delay(message.length * 100L)

        showChat = false
        delay(500L)

        while (true) {
            // Wraps back to the first topic after the last one. For a one-item list, the index
            // resets to 0 on every pass and the same text repeats. The loop ends only when the
            // coroutine is cancelled, either because visible changes or because RightChat leaves
            // composition.
            if (chatIndex == chat.size) {
                chatIndex = 0
            }
            message = chat[chatIndex]
            chatIndex++
            showChat = true

            delay(message.length * 100L)

            showChat = false
            delay(500L)
        }
    }

    // Driven by showChat rather than visible, so the bubble fades out at each topic swap while the
    // outer flag stays true.
    AnimatedVisibility(
        visible = showChat,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {


            Box(
                modifier = Modifier
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            Image(
                painter = painterResource(id = R.drawable.ai_tools),
                contentDescription = "Chat bot",
                modifier = Modifier.size(24.dp)
            )

        }
    }


}

/**
 * Shared default topic list for ChatDemo and RightChat, shown in this order starting from the
 * first entry. Trailing spaces and punctuation count toward each item's display time, so "Biology
 * " stays up for 800 ms rather than 700 ms.
 */
val botTopics = listOf(
    "All Science subjects",
    "All Engineering disciplines",
    "Anything concerning Technology",
    "Humanities",
    "Social Sciences",
    "Business and Finance",
    "Health and Medicine",
    "Physics",
    "Chemistry",
    "Biology ",
    "History ",
    "Literature ",
    "Philosophy ",
    "All Arts Subjects",
    "Mathematics",
    "Earth Science",
    "Mechanical Engineering",
    "Electrical Engineering",
    "Civil Engineering ",
    "Computer Engineering.",
    "Software Engineering",
    "Business administration",
    "Marketing",
    "Accounting",
    "Finance",
    "Data science",
    "Artificial Intelligence",
    "Machine Learning, ",
    "Networking,",
    "Computer Science and software engineering.",
    "Economics",
    "Psychology ",
    "Sociology",
    "Entrepreneurship",
    "Basic medical knowledge",
    "Health tips",
    "Anatomy",
    "Physiology",
    "Nutrition",
    "Language and Writing ",
    "Assistance with grammar",
    "I can help you with various languages, including English",
    "General legal principles, although not legal advice.",
    "Education and Study Skills",
    "Learning techniques and strategies for effective study.")
