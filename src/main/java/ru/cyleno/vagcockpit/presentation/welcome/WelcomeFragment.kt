/*
 * Shows the welcome screen: its three text views fade in one after another, then the two buttons
 * appear and pass their clicks to WelcomeViewModel. onViewCreated starts the animation chain
 * before it wires the click handlers. Each text view animates through the shared fadeIn helper
 * with a staggered start delay. Only the last text view's end action starts the button fade.
 */
package ru.cyleno.vagcockpit.presentation.welcome

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentWelcomeBinding
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment<FragmentWelcomeBinding>(R.layout.fragment_welcome) {

    private companion object {
        const val SCREEN_NAME = "Welcome"
    }

    override val screenName = SCREEN_NAME

    private val viewModel by viewModels<WelcomeViewModel>()

    override fun createViewBinding(view: View): FragmentWelcomeBinding {
        return FragmentWelcomeBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAnimation()
        setupViews()
    }

    private fun startAnimation() {
        startFadeChain()
    }

    private fun startFadeChain() {
        val views = listOf(
            binding.txtWelcomeTitle,
            binding.txtWelcomeSubtitle,
            binding.txtWelcomeDescription,
        )
        views.forEachIndexed { i, view ->
            val translateDuration = Constants.LONG_ANIMATION_DURATION
            // Each view starts (LONG - DEFAULT) after the previous one, so neighbouring fades
            // overlap by DEFAULT. Index 0 starts at once, and index 2 waits twice that gap.
            val delay = translateDuration * i - Constants.DEFAULT_ANIMATION_DURATION * i
            // Если последний, то по анимации кнопки отображать
            if (i == views.size - 1) {
                fadeIn(view, delay, withEndAction = { binding.fadeInButtons() })
            } else {
                fadeIn(view, delay)
            }

        }
    }

    private fun setupViews() {
        with (binding) {
            btnSkip.onClick {
                viewModel.onSkipClick()
            }
            btnConfigure.onClick {
                viewModel.onConfigureClick()
            }
        }
    }

    /**
     * Both buttons animate together with no delay. The start action makes each one visible just as
     * its fade begins.
     */
    private fun FragmentWelcomeBinding.fadeInButtons() {
        fadeIn(btnSkip, withStartAction = { btnSkip.isVisible = true })
        fadeIn(btnConfigure, withStartAction = { btnConfigure.isVisible = true })
    }

    private fun fadeIn(
        view: View,
        startDelay: Long = 0,
        withEndAction: () -> Unit = {},
        withStartAction: () -> Unit = {}
    ) {
        // Starting 40 pixels lower gives the slide-up. Alpha and scale are animated to 1 over
        // LONG_ANIMATION_DURATION.
        view.translationY = 40f
        // A negative delay is clamped to 0, since the stagger formula would go below zero if
        // DEFAULT were larger than LONG.
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(maxOf(0L, startDelay))
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(Constants.LONG_ANIMATION_DURATION)
            .withEndAction {
                withEndAction()
            }
            .withStartAction {
                withStartAction()
            }
            .start()


    }

}
