/*
 * One test taps the action button of the activity's binding and expects a dialog to be showing.
 * The other sets mCredential to a GoogleAccountCredential with a fixed token and calls fetchYtData
 * on the view model. Once step is 1, it expects a non-empty channel title and an http picture URL
 * in the ConfigStore held by Koin.
 */
package com.lanmetec.mobistream.ui.singin

import com.lanmetec.mobistream.idleUntil
import com.lanmetec.mobistream.WebApiStandIn
import app.repository.DefaultYtRepository
import app.twitch.contract.ConfigStore
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import android.os.Looper
import android.view.ViewGroup
import app.ui.binding.PlayerControlsBaseBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screenrecorder.screenmirroring.R

/**
 * The YouTube sign-in from a chosen account to the channel shown as signed in. Google's sign-in
 * service can't be had here: the run hands in the account's token where the service would.
 */
@RunWith(RobolectricTestRunner::class)
class SingYtActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val web = WebApiStandIn()

    @Test
    fun signInOnAPhoneWithoutPlayServicesShowsItsDialog() {
        val activity = Robolectric.buildActivity(SingYtActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

        (root.getTag(R.id.dataBinding) as PlayerControlsBaseBinding).actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun chosenAccountGivesItsChannelAsTheSignedInStep() {
        val activity = Robolectric.buildActivity(SingYtActivity::class.java).setup().get()
        // The scope string is oauth2: followed by the SCOPES joined by spaces, so scopes a and b
        // give "oauth2:a b". Overriding getToken returns yt-token without asking GoogleAuthUtil
        // for one.
        activity.mCredential = object : GoogleAccountCredential(app, "oauth2:" + DefaultYtRepository.SCOPES.joinToString(" ")) {
            override fun getToken() = "yt-token"
        }
        activity.viewModel.fetchYtData(activity.mCredential, false)
        idleUntil { activity.viewModel.step.value == 1 }

        assertEquals(1, activity.viewModel.step.value)
        val store = GlobalContext.get().get<ConfigStore>(ConfigStore::class)
        // the channel's title and picture, as the server knows the token's user
        assertEquals(true, store.channelTitle!!.isNotEmpty())
        // Only the shape of the URL is checked, a start of http, not a fixed address.
        assertEquals(true, store.channelPictureUrl!!.startsWith("http"))
    }
}
