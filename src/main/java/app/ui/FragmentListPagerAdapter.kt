package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import e.o.d.b0

class FragmentListPagerAdapter(fm: FragmentManager, fragments: List<Fragment>) :
    b0(fm) {
    var fragments: List<Fragment>? = fragments
    var titles: List<String>? = null

    override fun c(): Int {
        return fragments?.size ?: 0
    }

    override fun e(position: Int): CharSequence? {
        // When titles is set it must hold at least as many entries as fragments, or an in-range
        // position throws.
        return if (titles == null) null else titles!![position]
    }

    override fun h(position: Int): Fragment? {
        // An index outside the list returns null instead of throwing; a null fragments list counts
        // as zero pages.
        return if (position in 0 until c()) fragments!![position] else null
    }

    // -2 is PagerAdapter.POSITION_NONE: every page is treated as changed
    override fun d(item: Any): Int {
        return -2
    }
}
