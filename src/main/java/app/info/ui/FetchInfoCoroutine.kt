/*
 * Runs one suspendable load for a single info page and stores the returned text in the view
 * model's info holder.
 */
package app.info.ui

import com.lanmetec.mobistream.ui.info.InfoActivity

/**
 * Loads the text of one info page into the view model.
 */

class FetchInfoCoroutine(private val viewModel: InfoViewModel, private val tab: InfoActivity.InfoPage) {
    suspend fun fetch() {
        // As an expression without else, this when must name every page, so a new page needs its
        // own branch here.
        val info = when(tab) {
            InfoActivity.InfoPage.COMMUNITY -> viewModel.repository.fetchCommunityInfo()
            InfoActivity.InfoPage.PRIVACY -> viewModel.repository.fetchPrivacyInfo()
            InfoActivity.InfoPage.TERMS -> viewModel.repository.fetchTermsInfo()
            InfoActivity.InfoPage.SUBS_INFO -> viewModel.repository.fetchSubsInfo()
        }
        viewModel.mutableInfo.value = info
    }
}
