/*
 * Runs the cockpit screen: a horizontal pager of pages, a connect button, an options button and a
 * connection-state banner, all driven by CockpitViewModel. Lifecycle callbacks and clicks become
 * CockpitFragmentEvent values sent to the view model. Its LiveData streams come back to fill the
 * pager, fade buttons, colour the banner and status bar, and pass actions to
 * CockpitFragmentActionHandler. The selected page index is kept in ObdService.selectedPagePosition
 * so a reload of pages lands on the same page. A USB permission receiver is registered when the
 * view model asks and unregistered in onDestroy.
 */
package ru.cyleno.vagcockpit.presentation.cockpit

import android.content.Context
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.broadcast.UsbPermissionBroadcastReceiver
import ru.cyleno.vagcockpit.databinding.FragmentCockpitBinding
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.connection.ObdServiceState
import ru.cyleno.vagcockpit.presentation.cockpit.mvi.CockpitFragmentEvent
import ru.cyleno.vagcockpit.service.ObdService
import ru.cyleno.vagcockpit.utils.animatedAlpha
import ru.cyleno.vagcockpit.utils.animatedTranslateY
import ru.cyleno.vagcockpit.utils.onClick
import ru.cyleno.vagcockpit.utils.post
import ru.cyleno.vagcockpit.utils.fragment.singleActivity
import timber.log.Timber

@AndroidEntryPoint
class CockpitFragment :
    Hilt_CockpitFragment<FragmentCockpitBinding>(R.layout.fragment_cockpit) {

    private val viewModel: CockpitViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var usbManager: UsbManager

    /**
     * Built on first use in onViewCreated, after Hilt has injected usbManager; reading it earlier
     * would hit an uninitialised lateinit.
     */
    private val actionHandler by lazy(LazyThreadSafetyMode.NONE) { CockpitFragmentActionHandler(usbManager) }
    /**
     * Keeps the receiver from being registered twice, and from being unregistered when it was
     * never registered.
     */
    private var isUsbPermissionBroadcastRegistered: Boolean = false

    /**
     * Null when the pager index is past the adapter's list, for example before any pages have
     * loaded.
     */
    private val currentPage: CockpitPage?
        get() = pagesAdapter.getPages().getOrNull(binding.pager.currentItem)

    override val screenName: String get() = SCREEN_NAME

    /**
     * Kept as one instance so removeCallbacks in onPause and onTouchChildRecycler can cancel a
     * pending hide; the isResumed check skips the fade if a posted run still fires after pause.
     */
    private val hideOptionsButtonRunnable = Runnable {
        if (isResumed) hideOptionsButton()
    }

    /**
     * Lazy, so register and unregister both act on the same receiver object.
     */
    private val usbPermissionsBroadcastReceiver by lazy { UsbPermissionBroadcastReceiver { isPermissionGranted ->
        viewModel.handleEvent(CockpitFragmentEvent.OnUsbPermissionResultReceived(isPermissionGranted))
    } }

    private var isConnected = false

    private lateinit var pagesAdapter: CockpitPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.handleEvent(CockpitFragmentEvent.OnCreate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.handleEvent(CockpitFragmentEvent.OnConfigurationChanged(resources.configuration.orientation))
        // The adapter must exist before setupViews assigns it to the pager and before
        // observeLiveData feeds it pages.
        pagesAdapter = CockpitPagerAdapter(this)
        actionHandler.setup(this, viewModel)

        setupViews()
        observeLiveData()
        viewModel.loadPages()
        // Bound to viewLifecycleOwner, so the callback goes away with the view; back presses go to
        // the view model instead of the default handling.
        singleActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.handleEvent(CockpitFragmentEvent.OnBackPressed)
        }
    }

    override fun createViewBinding(view: View) = FragmentCockpitBinding.bind(view)

    override fun onResume() {
        super.onResume()
        viewModel.handleEvent(CockpitFragmentEvent.OnResume)
    }

    override fun onPause() {
        // Cancels a pending hide before pausing, so no fade is posted against a paused screen.
        binding.optionsButton.removeCallbacks(hideOptionsButtonRunnable)
        viewModel.handleEvent(CockpitFragmentEvent.OnPause)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterUsbPermissionsBroadcastReceiver()
    }

    private fun setupViews() {
        setupPager()
        binding.btnConnect.onClick { viewModel.handleEvent(CockpitFragmentEvent.OnConnectClick(currentPage)) }
        binding.btnConnect.setOnLongClickListener { viewModel.onConnectLongClick() }
        binding.ivCockpitOptions.onClick { viewModel.handleEvent(CockpitFragmentEvent.OnMenuClick(currentPage)) }
    }

    private fun setupPager() {
        binding.pager.adapter = pagesAdapter
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With no items, leaves the analytics event unsent and the stored position
                // unchanged, so a reload does not reset to page 0.
                if (pagesAdapter.itemCount == 0) return
                analytics.trackEvent(
                    buildEvent(COCKPIT_PAGE_SELECTED_EVENT_NAME) {
                        put(COCKPIT_PAGE_TYPE_PARAM_NAME, pagesAdapter.getPageType(position))
                    }
                )
                // Read back in the pagesLiveData observer, so the page survives a rebuilt view or
                // a fresh page list.
                ObdService.selectedPagePosition = position
            }
        })

        // ViewPager2's first child is its inner RecyclerView. Any failure here is logged and the
        // touch listener is simply not set.
        runCatching { binding.pager.getChildAt(0) }
            .onFailure { e -> Timber.tag(TAG).e(e, "Failed to set click listener on pager child") }
            .getOrNull()
            ?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    showOptionsButton()
                }

                // Returning false leaves the event unconsumed, so swipes still reach the pager;
                // only ACTION_DOWN reveals the options button.
                false
            }

        binding.dotsIndicator.setViewPager2(binding.pager)
    }

    private fun observeLiveData() = with(viewModel) {
        pagesLiveData.observe { pages ->
            pagesAdapter.updateItems(pages)
            // Jumps without animation to the stored page once the new items are in place.
            binding.pager.setCurrentItem(ObdService.selectedPagePosition, false)
        }
        connectedToEcuLiveData.observe(::updateConnectButtonState)
        forceScrollToPositionLiveData.observe { position ->
            binding.pager.setCurrentItem(position, false)
        }
        selectedPageLiveData.observe { page ->
            binding.post { pager.setCurrentItem(page, true) }
        }
        connectionStateLiveData.observe(::updateConnectionState)
        registerUsbPermissionsBroadcastReceiverLiveData.observe { registerUsbPermissionBroadcastReceiver() }

        actionsLiveData.observe(actionHandler::handleAction)
    }

    private fun updateConnectButtonState(isConnected: Boolean) {
        // A fade still running from the previous state would finish by hiding or showing the
        // button; cancelling it first prevents that.
        this.isConnected = isConnected
        // A fade still running from the previous state would end hiding or showing the button.
        binding.btnConnect.animate().cancel()

        if (isConnected) {
            delayedHideOptionsButton()
            // Connected: the connect button fades out and becomes GONE at the end, and the options
            // button is scheduled to hide. Disconnected: it becomes VISIBLE at the start so the
            // fade-in can be seen.
            binding.btnConnect.animatedAlpha(0f, { it.visibility = View.GONE })
        } else {
            binding.btnConnect.animatedAlpha(1f, doOnStart = { it.visibility = View.VISIBLE })
        }
    }

    private fun delayedHideOptionsButton() {
        // This can run from an animation end callback after the view is destroyed, so the binding
        // is checked first.
        if (nullableBinding != null) {
            binding.optionsButton.postDelayed(hideOptionsButtonRunnable, 2000)
        }
    }

    private fun hideOptionsButton() {
        binding.optionsButton.animatedAlpha(0f, doOnEnd = { it.visibility = View.GONE })
    }

    private fun showOptionsButton() {
        binding.optionsButton.animatedAlpha(
            1f,
            { delayedHideOptionsButton() },
            { it.visibility = View.VISIBLE }
        )
    }

    private fun updateConnectionState(state: ObdServiceState) {
        binding.txtConnectionState.apply {
            setText(state.titleId)
            visibility = View.VISIBLE
        }
        showConnectionState()

        // The banner is shown first on every state change; for example ConnectingToEcu gives a
        // yellow banner and status bar, while ConnectedToEcu turns them green and also slides the
        // banner away.
        @ColorRes val colorRes = when (state) {
            ObdServiceState.Disconnected, is ObdServiceState.ConnectionFailed -> R.color.red
            ObdServiceState.ConnectingToAdapter,
            is ObdServiceState.ConnectedToAdapter,
            is ObdServiceState.ConnectingToEcu -> R.color.yellow
            is ObdServiceState.ConnectedToEcu -> {
                hideConnectionState()

                R.color.green
            }
        }
        val color = getColor(colorRes)
        binding.txtConnectionState.setBackgroundColor(color)
        updateStatusBarColor(color)
    }

    private fun hideConnectionState() {
        binding.root.post {
            // Moving the banner up by its measured height puts it just above its top edge. Posting
            // lets layout measure the new text first. After a 1000 ms delay the status bar returns
            // to cockpit_primary.
            binding.txtConnectionState.animatedTranslateY(-binding.txtConnectionState.measuredHeight.toFloat()) {
                startDelay = 1000
                withEndAction { updateStatusBarColor(getColor(R.color.cockpit_primary)) }
            }
        }
    }

    private fun showConnectionState() {
        binding.root.post {
            binding.txtConnectionState.animatedTranslateY(0f)
        }
    }

    /**
     * Called from outside the fragment when a page's list is touched; dropping the pending hide
     * first means the two-second timer restarts after the new fade-in.
     */
    fun onTouchChildRecycler() {
        binding.optionsButton.removeCallbacks(hideOptionsButtonRunnable)
        showOptionsButton()
    }

    private fun registerUsbPermissionBroadcastReceiver() {
        if (isUsbPermissionBroadcastRegistered) return
        // Only broadcasts with this action reach the permission receiver.
        val intentFilter = IntentFilter("ru.cyleno.vagcockpit.USB_PERMISSION")
        // From Android 13 a receiver must declare whether it is exported; RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(
                usbPermissionsBroadcastReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            activity?.registerReceiver(usbPermissionsBroadcastReceiver, intentFilter)
        }
        isUsbPermissionBroadcastRegistered = true
    }

    private fun unregisterUsbPermissionsBroadcastReceiver() {
        if (isUsbPermissionBroadcastRegistered) {
            activity?.unregisterReceiver(usbPermissionsBroadcastReceiver)
        }
        // Cleared in every case, so a later request can register the receiver again.
        isUsbPermissionBroadcastRegistered = false
    }

    private companion object {
        const val SCREEN_NAME = "Main"
        const val TAG = "CockpitFragment"

        const val COCKPIT_PAGE_SELECTED_EVENT_NAME = "MainPageChanged"
        const val COCKPIT_PAGE_TYPE_PARAM_NAME = "PageType"
    }
}
