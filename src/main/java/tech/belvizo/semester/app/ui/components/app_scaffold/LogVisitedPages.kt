/*
 * Sends a Firebase Analytics screen_view event whenever the navigation controller's current back
 * stack entry changes. The event carries the destination route, the destination's declared
 * arguments and the given user id.
 */
package tech.belvizo.semester.app.ui.components.app_scaffold

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.firebase.analytics.FirebaseAnalytics

@Composable
fun LogVisitedPages(navController: NavController, userId: String) {
    //find current screen name
    val currentBackStackEntry by navController.currentBackStackEntryAsState()

    //log screen visited
    val context = LocalContext.current
    // Keyed on the entry, so each navigation restarts the effect and logs again; a null entry
    // still logs, with a null screen name.
    LaunchedEffect(currentBackStackEntry) {
        val screenName = currentBackStackEntry?.destination?.route

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        // log the destination arguments as well
        currentBackStackEntry?.destination?.arguments?.forEach {
            // Keys and values pass through toString, so the bundle holds only strings.
            bundle.putString(it.key.toString(), it.value.toString())
        }

        bundle.putString("User_Id", userId)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }
}
