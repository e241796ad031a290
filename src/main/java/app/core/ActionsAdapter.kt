package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrarex.core_ui.R
import com.torvodor.presentation.dialog.MenuAction

/**
 * The list of an actions menu sheet: one `list_item_actions_menu_dialog` row per action, showing its title. A tap
 * runs the action, then [onActionClicked] (the sheet closes itself there).
 */
class ActionsAdapter(
    private val actions: List<MenuAction>,
    private val onActionClicked: () -> Unit
) : RecyclerView.Adapter<ActionsAdapter.ActionViewHolder>() {

    override fun getItemCount(): Int = actions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_actions_menu_dialog, parent, false)
        return ActionViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val action = actions[position]
        holder.titleView.text = action.title
        holder.titleView.setOnClickListener {
            action.onClick()
            onActionClicked()
        }
    }

    class ActionViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)
}
