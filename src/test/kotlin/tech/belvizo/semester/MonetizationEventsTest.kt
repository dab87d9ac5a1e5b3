package tech.belvizo.semester

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Test
import tech.belvizo.semester.core.data.models.isSubscribed

/** The coin and subscription app events: the daily visit pop-up, and insufficient tokens leading to a paywall Play never answers paid. */
class MonetizationEventsTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser { copy(coins = 1, appVisits = listOf(System.currentTimeMillis() - 86_400_000)) }.id
        grantLocation()
        FakePlayStore.install()
    }

    @Test
    fun firstVisitOfTheDayIsRecordedAndItsPopUpOpensTheShop() {
        waitFor("Hello Ada")
        waitFor("Daily Visit Reward")
        press("Shop")
        waitFor("Free Tokens")
        assert(storedUser(userId).appVisits.size == 2)
    }

    @Test
    fun subscriptionFromInsufficientTokensStaysUnpaid() {
        waitFor("Hello Ada")
        click("Daily Visit Reward") // a tap on the backdrop closes it
        chatThenPlayTheAnswer(userId, coinsLeft = 0)
        press("Subscribe")
        click("Monthly")
        click("Unlock All Features")
        idle(3)
        assert("successfully subscribed" !in screenText() && !storedUser(userId).isSubscribed())
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() } // closes the paywall
    }
}
