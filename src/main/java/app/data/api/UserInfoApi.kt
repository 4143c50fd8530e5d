package app.data.api

import app.data.model.UserInfo
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * Interface to access the OAuth Api's User Info endpoint
 */
interface UserInfoApi {

    /**
     * No leading slash, so the path resolves under the base URL's path. authorization is the full
     * header value.
     */
    @GET("oauth2/v3/userinfo")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getUserInfo(@Header("Authorization") authorization: String): UserInfo
}
