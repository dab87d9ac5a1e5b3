package tech.belvizo.semester

import org.junit.Test

/**
 * J1, and the README's start command (`mvn -B test -Dtest=StartTest`): a signed-in user opens the app and lands
 * on the dashboard; the screen's text is printed and a screenshot written to target/start.png.
 */
class StartTest : AppTest() {
    override fun beforeLaunch() {
        settledUser()
    }

    @Test
    fun opensOnTheDashboard() {
        waitFor("Hello Ada")
        waitFor("AI chats")
        closeStreakDialog()
        rule.waitForIdle()
        assert("You are offline" !in screenText())
        println(screenText())
        println("screenshot: " + screenshot("start").absolutePath)
    }
}
