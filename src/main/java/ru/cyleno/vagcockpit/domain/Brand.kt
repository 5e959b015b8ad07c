/*
 * Lists four makes, each in a regular and a classic variant, with a stored string value and a logo
 * drawable shared by both variants. fromValue turns a stored string back into a constant and never
 * fails, while getClassic and getDigital switch a brand between its two variants.
 */
package ru.cyleno.vagcockpit.domain

import ru.cyleno.vagcockpit.R

enum class Brand(val value: String, val isClassic: Boolean = false, val iconId: Int) {
    AUDI("audi", false, R.drawable.ic_audi_logo),
    AUDI_CLASSIC("audi_classic", true, R.drawable.ic_audi_logo),
    SEAT("seat", false, R.drawable.ic_seat_logo),
    SEAT_CLASSIC("seat_classic", true, R.drawable.ic_seat_logo),
    SKODA("skoda", false, R.drawable.ic_skoda_logo),
    SKODA_CLASSIC("skoda_classic", true, R.drawable.ic_skoda_logo),
    VOLKSWAGEN("volkswagen", false, R.drawable.ic_vw_logo),
    VOLKSWAGEN_CLASSIC("volkswagen_classic", true, R.drawable.ic_vw_logo);

    companion object {
        /**
         * Null or unknown text falls back to AUDI, so "foo" gives AUDI and "seat_classic" gives
         * SEAT_CLASSIC.
         */
        fun fromValue(value: String?) = values().firstOrNull { it.value == value } ?: AUDI

        /**
         * Accepts only regular brands; passing a classic one reaches error() and throws
         * IllegalStateException.
         */
        fun getClassic(brand: Brand): Brand {
            return when(brand) {
                AUDI -> AUDI_CLASSIC
                SEAT -> SEAT_CLASSIC
                SKODA -> SKODA_CLASSIC
                VOLKSWAGEN -> VOLKSWAGEN_CLASSIC
                else -> error("Incorrect brand $brand")
            }
        }

        /**
         * The reverse of getClassic: accepts only classic brands, so getDigital(SKODA) throws.
         */
        fun getDigital(brand: Brand): Brand {
            return when(brand) {
                AUDI_CLASSIC -> AUDI
                SEAT_CLASSIC -> SEAT
                SKODA_CLASSIC -> SKODA
                VOLKSWAGEN_CLASSIC -> VOLKSWAGEN
                else -> error("Incorrect brand $brand")
            }
        }
    }
}
