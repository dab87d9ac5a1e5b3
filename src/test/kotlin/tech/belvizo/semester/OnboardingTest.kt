/*
 * Takes a newly signed-in user through the post-registration questionnaire and slides, then checks
 * that 20 coins, the career field and the PostRegistrationDataCollection event are stored. Before
 * launch, a verification email is sent and ClassNotes/0000 is pointed at a local sample PDF, so
 * the last step opens it in the reader drawn by the PDF shadows.
 */
package tech.belvizo.semester

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.robolectric.annotation.Config
import tech.belvizo.semester.document.data.models.CloudDocument

/** J7: a new user answers the questionnaire, claims the welcome coins and is taken to the onboarding PDF. */
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
class OnboardingTest : AppTest() {
    private lateinit var userId: String

    /**
     * The block runs inside runBlocking so that each Auth and Firestore task finishes before
     * launch. The trailing Unit gives the block the Unit value the override returns.
     */
    override fun beforeLaunch() = runBlocking {
        userId = signedInUser { copy(appVisits = listOf(System.currentTimeMillis())) }.id
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification().await()
        // The onboarding PDF (ClassNotes/0000) is a sample file here.
        val notes = FirebaseFirestore.getInstance().collection("ClassNotes")
        val seeded = notes.document("noteProgrammingWeek001").get().await().toObject(CloudDocument::class.java)!!
        // The seeded document is copied under id 0000 with only its downloadLink changed to the
        // sample file's URI, so its other fields stay as seeded.
        notes.document("0000").set(seeded.copy(id = "0000", downloadLink = samplePdf().toURI().toString())).await()
        Unit
    }

    @Test
    fun answersTheStepsAndGetsTheWelcomeCoins() {
        waitFor("Welcome To Semester AI")
        press("Next")
        click("STUDENT")
        type("Career Field", "Biology")
        press("Submit")
        press("UNDERGRADUATE")
        waitFor("Which of these topics")
        press("Continue")
        press("Friend")
        repeat(4) { press("Continue") }
        press("Textbooks")
        press("Time Constraints")
        waitFor("No need to worry")
        press("Next")
        listOf("Ai Tutors", "Ai Actions", "Ai Presentations", "Learning Games", "Are you ready").forEach {
            waitFor(it)
            press("Next")
        }
        press("Claim reward")
        rule.waitUntil(10_000) { storedUser(userId).coins == 20 }
        press("Continue")
        // " / 1" is the reader's page counter for the one-page sample, and it shows that the
        // onboarding PDF opened.
        waitFor(" / 1")
        rule.waitUntil(10_000) { "PostRegistrationDataCollection" in storedUser(userId).completedAppEvents }
        assert(storedUser(userId).careerField == "Biology")
    }
}
