/*
 * Fakes the Play billing service inside the test process and drives the shop against it.
 * FakePlayStore.install makes the fake the bindable billing service and resets the billing use
 * case so that it binds again. The fake answers detail queries from the requested ids alone, and
 * when it is installed paid, zzg also broadcasts a purchase update. ShopTest reports one purchase
 * twice straight to the use case, while FreeCoinsTest claims tokens until the quota disables the
 * button. The shared idle helper moves the looper and composition clocks together.
 */
package tech.belvizo.semester

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzac
import com.google.android.gms.internal.play_billing.zzae
import com.google.android.gms.internal.play_billing.zzag
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzap
import com.google.android.gms.internal.play_billing.zzy
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.belvizo.semester.monetization.domain.usecases.GooglePlayBillingUseCase

/**
 * The Play Store's billing service as the billing library binds it: it knows the seeded products (a coin pack's name
 * is its coin count) and owns no purchase, so nothing is ever paid unless a test reports a purchase itself, or
 * installs it `paid`: then a purchase flow is answered paid, as Play's purchase screen would.
 */
class FakePlayStore(private val paid: Boolean = false) : Binder(), zzan {
    init {
        // Registering the binder under the billing descriptor makes queryLocalInterface return
        // this object, so the library calls these methods directly in the same process.
        attachInterface(this, "com.android.vending.billing.IInAppBillingService")
    }

    /**
     * Every reply bundle built here carries RESPONSE_CODE 0, followed by whatever the extra block
     * adds.
     */
    private fun ok(extra: Bundle.() -> Unit = {}) = Bundle().apply { putInt("RESPONSE_CODE", 0); extra() }

    /**
     * Builds a product's details JSON from its id alone. For an inapp id, the name and price come
     * from the text after the first underscore: coins_200 gets the name 200 and 200 × 20,000 =
     * 4,000,000 price micros. That text must parse as a Long, or toLong throws. Any other type
     * gets one monthly-billed phase priced at 4,990,000 micros if the id contains month, and
     * 49,990,000 otherwise.
     */
    private fun product(id: String, type: String) = JSONObject().put("productId", id).put("type", type)
        .put("title", id).put("name", if (type == "inapp") id.substringAfter('_') else id).put("description", id).apply {
            if (type == "inapp") put("oneTimePurchaseOfferDetails", JSONObject().put("priceCurrencyCode", "USD")
                .put("priceAmountMicros", id.substringAfter('_').toLong() * 20_000).put("formattedPrice", "$"))
            else put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("basePlanId", id).put("offerIdToken", id)
                .put("offerTags", JSONArray()).put("pricingPhases", JSONArray().put(JSONObject().put("billingPeriod", "P1M")
                    .put("priceAmountMicros", if ("month" in id) 4_990_000 else 49_990_000).put("priceCurrencyCode", "USD")
                    .put("formattedPrice", "$").put("recurrenceMode", 1)))))
        }.toString()

    /**
     * Returns one product JSON per id in ITEM_ID_LIST. A missing list yields an empty
     * DETAILS_LIST, and a null type throws at type!!.
     */
    override fun zzl(version: Int, pkg: String?, type: String?, skus: Bundle, extra: Bundle?) = ok {
        putStringArrayList("DETAILS_LIST", ArrayList(skus.getStringArrayList("ITEM_ID_LIST").orEmpty()
            .map { product(it, type!!) }))
    }

    /**
     * These three return a bare 0 instead of a bundle.
     */
    override fun zza(a: Int, b: String?, c: String?) = 0
    override fun zzy(a: Int, b: String?, c: String?) = 0
    override fun zzc(a: Int, b: String?, c: String?, d: Bundle?) = 0
    override fun zzd(a: Int, b: String?, c: String?, d: Bundle?) = ok()
    override fun zze(a: Int, b: String?, c: String?, d: Bundle?) = ok()
    override fun zzf(a: Int, b: String?, c: String?, d: String?, e: String?) = ok()
    /**
     * Returns a plain OK bundle. When installed paid, it also broadcasts a purchases-updated
     * intent to package b, carrying c as productId, an unacknowledged purchase in state 0 and a
     * nanoTime token, so each call yields a distinct token.
     */
    override fun zzg(a: Int, b: String?, c: String?, d: String?, e: String?, f: Bundle?) = ok().also {
        if (paid) RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED")
            .setPackage(b).putExtra("RESPONSE_CODE", 0).putExtra("INTENT_SOURCE", "LAUNCH_BILLING_FLOW").putExtra("INAPP_DATA_SIGNATURE", "signature")
            .putExtra("INAPP_PURCHASE_DATA", JSONObject().put("productId", c).put("purchaseToken", "token-${System.nanoTime()}")
                .put("purchaseState", 0).put("acknowledged", false).put("purchaseTime", System.currentTimeMillis()).toString()))
    }
    override fun zzh(a: Int, b: String?, c: String?, d: String?, e: Bundle?) = ok()
    override fun zzi(a: Int, b: String?, c: String?, d: String?) = ok()
    override fun zzj(a: Int, b: String?, c: String?, d: String?, e: Bundle?) = ok()
    override fun zzk(a: Int, b: String?, c: String?, d: Bundle?) = ok()
    /**
     * These receive callback objects and return without calling them.
     */
    override fun zzm(a: Int, b: String?, c: Bundle?, d: zzy?) {}
    override fun zzn(a: Int, b: String?, c: Bundle?, d: zzaa?) {}
    override fun zzo(a: Int, b: String?, c: Bundle?, d: zzac?) {}
    override fun zzp(a: Int, b: String?, c: Bundle?, d: zzae?) {}
    override fun zzq(a: Int, b: String?, c: Bundle?, d: zzag?) {}
    override fun zzr(a: Int, b: String?, c: Bundle?, d: zzai?) {}
    override fun zzs(a: Int, b: String?, c: Bundle?, d: zzak?) {}
    override fun zzt(a: Int, b: String?, c: Bundle?, d: zzap?) {}
    override fun asBinder() = this

    companion object {
        /** Makes the service bindable in this test's application; the billing use case, a process-wide object, connects anew. */
        fun install(paid: Boolean = false) {
            val app = RuntimeEnvironment.getApplication()
            val component = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(component.packageName)
            // The service entry and its intent filter let the bind intent resolve to this
            // component. The next line makes binding to it hand back a new fake.
            shadowOf(app.packageManager).addServiceIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter(intent.action))
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(intent).setComponent(component), component, FakePlayStore(paid))
            (GooglePlayBillingUseCase::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }
                .get(GooglePlayBillingUseCase) as AtomicBoolean).set(false)
        }
    }
}

/** Opens the shop from the profile's wallet. */
fun AppTest.openShop() {
    waitFor("Hello Ada")
    // Index 3 is the fourth tab, the profile.
    rule.onAllNodes(hasRole(Role.Tab))[3].performClick()
    click("TOP UP")
    waitFor("Token Packages")
}

/** Lets delayed work run: the main looper's and the composition's (effects) clocks. */
fun AppTest.idle(seconds: Long) {
    // Both clocks move by the same span: idle(2) runs main-looper tasks due within 2 s and
    // advances the compose clock by 2,000 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    rule.mainClock.advanceTimeBy(seconds * 1000)
}

/** J36: the shop lists the seeded coin packs; a purchase reported paid adds its coins once, however often reported. */
class ShopTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser().id
        FakePlayStore.install()
    }

    @Test
    fun listsCoinPacksAndCreditsAPaidPurchaseOnce() {
        openShop()
        waitFor("Token Packages (USD)")
        // Each label is a pack's name, which product() takes from the id text after its
        // underscore.
        listOf("50", "200", "500").forEach { waitForExactly(it) }
        // The token embeds the user id. Both reports below reuse this same purchase, so the use
        // case sees one token twice.
        val purchase = Purchase(
            """{"productId":"coins_200","purchaseToken":"token-$userId","purchaseState":0,"acknowledged":false}""", "signature"
        )
        val paid = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        GooglePlayBillingUseCase.onPurchasesUpdated(paid, mutableListOf(purchase))
        rule.waitUntil(10_000) { storedUser(userId).coins == 200 }
        GooglePlayBillingUseCase.onPurchasesUpdated(paid, mutableListOf(purchase))
        // The sleep gives background threads time, and idle(2) flushes main-thread and composition
        // work, so a second credit would land before the check.
        Thread.sleep(1_000)
        idle(2)
        assert(storedUser(userId).coins == 200)
    }
}

/** J38: daily free tokens are granted up to the daily quota; a rewarded ad that doesn't load grants nothing. */
class FreeCoinsTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser().id
    }

    @Test
    fun freeTokensWithinQuotaAndNoCoinsWithoutAnAd() {
        openShop()
        waitFor("0 / 2")
        val claim = rule.onNode(hasRole(Role.Button) and hasText("Free Tokens"))
        claim.performClick()
        waitFor("1 / 2")
        // Idling between taps lets the first claim's delayed work run before the second tap.
        idle(2)
        claim.performClick()
        waitFor("2 / 2")
        // The two claims together total 4 coins in the stored user.
        rule.waitUntil(10_000) { storedUser(userId).coins == 4 }
        idle(2)
        claim.assertIsNotEnabled()
        rule.onNode(hasRole(Role.Button) and hasText("Watch Ad", substring = true)).performClick()
        // The ad counter moves to 1 / 5, yet the check below finds no coins added.
        waitFor("1 / 5")
        idle(2)
        assert(storedUser(userId).coins == 4)
    }
}
