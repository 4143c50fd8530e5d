/*
 * Shares a file as video/mp4 through the system chooser, using a content URI from FileProvider
 * with the package name as authority.
 */
package app.main.records

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.core.content.FileProvider
import screenrecorder.screenmirroring.R
import java.io.File

class SharePathAction(private var feed: FeedFragment) : (String) -> Unit {

    override fun invoke(path: String) {
        val context = feed.requireContext()
        val packageName = feed.requireActivity().packageName
        val file = File(path)
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for that authority.
        val uri = FileProvider.getUriForFile(context, packageName, file)
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "video/mp4"
        }
        val shareIntent = Intent.createChooser(intent, feed.resources.getText(R.string.share_via))
        // Each activity that resolves the chooser intent is granted read access to the URI before
        // the chooser starts, since the receiving app cannot open the content URI without that
        // grant.
        val resInfoList: List<ResolveInfo> =
                feed.requireActivity().packageManager
                        .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val targetPackage = resolveInfo.activityInfo.packageName
            feed.requireActivity()
                    .grantUriPermission(targetPackage, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        feed.startActivity(shareIntent)
    }
}
