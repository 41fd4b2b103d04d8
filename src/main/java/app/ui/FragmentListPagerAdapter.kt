package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(fm: FragmentManager, fragments: List<Fragment>) :
    FragmentPagerAdapter(fm) {
    var fragments: List<Fragment>? = fragments
    var titles: List<String>? = null

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // When titles is set it must hold at least as many entries as fragments, or an in-range
        // position throws.
        return if (titles == null) null else titles!![position]
    }

    override fun getItem(position: Int): Fragment {
        // The pager asks only for positions below getCount, so the list holds each one.
        return fragments!![position]
    }

    // -2 is PagerAdapter.POSITION_NONE: every page is treated as changed
    override fun getItemPosition(item: Any): Int {
        return -2
    }
}
