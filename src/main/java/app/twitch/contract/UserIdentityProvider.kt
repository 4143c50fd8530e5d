/*
 * Declares suspend fetches of subscription, terms, community and privacy information, each
 * returned as a string.
 */
package app.twitch.contract

interface UserIdentityProvider {
    suspend fun fetchSubsInfo(): String
    suspend fun fetchTermsInfo(): String
    suspend fun fetchCommunityInfo(): String
    suspend fun fetchPrivacyInfo(): String
}
