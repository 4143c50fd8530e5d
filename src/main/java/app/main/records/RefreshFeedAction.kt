package app.main.records

class RefreshFeedAction(private var feed: FeedFragment) : (Unit) -> Unit {

    /**
     * Triggered by mainViewModel recordSavedEvent, e.g. after PrepareVideoResultAction saves an
     * imported record.
     */
    override fun invoke(nothing: Unit) {
        feed.feedViewModel.loadData()
    }
}
