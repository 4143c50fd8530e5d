package app.live

import com.lanmetec.mobistream.ui.live.LiveActivity

/**
 *Met a jour le nom stocké pour la page d'activité d'édition de texte.
 */

class UpdateLiveTextAction(private val activity: LiveActivity) : (String) -> Unit {

    override fun invoke(text: String) {
        val viewModel = activity.viewModel
        // The shown value and the cached copy both get the same text.
        viewModel.thirdPartyName.value = text
        viewModel.cacheRepository.customRtmpUrl = text
    }
}
