package tech.belvizo.semester

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.unit.dp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.ObjectDetectorOptionsBase
import java.lang.reflect.Proxy
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import tech.belvizo.semester.universities.data.models.University

/** ML Kit's object detection needs Play services' models, which don't run here: every image shows [objects]. */
@Implements(ObjectDetection::class)
class SeenObjects {
    companion object {
        var objects = emptyList<DetectedObject>()

        @JvmStatic
        @Implementation
        fun getClient(options: ObjectDetectorOptionsBase): ObjectDetector =
            Proxy.newProxyInstance(ObjectDetector::class.java.classLoader, arrayOf(ObjectDetector::class.java)) { _, method, _ ->
                if (method.name == "process") Tasks.forResult(objects) else null
            } as ObjectDetector
    }
}

/** J14: the research agent finds a missing university's site, reads it, and the accepted result is added and opened. */
@Config(shadows = [SeenObjects::class, ShadowInputImage::class])
class UniversityAgentTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser().id
        grantLocation()
    }

    @Test
    fun researchesAndAddsAUniversity() {
        openUniversities()
        searchUniversity("Zanzibar")
        waitFor("Type the name of your university then search")
        rule.onNode(hasSetTextAction()).performImeAction()
        click("Ask AI Agent")
        type("University", "Zanzibar Polytechnic University")
        type("Country", "Ghana")
        rule.onAllNodes(hasClickAction() and hasText("Search")).onLast().performClick()
        // The stand-in model names the site; the agent scrapes it once the user confirms.
        waitForExactly("Is this your university")
        press("Yes")
        waitForExactly("Is this your University?")
        // The logo the model picked shows beside the name (72 dp).
        val logoSize = with(rule.density) { 72.dp.roundToPx() }
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription("")).fetchSemanticsNodes().any { it.size.width == logoSize } }
        rule.onAllNodes(hasClickAction() and hasText("Yes")).onLast().performClick()
        // Opened on its page, and stored with what the agent read from the site.
        waitFor("Press search for more courses")
        val stored = runBlocking { FirebaseFirestore.getInstance().collection("Universities").get().await() }
            .toObjects(University::class.java).single { it.name == "Zanzibar Polytechnic University" }
        assert("/sites/zanzibar-polytechnic-university" in stored.website)
        assert(stored.socials.twitter.endsWith("twitter.com/zanzibar-polytechnic-university") && "Ghana" in stored.description)
        assert(stored.logo.endsWith("/logo.png"))
        assert(storedUser(userId).agentsUsed.single().startsWith("UNIVERSITY_RESEARCH_AGENT|"))
        runBlocking { FirebaseFirestore.getInstance().collection("Universities").document(stored.id).delete().await() } // other tests list the seeded ones
    }
}
