/*
 * Serves four fixed text documents: subscription info, terms of use, community guidelines and
 * privacy policy. Each is read whole from a bundled raw resource.
 */
package app.repository

import android.content.Context
import app.twitch.contract.UserIdentityProvider
import app.util.DisplayUtils
import kotlinx.coroutines.withContext
import screenrecorder.screenmirroring.R

/**
 * Each fetch loads a raw resource through DisplayUtils.readRawText on the repository dispatcher, off the
 * caller's thread.
 */
class DefaultInfoRepository(private val context: Context) : BaseRepository(), UserIdentityProvider {

    /**
     * No exception is caught here, so a failure from readRawText reaches the caller directly,
     * unlike the Success/Error results in other repositories.
     */
    override suspend fun fetchSubsInfo(): String = withContext(dispatcher) {
        DisplayUtils.readRawText(context, R.raw.subs_info)
    }

    override suspend fun fetchTermsInfo(): String = withContext(dispatcher) {
        DisplayUtils.readRawText(context, R.raw.terms_use)
    }

    override suspend fun fetchCommunityInfo(): String = withContext(dispatcher) {
        DisplayUtils.readRawText(context, R.raw.community)
    }

    override suspend fun fetchPrivacyInfo(): String = withContext(dispatcher) {
        DisplayUtils.readRawText(context, R.raw.privacy_policy)
    }

}
