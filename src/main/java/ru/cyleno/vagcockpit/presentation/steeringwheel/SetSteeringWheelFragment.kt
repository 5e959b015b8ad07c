/*
 * Shows the live steering wheel angle from an OBD connection. On creation it restarts the
 * activity's OBD service; once the view exists it subscribes to the view model's streams for
 * connection status, angle, brand and onboarding. Each angle update rotates both the wheel image
 * and the brand image by the negated degree. The onboarding dialog's OK button is what starts the
 * connection to the steering wheel.
 */
package ru.cyleno.vagcockpit.presentation.steeringwheel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSetSteeringWheelBinding
import ru.cyleno.vagcockpit.utils.fragment.singleActivity

@AndroidEntryPoint
class SetSteeringWheelFragment :
    Hilt_SetSteeringWheelFragment<FragmentSetSteeringWheelBinding>(R.layout.fragment_set_steering_wheel) {

    override val screenName = SCREEN_NAME

    private val viewModel by viewModels<SetSteeringWheelViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate rather than onViewCreated, so recreating only the view does not
        // restart the service again.
        restartService()
    }

    override fun createViewBinding(view: View) = FragmentSetSteeringWheelBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.apply {
            observe(obdStatus) {
                binding.txtConnectionStatus.setText(it.titleId)
            }

            observe(degree) {
                if (it == null) {
                    // A null angle shows the placeholder and leaves both images at their last
                    // rotation.
                    binding.txtAngle.text = "--.-- °"
                } else {
                    binding.txtAngle.text = "%.1f °".format(it)
                    // The degree is negated, so a value of 30 rotates the images to -30, which is
                    // counterclockwise on screen.
                    binding.ivSteeringWheel.animate().rotation(it * -1F).start()
                    binding.ivSteeringWheelBrand.animate().rotation(it * -1F).start()
                }
            }

            observe(brand) {
                binding.ivSteeringWheelBrand.setImageResource(it.iconId)
            }

            observe(showOnboarding) {
                AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                    .setMessage(R.string.steering_wheel_description)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        // The dialog cannot be cancelled, so OK is the only way to start the
                        // connection.
                        this@SetSteeringWheelFragment.viewModel.startConnectionToSteeringWheel()
                    }
                    .show()
            }
        }
    }

    private fun restartService() {
        singleActivity.stopObdService()
        singleActivity.startObdService()
    }

    companion object {
        private const val SCREEN_NAME = "SteeringWheel"

        fun newInstance(): Fragment {
            return SetSteeringWheelFragment()
        }
    }
}
