/*
 * Runs the shop screen. On creation it starts three jobs at once: connect billing, build the daily
 * reward list, and load tutors and actions. Each job writes its own fields into one state flow
 * through updateState. updateState retries a compare-and-set, so two partial writes made at the
 * same time do not overwrite each other. Reward claims are serialized by a mutex, checked against
 * today's usage quota, recorded, and followed by a rebuild of the reward list. Purchases go to the
 * billing use case, so purchaseProduct relies on setupBillingClient having already assigned it.
 */
package tech.belvizo.semester.monetization.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.belvizo.semester.ai_actions.domain.repositories.AiActionsRepository
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.RewardedAdEvent
import tech.belvizo.semester.core.data.models.FeatureUsage
import tech.belvizo.semester.core.data.models.isNotSubscribed
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.core.domain.repositories.FeatureUsageRepository
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.monetization.data.models.RewardItem
import tech.belvizo.semester.monetization.data.models.Subscription
import tech.belvizo.semester.monetization.domain.usecases.GooglePlayBillingUseCase
import tech.belvizo.semester.tutors.domain.repositories.TutorsRepository
import tech.belvizo.semester.utils.Utils

class ShopScreenViewModel(
    private val context: Application,
    private val userManager: UserManager,
    private val tutorsRepo: TutorsRepository,
    private val actionsRepo: AiActionsRepository,
    private val appDataManager: AppDataManager,
    private val featureUsageRepository: FeatureUsageRepository,

    ) : ViewModel(), GooglePlayBillingUseCase.SubscriptionChangeListener, GooglePlayBillingUseCase.CoinsReceivedListener {

    /**
     * tutorsAndActions holds tutors followed by actions in one untyped list, so consumers must
     * check each element's type.
     */
    data class ShopScreenState(
        val coinsReceived: Int = 0,
        val subscriptionChanged: Boolean = false,
        val highlightFreeCoins: Boolean = false,
        val tutorsAndActions: List<Any> = emptyList(),
        val products: List<ProductDetails> = emptyList(),
        val subscriptions: List<ProductDetails> = emptyList(),
        val rewards: List<RewardItem> = emptyList(),
    )

    private val mUiState = MutableStateFlow(ShopScreenState())
    val uiState: StateFlow<ShopScreenState> = mUiState


    /**
     * Assigned only inside setupBillingClient, after the settings wait; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googlePlayBilling: GooglePlayBillingUseCase

    /**
     * Without this lock, two quick taps could both read a usage count below quota before either
     * records usage, granting the reward twice.
     */
    private val rewardMutex = Mutex()


    /**
     * The three jobs touch disjoint state fields, so the order in which they finish does not
     * matter.
     */
    init {
        viewModelScope.launch {
            launch { setupBillingClient() }
            launch { setupRewards() }
            launch { getActionsAndTutors() }
        }
    }


    private suspend fun getActionsAndTutors() {
        val list = mutableListOf<Any>()
        list.addAll(tutorsRepo.getTutors())
        list.addAll(actionsRepo.getActions())
        updateState { copy(tutorsAndActions = list.toList()) }
    }


    private suspend fun setupBillingClient() {
        // Wait until the app settings can be loaded
        Utils.waitHereIf(length = 1000) { appDataManager.getAppSettings().getOrNull() == null }
        // If settings still fail to load, defaults from AppSettings() are used for product and
        // subscription lookup.
        val appSettings = appDataManager.getAppSettings().getOrDefault(AppSettings())

        googlePlayBilling = GooglePlayBillingUseCase
        // The trailing lambda fetches products and subscriptions with the settings captured above
        // and writes both in a single state update.
        googlePlayBilling.invoke(
            context = context,
            userManager = userManager,
            onSubscriptionChangeListener = this,
            coinsReceivedListener = this
        ) {
            viewModelScope.launch {
                val products = googlePlayBilling.getProducts(appSettings)
                val subscriptions = googlePlayBilling.getSubscriptions(appSettings)
                updateState { copy(products = products, subscriptions = subscriptions) }
            }
        }
    }


    private suspend fun setupRewards() {
        val tempRewards = mutableListOf<RewardItem>()

        val appSettings = appDataManager.getAppSettings().getOrDefault(AppSettings())
        // getOrThrow lets a failed usage lookup escape setupRewards instead of showing a count of
        // zero.
        val usage = featureUsageRepository.getTodaysUsage(FeatureUsage.FeatureName.SHOP_DAILY_FREE_COINS).getOrThrow()
        // usage is the number of today's claim records. With quota 1 and one record, usage equals
        // quota, so the item has no claims left.
        tempRewards.add(
            RewardItem(
                name = "Free Tokens",
                featureName = FeatureUsage.FeatureName.SHOP_DAILY_FREE_COINS,
                coins = appSettings.freeDailyTokens,
                usage = usage.size,
                quota = appSettings.dailyQuotas.dailyFreeCoins
            )
        )
        val adsUsage = featureUsageRepository.getTodaysUsage(FeatureUsage.FeatureName.SHOP_REWARDED_AD).getOrThrow()
        // The ad reward is offered only to non-subscribers. The list is rebuilt from scratch on
        // each call, so a change in subscription shows up on the next rebuild.
        if (userManager.getUser().isNotSubscribed()) {
            tempRewards.add(
                RewardItem(
                    name = "Watch Ad \uD83C\uDFAC",
                    featureName = FeatureUsage.FeatureName.SHOP_REWARDED_AD,
                    coins = appSettings.shopAdReward,
                    usage = adsUsage.size,
                    quota = appSettings.dailyQuotas.ads
                )
            )
        }

        updateState { copy(rewards = tempRewards) }
    }


    /**
     * The update lambda reruns on the latest value whenever another writer won the race. For
     * example, if rewards and products land together, the losing update is reapplied so both
     * fields survive.
     */
    fun updateState(update: suspend ShopScreenState.() -> ShopScreenState) = viewModelScope.launch {
        do {
            val oldState = mUiState.value
            val newState = oldState.update()
        } while (!mUiState.compareAndSet(oldState, newState))
    }


    override fun onSubscriptionChanged(subscription: Subscription) {
    }


    /**
     * StateFlow skips equal values, so granting the same amount twice in a row emits no new state.
     */
    override fun onCoinsReceived(coins: Int) {
        updateState { copy(coinsReceived = coins) }
    }

    fun onRewardClick(rewardItem: RewardItem) {
        viewModelScope.launch {
            rewardMutex.withLock {
                // With quota 3 and 3 records already today, nothing is granted; the list is only
                // refreshed so the UI shows the exhausted quota.
                val used = featureUsageRepository.getTodaysUsage(rewardItem.featureName).getOrThrow().size
                if (used >= rewardItem.quota) {
                    setupRewards()
                    return@withLock
                }
                when (rewardItem.featureName) {
                    FeatureUsage.FeatureName.SHOP_REWARDED_AD -> {
                        // The ad branch grants no coins here; it only posts the event.
                        AppEventHandler.addEvent(RewardedAdEvent)
                    }

                    else -> {
                        onCoinsReceived(rewardItem.coins)
                        userManager.addCoins(rewardItem.coins)
                    }
                }
                // Usage is recorded in both branches. For ads, it is recorded as soon as the event
                // is posted, not when the ad is watched.
                featureUsageRepository.add(FeatureUsage(featureName = rewardItem.featureName))
                setupRewards()
            }
        }

    }


    fun purchaseProduct(ctx: Context, productDetails: ProductDetails, isSubscription: Boolean = false) {
        googlePlayBilling.purchaseProduct(ctx, productDetails, isSubscription)
    }
}
