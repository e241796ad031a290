package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrarex.uikit2.R

/**
 * The list of a `SocialNetworksView`: one `item_about_social_icon` cell per entity in [items]; a tap on a cell hands
 * its entity to [clickListener]. No file says what an entity holds (the shipped binding reads nothing from it), so a
 * cell shows its layout only. A null entity is refused when bound.
 */
class SocialNetworksAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    @JvmField
    val items: ArrayList<Any?> = ArrayList()

    @JvmField
    var clickListener: SocialNetworkClickWrapper? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_about_social_icon, parent, false)
        val holder = ItemViewHolder(view)
        view.setOnClickListener {
            val item = holder.item
            if (item != null) clickListener?.onItemClicked(item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.item = items[position] ?: throw IllegalStateException("Nullable item is not valid in data!!!")
    }
}
