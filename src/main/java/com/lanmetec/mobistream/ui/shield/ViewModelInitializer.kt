/*
 * Resolves ShieldViewModel through Koin for the shield activity's lazy delegate, scoped to the
 * supplied owner's ViewModelStore and using the activity's default creation extras and Koin scope.
 * The opt-in is needed because resolveViewModel is marked as internal Koin API.
 */
package com.lanmetec.mobistream.ui.shield

import androidx.appcompat.app.AppCompatActivity
import app.shield.ShieldViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelInitializer(
    private val activity: AppCompatActivity,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ShieldViewModel {

    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ShieldViewModel =
        resolveViewModel(ShieldViewModel::class, storeOwner().storeOwner.viewModelStore, null,
            activity.defaultViewModelCreationExtras, qualifier, activity.getKoinScope(), parameters)
}
