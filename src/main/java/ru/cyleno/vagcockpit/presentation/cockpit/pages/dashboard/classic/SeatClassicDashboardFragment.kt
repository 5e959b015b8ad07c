/*
 * Seat-style dashboard page that feeds the view model's engine readings into the dials and labels
 * of fragment_seat_dashboard_page. Once the base class has done its onViewCreated work, it
 * subscribes to each LiveData. RPM and speed each move a needle and set a text label. Coolant and
 * oil temperatures only change text, and the tachometer and speedometer configs reshape the two
 * dials.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSeatDashboardPageBinding
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.BaseDashboardFragment

@AndroidEntryPoint
class SeatClassicDashboardFragment :
    BaseDashboardFragment<FragmentSeatDashboardPageBinding>(R.layout.fragment_seat_dashboard_page) {

    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View) = FragmentSeatDashboardPageBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
    }

    private fun observeLiveData() {
        with (viewModel) {
            rpmLiveData.observe {
                // The RPM dial gets an explicit 500L second argument, while the speed dial below
                // relies on the view's default.
                binding.rpmView.animatePrimarySpeed(it, 500L)
                binding.textRpm.text = it.toString()
            }

            speedLiveData.observe {
                binding.speedView.animatePrimarySpeed(it)
                binding.textSpeed.text = it.toString()
            }

            coolantTemperatureLiveData.observe {
                // The safe call is needed because the binding field is nullable, so this label can
                // be absent from a layout variant. %d needs an integral value, so 92 becomes "92
                // °C".
                binding.textCoolantTemp?.text = "%d °C".format(it)
            }

            oilTemperatureLiveData.observe {
                binding.textOilTemp?.text = "%d °C".format(it)
            }

            // Power reserve is not shown on this dashboard
            powerReserveLiveData.observe { }

            tahometerConfigLiveData.observe {
                // Dial settings arrive separately from readings, so a config change reshapes the
                // dial without waiting for the next value.
                binding.rpmView.updateConfig(it)
            }

            speedometerConfigLiveData.observe {
                binding.speedView.updateConfig(it)
            }
        }
    }

    private companion object {
        const val SCREEN_NAME = "SeatDashboardPage"
    }
}
