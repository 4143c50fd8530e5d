package com.lanmetec.mobistream.ui.shield

import d.b.c.i_2

/**
 * Each call passes the activity to l.b.a.b.a.b.a and returns its result as the store owner.
 */
class StoreOwnerSupplier(private val activity: i_2) : () -> Any? {
    override operator fun invoke() = l.b.a.b.a.b.a(activity)
}
