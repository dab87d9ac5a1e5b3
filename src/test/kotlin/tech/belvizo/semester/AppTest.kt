package tech.belvizo.semester

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.core.data.models.User

/** Runs the app from MainActivity under Robolectric, with the stand-ins of stubs/. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    @get:Rule(order = 0)
    val launch = object : ExternalResource() {
        override fun before() {
            FirebaseAuth.getInstance().signOut()
            clearAppEvents()
            ShadowEnvironment.addExternalDir("sdcard") // a device has shared storage (read by Environment.isExternalStorageManager)
            online()
            if (!freshInstall) installedBefore()
            beforeLaunch()
        }
    }

    /** A test of the first start after install; the others start the app as installed before (no intro carousel). */
    open val freshInstall = false

    /** The host's active network has internet, as a device online has (Robolectric's default network lacks it). */
    private fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** What a test sets up in the stand-ins before MainActivity starts (an account, data). */
    open fun beforeLaunch() {}

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Waits until a node with this text (substring) is shown, and returns it. */
    fun waitFor(text: String, timeoutMillis: Long = 60_000): SemanticsNodeInteraction {
        rule.waitUntil(timeoutMillis) {
            rule.onAllNodes(hasText(text, substring = true, ignoreCase = true), useUnmergedTree = true)
                .fetchSemanticsNodes().isNotEmpty()
        }
        return rule.onAllNodes(hasText(text, substring = true, ignoreCase = true), useUnmergedTree = true)[0]
    }

    fun click(text: String) = waitFor(text).performClick()

    /** The text of every node on screen, one per line. */
    fun screenText(): String = buildList { collect(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode(), this) }
        .joinToString("\n")

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { collect(it, out) }
    }

    /** Draws the activity's window into target/<name>.png. */
    fun screenshot(name: String): File {
        rule.waitForIdle()
        val root = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/$name.png").also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Types into the text field labelled exactly `label` (the last one, when a dialog repeats it). */
    fun type(label: String, value: String) {
        rule.waitUntil(60_000) { rule.onAllNodes(hasSetTextAction() and hasText(label)).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction() and hasText(label)).let { it[it.fetchSemanticsNodes().size - 1] }
            .apply { runCatching { performScrollTo() } }.performTextReplacement(value)
    }

    /** Clicks the clickable node whose text is exactly `text` (a button), scrolling to it first. */
    fun press(text: String) {
        rule.waitUntil(60_000) { rule.onAllNodes(hasClickAction() and hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasClickAction() and hasText(text))[0].apply { runCatching { performScrollTo() } }.performClick()
    }

    /** Presses the intro carousel's "Continue" once the previous slide has left. */
    fun nextSlide() {
        rule.waitUntil(20_000) { rule.onAllNodes(hasClickAction() and hasText("Continue")).fetchSemanticsNodes().size == 1 }
        press("Continue")
    }

    companion object {
        /** An account in the auth stand-in with its Users document, signed in; made before the activity starts. */
        fun signedInUser(user: User.() -> User = { this }): User = runBlocking {
            val email = "student-${UUID.randomUUID()}@example.com"
            val auth = FirebaseAuth.getInstance()
            val uid = auth.createUserWithEmailAndPassword(email, "secret123").await().user!!.uid
            User(id = uid, email = email, firstName = "Ada", lastName = "Lovelace").user().also {
                FirebaseFirestore.getInstance().collection("Users").document(uid).set(it).await()
            }
        }
    }
}

/** Marks the app as started before on this device (a returning user's start, without the intro carousel). */
fun installedBefore() = runBlocking {
    val scope = CoroutineScope(Dispatchers.IO + Job())
    PreferenceDataStoreFactory.create(scope = scope) {
        ApplicationProvider.getApplicationContext<Context>().preferencesDataStoreFile("User_Preferences")
    }.edit { it[booleanPreferencesKey("user_just_installed_the_app")] = false }
    scope.coroutineContext.job.cancelAndJoin()
}

/** Drops the app events an earlier test of this JVM left queued or open (AppEventHandler is process-wide). */
fun clearAppEvents() = AppEventHandler.run { eventsList.clear(); completeEvent() }
