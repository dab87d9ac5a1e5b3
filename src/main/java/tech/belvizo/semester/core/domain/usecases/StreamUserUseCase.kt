package tech.belvizo.semester.core.domain.usecases

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.firebase.fire_store.UsersCollection
import tech.belvizo.semester.utils.Utils

@Suppress("unused")
class StreamUserUseCase() {

    private val firestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Read on each access, so a sign-in after construction is seen by this instance.
     */
    val user get() = FirebaseAuth.getInstance().currentUser

    operator fun invoke(scope: CoroutineScope, callback: (User?) -> Unit) = scope.launch {
        Utils.waitHereIf(length = 1000) { user?.uid == null }

        // With no signed-in user the callback is never called.
        user?.uid?.let { uid ->
            val registration = firestore.collection(UsersCollection.path).document(uid)
                .addSnapshotListener { snapshot, _ ->
                    callback(snapshot?.toObject(User::class.java))
                }
            // Listens until the launched job is cancelled (e.g. the ViewModel is cleared).
            try { awaitCancellation() } finally { registration.remove() }
        }
    }
}
