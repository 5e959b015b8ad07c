/*
 * Adapts SeekBar change callbacks to a single progress lambda and ignores touch start and stop.
 */
package ru.cyleno.vagcockpit.utils

import android.widget.SeekBar

class SeekBarProgressChangeAdapter(
    private val onlyFromUser: Boolean,
    private val progressChangedAction: (progress: Int) -> Unit
): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // With onlyFromUser set, programmatic progress changes are skipped and only user-driven
        // changes reach the action.
        if (onlyFromUser) {
            if (fromUser) {
                progressChangedAction.invoke(progress)
            }
        } else {
            progressChangedAction.invoke(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
