/*
 * Shows the list of saved records and opens or shares them. The fragment binds FeedViewModel to
 * the list layout and wires its one-shot events to small action classes that call back into it. It
 * reloads the list in four situations: on every start, on a successful save broadcast, on the
 * shared view model's record-saved event, and after each load scrolls to the top. selectedRecord
 * carries a record across a storage-permission request, so openRecord and
 * onRequestPermissionsResult must run in that order.
 */
package app.main.records

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.main.MainActivityCallbacks
import app.main.ChannelListViewModel
import app.ui.binding.ListBindingBase
import app.ui.sheet.OneShotObserver
import app.util.DisplayUtils
import com.lanmetec.mobistream.model.entities.Record
import com.lanmetec.mobistream.ui.media.MediaActivity
import com.lanmetec.mobistream.util.billing.BillingManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenrecorder.screenmirroring.R

class FeedFragment : Fragment() {

    /**
     * Assigned in onCreateView; ScrollToTopAction reads it, so any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListBindingBase
    /**
     * Created in onViewCreated; until then the ads checks treat it as absent and keep ads enabled.
     */
    private var billingManager: BillingManager? = null
    /**
     * Public so the action classes in this package can reload data and reach the view model.
     */
    val feedViewModel by viewModel<FeedViewModel>()
    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and shared
     * with it.
     */
    private val mainViewModel by sharedViewModel<ChannelListViewModel>()
    private var listener: MainActivityCallbacks? = null
    private var selectedRecord: Record? = null

    private val saveStateReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra counts as false, so only an explicit successful save reloads the
            // list, after a delay of 500.
            if (intent?.getBooleanExtra("is_successful", false) == true) {
                DisplayUtils.postDelayed({ feedViewModel.loadData() }, 500)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MainActivityCallbacks, or this cast throws
        // ClassCastException.
        listener = context as MainActivityCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListBindingBase.inflate(inflater, container, false)
        binding.setItems(feedViewModel)
        // Lets bound LiveData values in the layout update while this fragment is active.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reopens the record stored by openRecord, which re-checks the permissions. If any
        // permission was denied, nothing happens.
        if (requestCode == STORAGE_PERMISSION_REQUEST && DisplayUtils.isAllGranted(grantResults)) {
            openRecord(selectedRecord)
        }
    }

    override fun onStart() {
        super.onStart()
        // Ads are disabled only when a BillingManager exists and the shared purchased flag is set.
        // The same condition then notifies the host.
        feedViewModel.isAdsEnabled.value = !(billingManager != null && BillingManager.purchased)
        if (billingManager != null && BillingManager.purchased) {
            listener?.onPurchased()
        }
        feedViewModel.loadData()
        // Registered in onStart and unregistered in onStop; the two calls must stay paired or
        // unregister throws.
        // Not exported: the save broadcast comes from this app's own RecordService.
        activity?.let { ContextCompat.registerReceiver(it, saveStateReceiver, IntentFilter("BROADCAST_ACTION_SAVED_STATE_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED) }
    }

    override fun onStop() {
        super.onStop()
        // Uses the activity, matching registration against the same context.
        activity?.unregisterReceiver(saveStateReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new BillingManager is built each time the view is created, before the ads flag is
        // first computed.
        billingManager = BillingManager(requireActivity() as AppCompatActivity, savedInstanceState)

        feedViewModel.isAdsEnabled.value = !(billingManager != null && BillingManager.purchased)

        val textView = binding.emptyText
        val textToSpan = getString(R.string.no_records_focus)
        // Case-sensitive search for the focus phrase inside the empty-state text; if it is absent,
        // the text stays uncoloured.
        val startIndex = textView.text.indexOf(textToSpan, 0, false)
        if (startIndex != -1) {
            // For example, a phrase of length 6 found at index 4 gives a span over characters 4 to
            // 10, and SPAN_EXCLUSIVE_EXCLUSIVE keeps that range fixed.
            val endIndex = startIndex + textToSpan.length
            val spanned = SpannableString(textView.text)
            // Despite its name, this span only colours the phrase with colorAccent; it adds no
            // click handling.
            val clickableSpan = ForegroundColorSpan(
                    androidx.core.content.ContextCompat.getColor(textView.context,
                            R.color.colorAccent))
            spanned.setSpan(clickableSpan, startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spanned
        }
        // If the layout has no recyclerView, no adapter is set and the list stays empty.
        binding.recyclerView?.adapter = FeedAdapter(feedViewModel)
        // Tied to viewLifecycleOwner so that the observers are removed when the view is destroyed
        // and are not stacked up when it is recreated.
        feedViewModel.playEvent.observe(viewLifecycleOwner,
                OneShotObserver(RecordSelectedAction(this)))
        feedViewModel.shareEvent.observe(viewLifecycleOwner,
                OneShotObserver(SharePathAction(this)))
        // A second observer of playEvent: each event is handled once, by the observer added first.
        feedViewModel.playEvent.observe(viewLifecycleOwner,
                OneShotObserver(OpenRecordAction(this)))
        mainViewModel.recordSavedEventData.observe(viewLifecycleOwner,
                OneShotObserver(RefreshFeedAction(this)))
        // Each load-state event schedules a scroll to the first item.
        feedViewModel.loadState.observe(viewLifecycleOwner,
                OneShotObserver(DelayedScrollToTopAction(this)))
    }

    fun openRecord(record: Record?) {
        // Stored before the permission check so that a granted request can reopen the same record,
        // even if it is null.
        selectedRecord = record
        if (DisplayUtils.hasPermissions(this, STORAGE_PERMISSIONS)) {
            if (record != null) {
                MediaActivity.start(requireActivity(), record.title, record.path)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(STORAGE_PERMISSIONS, STORAGE_PERMISSION_REQUEST)
        }
    }

    /**
     * 702 identifies this fragment's storage request in onRequestPermissionsResult; both read and
     * write storage permissions must be held.
     */
    companion object {

        private const val STORAGE_PERMISSION_REQUEST = 702
        private val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
