/*
 * Two string key constants, one for adding a page and one for first run.
 */
package ru.cyleno.vagcockpit.domain

object ArgsConstants {
    const val ARG_ADD_PAGE = "arg_add_page"
    const val ARG_FIRST_RUN = "arg_first_run"
}
