/*
 * Binds title rows in a list: a TitleItem has its title shown, and any other ListItem leaves the
 * view untouched.
 */
package unnamed

import com.evrato.talkmaster.en.databinding.ItemWriterListTitleBinding

class TitleViewHolder(binding: ItemWriterListTitleBinding):
    BindingViewHolder<ListItem, ItemWriterListTitleBinding>(binding) {
    override fun bind(adapter: BinderAdapter<ListItem>, data: ListItem, position: Int) {
        val title = data as? TitleItem
        if (title != null) {
            (binding as ItemWriterListTitleBinding).tvTitle.text = title.title
        }
    }
}
