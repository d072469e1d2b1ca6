/*
 * One listener class handles clicks for two kinds of views: the constructor that is used fixes a
 * type code, and onClick switches on it. For a list item, it first reports the click through the
 * adapter's item click callback. Then, only while the adapter is in edit mode, it updates the
 * selected flags according to the selection mode and redraws the list. For the home header, it
 * opens a screen or a dialog chosen by the stored index.
 */
package unnamed;

import android.view.View;

import com.brivaza.base.ui.adapter.SelectedAdapter;
import com.evrato.talkmaster.en.ui.activity.TalkerActivity;
import com.evrato.talkmaster.en.ui.dialog.SelectLogicDialog;
import com.evrato.talkmaster.en.ui.dialog.SelectRoleDialog;
import com.evrato.talkmaster.en.ui.fragment.home.HomeFragment;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The item click of a SelectedAdapter (type 0), and the home page's header buttons (type 2, the
 * position picks the button: 0 role, 1 call, 2 logic, 3 avatar).
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Chooses the onClick branch: 0 for list items and 2 for the home header. With any other
     * value, a click does nothing.
     */
    public final int type;

    /**
     * Holds the adapter for type 0 or the fragment for type 2, and onClick casts it back according
     * to type.
     */
    public final Object target;

    /**
     * Holds the item view holder for type 0, which is passed to the click callback, and is null
     * for type 2.
     */
    public final Object extra;

    /**
     * Holds the item index for type 0 or the button index for type 2. It is fixed at construction,
     * so a click reads whatever item sits at this index in the data list at that moment.
     */
    public final int position;

    public ClickHandler(SelectedAdapter adapter, ItemViewHolder holder, int position) {
        this.type = 0;
        this.target = adapter;
        this.extra = holder;
        this.position = position;
    }

    public ClickHandler(HomeFragment fragment, int index) {
        this.type = 2;
        this.target = fragment;
        this.extra = null;
        this.position = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                SelectedAdapter adapter = (SelectedAdapter) this.target;
                ItemViewHolder holder = (ItemViewHolder) this.extra;
                int pos = this.position;
                Function3 clickCallback = adapter.getOnItemClickListener();
                if (clickCallback != null) {
                    // The data list must have an element at pos, otherwise get throws before any
                    // selection change happens.
                    clickCallback.invoke(holder, pos, adapter.getData().get(pos));
                }
                // In edit mode every element is cast to SelectableItem, so the data list must hold
                // only that type here.
                if (adapter.getEditMode()) {
                    SelectedAdapter.MODE mode = adapter.getMode();
                    switch (mode) {
                        case SINGLE: {
                            // Only the clicked item stays selected.
                            Iterator iterator = adapter.getData().iterator();
                            // With three items and pos 1, the loop sets the flags to false, true,
                            // false.
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int next = index + 1;
                                // The counter only goes negative after overflowing past
                                // Integer.MAX_VALUE, so this guards against lists too long to
                                // index.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ((SelectableItem) item).selected = index == pos;
                                index = next;
                            }
                            Function2 selectionCallback = adapter.getOnItemSelected();
                            if (selectionCallback != null) {
                                selectionCallback.invoke(pos, adapter.getData().get(pos));
                            }
                            break;
                        }
                        case MULTIPLE: {
                            ((SelectableItem) adapter.getData().get(pos)).selected = !((SelectableItem) adapter.getData().get(pos)).selected;
                            Function2 selectionCallback = adapter.getOnItemSelected();
                            if (selectionCallback != null) {
                                selectionCallback.invoke(pos, adapter.getData().get(pos));
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // Runs after any mode, including one that changed nothing, so the whole list
                    // is rebound. Outside edit mode, nothing is redrawn.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) this.target;
                switch (this.position) {
                    case 1:
                        TalkerActivity.Companion.startActivity(fragment.requireContext(), false, false);
                        return;
                    case 2:
                        new SelectLogicDialog().show(fragment.getChildFragmentManager(), "dialog_select_logic");
                        return;
                    // Any other index, including 0 and 3, opens the role selection dialog.
                    default:
                        new SelectRoleDialog().show(fragment.getChildFragmentManager(), "dialog_select_role");
                        return;
                }
            }
            default:
                return;
        }
    }
}
