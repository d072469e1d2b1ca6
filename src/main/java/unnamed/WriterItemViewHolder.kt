/*
 * Binds a list row to a WriterListItem's model, filling in the title and description and loading
 * the icon with Glide. Rows of any other ListItem type are left unchanged.
 */
package unnamed

import com.bumptech.glide.Glide
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ItemWriterListModuleBinding

class WriterItemViewHolder(binding: ItemWriterListModuleBinding) :
    BindingViewHolder<ListItem, ItemWriterListModuleBinding>(binding) {
    override fun bind(adapter: BinderAdapter<ListItem>, data: ListItem, position: Int) {
        val listItem = data as ListItem
        // For a non-WriterListItem this returns early, so a recycled holder keeps whatever it
        // showed before.
        val item = listItem as? WriterListItem ?: return
        val itemBinding = binding as ItemWriterListModuleBinding
        val listModel = item.item
        itemBinding.tvTitle.text = listModel.title
        itemBinding.tvDesc.text = listModel.desc
        // Glide ties the request to the image view, shows the launcher icon while it loads, and
        // puts the result into the same view.
        Glide.with(itemBinding.ivModuleIcon)
            .load(listModel.getIconUrl())
            .placeholder(R.mipmap.ic_launcher)
            .into(itemBinding.ivModuleIcon)
    }
}
