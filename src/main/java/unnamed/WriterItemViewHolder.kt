package unnamed

import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ItemWriterListModuleBinding

class WriterItemViewHolder(binding: ItemWriterListModuleBinding) :
    BindingViewHolder(binding) {
    override fun bindData(adapter: BinderAdapter, data: Any, position: Int) {
        val listItem = data as ListItem
        // Items of another ListItem type leave the view untouched; non-ListItem data throws
        // ClassCastException.
        val item = listItem as? WriterListItem ?: return
        val itemBinding = binding as ItemWriterListModuleBinding
        val listModel = item.model
        itemBinding.tvTitle.text = listModel.title
        itemBinding.tvDesc.text = listModel.desc
        // The launcher icon shows until the module icon loads.
        GlideLoader.with(itemBinding.ivModuleIcon)
            .load(listModel.iconUrl)
            .placeholder(R.mipmap.ic_launcher)
            .into(itemBinding.ivModuleIcon)
    }
}
