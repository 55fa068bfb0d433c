/*
 * Supplies one fragment per channel entry: position 0 is always a SubscriptionFragment and every
 * other position a LazyFragment. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page
 * resumed. getItem builds a new fragment with fresh arguments each time the pager asks for one.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralsadex.browser.model.data.HomeChannel
import com.ralsadex.browser.portal.home.fragment.LazyFragment
import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment

/**
 * The home page's pager: a page per channel. The first page is the subscription page
 * (SubscriptionFragment), every other channel a column page (LazyFragment); each gets the page
 * count, its position and its channel id as arguments.
 */
class ChannelPagerAdapter(fm: FragmentManager, private val channels: ArrayList<HomeChannel>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The list is held by reference, so the count follows later changes once the adapter is
     * notified.
     */
    override fun getCount(): Int = channels.size

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = if (position == 0) SubscriptionFragment() else LazyFragment()
        val arguments = Bundle()
        arguments.putInt("pageSize", channels.size)
        arguments.putInt("position", position)
        arguments.putString("channelId", channels[position].id)
        fragment.arguments = arguments
        return fragment
    }
}
