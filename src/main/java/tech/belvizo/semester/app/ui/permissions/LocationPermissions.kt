/*
 * Shows a modal bottom sheet asking for location access and requests fine and coarse location
 * together through the system permission dialog. The launcher result goes to onGranted with the
 * best permission granted, or else counts as a refusal. The first refusal, from the system dialog
 * or the close button, opens a rationale dialog, and a second refusal calls onRejected and hides
 * the sheet. The remembered rejections counter and showRationale flag are shared by the launcher
 * callback, the close button and both rationale callbacks.
 */
package tech.belvizo.semester.app.ui.permissions

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.theme.shapes as Shapes

/**
 * The result map is keyed by these exact strings, so they must match the entries of the
 * permissions array launched below.
 */
private const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
private const val COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestLocationPermission(
    reason: String,
    rationale: String,
    onGranted: (String) -> Unit,
    onRejected: () -> Unit
) {
    var showRationale by remember { mutableStateOf(false) }
    // Only 0 or 1 is reachable: a refusal at 0 increments it, and a refusal at 1 gives up instead
    // of incrementing.
    var rejections by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    // hide() suspends, so every call to it is launched in the remembered scope rather than called
    // directly.
    val sheetState = rememberModalBottomSheetState()

    val permissions = arrayOf(FINE_LOCATION, COARSE_LOCATION)
    val locationPermissionsRequest = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { status ->
            when {
                // Fine is checked first, so it wins when both are granted; if the user grants only
                // approximate access, fine is false and coarse is true, and the next branch
                // reports coarse. getOrDefault treats a missing key as denied, so an empty result
                // map falls through to the refusal branches.
                status.getOrDefault(FINE_LOCATION, false) -> {
                    scope.launch { sheetState.hide() }
                    onGranted(FINE_LOCATION)
                }

                status.getOrDefault(COARSE_LOCATION, false) -> {
                    scope.launch { sheetState.hide() }
                    onGranted(COARSE_LOCATION)
                }

                // Second refusal: give up and close the sheet
                rejections == 1 -> {
                    onRejected()
                    scope.launch { sheetState.hide() }
                }

                else -> {
                    // First refusal: the counter goes from 0 to 1 and the rationale dialog opens,
                    // and its Allow action relaunches the same request.
                    rejections++
                    showRationale = true
                }
            }
        }
    )

    // Dismissing by drag or outside tap calls AppEventHandler.completeEvent and hides the sheet,
    // but leaves the counter alone and does not call onRejected.
    ModalBottomSheet(
        onDismissRequest = {
            AppEventHandler.completeEvent()
            scope.launch { sheetState.hide() }
        },
        sheetState = sheetState,
        shape = Shapes.medium,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.university_location),
                    contentDescription = "Location Image",
                    modifier = Modifier
                        .size(88.dp)
                        .align(Alignment.CenterHorizontally)
                )

                Spacer(modifier = Modifier.size(32.dp))

                Text(
                    text = "Enable Location",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )

                Spacer(modifier = Modifier.size(4.dp))

                Text(
                    text = reason,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.size(32.dp))

                Button(
                    onClick = {
                        locationPermissionsRequest.launch(permissions)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Text(text = "Allow")
                }

                Spacer(modifier = Modifier.size(16.dp))
            }

            // Mirrors the launcher's refusal branches and shares the same counter, so closing once
            // and then refusing in the system dialog counts as the second refusal.
            IconButton(
                onClick = {
                    if (rejections == 1) {
                        onRejected()
                        scope.launch { sheetState.hide() }
                    } else {
                        rejections++
                        showRationale = true
                    }
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }

    if (showRationale) {
        // The first lambda is the give-up path and the second is the retry path, passed by
        // position with "Allow" as the button text.
        PermissionRejectedDialog(
            rationale,
            "Allow",
            {
                // Gives up at once whatever the counter holds: it clears the flag, reports the
                // rejection and hides the sheet.
                showRationale = false
                onRejected()
                scope.launch { sheetState.hide() }
            },
            {
                // The flag is cleared before relaunching so the dialog closes; the counter is
                // already 1 here, so a refusal of this retry ends in onRejected.
                showRationale = false
                locationPermissionsRequest.launch(permissions)
            }
        )
    }
}
