/*
 * Shows a live list of the commands reported by the OBD service bridge, each with its request,
 * response, duration and type. The subscription starts in onResume and is disposed in onPause.
 * Each emission is turned into one DebugMetricItem per command and handed to the injected adapter.
 * After the adapter takes the list, the view scrolls to the end unless the user has scrolled up;
 * the scroll-down button turns auto-scrolling back on.
 */
package ru.cyleno.vagcockpit.presentation.debug

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.Command
import ru.cyleno.obd.core.command.ObdCommand
import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentDebugMetricsListBinding
import ru.cyleno.vagcockpit.databinding.ItemDebugMetricBinding
import ru.cyleno.vagcockpit.domain.ObdServiceBridge
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter
import timber.log.Timber

@AndroidEntryPoint
class DebugMetricsListFragment :
    Hilt_DebugMetricsListFragment(R.layout.fragment_debug_metrics_list) {

    private companion object {
        const val TAG = "DebugMetricsListFragment"
    }

    @Inject lateinit var itemsAdapter: BaseAsyncDifferAdapter
    @Inject lateinit var obdServiceBridge: ObdServiceBridge

    private var binding: FragmentDebugMetricsListBinding? = null

    private var listenMetricsDisposable: Disposable? = null
    /**
     * Starts true, is cleared by any upward scroll and is set again only by the scroll-down
     * button.
     */
    private var isCanScrollRecycler = true

    class DebugMetricItem(val command: Command) : UiItem {

        /**
         * The id is the command text, so two commands with the same stringCommand report the same
         * id.
         */
        override val itemId: String get() {
            return command.stringCommand
        }

        /**
         * Two debug items match only when their commands are equal by Command's own equals; any
         * other UiItem falls back to the interface's default comparison.
         */
        override fun areContentEqualsWith(other: UiItem): Boolean {
            return if (other is DebugMetricItem) {
                command == other.command
            } else {
                super.areContentEqualsWith(other)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentDebugMetricsListBinding.bind(view)
        this.binding = binding

        itemsAdapter.addDelegates(
            debugMetricAdapterDelegate()
        )

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.rvMetrics.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itemsAdapter
            // A negative dy means the list moved toward earlier items, so the user is reading
            // history and new items must not pull the view away.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling up by the user stops auto-scrolling to new items
                    if (dy < 0) {
                        isCanScrollRecycler = false
                    }
                }
            })
        }

        binding.btnScrollDown.setOnClickListener {
            isCanScrollRecycler = true
            // itemCount - 1 is the index of the newest item; the button hides itself until the
            // next time it is needed.
            binding.rvMetrics.scrollToPosition(itemsAdapter.itemCount - 1)
            binding.btnScrollDown.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        startListenMetrics()
    }

    override fun onPause() {
        stopListenMetrics()
        super.onPause()
    }

    override fun onDestroyView() {
        // The binding is cleared here, so the subscription callbacks reach views only through safe
        // calls and skip them once the view is gone.
        binding = null
        super.onDestroyView()
    }

    private fun startListenMetrics() {
        // Subscribing happens on the IO scheduler, and results arrive on the main thread because
        // the adapter and the RecyclerView are touched there.
        listenMetricsDisposable = obdServiceBridge
            .allMetrics()
            .map { commands ->
                commands.map { DebugMetricItem(it) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items ->
                    itemsAdapter.setItems(items) {
                        // This lambda is passed to setItems, and its scroll check reads the flag
                        // at the moment the lambda runs.
                        if (isCanScrollRecycler) {
                            binding?.rvMetrics?.smoothScrollToPosition(itemsAdapter.itemCount)
                        }
                    }
                },
                { Timber.tag(TAG).e(it, "Failed listen all metrics") },
            )
    }

    private fun stopListenMetrics() {
        listenMetricsDisposable?.dispose()
    }

    /**
     * This delegate claims only DebugMetricItem rows, which it binds through
     * ItemDebugMetricBinding.
     */
    private fun debugMetricAdapterDelegate(): AdapterDelegate<List<UiItem>> = adapterDelegateViewBinding<DebugMetricItem, UiItem, ItemDebugMetricBinding>(
        { layoutInflater, root -> ItemDebugMetricBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is DebugMetricItem }
    ) {
        bind {
            binding.txtCommand.text = "--> ${item.command.stringCommand}"
            binding.txtCommandResponse.text = "<-- ${item.command.resultString}"
            binding.txtExecutionDuration.text = "Duration ${item.command.duration} ms"
            val command = item.command
            // TP2.0 is tested before the general CanBusCommand branch, so if it is also a
            // CanBusCommand it keeps its own label. Any other command type shows "Not Set".
            binding.txtCommandType.text = when (command) {
                is ObdCommand -> "ObdCommand"
                is CanBusTP20DiagnosticCommand -> "CanBus TP2.0"
                is CanBusCommand -> "CanBus ${command.protocol}"
                else -> "Not Set"
            }
        }
    }
}
