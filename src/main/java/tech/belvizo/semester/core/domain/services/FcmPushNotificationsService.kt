/*
 * Receives Firebase Cloud Messaging callbacks and keeps the push token stored for the user from
 * UserManager in step with the token this device is issued. onCreate and onMessageReceived only
 * defer to the base service.
 */
package tech.belvizo.semester.core.domain.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.domain.usecases.UserManager

@AndroidEntryPoint
class FcmPushNotificationsService : Hilt_FcmPushNotificationsService() {

    @Inject
    lateinit var userManager: UserManager

    override fun onCreate() {
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Runs in a new IO scope so the callback returns without waiting for the user lookup or
        // update.
        CoroutineScope(Dispatchers.IO).launch {
            val user = userManager.getUser()
            // The write is skipped when the stored token already matches.
            if (user.fcmToken != token) {
                userManager.update(user.id, mapOf("fcmToken" to token))
            }
        }
    }
}
