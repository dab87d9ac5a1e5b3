/*
 * Loads the ads settings from their Firestore document once per repository instance and keeps the
 * result, so later getAds calls return it without another read. A failed read or a missing
 * document yields a default Ads, and that default is kept too.
 */
package tech.belvizo.semester.monetization.data.repositories

import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.monetization.domain.models.Ads
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import kotlinx.coroutines.tasks.await

class AdsRepositoryImpl : AdsRepository {

    /**
     * Null until the first getAds finishes; after that it is never cleared.
     */
    private var ads: Ads? = null
    private val fsManager by lazy { FirestoreManager() }

    override suspend fun getAds(): Ads {
        ads?.let {return it}
        val adsDocument = fsManager.fireStore.document( AdsDocument.path )
        // On failure the default Ads is cached as well
        val result = runCatching {
            val adsDocumentSnapShot = adsDocument.get().await()
            adsDocumentSnapShot.toObject(Ads::class.java) ?: throw Exception("Document not found")
        }.getOrElse { Ads() }
        ads = result
        return result
    }
}
