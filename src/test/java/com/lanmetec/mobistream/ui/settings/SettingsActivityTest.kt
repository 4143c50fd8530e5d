/*
 * Starts SettingsActivity under Robolectric with the option sets that Koin's ChannelSource gives
 * for screenSettings(true). It flips one switch row, then picks a choice for another row in the
 * SettingsDialog that row opens. It checks the OptionSet list the activity returns under
 * settings_result after back is pressed. Koin is stopped after each test so its global context
 * isn't still started for the next test's application.
 */
package com.lanmetec.mobistream.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.settings.option.OptionSet
import app.settings.option.ToggleOption
import app.twitch.contract.ChannelSource
import app.ui.dialog.SettingsDialog
import app.settings.listeners.SettingsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screenrecorder.screenmirroring.R

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aSwitchAndAPickedChoiceComeBackAsTheResult() {
        // the camera tab's option sets, as the config screen sends them
        val sets = ArrayList(GlobalContext.get().get<ChannelSource>().screenSettings(true))
        val activity = Robolectric.buildActivity(SettingsActivity::class.java,
            Intent(app, SettingsActivity::class.java).putParcelableArrayListExtra("settings", sets)).setup().get()
        idle()
        val list = (activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
            .getTag(R.id.dataBinding) as app.ui.binding.AdListBinding).recyclerView
        // Laying the list out at 1080 by 5000 pixels makes it create view holders for its rows;
        // findViewHolderForAdapterPosition gives null for a row without one.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)

        val switchAt = sets.indexOfFirst { it.options.lastOrNull() is ToggleOption }
        // A switch row is the first whose last option is a ToggleOption; a choice row has more
        // than one option and doesn't end in one. Either index is -1 when no set fits, and
        // sets[-1] then throws.
        val spinnerAt = sets.indexOfFirst { it.options.size > 1 && it.options.last() !is ToggleOption }
        val switchWas = sets[switchAt].selected
        (list.findViewHolderForAdapterPosition(switchAt) as SettingsAdapter.SwitchViewHolder).binding.toggle.performClick()
        list.findViewHolderForAdapterPosition(spinnerAt)!!.itemView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as SettingsDialog
        val choices = dialog.binding.recyclerView
        choices.measure(0, 0); choices.layout(0, 0, 1080, 5000)
        choices.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertFalse(dialog.isShowing)

        activity.onBackPressed()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableArrayListExtra<OptionSet>("settings_result")!!
        // The switch's selected is taken as 0 or 1, so 1 - switchWas flips it: 0 becomes 1 and 1
        // becomes 0. The choice row's expected 1 matches the choice tapped at adapter position 1.
        assertEquals(1 - switchWas, result[switchAt].selected)
        assertEquals(1, result[spinnerAt].selected)
    }
}
