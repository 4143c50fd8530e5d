/*
 * Routes a selected record through FeedFragment.openRecord, so storage permissions are checked
 * first.
 */
package app.main.records

import com.lanmetec.mobistream.model.entities.Record

class RecordSelectedAction(private var feed: FeedFragment) : (Record) -> Unit {

    override fun invoke(record: Record) = feed.openRecord(record)
}
