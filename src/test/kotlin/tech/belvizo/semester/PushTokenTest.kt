package tech.belvizo.semester

import org.junit.Test
import org.robolectric.Robolectric
import tech.belvizo.semester.core.domain.services.FcmPushNotificationsService

/** J40: a new push token handed to the messaging service is kept in the user's document. */
class PushTokenTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser().id
    }

    @Test
    fun newTokenIsStoredForTheUser() {
        waitFor("Hello Ada")
        Robolectric.buildService(FcmPushNotificationsService::class.java).create().get().onNewToken("push-token-1")
        rule.waitUntil(10_000) { storedUser(userId).fcmToken == "push-token-1" }
    }
}
