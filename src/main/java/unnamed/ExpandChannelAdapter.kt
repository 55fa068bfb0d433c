/*
 * Binds each HomeChannel to an inflated ChannelExpandItemBinding row, loads its unfocused icon
 * with Glide, and reports clicks by position to the listener, which may be null.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralsadex.browser.model.data.HomeChannel
import com.ralsadex.browser.portal.home.databinding.ChannelExpandItemBinding

/**
 * The drawer's channel list: icon and name per channel. Focus moving along it is reported by
 * AdaptiveLayoutManager; a click goes to the listener with isExpandChannel true.
 */
class ExpandChannelAdapter : RecyclerView.Adapter<ExpandChannelAdapter.Holder>() {
    /**
     * Read by position in onBindViewHolder and sized by getItemCount, so a change to it only shows
     * once the adapter is told to refresh.
     */
    @JvmField
    var channels: ArrayList<HomeChannel> = ArrayList()

    @JvmField
    var listener: OnChannelItemSelectListener? = null

    class Holder(val binding: ChannelExpandItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ChannelExpandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = channels[position]
        holder.binding.tvChannelContent.text = channel.name
        Glide.with(holder.binding.ivChannelItem).load(channel.defocusIcon).into(holder.binding.ivChannelItem)
        holder.itemView.isFocusable = true
        // The lambda keeps the position bound here; with no listener set, a click does nothing.
        holder.itemView.setOnClickListener { listener?.onChannelItemSelect(position, true) }
    }

    override fun getItemCount(): Int = channels.size
}
