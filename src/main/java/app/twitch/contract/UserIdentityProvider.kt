package app.twitch.contract

/**
 * All four getters suspend and return a non-null String.
 */
interface UserIdentityProvider {
    suspend fun getUserId(): String
    suspend fun getUserName(): String
    suspend fun getUserImage(): String
    suspend fun getClientName(): String
}
