package com.lanmetec.mobistream.ui.shield

import app.shield.ShieldViewModel
import d.b.c.i_2

/**
 * No qualifier or parameters are passed from ShieldActivity. The view model class is fixed to
 * ShieldViewModel.
 */
class ViewModelInitializer(
    private val activity: i_2,
    private val qualifier: l.b.b.l.a?,
    private val storeOwner: () -> Any?,
    private val parameters: (() -> Any)?
) : () -> ShieldViewModel {

    override operator fun invoke(): ShieldViewModel =
        f.d.x.a.a.r(activity, qualifier, storeOwner, ShieldViewModel::class, parameters)
}
