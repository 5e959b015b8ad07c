/*
 * Base for view-binding fragments. Once the layout is inflated, it wires any toolbar back
 * navigation, collapses an app bar, and creates the binding, which lives until onDestroyView.
 * Helpers tie LiveData observers to the view lifecycle and resolve colors and drawables from the
 * fragment's context.
 */
package ru.cyleno.vagcockpit.presentation.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.utils.fragment.onBackPressed
import ru.cyleno.vagcockpit.views.VerticalToolbar

abstract class BaseFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    abstract val screenName: String
    abstract fun createViewBinding(view: View): VB

    var nullableBinding: VB? = null
    val binding: VB
        get() = nullableBinding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar?>(R.id.toolbar)?.setNavigationOnClickListener {
            onBackPressed()
        }
        view.findViewById<VerticalToolbar?>(R.id.vertical_toolbar)
            ?.setOnTopButtonClickListener {
                onBackPressed()
            }

        // Collapses without animation; views absent from the layout are simply skipped.
        view.findViewById<AppBarLayout?>(R.id.appbar)?.setExpanded(false, false)

        val binding = createViewBinding(view)
        nullableBinding = binding
    }

    fun updateStatusBarColor(@ColorInt color: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        nullableBinding = null
    }

    /**
     * JvmName avoids a JVM clash with the extension below, whose erased signature is identical.
     */
    @JvmName("observeLiveData")
    protected fun <T : Any?> observe(liveData: LiveData<T>, consumer: (T) -> Unit) {
        // Bound to viewLifecycleOwner so observers stop with the view rather than with the
        // fragment.
        liveData.observe(viewLifecycleOwner) { consumer.invoke(it) }
    }

    protected fun <T : Any?> LiveData<T>.observe(block: (T) -> Unit) {
        observe(viewLifecycleOwner) { block.invoke(it) }
    }

    @ColorInt
    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(requireContext(), id)
    }

    protected fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(requireContext(), id)
    }
}
