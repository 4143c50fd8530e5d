/*
 * Opens InfoActivity on its community page from the fragment's host activity; requireActivity
 * throws if the fragment is detached.
 */
package app.ui.broadcast

import com.lanmetec.mobistream.ui.info.InfoActivity

class OpenCommunityAction(private val fragment: PermissionFragment) : Function0<Unit> {

    override fun invoke() {
        val act = fragment.requireActivity()
        val infoArg = InfoActivity.InfoPage.COMMUNITY
        InfoActivity.start(act, infoArg)
    }
}
