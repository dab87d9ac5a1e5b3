/*
 * Extends AppRepository<User> with user-specific calls. Creating, updating, appending to arrays,
 * deleting and reading the app user take no id argument. The lookups by email or id may yield a
 * null User, a Flow streams the User, and the install check returns a plain Boolean rather than a
 * Result.
 */
package tech.belvizo.semester.core.domain.repositories

import kotlinx.coroutines.flow.Flow
import tech.belvizo.semester.core.data.models.User

interface UserRepository : AppRepository<User> {
    suspend fun createUser(user: User): Result<Unit>
    suspend fun updateUser(data: Map<String, Any?>): Result<Unit>
    suspend fun addToArrayInUserData(field: String, data: Any): Result<Unit>

    suspend fun deleteUser(): Result<Unit>

    // Read user data
    suspend fun getAppUser(): Result<User>
    suspend fun getAllUsers(): Result<List<User>>
    suspend fun getUserByEmail(email: String): Result<User?>
    suspend fun getUserById(userId: String): Result<User?>

    // Real-time listeners
    fun streamUser(): Flow<User>

    // Checks
    suspend fun didUserJustInstall(): Boolean
}
