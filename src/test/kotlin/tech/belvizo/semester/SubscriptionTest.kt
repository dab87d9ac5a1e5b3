package tech.belvizo.semester

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.performClick
import org.junit.Test
import tech.belvizo.semester.core.data.models.isSubscribed
import tech.belvizo.semester.monetization.data.models.Subscription

/**
 * J37: the profile's "Subscribe" opens the paywall with its offers; the preselected yearly plan, answered paid by Play, is recorded
 * in the user's document with twelve months' token reward, and the success screens lead through to the end, one at a time; the
 * subscriber's chat then shows no ads.
 */
class SubscriptionTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser().id
        FakePlayStore.install(paid = true)
    }

    @Test
    fun yearlySubscriptionIsRecordedWithItsReward() {
        waitFor("Hello Ada")
        rule.onAllNodes(hasRole(Role.Tab))[3].performClick()
        press("Subscribe")
        waitFor("Monthly")
        click("Unlock All Features")
        waitFor("You have successfully subscribed")
        // A second tap on "Done" while its screen still slides out moves on one screen only.
        rule.mainClock.autoAdvance = false
        press("Done")
        rule.mainClock.advanceTimeBy(100)
        press("Done")
        rule.mainClock.autoAdvance = true
        listOf("Next", "Next", "Accept compute tokens", "finish").forEach { idle(1); press(it) }
        rule.waitUntil(10_000) { storedUser(userId).coins == 4800 }
        with(storedUser(userId)) { assert(isSubscribed() && subscriptions.single().period == Subscription.PERIOD.YEARLY && activeSkus == listOf("yearly_subscription")) }
        // A subscriber's chat shows no ad countdown after the fourth reply (the app streams the user's changes from
        // 30 s after its start).
        idle(30)
        rule.onAllNodes(hasRole(Role.Tab))[0].performClick()
        click("AI chats")
        click("Start a chat")
        listOf("Osmosis", "Enzymes", "Mitochondria", "Ribosomes").forEach {
            sendChat(it)
            waitFor("know about $it?")
        }
        sendChat("Chloroplasts")
        assert(runCatching { waitFor("Semester AI remains Free", 5_000) }.isFailure)
    }
}
