/*
 * Supplies the cockpit ViewPager2 with one fragment per page: a dashboard fragment for DASHBOARD
 * pages and a generic fragment for every other ECU type. updateItems replaces the page list and
 * refreshes the pager. Item ids come from each page's hashCode, which lets the adapter tell which
 * saved fragments still belong to a current page.
 */
package ru.cyleno.vagcockpit.presentation.cockpit

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.other.OtherPageFragment

class CockpitPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val pages = ArrayList<CockpitPage>()

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        return when (page.ecuType) {
            EcuType.DASHBOARD -> DashboardPageFragment.newInstance(page.ecuType, page.ecuId, page.position)
            else -> OtherPageFragment.newInstance(page.ecuType, page.ecuId, page.position)
        }
    }

    /**
     * getItemId and containsItem must agree: a page whose hash changes counts as a new item, and
     * its old fragment is dropped.
     */
    override fun getItemId(position: Int): Long {
        return pages[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return pages.any { it.hashCode().toLong() == itemId }
    }

    /**
     * Every update replaces the whole list, so the pager refreshes all pages instead of individual
     * changes.
     */
    fun updateItems(pages: List<CockpitPage>) {
        this.pages.clear()
        this.pages.addAll(pages)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable list, not a copy.
     */
    fun getPages() = pages

    fun isDashboardPage(position: Int): Boolean {
        return getPageType(position) == EcuType.DASHBOARD
    }

    /**
     * An out-of-range position yields null, so isDashboardPage is then false.
     */
    fun getPageType(position: Int): EcuType? {
        return pages.getOrNull(position)?.ecuType
    }

    companion object {
        private const val TAG = "CockpitPagerAdapter"
    }
}
