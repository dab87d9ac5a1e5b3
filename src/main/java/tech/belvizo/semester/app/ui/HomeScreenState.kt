/*
 * Holds one immutable snapshot of home-screen data: user, course, course units, status flags, ad
 * and billing handles, and product lists. Every property has a default, so HomeScreenState()
 * starts with isLoading and hasInternet true, other flags false, lists empty and handles null;
 * copy() makes each new state.
 */
package tech.belvizo.semester.app.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course_unit.data.models.CourseUnit
import tech.belvizo.semester.app.ui.components.app_scaffold.AppBarState
import tech.belvizo.semester.utils.RecurrentTasksManager

/**
 * As a data class, equals compares every property, including the ad, billing client and task
 * manager references, so replacing any of these yields an unequal state.
 */
data class HomeScreenState(
    val user: User = User(),
    val hasError: String = "",
    val coinsReceived: Int = 0,
    val course: Course = Course(),
    val isLoading: Boolean = true,
    val hasInternet: Boolean = true,
    val rewardedAd: RewardedAd? = null,
    val welcomeDialog: Boolean = false,
    val justInstalled: Boolean = false,
    val noUserLoggedIn: Boolean = false,
    val isStreamingUser: Boolean = false,
    val billingClient: BillingClient? = null,
    val missingUserInformation: Boolean = false,
    val tutorsAndActions: List<Any> = emptyList(),
    val taskManager: RecurrentTasksManager? = null,
    val courseUnits: List<CourseUnit> = emptyList(),
    val products: List<ProductDetails?> = emptyList(),
    val subscriptions: List<ProductDetails?> = emptyList(),
    val rewardedInterstitialAd: RewardedInterstitialAd? = null,
    val appBarState: AppBarState = AppBarState(),
    val authStateChanged: Boolean = false
)
