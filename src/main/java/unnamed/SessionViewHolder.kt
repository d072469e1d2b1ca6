/*
 * View holder whose item view is binding's root, cast to ItemSessionBinding; other binding types
 * throw.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.evrato.talkmaster.en.databinding.ItemSessionBinding

class SessionViewHolder<T : BindingHolder>(val binding: T) : RecyclerView.ViewHolder((binding as ItemSessionBinding).root) {

}
