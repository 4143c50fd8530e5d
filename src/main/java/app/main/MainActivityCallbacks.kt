package app.main

/**
 * Interface definition for a callback to be invoked by fragment.
 */
interface MainActivityCallbacks {

    /**
     * FeedFragment calls this on start when a purchase is already recorded.
     */
    fun onPurchased()
}
