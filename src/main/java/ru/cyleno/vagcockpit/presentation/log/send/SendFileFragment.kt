/*
 * Android screen that collects a car, car description, contact and issue text, then passes them
 * with a file path from its arguments to SendFileViewModel when the send button is tapped. On view
 * creation it titles each included input row and wires the button. It then observes view-model
 * LiveData to toggle a loading indicator and prefill saved values. The file path must be supplied
 * through newInstance, because the click handler reads it with requireArgString.
 */
package ru.cyleno.vagcockpit.presentation.log.send

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSendFileBinding
import ru.cyleno.vagcockpit.databinding.IncludeSendFileItemBinding
import ru.cyleno.vagcockpit.utils.fragment.requireArgString
import ru.cyleno.vagcockpit.utils.hideKeyboard
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class SendFileFragment : Hilt_SendFileFragment<FragmentSendFileBinding>(R.layout.fragment_send_file) {

    companion object {
        private const val SCREEN_NAME = "SendLogFile"
        private const val ARG_FILE_PATH = "arg_file_path"

        /**
         * Putting the path in the arguments bundle keeps it available after Android recreates the
         * fragment.
         */
        fun newInstance(filePath: String): Fragment = SendFileFragment().apply {
            arguments = bundleOf(ARG_FILE_PATH to filePath)
        }
    }

    override val screenName: String
        get() = SCREEN_NAME

    private val viewModel: SendFileViewModel by viewModels()

    override fun createViewBinding(view: View) = FragmentSendFileBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeLiveData()
    }

    private fun setupViews() = with(binding) {
        itemCar.setupItem(R.string.send_log_file_car)
        itemCarDescription.setupItem(R.string.send_log_file_car_description)
        itemContact.setupItem(R.string.send_log_file_contact)
        itemIssue.setupItem(R.string.send_log_file_issue)

        btnSend.onClick {
            btnSend.hideKeyboard()
            // Each field's text is passed as is, null when its Editable is null, and the fragment
            // does no checks of its own.
            viewModel.onSendClick(
                car = itemCar.etInput.text?.toString(),
                carDescription = itemCarDescription.etInput.text?.toString(),
                contact = itemContact.etInput.text?.toString(),
                issue = itemIssue.etInput.text?.toString(),
                filePath = requireArgString(ARG_FILE_PATH)
            )
        }
    }

    /**
     * Sets only the row's title; the row's etInput is read on send and filled by the observers
     * below.
     */
    private fun IncludeSendFileItemBinding.setupItem(@StringRes titleId: Int) {
        txtInputTitle.setText(titleId)
    }

    /**
     * Only car, description and contact are prefilled, because no saved value is observed for the
     * issue field.
     */
    private fun observeLiveData() = with(viewModel) {
        observe(loadingLiveData) { isLoading ->
            binding.loading.isVisible = isLoading
        }
        observe(savedCarLiveData) { car ->
            binding.itemCar.etInput.setText(car)
        }
        observe(savedCarDescriptionLiveData) { description ->
            binding.itemCarDescription.etInput.setText(description)
        }
        observe(savedContactLiveData) { contact ->
            binding.itemContact.etInput.setText(contact)
        }
    }

}
