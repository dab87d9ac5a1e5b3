package tech.belvizo.semester

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasText
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Locale
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Play services is absent under Robolectric: the fused client answers with the platform's last known location. */
@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {
    @Implementation
    protected fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location?> = Tasks.forResult(
        RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    )
}

/** The platform geocoder has no backend here: it knows the places a test put on the device. */
@Implements(Geocoder::class)
class ShadowPlacesGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places.filter { it.latitude == latitude && it.longitude == longitude }.take(maxResults)

    companion object {
        val places = mutableListOf<Address>()
    }
}

/** Location allowed, and the device stands in this place (with the two shadows above registered). */
fun deviceIn(country: String, city: String, latitude: Double, longitude: Double) {
    ShadowPlacesGeocoder.places += Address(Locale.US).apply {
        countryName = country; locality = city; this.latitude = latitude; this.longitude = longitude
    }
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
        LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude }
    )
}

/** J43: the universities page asks for location; once allowed, the user's country, city and coordinates are stored and the list keeps that country's universities. */
@Config(shadows = [ShadowFusedLocationProviderClient::class, ShadowPlacesGeocoder::class])
class LocationTest : AppTest() {
    private lateinit var userId: String

    override fun beforeLaunch() {
        userId = settledUser().id
    }

    @Test
    fun storesTheAddressAndFiltersByCountry() {
        openUniversities()
        // The page checks once a second (on the main looper's clock) that its data is in before asking.
        rule.waitUntil(60_000) { idle(1); rule.onAllNodes(hasText("please enable your location", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        deviceIn("Kenya", "Nairobi", -1.2921, 36.8219)
        press("Allow")
        waitForStored { storedUser(userId).address != null }
        with(storedUser(userId).address!!) { assert(country == "Kenya" && city == "Nairobi" && latitude == "-1.2921") }
        rule.waitUntil(20_000) { "Northfield University" !in screenText() }
        waitFor("Lakeside Institute of Technology")
    }

    /** J43 app-wide: a chat message from a user without location asks for it; once allowed, the address is stored. */
    @Test
    fun chatAsksForLocationAndStoresTheAddress() {
        click("AI chats")
        click("Start a chat")
        sendChat("Which universities are near me?")
        waitFor("make Semester AI responses more relevant")
        deviceIn("Uganda", "Kampala", 0.3476, 32.5825)
        press("Allow")
        waitForStored { storedUser(userId).address?.city == "Kampala" }
    }
}
