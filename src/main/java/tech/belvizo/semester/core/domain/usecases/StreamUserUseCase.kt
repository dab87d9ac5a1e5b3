package tech.belvizo.semester.core.domain.usecases

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.firebase.fire_store.UsersCollection
import tech.belvizo.semester.utils.Utils

@Suppress("unused")
class StreamUserUseCase() {

    private val firestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Read once at construction, so a sign-in after that is not seen by this instance.
     */
    val user = FirebaseAuth.getInstance().currentUser

    operator fun invoke(scope: CoroutineScope, callback: (User?) -> Unit) = scope.launch {
        Utils.waitHereIf(length = 1000) { user?.uid == null }

        // With no signed-in user the callback is never called.
        user?.uid?.let { uid ->
            firestore.collection(UsersCollection.path).document(uid)
                .addSnapshotListener { snapshot, _ ->
                    callback(snapshot?.toObject(User::class.java))
                }
        }
    }
}
