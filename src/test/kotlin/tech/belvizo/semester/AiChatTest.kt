package tech.belvizo.semester

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.input.ImeAction
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.belvizo.semester.app.ui.navigation.ChatPageRoute
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.chat.data.models.ChatSession

/** Types a message into the chat's entry field and sends it from the keyboard. */
/** Asks the chat one question, waits until the reply is billed down to `coinsLeft`, and plays the reply aloud. */
fun AppTest.chatThenPlayTheAnswer(userId: String, coinsLeft: Int) {
    click("AI chats")
    click("Start a chat")
    sendChat("What is photosynthesis?")
    waitFor("What would you like to know about photosynthesis?")
    rule.waitUntil(10_000) { storedUser(userId).coins == coinsLeft }
    rule.onNode(hasContentDescription("Alloy") and hasClickAction()).performClick()
}

fun AppTest.sendChat(message: String) {
    val field = hasImeAction(ImeAction.Send) and isEnabled()
    rule.waitUntil(20_000) { rule.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
    rule.onNode(field).performTextReplacement(message)
    rule.onNode(field).performImeAction()
}

/** J26: a new chat from "AI chats"; a typed question gets the model's reply streamed in, and a coin is billed. */
class AiChatTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(coins = 50) }.id
        grantLocation()
    }

    @Test
    fun typedQuestionGetsAStreamedReplyAndCostsACoin() {
        click("AI chats")
        click("Start a chat")
        sendChat("What is photosynthesis?")
        waitFor("What would you like to know about photosynthesis?")
        // The selected model (Gemini Flash) costs one coin a message.
        rule.waitUntil(10_000) { storedUser(userId).coins == 49 }
    }
}

/** J27: the past chats are listed once each under "AI chats" by their titles, also after a document's older chat was read; one reopens with its messages. */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
class PastChatsTest : AppTest() {
    override fun beforeLaunch() {
        val uid = settledUser { copy(enrollment = csEnrollment) }.id
        val docId = classDocument("Chatted notes")
        recentDocument(uid, docId, "Chatted notes", lastPage = 1)
        val session = ChatSession(userId = uid, title = "Leaves and light", appDestination = ChatPageRoute.route)
        val older = ChatSession(userId = uid, title = "Tidal pools", appDestination = ChatPageRoute.route, createdTime = session.createdTime - 60_000)
        val document = ChatSession(userId = uid, title = "Loops explained", appDestination = "PdfPage/$docId", createdTime = session.createdTime - 5 * 86_400_000L)
        runBlocking {
            val db = FirebaseFirestore.getInstance()
            listOf(session, older, document).forEach { db.collection("Users/$uid/chatSessions").document(it.sessionId).set(it).await() }
            listOf(ChatMessage(session.sessionId, content = "Why are leaves green?"),
                ChatMessage(session.sessionId, role = "assistant", content = "Chlorophyll reflects green light."))
                .forEach { db.collection("Users/$uid/chatMessages").document(it.messageId).set(it).await() }
        }
    }

    @Test
    fun reopensAPastChat() {
        tap("Chatted notes")
        waitFor(" / 1")
        rule.onAllNodes(hasContentDescription("back"))[0].performClick()
        click("AI chats")
        waitFor("Loops explained")
        waitFor("Tidal pools")
        idle(2)
        assert(rule.onAllNodes(hasText("Tidal pools"), useUnmergedTree = true).fetchSemanticsNodes().size == 1)
        click("Leaves and light")
        waitFor("Why are leaves green?")
        waitFor("Chlorophyll reflects green light.")
    }
}

/** J28: the dashboard's tutors lead to the catalogue of seeded tutors; the Study Coach's chat answers from its prompt. */
class TutorChatTest : AppTest() {
    override fun beforeLaunch() {
        settledUser { copy(coins = 50) }
        grantLocation()
    }

    @Test
    fun tutorChatIsSeededWithTheTutorsPrompt() {
        click("See More")
        waitFor("AI Tutors")
        // The toolbar's back button shows its arrow.
        rule.onAllNodes(hasRole(Role.Button) and hasContentDescription("")).assertCountEquals(1)
        click("Study Coach")
        waitFor("Plans your revision and keeps you on track.")
        press("Instruct me")
        // The tutor greets first ("Hi"), then answers from its prompt.
        waitFor("What would you like to study?")
        sendChat("How should I plan my revision?")
        waitFor("Help the student plan revision and break topics into steps.")
    }
}

/** J29: a chat action ("Explain a topic") starts a chat that runs the action's prompt. */
class ChatActionTest : AppTest() {
    override fun beforeLaunch() {
        settledUser { copy(coins = 50) }
        grantLocation()
    }

    @Test
    fun actionRunsItsPrompt() {
        click("AI chats")
        click("Start a chat")
        click("Explain a topic")
        waitFor("Explain the topic the student names in simple terms")
    }
}

/**
 * J31: the AI camera's shutter takes the device camera's picture (a 40 x 30 red one here); a Scanner action sends it
 * to the model, whose description of that picture shows; the image costs a coin on top of the model's.
 */
@Config(shadows = [CameraPicture::class, ShadowProcessCameraProvider::class, ShadowMediaImages::class])
class AiCameraTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(coins = 50) }.id
        grantLocation()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        CameraPicture.picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    }

    @Test
    fun scannerActionAnswersAboutThePhoto() {
        click("Ai Camera")
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription("Capture image")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasContentDescription("Capture image")).performClick()
        press("Continue")
        click("Solve this")
        waitFor("The image is 40 by 30 pixels. Its average colour is red")
        rule.waitUntil(10_000) { storedUser(userId).coins == 48 }
    }
}

/** J32: "Listen" on an answer voices it with the selected voice (billed), and another voice can be chosen. */
class SpeechTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(coins = 50) }.id
        grantLocation()
    }

    @Test
    fun listensToAnAnswerAndChangesTheVoice() {
        chatThenPlayTheAnswer(userId, coinsLeft = 49)
        rule.waitUntil(20_000) { storedUser(userId).coins == 48 }
        click("Chat Settings")
        press("Narrator")
        rule.waitUntil(10_000) { storedUser(userId).ttsModelId == "ttsCartesiaVoice00002" }
    }
}

/** J32's coin rule: a voice the user cannot pay for is refused (the insufficient-tokens prompt) and nothing is billed. */
class SpeechWithoutCoinsTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(coins = 1) }.id
        grantLocation()
    }

    @Test
    fun unaffordableSpeechIsRefused() {
        chatThenPlayTheAnswer(userId, coinsLeft = 0)
        waitFor("Insufficient Tokens")
        assert(storedUser(userId).coins == 0)
    }
}

/** J26's ad rule: a non-subscriber sees the ad countdown when sending after every fourth reply (messagesBeforeAd), not
 *  before; a chat longer than the history sent to the model is answered on its newest question. */
class ChatAdCountDownTest : AppTest() {
    override fun beforeLaunch() {
        settledUser { copy(coins = 50) }
        grantLocation()
    }

    @Test
    fun adCountDownFollowsTheFourthReply() {
        click("AI chats")
        click("Start a chat")
        listOf("Osmosis", "Enzymes", "Mitochondria", "Ribosomes").forEach {
            sendChat(it)
            waitFor("know about $it?")
        }
        assert(rule.onAllNodes(hasText("Semester AI remains Free", substring = true)).fetchSemanticsNodes().isEmpty())
        sendChat("Chloroplasts")
        waitFor("Semester AI remains Free")
        // Past the history kept for a non-subscriber (nine messages), the newest question is still the one answered.
        waitFor("know about Chloroplasts?")
        sendChat("Vacuoles")
        waitFor("know about Vacuoles?")
    }
}

/** J26/J27's title rule: a new chat is saved as "New Chat", then titled by the model from the dialog at its fourth message;
 *  it is listed once among the past chats. */
class ChatTitleTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(coins = 50) }.id
        grantLocation()
    }

    private fun storedTitles() = runBlocking {
        FirebaseFirestore.getInstance().collection("Users/$userId/chatSessions").get().await().documents.map { it.get("title") }
    }

    @Test
    fun chatIsTitledFromTheDialog() {
        click("AI chats")
        click("Start a chat")
        sendChat("Osmosis")
        waitFor("know about Osmosis?")
        rule.waitUntil(10_000) { storedTitles() == listOf("New Chat") }
        sendChat("Enzymes")
        waitFor("Osmosis Enzymes")
        rule.waitUntil(10_000) { "Osmosis Enzymes" in storedTitles().single().toString() }
        // Saved after each reply, the chat is listed once among the past chats.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Recent Chats")
        waitFor("Osmosis Enzymes")
        assert(rule.onAllNodes(hasText("Osmosis Enzymes", substring = true), useUnmergedTree = true).fetchSemanticsNodes().size == 1)
    }
}
