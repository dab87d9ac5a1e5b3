/*
 * Connects the location-permission prompt to the app event handler. Whichever way the user
 * answers, the matching view-model method runs first, and then AppEventHandler.completeEvent ends
 * the current event.
 */
package tech.belvizo.semester.app.ui.events

import androidx.compose.runtime.Composable
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.AppViewModel
import tech.belvizo.semester.app.ui.permissions.RequestLocationPermission

@Composable
fun RequestLocationPermissionsAppEvent(vm: AppViewModel) {
    RequestLocationPermission(
        reason = "Turn on location to make Semester AI responses more relevant to you.",
        rationale = "AI responses might be generic and un relatable if you don't enable this permission. Enable the permission for a more personalized experience.",
        onGranted = {
            vm.onLocationPermissionGranted()
            AppEventHandler.completeEvent()
        },
        onRejected = {
            vm.onRejectLocationPermission()
            AppEventHandler.completeEvent()
        }
    )
}
