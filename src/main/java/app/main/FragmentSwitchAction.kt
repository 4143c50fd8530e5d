/*
 * Shows the main screen's page for a position in the fragment container, reusing a fragment
 * already registered under that position's string tag. Position 0 gets a FeedFragment and any
 * other value a SettingsFragment. For example, position 1 on first use creates a SettingsFragment
 * tagged "1". Later calls with 1 swap that same instance back in, and do nothing if it is already
 * displayed.
 */
package app.main

import androidx.fragment.app.Fragment
import app.main.offer.SettingsFragment
import app.main.records.FeedFragment
import app.util.DisplayUtils
import com.lanmetec.mobistream.ui.main.MainActivity
import screenrecorder.screenmirroring.R

class FragmentSwitchAction(private var activity: MainActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        var fragment: Fragment?
        val sm = activity.supportFragmentManager
        fragment = sm.findFragmentByTag(position.toString())
        if (fragment == null) {
            when (position) {
                0 -> fragment = FeedFragment()
                else -> fragment = SettingsFragment()
            }
            DisplayUtils.replaceFragment(activity, R.id.fragment_container,
                    fragment, position.toString(), addToBackStack = false)
        } else if (fragment != sm.findFragmentById(R.id.fragment_container)) {
            DisplayUtils.replaceFragment(activity, R.id.fragment_container,
                    fragment, null, addToBackStack = false)
        }
    }
}
