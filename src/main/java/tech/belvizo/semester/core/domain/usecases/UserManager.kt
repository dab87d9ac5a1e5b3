/*
 * Keeps a cached copy of the signed-in user next to the user repository, and runs coin,
 * enrollment, billing, email, subscription, push-token and phone-number updates through it.
 * fetchUser and streamUser refresh the cached mUser, while getUser serves the cache unless it is
 * empty. Writes go out as maps from User property names to values, so the cache only changes on a
 * later fetch or stream emission. Coin changes read a fresh user and write back the computed
 * total.
 */
package tech.belvizo.semester.core.domain.usecases

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tech.belvizo.semester.core.data.models.User
import tech.belvizo.semester.core.data.models.isNotEmpty
import tech.belvizo.semester.core.data.models.student
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.core.domain.repositories.UserRepository
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.data.models.CourseEnrollment
import tech.belvizo.semester.course.domain.usecases.CourseManager
import tech.belvizo.semester.firebase.auth.AuthManager
import tech.belvizo.semester.llm.SemesterAI
import tech.belvizo.semester.monetization.data.models.isActive
import tech.belvizo.semester.monetization.domain.models.Expense
import tech.belvizo.semester.monetization.domain.repositories.ExpenseRepository

/**
 * AppRepository members are delegated to userRepo.
 */
class UserManager(
    private val userRepo: UserRepository,
    private val expenseRepo: ExpenseRepository,
    private val courseManager: CourseManager,
    private val authManager: AuthManager

) : AppRepository<User> by userRepo {

    /**
     * Starts empty, and getUser treats an empty user as not yet loaded.
     */
    private var mUser: User = User()

    // Keeps the cached user in sync with every emitted value
    val streamUser: Flow<User> = userRepo
        .streamUser()
        .map {
            mUser = it
            it
        }

    suspend fun addCoins(amount: Int) {
        // If the fetch fails, the total is computed from an empty User; with 10 coins, addCoins(5)
        // writes 15.
        val user = fetchUser().getOrElse { User() }
        val newCoins = user.coins + amount
        updateUser(
            mapOf(
                User::coins.name to newCoins
            )
        )
    }

    private suspend fun deductCoins(amount: Int) {
        val user = fetchUser().getOrElse { User() }
        // With 20 coins and a bill of 7 this writes 13.
        val newCoins = user.coins - amount
        updateUser(data = mapOf(User::coins.name to newCoins))
    }

    suspend fun addEnrollment(enrollment: CourseEnrollment) {
        // Works from the cached user, not a fresh fetch, so a stale or empty cache feeds the
        // enrollment.
        val currentUser = mUser
        val old = currentUser.student
        val newUser = currentUser.copy(enrollment = enrollment)
        // If the copied user yields no student, nothing is enrolled or written. The course
        // enrollment runs before the user write, and the SemesterAI globals are refreshed last.
        newUser.student?.let {
            courseManager.enrollStudent(old, it)
            updateUser(
                mapOf(
                    User::enrollment.name to enrollment
                )
            )
            // reload = true makes the course reload after the enrollment write.
            SemesterAI.course = courseManager.getMyCourse(reload = true).getOrElse {
                Course()
            }
            SemesterAI.user = fetchUser().getOrElse { User() }
        }
    }

    suspend fun didUserJustInstall(): Boolean = userRepo.didUserJustInstall()

    suspend fun completeEvent(name: String) {
        addToListField(
            id = mUser.id,
            User::completedAppEvents.name,
            name
        )
    }

    suspend fun fetchUser(): Result<User> {
        return runCatching {
            userRepo.getAppUser().getOrThrow().also {
                mUser = it
            }
        }
    }

    suspend fun getUser(): User {
        // A non-empty cache is returned without a repository call.
        return if (mUser.isNotEmpty()) {
            mUser
        } else {
            fetchUser().getOrNull() ?: User()
        }
    }

    suspend fun updateUser(data: Map<String, Any>): Result<Unit> = userRepo.updateUser(data)

    suspend fun billUser(expenses: List<Expense>) {
        withContext(Dispatchers.IO) {
            // The total counts every amount, but only positive ones are recorded below; amounts 5,
            // 0 and 3 deduct 8 coins and add two expense records.
            val total = expenses.sumOf { it.amount }
            // withContext returns only after the deduction and all expense launches finish.
            launch {
                deductCoins(amount = total)
            }
            expenses
                .filter { it.amount > 0 }
                .forEach { expense ->
                    launch {
                        expenseRepo
                            .addExpense(
                                expense.copy(
                                    userId = mUser.id
                                )
                            )
                    }
                }
        }
    }

    suspend fun editEmail(email: String, password: String): Result<Result<Unit>> {
        // The outer Result fails when the auth email change fails, and the inner Result carries
        // the outcome of the user write.
        return authManager.updateEmail(email, password).mapCatching {
            updateUser(mapOf(User::email.name to email))
        }
    }

    /**
     * Ends the user's active subscriptions now and drops the given store product ids from activeSkus.
     */
    suspend fun cancelSubscription(skus: List<String>) {
        // Falls back to the cached user when the fetch fails.
        val user = fetchUser().getOrElse { mUser }
        val now = System.currentTimeMillis()
        updateUser(
            mapOf(
                User::subscriptions.name to user.subscriptions.map { if (it.isActive()) it.copy(endDate = now) else it },
                User::activeSkus.name to user.activeSkus.filterNot { it in skus }
            )
        )
    }

    suspend fun billUser(expense: Expense) {
        billUser(listOf(expense))
    }

    private suspend fun updateFCMToken(
        usr: User
    ) {
        // Leaves the stored token unchanged if the token cannot be got.
        val token = runCatching { FirebaseMessaging.getInstance().token.await() }.getOrElse { return }
        if (usr.fcmToken != token) {
            update(usr.id, mapOf(User::fcmToken.name to token))
            // Refreshes the cache after the token write.
            fetchUser()
        }
    }

    suspend fun getAllUserData() = withContext(Dispatchers.IO) {
        // Run on each sign-in: the cached user may be the account signed in before, so it is
        // dropped and the signed-in user is fetched.
        mUser = User()
        // With the cache just reset, this always goes to the repository.
        val usr = getUser()
        // getAllUserData still waits for this launch before returning, since it runs inside
        // withContext.
        launch {
            updateFCMToken(usr)
        }
    }

    /**
     * Adds each of the given phone numbers to the user's data, one launch per number.
     */
    suspend fun updateUserPhoneNumbers(phoneNumbers: List<String>) = withContext(Dispatchers.IO) {
        // Each number gets its own repository call, and these calls run concurrently.
        phoneNumbers.forEach { phoneNumber ->
            launch {
                userRepo.addToArrayInUserData(
                    User::phoneNumber.name,
                    phoneNumber
                )
            }
        }
    }
}
