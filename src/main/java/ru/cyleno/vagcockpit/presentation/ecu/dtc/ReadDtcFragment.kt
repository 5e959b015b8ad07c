/*
 * Shows a prompt whose button first records an analytics event naming this screen and then
 * navigates to an external link through the injected router. Hilt injects analytics and router
 * into their fields before onViewCreated runs, and the fragment has no other state.
 */
package ru.cyleno.vagcockpit.presentation.ecu.dtc

import android.os.Bundle
import android.view.View
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.databinding.FragmentReadDtcBinding
import ru.cyleno.vagcockpit.navigation.screens.OpenLink

@AndroidEntryPoint
class ReadDtcFragment :
    Hilt_ReadDtcFragment<FragmentReadDtcBinding>(R.layout.fragment_read_dtc) {

    @Inject
    lateinit var analytics: Analytics

    override val screenName: String = SCREEN_NAME

    @Inject
    lateinit var router: Router

    override fun createViewBinding(view: View): FragmentReadDtcBinding =
        FragmentReadDtcBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fullVersionContainer.apply {
            txtDescription.setText(R.string.read_dtc_in_full_version)
            btnFullVersion.setOnClickListener {
                analytics.trackEvent(buildEvent("OpenStoreForBuyFullVersion") {
                    // The "From" value is the same constant used for screenName, so the event can
                    // be matched to this screen.
                    put("From", SCREEN_NAME)
                })

                router.navigateTo(OpenLink("https://links.example/full-version"))
            }
        }

    }

    companion object {

        private const val SCREEN_NAME = "ReadDtc"

        /**
         * The factory takes no arguments, so the fragment depends on no bundle state.
         */
        fun newInstance(): ReadDtcFragment = ReadDtcFragment()
    }
}
