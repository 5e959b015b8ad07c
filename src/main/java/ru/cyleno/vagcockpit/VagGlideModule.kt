/*
 * Empty AppGlideModule marked with @GlideModule so that Glide's annotation processor generates the
 * app's Glide API.
 */
package ru.cyleno.vagcockpit

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class VagGlideModule : AppGlideModule()
