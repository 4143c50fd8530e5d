/*
 * Scrolls the feed to the top after a delay of 400 via DisplayUtils.postDelayed.
 */
package app.main.records

import app.util.DisplayUtils

class DelayedScrollToTopAction(private var feed: FeedFragment) : (Unit) -> Unit {

    override fun invoke(v: Unit) {
        DisplayUtils.postDelayed(ScrollToTopAction(feed), 400)
    }
}
