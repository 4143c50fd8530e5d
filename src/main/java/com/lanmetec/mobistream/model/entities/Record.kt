/*
 * Defines the ObjectBox entity for a saved recording and builds its display title from a
 * timestamp.
 */
package com.lanmetec.mobistream.model.entities

import android.content.Context
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import screenrecorder.screenmirroring.R

@Entity
data class Record(
    @Id var id: Long = 0,
    val title: String = "",
    val image: String = "",
    val time: Long = 0,
    var duration: Long = 0,
    val path: String = "",
) {
    companion object {
        const val FILE_PART = "mobi_"

        /**
         * Treats time as epoch milliseconds, formats it as day-month-year with a 24-hour clock in
         * the default locale, and inserts the result into R.string.record_title.
         */
        fun formatTitle(context: Context, time: Long): String {
            val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            val dateTitle = formatter.format(Date(time))
            return context.getString(R.string.record_title, dateTitle)
        }
    }
}
