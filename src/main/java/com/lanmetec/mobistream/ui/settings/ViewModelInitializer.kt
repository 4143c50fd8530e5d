package com.lanmetec.mobistream.ui.settings

import app.settings.listeners.SettingsViewModel
import d.b.c.i_2

/**
 * No qualifier or parameters are passed from SettingsActivity. The view model class is fixed to
 * SettingsViewModel.
 */
class ViewModelInitializer(
    private val activity: i_2,
    private val qualifier: l.b.b.l.a?,
    private val storeOwner: () -> Any?,
    private val parameters: (() -> Any)?
) : () -> SettingsViewModel {

    override operator fun invoke(): SettingsViewModel =
        f.d.x.a.a.r(activity, qualifier, storeOwner, SettingsViewModel::class, parameters)
}
