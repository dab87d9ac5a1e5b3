package tech.belvizo.semester.core.domain.usecases

import android.content.Context
import tech.belvizo.semester.core.data.models.Address
import tech.belvizo.semester.utils.getAddress
import tech.belvizo.semester.utils.getUserLocation

/**
 * Use case to update the user's location information.
 */
object UpdateLocationUseCase {
    /**
     * Updates the user's location using the [UserManager].
     * @param context The application context.
     * @param userManager The [UserManager] to update the user data with.
     */
    suspend operator fun invoke(context: Context, userManager: UserManager) {
        // Any failure from the location lookup or the geocoder ends here without an update or an
        // exception.
        val locationResult = getUserLocation(context)
        locationResult.getOrNull()?.let {
            getAddress(context, it).getOrNull()?.let { address: android.location.Address ->
                val dataAddress = Address(
                    country = address.countryName.orEmpty(),
                    adminArea = address.adminArea.orEmpty(),
                    latitude = address.latitude.toString(),
                    longitude = address.longitude.toString(),
                    city = when {
                        // A null or empty locality falls
                        // back to subAdminArea.
                        address.locality == null -> address.subAdminArea.orEmpty()
                        address.locality.isEmpty() -> address.subAdminArea.orEmpty()
                        else -> address.locality.orEmpty()
                    },
                    subCity = address.subLocality.orEmpty(),
                    street = address.thoroughfare.orEmpty()
                )
                // Only the address entry is passed, so other user fields are left out of this
                // update.
                userManager.updateUser(mapOf("address" to dataAddress))
            }
        }
    }
}
