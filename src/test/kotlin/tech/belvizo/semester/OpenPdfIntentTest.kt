/*
 * Starts MainActivity directly from an ACTION_VIEW intent that carries a local PDF's file URI,
 * without the AppTest base. It checks that the reader shows the page counter and that Details
 * names the file. Two ordered rules handle setup. The first signs out and calls installedBefore
 * and settledUser before any activity exists. The second then launches the activity through an
 * ActivityScenarioRule.
 */
package tech.belvizo.semester

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** J22: a PDF tapped in a file manager (a VIEW intent of application/pdf) opens straight into the reader. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
class OpenPdfIntentTest {
    /**
     * The nanoTime suffix gives each run its own file name, which the Details check at the end
     * looks for.
     */
    private val file = samplePdf("handout-${System.nanoTime()}.pdf")

    @get:Rule(order = 0)
    val signIn = object : ExternalResource() {
        override fun before() {
            FirebaseAuth.getInstance().signOut()
            installedBefore()
            settledUser()
        }
    }

    /**
     * The lambda gets the activity from the scenario's onActivity callback. onActivity runs that
     * callback before it returns, so activity is set by the time !! reads it.
     */
    @get:Rule(order = 1)
    val rule = AndroidComposeTestRule(
        ActivityScenarioRule<MainActivity>(
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf")
                .setComponent(ComponentName("tech.belvizo.semester", MainActivity::class.java.name))
        )
    ) { scenarioRule -> var activity: MainActivity? = null; scenarioRule.scenario.onActivity { activity = it }; activity!! }

    /**
     * Matching substrings in the unmerged tree finds text such as " / 1" even inside merged nodes.
     */
    private fun waitFor(text: String) = rule.waitUntil(20_000) {
        rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun opensTheFileInTheReader() {
        waitFor(" / 1")
        rule.onAllNodes(hasContentDescription("Menu"))[0].performClick()
        waitFor("Details")
        rule.onAllNodes(hasText("Details"))[0].performClick()
        waitFor(file.name)
        waitFor("Size")
    }
}
