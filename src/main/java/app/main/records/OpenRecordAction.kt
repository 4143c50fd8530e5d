package app.main.records

import com.lanmetec.mobistream.model.entities.Record
import com.lanmetec.mobistream.ui.media.MediaActivity

/**
 * Opens the record in MediaActivity directly, with no permission check, and throws if the fragment
 * is detached.
 */
class OpenRecordAction(private var feed: FeedFragment) : (Record) -> Unit {

    override fun invoke(record: Record) {
        MediaActivity.start(feed.requireActivity(), record.title, record.path)
    }
}
