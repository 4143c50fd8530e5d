package com.lanmetec.mobistream.ui.settings

import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Each call passes the activity to ViewModelOwner.from and returns its result as the store owner.
 */
class StoreOwnerSupplier(private val activity: AppCompatActivity) : () -> ViewModelOwner {
    override operator fun invoke() = ViewModelOwner.from(activity)
}
