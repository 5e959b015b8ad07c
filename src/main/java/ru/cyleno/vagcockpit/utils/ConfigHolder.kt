/*
 * Maps each Brand to a DashboardConfig holding speedometer and tachometer scales, plus coolant and
 * fuel-level scales for some layouts. There are eight private configs, a classic and a digital one
 * per brand. Each is built by lazy the first time getConfig asks for it, and the same instance is
 * returned on later calls. Each gauge is a list of ScaleConfig pieces, and a gauge with several
 * pieces splits its value range across them.
 */
package ru.cyleno.vagcockpit.utils

import ru.cyleno.vagcockpit.domain.Brand
import ru.cyleno.vagcockpit.models.ui.DashboardConfig
import ru.cyleno.vagcockpit.models.ui.ScaleConfig

internal object ConfigHolder {
    private val audiConfig: DashboardConfig by lazy {
        // Pieces chain end to start: the second value of one piece equals the first of the next
        // (199, then 270), and the fourth equals the next third (60, then 140). This splits 0 to
        // 240 into three spans of unequal width.
        val speedometerScales = listOf(
            ScaleConfig(90, 199, 0, 60),
            ScaleConfig(199, 270, 60, 140),
            ScaleConfig(270, 360, 140, 240)
        )
        val tachometerScales = listOf(ScaleConfig(120, 360, 0, 8000))

        DashboardConfig(
            speedometer = speedometerScales,
            tahometer = tachometerScales,
            coolant = null,
            fuelLevel = null
        )
    }

    private val audiDigitalConfig: DashboardConfig by lazy {
        val speedometerScales = listOf(
            ScaleConfig(135, 337, 0, 180),
            ScaleConfig(337, 405, 180, 270)
        )
        val tachometerScales = listOf(ScaleConfig(140, 400, 0, 8000))

        DashboardConfig(
            speedometer = speedometerScales,
            tahometer = tachometerScales,
            coolant = null,
            fuelLevel = null
        )
    }

    private val seatConfig: DashboardConfig by lazy {
        val speedometerScales = listOf(
            ScaleConfig(90, 270, 0, 140),
            ScaleConfig(270, 360, 140, 260)
        )
        val tachometerScales = listOf(ScaleConfig(90, 360, 0, 8000))

        DashboardConfig(
            speedometer = speedometerScales,
            tahometer = tachometerScales,
            coolant = null,
            fuelLevel = null
        )
    }

    private val seatDigitalConfig: DashboardConfig by lazy {
        val speedometerScales = listOf(
            ScaleConfig(90, 199, 0, 60),
            ScaleConfig(199, 360, 60, 240)
        )
        // The first piece covers 0 to 1000 over 19 units of the first pair (90 to 109), and the
        // second covers 1000 to 8000 over 251 units. The first piece therefore packs about 53 per
        // unit against about 28 in the second.
        val tachometerScales = listOf(
            ScaleConfig(90, 109, 0, 1000),
            ScaleConfig(109, 360, 1000, 8000)
        )

        DashboardConfig(
            speedometer = speedometerScales,
            tahometer = tachometerScales,
            coolant = null,
            fuelLevel = null
        )
    }

    /**
     * Skoda and Volkswagen layouts set coolant and fuelLevel, while the Audi and Seat
     * layouts pass null. Consumers must accept both being absent.
     */
    private val skodaConfig: DashboardConfig by lazy {
        val speedometerScales = listOf(ScaleConfig(126, 416, 0, 160))
        val tachometerScales = listOf(ScaleConfig(125, 415, 0, 8000))
        val coolantScale = ScaleConfig(125, 415, 50, 130)
        val fuelLevelScale = ScaleConfig(125, 415, 0, 50)

        DashboardConfig(
            speedometer = speedometerScales,
            tahometer = tachometerScales,
            coolant = coolantScale,
            fuelLevel = fuelLevelScale
        )
    }

    private val skodaDigitalConfig: DashboardConfig by lazy {
        val speedometerScales = listOf(
            ScaleConfig(136, 335, 0, 180),
            ScaleConfig(336, 404, 180, 270)
        )
        val tachometerScales = listOf(ScaleConfig(136, 404, 0, 8000))
        // Coolant and fuel use the same first pair, 125 to 415, as the classic Skoda layout,
        // mapping 50 to 130 and 0 to 50 respectively.
        val coolantScale = ScaleConfig(125, 415, 50, 130)
        val fuelLevelScale = ScaleConfig(125, 415, 0, 50)

        DashboardConfig(
            speedometer = speedometerScales,
            tahometer = tachometerScales,
            coolant = coolantScale,
            fuelLevel = fuelLevelScale
        )
    }

    private val volkswagenConfig: DashboardConfig by lazy {
        val speedometerScales = listOf(ScaleConfig(125, 415, 0, 200))
        val tachometerScales = listOf(ScaleConfig(125, 415, 0, 8000))
        val coolantScale = ScaleConfig(125, 415, 50, 130)
        val fuelLevelScale = ScaleConfig(125, 415, 0, 50)

        DashboardConfig(
            speedometer = speedometerScales,
            tahometer = tachometerScales,
            coolant = coolantScale,
            fuelLevel = fuelLevelScale
        )
    }

    private val volkswagenDigitalConfig: DashboardConfig by lazy {
        val speedometerScales = listOf(
            ScaleConfig(139, 335, 0, 180),
            ScaleConfig(335, 400, 180, 270)
        )
        val tachometerScales = listOf(ScaleConfig(139, 400, 0, 8000))
        // Unlike every other scale here, the first value exceeds the second (115 then 65), so this
        // pair runs downward for both coolant and fuel.
        val coolantScale = ScaleConfig(115, 65, 50, 130)
        val fuelLevelScale = ScaleConfig(115, 65, 0, 50)

        DashboardConfig(
            speedometer = speedometerScales,
            tahometer = tachometerScales,
            coolant = coolantScale,
            fuelLevel = fuelLevelScale
        )
    }

    /**
     * Returns the cached config for the brand; any Brand value not listed falls through to else
     * and gets the classic Audi layout, whose coolant and fuelLevel are null.
     */
    fun getConfig(brand: Brand): DashboardConfig {
        return when (brand) {
            Brand.AUDI_CLASSIC -> audiConfig
            Brand.SEAT_CLASSIC -> seatConfig
            Brand.SKODA_CLASSIC -> skodaConfig
            Brand.VOLKSWAGEN_CLASSIC -> volkswagenConfig
            Brand.AUDI -> audiDigitalConfig
            Brand.SEAT -> seatDigitalConfig
            Brand.SKODA -> skodaDigitalConfig
            Brand.VOLKSWAGEN -> volkswagenDigitalConfig
            else -> audiConfig
        }
    }
}
