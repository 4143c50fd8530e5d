package app.ui.sheet

/**
 * A value posted through LiveData that is handed out once: the first observer takes it, and a
 * later observer (or the same one after a configuration change) gets nothing.
 */
open class OneShotEvent<out T>(@JvmField val content: T) {

    @JvmField
    var hasBeenHandled = false

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
