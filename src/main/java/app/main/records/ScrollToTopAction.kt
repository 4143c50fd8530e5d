/*
 * Jumps the feed list to position 0; no-op without recyclerView.
 */
package app.main.records

class ScrollToTopAction(private var feed: FeedFragment) : () -> Unit {

    override fun invoke() {
        feed.binding.recyclerView?.scrollToPosition(0)
    }
}
