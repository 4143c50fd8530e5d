package app.ui.sheet

import androidx.lifecycle.Observer

/** Observes OneShotEvents and hands each content, once, to [action]. */
class OneShotObserver<T>(private val action: (T) -> Unit) : Observer<OneShotEvent<T?>?> {
    override fun onChanged(value: OneShotEvent<T?>?) {
        value?.getContentIfNotHandled()?.let(action)
    }
}
