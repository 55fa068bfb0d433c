/*
 * Shows channel icons in a list where the row at selectedPosition loads its focus icon and every
 * other row loads its default icon. Callers fill channels and set selectedPosition and listener
 * directly. A change to selectedPosition shows only after the rows are bound again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.HomeChannel
import com.ralsadex.browser.portal.home.databinding.ChannelItemBinding

/**
 * The home page's channel column: one icon per channel, the page shown in the pager marked as
 * selected (its focus icon), the others with their default icon. A row's left key (right key in
 * RTL) opens the drawer, and a click goes to the listener with isExpandChannel false.
 */
class ChannelAdapter : RecyclerView.Adapter<ChannelAdapter.Holder>() {
    @JvmField
    var channels: ArrayList<HomeChannel> = ArrayList()

    @JvmField
    var listener: OnChannelItemSelectListener? = null

    @JvmField
    var selectedPosition = 0

    class Holder(val binding: ChannelItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = channels[position]
        // With selectedPosition 2, row 2 loads channel.focusIcon and rows 0, 1 and 3 load
        // defocusIcon.
        val icon = if (position == selectedPosition) channel.focusIcon else channel.defocusIcon
        Glide.with(holder.binding.ivChannelItem).load(icon).into(holder.binding.ivChannelItem)
        holder.binding.ivChannelItem.contentDescription = channel.name
        holder.itemView.isFocusable = true
        // Every row carries this tag set to true, whichever channel it shows.
        holder.itemView.setTag(R.id.drawer_open_focus_event, true)
        // The click reports the position captured at bind time. A null listener makes the click do
        // nothing.
        holder.itemView.setOnClickListener { listener?.onChannelItemSelect(position, false) }
    }

    override fun getItemCount(): Int = channels.size
}
