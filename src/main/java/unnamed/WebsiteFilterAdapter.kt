/*
 * Binds each WebsiteFilterItem to an inflated row that shows its webUrl, and wires the row's
 * delete button to the fragment's onDeleteWebsiteClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem
import com.ralsadex.browser.portal.home.databinding.WebsiteFilterItemBinding
import com.ralsadex.browser.portal.home.fragment.WebsiteFilterFragment

/**
 * The parental approved or blocked list: a row per site with its address and a delete button,
 * which hands the site to mListener (the page deletes it). The page fills items in place.
 */
class WebsiteFilterAdapter : RecyclerView.Adapter<WebsiteFilterAdapter.WebsiteFilterHolder>() {
    /**
     * The list is public and mutable. After changing it, the caller must notify the adapter,
     * because nothing here does.
     */
    var items: ArrayList<WebsiteFilterItem> = ArrayList()
    var mListener: WebsiteFilterFragment? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebsiteFilterHolder =
        WebsiteFilterHolder(WebsiteFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WebsiteFilterHolder, position: Int) {
        val item = items[position]
        holder.binding.webTitle.text = item.webUrl
        // The click captures the item bound now, not its position, so a later shift in the list
        // still deletes the row's own site. With no listener set, the click does nothing.
        holder.binding.webDelete.setOnClickListener { mListener?.onDeleteWebsiteClick(item) }
    }

    class WebsiteFilterHolder(val binding: WebsiteFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
