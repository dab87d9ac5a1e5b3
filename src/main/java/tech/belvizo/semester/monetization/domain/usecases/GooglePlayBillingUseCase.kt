/*
 * Wraps the Play Billing client in a single shared object that loads product details, launches
 * purchases and turns completed purchases into stored transactions and user updates. `invoke` must
 * run first: it sets the late-initialised client and listeners that every other method reads.
 * `getProducts` and `getSubscriptions` cache the returned details, and `onPurchasesUpdated` later
 * matches incoming purchases against those caches. Each matched, unacknowledged purchase is
 * deduplicated by purchase token and recorded. Coins are then credited and the purchase consumed,
 * or a subscription is added and the purchase acknowledged, and the matching listener is notified.
 */
package tech.belvizo.semester.monetization.domain.usecases

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.LoadingEvent
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.core.domain.usecases.UserManager
import tech.belvizo.semester.firebase.analytics.AnalyticsEvent
import tech.belvizo.semester.monetization.data.models.Subscription
import tech.belvizo.semester.monetization.data.models.Transaction
import tech.belvizo.semester.monetization.data.repositories.TransactionsRepositoryImpl
import tech.belvizo.semester.utils.findActivity
import tech.belvizo.semester.utils.toast

/**
 * The object is its own purchase listener, because `invoke` builds the client with
 * `setListener(this)`, so results from every billing flow arrive in `onPurchasesUpdated`.
 */
object GooglePlayBillingUseCase : PurchasesUpdatedListener {
    /**
     * Reading this before `invoke` has run throws `UninitializedPropertyAccessException`.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Gates `invoke` so the client and listeners are set up once for the whole process.
     */
    private val isInitialized = AtomicBoolean(false)
    private lateinit var coinReceivedListeners: CoinsReceivedListener
    /**
     * Caches filled by `getProducts` and `getSubscriptions`; `onPurchasesUpdated` can only handle
     * purchases whose product id appears in one of them.
     */
    private var productsList: List<ProductDetails> = listOf()
    /**
     * At this point `productsList` is the empty list; each cache is later replaced independently.
     */
    private var subscriptionsList: List<ProductDetails> = productsList
    private lateinit var userManager: UserManager
    private lateinit var subscriptionChangeListener: SubscriptionChangeListener

    /**
     * Queries one-time product details for the ids in the settings, suspending until the client's
     * callback fires. Results are sorted by one-time price micros ascending, with null prices
     * first. With the default of 3 retries, at most four queries are made.
     */
    suspend fun getProducts(
        appSettings: AppSettings,
        retries: Int = 3
    ): List<ProductDetails> {
        val productList = appSettings.products.map { product ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }

        // With no configured ids the client is never called.
        if (productList.isEmpty()) return emptyList()
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)

        // Bridges the callback-based query to this suspend function; `await` suspends the
        // coroutine rather than blocking a thread.
        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>?>>()

        billingClient.queryProductDetailsAsync(params.build()) { billingResult,  productDetailsList ->
            deferred.complete(Pair(billingResult, productDetailsList))
        }

        val (billingResult, productDetailsList) = deferred.await()
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            productDetailsList != null) {
            // The cache keeps the sorted order, which is also the order returned to the caller.
            this.productsList = productDetailsList
                .sortedBy { it.oneTimePurchaseOfferDetails?.priceAmountMicros }
            return productsList
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
            && retries > 0) {
            // Reconnect and query again with one retry less
            startConnection { }
            // Each disconnected result retries with one less, so the retry count reaches 0 after
            // three reconnect attempts and an empty list is returned.
            return getProducts(appSettings, retries - 1)
        }
        return emptyList()
    }

    /**
     * Same flow as `getProducts` but for SUBS products, and the results are cached and returned
     * unsorted.
     */
    suspend fun getSubscriptions(
        appSettings: AppSettings,
        retries: Int = 3
    ): List<ProductDetails> {
        val subscriptionList = appSettings.subscriptions.map { subscription ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(subscription)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }

        if (subscriptionList.isEmpty()) return emptyList()

        val params = QueryProductDetailsParams.newBuilder().setProductList(subscriptionList)

        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>?>>()

        billingClient.queryProductDetailsAsync(params.build()) { billingResult,  productDetailsList ->
            deferred.complete(Pair(billingResult, productDetailsList))
        }

        val (billingResult, productDetailsList) = deferred.await()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            productDetailsList != null
        ) {
            // This cache is the one `resetSubscriptionStatuses` clears.
            this.subscriptionsList = productDetailsList
            return productDetailsList
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
            && retries > 0
        ) {
            // Reconnect and query again with one retry less
            startConnection { }
            return getSubscriptions(appSettings, retries - 1)
        }
        return emptyList()
    }

    /**
     * Each failed or dropped connection starts a new attempt with one fewer retry, passing the
     * same `onSuccess` through. With the default of 3, up to four attempts are made. If every
     * attempt fails, `onSuccess` is never called.
     */
    fun startConnection(retries: Int = 3, onSuccess: () -> Unit)
    {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // Reconnect while retries remain
                if(retries > 0) {
                    startConnection(retries - 1, onSuccess)
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onSuccess()
                // If the billing client fails to connect, try to reconnect
                } else {
                    // The failed client is closed before the next attempt reopens it.
                    billingClient.endConnection()
                    if(retries > 0) {
                        startConnection(retries - 1, onSuccess)
                    }
                }
            }
        })
    }

    /**
     * Only the first call stores the listeners and builds the client. Later calls ignore their
     * arguments and run `onSuccess` at once, whether or not the first connection ever succeeded.
     */
    operator fun invoke(
        context: Context,
        userManager: UserManager,
        coinsReceivedListener: CoinsReceivedListener,
        onSubscriptionChangeListener: SubscriptionChangeListener,
        onSuccess: () -> Unit
    ) {
        if(this.isInitialized.get()) {
            onSuccess()
            return
        }

        this.userManager = userManager
        this.coinReceivedListeners = coinsReceivedListener
        this.subscriptionChangeListener = onSubscriptionChangeListener
        this.billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // Update the connection status to be initialized for
        // the subsequent calls
        this.isInitialized.set(true)
        // Start the connection and call onSuccess if all goes well.
        startConnection(onSuccess = onSuccess)
    }

    /**
     * Also reached from `queryPendingPurchases`. Only an OK result with at least one purchase
     * proceeds, and without a signed-in user nothing is recorded and no loading event is raised.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Handle the purchase result
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            if (firebaseUser == null) {
                // Handle the case where the user is not logged in
                return
            }

            val userId = firebaseUser.uid
            // The final `completeEvent(LoadingEvent)` runs as soon as the loop has launched its
            // coroutines, not when they finish; each coroutine also calls `completeEvent()` when
            // its own work ends.
            AppEventHandler.addEvent(LoadingEvent)

            purchases.forEach {
                val productIds = mutableListOf<String>()
                // The raw purchase JSON is read for product ids, quantity, state, acknowledgement
                // and purchase time.
                val jsonObject = JSONObject(it.originalJson)
                if (jsonObject.has("productIds")) {
                    val jsonArray = jsonObject.optJSONArray("productIds")
                    jsonArray?.let {
                        for (i in 0..<it.length()) {
                            productIds.add(it.optString(i))
                        }
                    }
                } else if (jsonObject.has("productId")) {
                    productIds.add(jsonObject.optString("productId"))
                }

                // Only the first product id of a purchase is used.
                val productId = productIds[0]
                // A purchase whose product is not in either cache is skipped here, before any
                // transaction, crediting or acknowledgement.
                val product = (subscriptionsList + productsList).firstOrNull { product ->
                    productId == product.productId
                } ?: return@forEach
                val isSubscription = product.productType ==
                        BillingClient.ProductType.SUBS

                // Quantity defaults to 1 when the JSON lacks it.
                val qty = jsonObject.optInt("quantity", 1)
                // One-time products have an OfferDetails object (not a list)
                val offerDetails = product.oneTimePurchaseOfferDetails
                // Subscription products have a List<SubscriptionOfferDetails>
                val subOfferDetails = product.subscriptionOfferDetails

                // Extract cost and currency from the first available offer
                val purchasePricingPhase =
                    subOfferDetails // subscription
                        ?.get(0) // first offer (base or promotional)
                        // get the first pricing phase of that offer
                        ?.pricingPhases?.pricingPhaseList?.get(0)
                // The price kept is the formatted display string, not micros. The one-time offer
                // takes priority; otherwise the first pricing phase of the first subscription
                // offer is used, falling back to "0.0" and an empty currency.
                val price = offerDetails?.formattedPrice ?: purchasePricingPhase?.formattedPrice ?: "0.0"
                val currency = offerDetails?.priceCurrencyCode ?: purchasePricingPhase?.priceCurrencyCode ?: ""
                val productType = if (isSubscription) Transaction.ProductType.SUBSCRIPTION
                    else Transaction.ProductType.COINS

                // Check if the purchase is pending or has already been acknowledged
                // (a raw purchase state of 4 marks a pending purchase)
                val purchaseState = jsonObject.optInt("purchaseState", 1)
                // Because `acknowledged` defaults to true, a JSON without that key is treated as
                // already acknowledged and skipped.
                if (purchaseState == 4 || jsonObject.optBoolean("acknowledged", true)) {
                    return@forEach
                }

                val productPayload = product.toString()
                val purchaseToken = it.purchaseToken
                // The coin count comes from the product name as an integer, for example name "100"
                // gives 100, and a non-numeric name gives 0.
                val purchaseMicros = product.name.toIntOrNull() ?: 0
                val transaction = Transaction(
                    productInfo = productPayload,
                    purchaseToken = purchaseToken,
                    userId = userId,
                    quantity = qty,
                    amount = price,
                    currency = currency,
                    productType = productType,
                    coinsPurchased = purchaseMicros,
                    receiptData = it.originalJson,
                )

                // Each purchase gets its own IO coroutine, which is not tied to any lifecycle; the
                // loop continues without waiting.
                CoroutineScope(Dispatchers.IO).launch {
                    val transactionsRepository = TransactionsRepositoryImpl()

                    // Deduplicates by purchase token: an existing transaction with this token
                    // means the purchase was already handled. If the query fails, `getOrNull` is
                    // null and processing continues.
                    val transactionsResult = transactionsRepository.getItemsWhereEquals(
                        hashMapOf("purchaseToken" to it.purchaseToken)
                    )

                    if (transactionsResult.getOrNull()?.isNotEmpty() == true) {
                        AppEventHandler.completeEvent()
                        return@launch
                    }

                    // The transaction is stored before the user is credited.
                    transactionsRepository.add(transaction.id, transaction)

                    // If fetching the user fails, a default `User()` is used, so its coins and id
                    // come from that default.
                    val user = userManager.fetchUser().getOrDefault(User())

                    // Any subscription whose name lacks "monthly" is treated as yearly below.
                    val isMonthly = product.name.contains("monthly", ignoreCase = true)

                    // For one-time products the new total is the name's integer times the quantity
                    // plus the current coins; for example name "100", quantity 2 and 50 existing
                    // coins give 250.
                    if (!isSubscription) {
                        // Handle one-time purchases
                        val newCoins = (product.name.toInt() * qty) + user.coins

                        // The absolute total is written, not an increment.
                        userManager.updateUser(
                            hashMapOf("coins" to newCoins)
                        )

                        // Consuming lets the same one-time product be bought again. The result is
                        // awaited, but not checked, before the loading event completes.
                        val consumeParams =
                            ConsumeParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build()

                        val deferred = CompletableDeferred<BillingResult>()

                        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
                            deferred.complete(billingResult)
                        }

                        deferred.await()

                        AppEventHandler.completeEvent()
                        // The listener receives the new total rather than the amount added.
                        coinReceivedListeners.onCoinsReceived(newCoins)
                        return@launch
                    }

                    // Update user document with subscription information
                    val subscriptionPeriod = if (isMonthly) Subscription.PERIOD.MONTHLY
                        else Subscription.PERIOD.YEARLY

                    // 2592000000 ms is 30 × 86,400,000 and 31536000000 ms is 365 × 86,400,000. The
                    // end time adds this to the JSON `purchaseTime`, while the start time is the
                    // device's current clock. For example, purchaseTime 1,000 on a monthly plan
                    // gives an end of 2,592,001,000.
                    val subscriptionDuration = if (isMonthly) 2592000000L else 31536000000L
                    val startTime = System.currentTimeMillis()
                    val endTime = JSONObject(it.originalJson).optLong("purchaseTime") + subscriptionDuration

                    val subscription = Subscription(endTime, subscriptionPeriod, startTime)

                    // Appends to both list fields of the user document, keyed by the fetched
                    // user's id.
                    userManager.addToListField(user.id, "subscriptions", subscription)
                    userManager.addToListField(user.id, "activeSkus", productId)

                    // Acknowledge the subscription purchase (consume is not needed for subs)
                    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                    // The acknowledgement is fired without waiting, and its result is not read.
                    billingClient.acknowledgePurchase(acknowledgeParams) { }
                    
                    AppEventHandler.completeEvent()
                    // The listener is notified once the acknowledgement has been requested,
                    // without waiting for its result.
                    subscriptionChangeListener.onSubscriptionChanged(subscription)
                }
            }
            AppEventHandler.completeEvent(LoadingEvent)
        }
    }

    // Function to create and launch the purchase flow for a given product.
    // Call this function when the user decides to buy the product.
    fun purchaseProduct(ctx: Context, productDetails: ProductDetails, isSubscription: Boolean = false) {

        // An activity reference from which the billing flow will be launched.
        val activity = findActivity(ctx) ?: run {
            // Without an activity the flow cannot be launched, so the method returns before any
            // analytics event is logged.
            toast(ctx, "Error purchasing product")

            return
        }

        AnalyticsEvent(ctx, "in_app_purchase_flow_started")
        // Subscriptions use the first offer's token, or an empty string when there are no offers;
        // one-time products get no token set.
        val offerToken = if(isSubscription) {
            productDetails.subscriptionOfferDetails?.first()?.offerToken ?: ""
        } else ""

        val productDetailsParamsList = listOf(
            ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .apply {
                    // For One-time products, offerToken is not required.
                    // For Subscriptions, offerToken is required.
                    if(isSubscription) {
                        setOfferToken(offerToken)
                    }
                }
                .build()
        )

        // The flow always carries exactly one product.
        val flowParams: BillingFlowParams = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        val billingResult = billingClient.launchBillingFlow(activity, flowParams)
        // This result only reports whether the flow launched; the purchase outcome arrives later
        // in `onPurchasesUpdated`.
        if(billingResult.responseCode ==
            BillingClient.BillingResponseCode.USER_CANCELED
        ) {
            toast(ctx, "Cancelled")
            AnalyticsEvent(ctx, "in_app_purchase_flow_cancelled")
        }
        if (billingResult.responseCode !=
            BillingClient.BillingResponseCode.OK
        ) {
            toast(ctx, "Error purchasing product")
            AnalyticsEvent(ctx, "in_app_purchase_flow_error")
        }
    }

    /**
     * Only SUBS purchases are queried. They go through the same path as new purchases, where the
     * token check and the acknowledged flag skip those already handled.
     */
    fun queryPendingPurchases() {
        // Query owned subscriptions and handle them like purchase updates
        billingClient.queryPurchasesAsync(
            BillingClient.ProductType.SUBS, ::onPurchasesUpdated
        )
    }

    /**
     * Until `getSubscriptions` runs again, `onPurchasesUpdated` skips every subscription purchase,
     * because their ids are no longer found.
     */
    fun resetSubscriptionStatuses() {
        // Drop the cached subscription products; getSubscriptions loads them from the store again
        subscriptionsList = listOf()
    }

    /**
     * Invoked after a subscription purchase is recorded and its acknowledgement requested.
     */
    interface SubscriptionChangeListener {
        fun onSubscriptionChanged(subscription: Subscription)
    }

    /**
     * Receives the user's coin total after a one-time purchase is credited and consumed.
     */
    interface CoinsReceivedListener {
        fun onCoinsReceived(coins: Int)
    }
}
