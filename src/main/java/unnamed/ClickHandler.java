package unnamed;

import android.view.View;

import com.brivaza.base.ui.adapter.SelectedAdapter;
import com.youth.banner.adapter.BannerAdapter;

import java.util.Iterator;

/**
 * One listener for two adapter kinds. The constructor fixes type 0 for SelectedAdapter or 1 for
 * BannerAdapter.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int type;

    public final Object target;

    public final Object extra;

    public final int position;

    public ClickHandler(SelectedAdapter adapter, ItemHolder holder, int position) {
        this.type = 0;
        this.target = adapter;
        this.extra = holder;
        this.position = position;
    }

    public ClickHandler(BannerAdapter adapter, Object data, int position) {
        this.type = 1;
        this.target = adapter;
        this.extra = data;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                SelectedAdapter adapter = (SelectedAdapter) this.target;
                ItemHolder holder = (ItemHolder) this.extra;
                // pos is fixed when the listener is built and must still be a valid index into
                // adapter.items when the click arrives.
                int pos = this.position;
                ItemClickCallback clickCallback = adapter.onItemClick;
                if (clickCallback != null) {
                    // Runs before any selection change, so the callback sees the previous selected
                    // state.
                    clickCallback.invoke(holder, pos, adapter.items.get(pos));
                }
                if (adapter.selectable) {
                    SelectedAdapter.MODE mode = adapter.mode;
                    switch (mode) {
                        case SINGLE: {
                            // Only the clicked item stays selected.
                            Iterator iterator = adapter.items.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int next = index + 1;
                                // index goes negative only after wrapping past Integer.MAX_VALUE.
                                if (index < 0) {
                                    ListHelper.throwIndexOverflow();
                                    throw null;
                                }
                                ((SelectableItem) item).selected = index == pos;
                                index = next;
                            }
                            SelectionCallback selectionCallback = adapter.onSelectionChanged;
                            if (selectionCallback != null) {
                                // Reports only the clicked item, although other items may have
                                // been deselected.
                                selectionCallback.invoke(pos, adapter.items.get(pos));
                            }
                            break;
                        }
                        case MULTIPLE: {
                            ((SelectableItem) adapter.items.get(pos)).selected = !((SelectableItem) adapter.items.get(pos)).selected;
                            SelectionCallback selectionCallback = adapter.onSelectionChanged;
                            if (selectionCallback != null) {
                                selectionCallback.invoke(pos, adapter.items.get(pos));
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // Refreshes every row because SINGLE mode can change any item. The refresh
                    // runs whenever the adapter is selectable, even in a mode with no branch.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                BannerAdapter.ב((BannerAdapter) this.target, this.extra, this.position, v);
                return;
        }
    }
}
