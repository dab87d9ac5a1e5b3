/*
 * Reads and writes user records in Firestore, using FirebaseAuth for the signed-in user and a
 * DataStore flag for first-run detection. Methods about the current user read auth.currentUser,
 * build a UserDocument from its uid and pass it to FirestoreManager. The generic AppRepository
 * methods forward unchanged to an AppRepositoryFirestoreImpl bound to UsersCollection.
 * didUserJustInstall keeps its answer in a field for the rest of the run, and streamUser turns a
 * Firestore snapshot listener into a Flow through a MutableStateFlow.
 */
package tech.belvizo.semester.core.data.repositories

import androidx.datastore.preferences.core.booleanPreferencesKey

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Query

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

import util.toFailureResult

import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.core.domain.repositories.UserRepository
import tech.belvizo.semester.firebase.fire_store.FirestoreManager
import tech.belvizo.semester.firebase.fire_store.UserDocument
import tech.belvizo.semester.firebase.fire_store.UsersCollection
import tech.belvizo.semester.utils.Utils

/**
 * Serves two interfaces at once: UserRepository methods act on the signed-in user's document,
 * while AppRepository<User> methods take explicit ids and go to the shared Firestore
 * implementation.
 */
class UserRepositoryImp(
    private val dataStore: DataStoreRepository,
) : UserRepository, AppRepository<User> {

    /**
     * Built when the repository is built, unlike the two lazy fields below; every AppRepository
     * override forwards to it.
     */
    private val appRepository =
        AppRepositoryFirestoreImpl(UsersCollection, User::class)
    /**
     * Both are created on the first call that touches them, not in the constructor.
     */
    private val fsManager: FirestoreManager by lazy { FirestoreManager() }
    private val auth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * Holds no entry until the first didUserJustInstall call of a fresh install, which stores
     * false.
     */
    private val justInstalledKey = booleanPreferencesKey("user_just_installed_the_app")

    override suspend fun addToArrayInUserData(field: String, data: Any): Result<Unit> {

        // Does not wait for sign-in, unlike createUser and getAppUser, so a call made before auth
        // is ready fails at once.
        val appUser = auth.currentUser ?: return "User not found".toFailureResult()
        val documentModel = UserDocument(appUser.uid)
        return fsManager.addToArrayInDocumentN(documentModel, field, data)
    }

    override suspend fun createUser(user: User): Result<Unit> {
        // Calls Utils.waitHereIf with a check that no user is signed in, before auth.currentUser
        // is read.
        Utils.waitHereIf { auth.currentUser == null }
        auth.currentUser?.let {
            // Any failure from getUserById, including a network error caught by its runCatching,
            // counts as "not existing" and leads to the write below.
            val existingUser = getUserById(user.id)
            if (existingUser.isSuccess) return "User already exists".toFailureResult()
            // The document id is user.id from the argument, not the auth uid, so the caller must
            // pass matching ids.
            return fsManager.addToCollection(UsersCollection, user, user.id)
        }
        return "User not found".toFailureResult()
    }


    override suspend fun deleteUser(): Result<Unit> {
        val user = auth.currentUser ?: return "User not found".toFailureResult()
        val documentModel = UserDocument(user.uid)
        return fsManager.deleteDocument(documentModel)
    }


    /** The first answer of this run, which every later call of the run sees too. */
    private var justInstalled: Boolean? = null

    /**
     * A stored value is returned as is. With none stored, false is saved and true returned, so
     * every call during the run in which the app was just installed sees true.
     */
    override suspend fun didUserJustInstall(): Boolean {
        justInstalled?.let { return it }
        val value = dataStore.getData(justInstalledKey)
        // The cache is re-read because getData suspends; if another call set justInstalled
        // meanwhile, its answer wins so both calls agree.
        if (value != null) return justInstalled ?: value.also { justInstalled = it }
        // Set before the suspending save, so a call that starts during the save already sees true.
        justInstalled = true
        dataStore.saveData(justInstalledKey, false)
        return true
    }

    override suspend fun getAppUser(): Result<User> {
        // Calls Utils.waitHereIf with the same signed-in check as createUser, before
        // auth.currentUser is read.
        Utils.waitHereIf { auth.currentUser == null }
        val appUser = auth.currentUser ?: return "User not found".toFailureResult()
        val documentModel = UserDocument(appUser.uid)
        val reference = fsManager.fireStore.document(documentModel.path)
        return runCatching {
            // A missing document deserializes to null and becomes a "Document not found" failure;
            // fetch errors are caught by runCatching too.
            reference.get().await().toObject(User::class.java) ?: throw Exception("Document not found")
        }
    }

    override suspend fun getUserByEmail(email: String): Result<User> {
        val collection = fsManager.fireStore.collection(UsersCollection.path)
        val filters = mapOf("email" to email)
        val orderBy = ""
        var query: Query? = null
        for ((key, value) in filters) {
            // Chains one whereEqualTo per map entry; with the single email entry this is
            // collection.whereEqualTo("email", email).
            query = query?.whereEqualTo(key, value) ?: collection.whereEqualTo(key, value)
        }
        if (orderBy.isNotEmpty()) {
            query = query?.limit(35L)?.orderBy(orderBy, Query.Direction.ASCENDING)
        }
        // A failed fetch throws from await instead of turning into a failure Result, since nothing
        // here catches it.
        val snapshot = query?.get()?.await()
        val users: Result<List<User>> =
            if (snapshot != null) Result.success(snapshot.toObjects(User::class.java))
            else Result.failure(Throwable("Failed to fetch $collection"))
        if (users.isFailure) return Result.failure(users.exceptionOrNull()!!)
        val list = users.getOrThrow()
        // When several documents share the email, only the first in query order is returned.
        return if (list.isEmpty()) "User not found".toFailureResult() else Result.success(list.first())
    }

    override suspend fun getUserById(userId: String): Result<User> {
        val docModel = UserDocument(userId)
        val reference = fsManager.fireStore.document(docModel.path)
        return runCatching {
            // Same lookup as getAppUser but for any id, with no sign-in check.
            reference.get().await().toObject(User::class.java) ?: throw Exception("Document not found")
        }
    }

    override suspend fun updateUser(data: Map<String, Any?>): Result<Unit> {
        val appUser = auth.currentUser ?: return "User not found".toFailureResult()
        val documentModel = UserDocument(appUser.uid)
        // Passes the map through to updateDocument on the current user's document, so field names
        // and values are used as given.
        return fsManager.updateDocument(documentModel, data)
    }

    // Emits the signed-in user's document each time its snapshot changes
    override fun streamUser(): Flow<User> = flow {
        // Calls Utils.waitHereIf with the signed-in check before reading the user; if
        // auth.currentUser is null afterwards, the flow ends without emitting.
        Utils.waitHereIf { auth.currentUser == null }
        val currentUser = auth.currentUser
        if (currentUser != null) {
            val manager = fsManager
            val documentModel = UserDocument(currentUser.uid)
            // The collector first gets this default User() before any snapshot arrives; a snapshot
            // whose User equals the current value is not emitted again.
            val stateFlow = MutableStateFlow(User())
            // The listener is removed once collection stops.
            // Errors and missing or unparsable documents are only logged, and the stream keeps its
            // last value.
            val registration = manager.fireStore.document(documentModel.path).addSnapshotListener { snapshot, e ->
                if (e != null) {
                    manager.crashlytics.log("failed to Listen to ${documentModel.path}. Exception: $e")
                    return@addSnapshotListener
                }
                // Used only in the log line below; pending writes mean the snapshot reflects local
                // changes not yet acknowledged by the server.
                val source = if (snapshot != null && snapshot.metadata.hasPendingWrites()) "Local" else "Server"
                if (snapshot != null && snapshot.exists()) {
                    val user = snapshot.toObject(User::class.java)
                    if (user != null) {
                        stateFlow.value = user
                    } else {
                        manager.crashlytics.log("Failed to parse snapshot data at ${documentModel.path}")
                    }
                } else {
                    manager.crashlytics.log("Snapshot was null for data at ${documentModel.path} sourced from $source")
                }
            }
            try {
                // A StateFlow never completes, so this runs until the collector cancels, and the
                // cancellation reaches finally.
                stateFlow.collect { emit(it) }
            } finally {
                // Runs on cancellation as well, so each collection of streamUser registers and
                // later removes its own listener.
                registration.remove()
            }
        } else {
            // Completes at once, so collectors see an empty stream when there is no signed-in
            // user.
            emitAll(emptyFlow())
        }
    }

    /**
     * Returns Result<Void> as AppRepository declares, unlike the Result<Unit> of the other writes.
     */
    override suspend fun add(id: String, item: User): Result<Void> {
        return appRepository.add(id, item)
    }

    override suspend fun update(id: String, updates: Map<String, Any?>): Result<Unit> {
        return appRepository.update(id, updates)
    }

    override suspend fun getById(id: String): Result<User> {
        return appRepository.getById(id)
    }

    override suspend fun delete(id: String): Result<Unit> {
        return appRepository.delete(id)
    }

    /**
     * These query methods add nothing and keep the parameter order of AppRepository, which differs
     * between methods.
     */
    override suspend fun getAll(
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<User>> {
        return appRepository.getAll(limit, startAfter, orderBy, direction)
    }

    override suspend fun getItemsWhereEquals(
        filters: Map<String, Any?>,
        limit: Long,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction
    ): Result<List<User>> {
        return appRepository.getItemsWhereEquals(filters, limit, startAfter, orderBy, direction)
    }

    override suspend fun getItemsWhereIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<User>> {
        return appRepository.getItemsWhereIn(filters, startAfter, orderBy, direction, limit)
    }

    override suspend fun getItemsWhereNotIn(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<User>> {
        return appRepository.getItemsWhereNotIn(filters, startAfter, orderBy, direction, limit)
    }

    /**
     * The less-than and greater-than variants take no orderBy argument.
     */
    override suspend fun getItemsWhereLessThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<User>> {
        return appRepository.getItemsWhereLessThan(filters, startAfter, direction, limit)
    }


    override suspend fun getItemsWhereLessThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<User>> {
        return appRepository.getItemsWhereLessThanOrEqualTo(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereGreaterThan(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<User>> {
        return appRepository.getItemsWhereGreaterThan(filters, startAfter, direction, limit)
    }

    override suspend fun getItemsWhereGreaterThanOrEqualTo(
        filters: Map<String, Any?>,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<User>> {
        return appRepository.getItemsWhereGreaterThanOrEqualTo(filters, startAfter, direction, limit)
    }


    override suspend fun getItemsWhereArrayContainsAny(
        filters: Map<String, List<Any?>>,
        startAfter: Any?,
        orderBy: String,
        direction: Query.Direction,
        limit: Long
    ): Result<List<User>> {
        return appRepository.getItemsWhereArrayContainsAny(filters, startAfter, orderBy, direction, limit)
    }

    /**
     * Here orderBy comes before startAfter, the reverse of getItemsWhereArrayContainsAny, so
     * positional calls must match this order.
     */
    override suspend fun getItemsWhereArrayContains(
        filters: Map<String, Any?>,
        orderBy: String,
        startAfter: Any?,
        direction: Query.Direction,
        limit: Long
    ): Result<List<User>> {
        return appRepository.getItemsWhereArrayContains(filters, orderBy, startAfter, direction, limit)
    }

    override suspend fun addToListField(
        id: String,
        field: String,
        item: Any?
    ): Result<Unit> {
        return appRepository.addToListField(id, field, item)
    }

    override suspend fun removeFromListField(
        id: String,
        field: String,
        item: Any?
    ): Result<Unit> {
        return appRepository.removeFromListField(id, field, item)
    }

    /**
     * Emits the whole users collection as a list each time the implementation's listener fires.
     */
    override fun listenOnItemsCollection(): Flow<List<User>> {
        return appRepository.listenOnItemsCollection()
    }

    override suspend fun getAllUsers(): Result<List<User>> {
        val orderBy = ""
        val query: Query = fsManager.fireStore.collection(UsersCollection.path)
        // orderBy is empty, so the whole collection is read with no limit and no ordering.
        val snapshot = (if (orderBy.isNotEmpty()) query.limit(35L).orderBy(orderBy, Query.Direction.ASCENDING) else query)
            .get()
            .await()
        // A failed fetch throws from await above instead of reaching this failure branch.
        return if (snapshot != null) Result.success(snapshot.toObjects(User::class.java))
        else Result.failure(Throwable("Failed to fetch users"))
    }
}
