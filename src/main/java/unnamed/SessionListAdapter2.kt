/*
 * Lists chat sessions in ItemSessionBinding rows that show the names and a record count, with row
 * and delete clicks handed to listener objects. Although generic, binding casts this to
 * SessionListAdapter and each item to SessionListEntity, so only that subclass with that item type
 * works.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrato.talkmaster.en.databinding.ItemSessionBinding
import com.evrato.talkmaster.en.db.entity.SessionListEntity

abstract class SessionListAdapter2<DataType, T : BindingHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

     val items = mutableListOf<DataType>()
    override fun getItemCount(): Int {
        return items.size
    }
    var onItemClick: ((Int, DataType) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSessionBinding = ItemSessionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SessionViewHolder(binding)


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cv = holder as SessionViewHolder<*>
        // Each bind creates a new click listener that holds the bound position.
        cv.itemView.setOnClickListener(AdapterItemClickListener(this, position))
        val adapter = this as SessionListAdapter
        val item = items[position] as SessionListEntity
        val binding = cv.binding as ItemSessionBinding
        binding.tvName.text = item.chatSession.name + "  " + item.chatSession.roleName
        binding.tvCount.text =
            "该角色共有" + item.count + "条聊天记录"
        binding.rlDelete.setOnClickListener(MultiClickListener(adapter, item))
    }

}
