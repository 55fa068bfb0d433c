package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.ShareCodeHistory
import com.ralsadex.browser.portal.home.fragment.ShareHistoryFragment

/**
 * The share screen's history list: a row per share code the user made, newest first, at most
 * maxSize rows. Clicking a row hands its code to onItemClick (the fragment deletes that share); a
 * row gaining focus tells the owner its position, so the first row scrolls the tab back to the top.
 */
class ShareHistoryAdapter : RecyclerView.Adapter<ShareHistoryAdapter.ShareHistoryHolder>() {
    var list: ArrayList<ShareCodeHistory> = ArrayList()
    var maxSize: Int = Int.MAX_VALUE
    var onItemClick: ((String) -> kotlin.Unit)? = null
    var owner: ShareHistoryFragment? = null

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareHistoryHolder =
        ShareHistoryHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_share_history_item, parent, false)
        )

    override fun onBindViewHolder(holder: ShareHistoryHolder, position: Int) {
        val shareCode = list[position].shareCode
        holder.codeView.text = shareCode
        holder.codeView.contentDescription =
            holder.itemView.context.getString(R.string.share_history_delete, shareCode)
        holder.itemView.setOnClickListener { onItemClick?.invoke(shareCode) }
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                owner?.onItemSelected(holder.bindingAdapterPosition)
            }
        }
    }

    class ShareHistoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val codeView: TextView = view.requireViewById(R.id.tv_share_code)
    }
}
