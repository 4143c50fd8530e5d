/*
 * Pages offer titles in a ViewPager by inflating a TitleBinding for each page and adding its root
 * to the container. That root view is the page key, which isViewFromObject compares and
 * destroyItem removes.
 */
package app.premium.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.binding.TitleBinding

class OfferPagerAdapter(private val offers: List<String>) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            TitleBinding.inflate(LayoutInflater.from(container.context), container, false)

        // Wraps any position onto the list: with 3 offers, position 7 shows offers[1]. The list
        // must be non-empty, or the modulo throws ArithmeticException.
        val offerIndex = position % offers.size
        binding.setTitle(offers[offerIndex])
        binding.executePendingBindings()
        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        return offers.size
    }

    // Effectively endless paging; offers repeat through the modulo in instantiateItem
    override fun getCount(): Int {
        return Int.MAX_VALUE
    }
}
