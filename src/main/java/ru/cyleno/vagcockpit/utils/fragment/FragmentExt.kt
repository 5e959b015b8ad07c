/*
 * Shortcuts for reading fragment arguments, going back and reaching the host activity; the get
 * variants tolerate absent arguments, and the require variants throw.
 */
package ru.cyleno.vagcockpit.utils.fragment

import android.os.Build
import android.os.Parcelable

import androidx.fragment.app.Fragment

import java.io.Serializable

import ru.cyleno.vagcockpit.presentation.SingleActivity

fun Fragment.getArgBoolean(key: String, defaultValue: Boolean): Boolean =
    arguments?.getBoolean(key, defaultValue) ?: defaultValue

/**
 * Like getArgInt below, this yields null, not the default, when the fragment has no arguments at
 * all.
 */
fun Fragment.getArgString(key: String, defaultValue: String? = null) = arguments?.getString(key, defaultValue)

fun Fragment.getArgInt(key: String, defaultValue: Int = -1) = arguments?.getInt(key, defaultValue)

/**
 * A missing key or a stored null gives an empty string.
 */
fun Fragment.requireArgString(key: String): String = requireArguments().getString(key, "")

/**
 * A missing key gives an empty list.
 */
fun Fragment.requireArgStringList(key: String): List<String> {
    return requireArguments().getStringArray(key).orEmpty().toList()
}

fun Fragment.requireArgInt(key: String, defaultValue: Int = -1): Int = requireArguments().getInt(key, defaultValue)

inline fun <reified T : Parcelable> Fragment.requireArgParcelable(key: String): T {
    // From API 33 the class-checked getter is used; older versions use the untyped one.
    val value = if (Build.VERSION.SDK_INT >= 33) {
        requireArguments().getParcelable(key, T::class.java)
    } else {
        requireArguments().getParcelable<T>(key)
    }
    return requireNotNull(value)
}

inline fun <reified T : Serializable> Fragment.requireArgSerializable(key: String): T {
    val value = if (Build.VERSION.SDK_INT >= 33) {
        requireArguments().getSerializable(key, T::class.java)
    } else {
        requireArguments().getSerializable(key)
    }
    // A missing value throws IllegalArgumentException from requireNotNull.
    return requireNotNull(value) as T
}

fun Fragment.onBackPressed() {
    activity?.onBackPressedDispatcher?.onBackPressed()
}

/**
 * Throws ClassCastException if the host is any other activity.
 */
val Fragment.singleActivity: SingleActivity
    get() = requireActivity() as SingleActivity
