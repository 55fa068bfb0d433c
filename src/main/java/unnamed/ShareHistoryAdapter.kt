/*
 * Binds each ShareCodeHistory in list to an inflated row that shows its code and holds a delete
 * button whose accessibility description names that code. The adapter never changes list itself.
 * The fragment sets list, onItemClick and owner, and after any change to list it must call a
 * notify method so the rows update.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.ShareCodeHistory
import com.ralsadex.browser.portal.home.databinding.LayoutShareHistoryItemBinding
import com.ralsadex.browser.portal.home.fragment.ShareHistoryFragment

/**
 * The share screen's history list: a row per share code the user made, newest first, at most
 * maxSize rows (LayoutShareHistoryItemBinding). Clicking a row's delete button hands its code to
 * onItemClick (the fragment deletes that share); the button gaining focus tells the owner its
 * position, so the first row scrolls the tab back to the top.
 */
class ShareHistoryAdapter : RecyclerView.Adapter<ShareHistoryAdapter.ShareHistoryHolder>() {
    /**
     * getItemCount and binding read this list directly, so replacing or mutating it must be
     * followed by a notify call.
     */
    var list: ArrayList<ShareCodeHistory> = ArrayList()
    var maxSize: Int = Int.MAX_VALUE
    var onItemClick: ((String) -> kotlin.Unit)? = null
    var owner: ShareHistoryFragment? = null

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareHistoryHolder =
        ShareHistoryHolder(LayoutShareHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ShareHistoryHolder, position: Int) {
        val shareCode = list[position].shareCode
        holder.binding.shareCode.text = shareCode
        holder.binding.btnDelete.contentDescription =
            holder.itemView.context.getString(R.string.share_history_delete, shareCode)
        // The lambda captures this bind's shareCode, so a recycled row always reports the code it
        // was last bound to.
        holder.binding.btnDelete.setOnClickListener { onItemClick?.invoke(shareCode) }
        holder.binding.btnDelete.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // bindingAdapterPosition is read when focus arrives rather than at bind time, so
                // it stays correct after rows move. It is RecyclerView.NO_POSITION (-1) while the
                // row is being removed.
                owner?.onItemSelected(holder.bindingAdapterPosition)
            }
        }
    }

    class ShareHistoryHolder(val binding: LayoutShareHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
