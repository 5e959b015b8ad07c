/*
 * Pairs a string resource ID for a title with a drawable resource ID.
 */
package ru.cyleno.vagcockpit.models.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class EcuUiInfo(
    @StringRes val titleId: Int,
    @DrawableRes val imageId: Int
)
