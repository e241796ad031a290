/*
 * Holds one RecyclerView row and, when created, looks up the ClickableImageTile with id item_view
 * in that row's view.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrarex.core_ui.R
import com.dorrarex.views.settings_tiles.ClickableImageTile

public class ClickableImageTileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        val tile = itemView.findViewById<ClickableImageTile>(R.id.item_view)
    }
}
