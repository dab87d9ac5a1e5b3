package tech.belvizo.semester.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * The device's current location at city-level accuracy, which the coarse location permission
 * allows. Fails without the permission, without Play services or when no fix is available.
 */
suspend fun getUserLocation(context: Context): Result<Location> = runCatching {
    LocationServices.getFusedLocationProviderClient(context)
        .getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token)
        .await() ?: throw Exception("Location not available")
}

/**
 * The street address nearest to [location], looked up by the platform geocoder.
 */
@Suppress("DEPRECATION")
suspend fun getAddress(context: Context, location: Location): Result<Address> = withContext(Dispatchers.IO) {
    runCatching {
        Geocoder(context, Locale.getDefault())
            .getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull() ?: throw Exception("Address not found")
    }
}
