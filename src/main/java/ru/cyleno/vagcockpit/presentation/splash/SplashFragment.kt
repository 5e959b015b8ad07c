/*
 * Runs the splash screen's exit animation. When the view is created it asks the view model to
 * start, and when the view model signals it, a circular reveal shrinks the root view to its centre
 * over 1200 ms. At the end of the animation the icon is hidden and the view model is told to
 * navigate. The running animator is kept in a field so that onDestroyView can stop it.
 */
package ru.cyleno.vagcockpit.presentation.splash

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSplashBinding

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding>(R.layout.fragment_splash) {

    private val viewModel: SplashViewModel by viewModels()

    private var animator: Animator? = null

    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View): FragmentSplashBinding =
        FragmentSplashBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.start()
        observeLiveData()
    }

    /**
     * Listeners are removed before cancel because cancel also fires the end callbacks. Otherwise
     * doOnEnd would touch a destroyed binding and still navigate.
     */
    override fun onDestroyView() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    private fun observeLiveData() {
        viewModel.startAnimationLiveData.observe { startAnimation() }
    }

    private fun startAnimation() = with(binding) {
        val cX = root.measuredWidth / 2
        val cY = root.measuredHeight / 2
        // The larger side always reaches the corners from the centre. For example, on a 1080×1920
        // root the centre is (540, 960), the corner is about 1101 px away, and the radius is 1920.
        val radius = maxOf(root.measuredWidth, root.measuredHeight).toFloat()

        // The end radius is 0, so the reveal contracts and hides the root rather than showing it.
        ViewAnimationUtils.createCircularReveal(root, cX, cY, radius, 0f)
            .apply {
                duration = 1200
                doOnEnd {
                    root.setBackgroundColor(getColor(R.color.cockpit_background))
                    ivIcon.isVisible = false
                    viewModel.onAnimationEnd()
                }
            }
            .also {
                it.start()
                animator = it
            }
    }

    private companion object {
        const val SCREEN_NAME = "Splash"
    }
}
