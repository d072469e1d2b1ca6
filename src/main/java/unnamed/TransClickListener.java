/*
 * Click listener for two actions, chosen by kind: copying the model's info text through
 * AndroidKt.copyText with a fixed message, or handing the model to the adapter's item-click
 * callback.
 */
package unnamed;

import android.view.View;

import com.brivaza.base.utils.AndroidKt;
import com.evrato.talkmaster.en.ui.adapters.TransAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransClickListener implements View.OnClickListener {
    // 0: pass the model's text to AndroidKt, otherwise: notify the adapter's item callback
    public final int kind;
    public final TransAdapter adapter;
    public final TransModel model;

    public TransClickListener(TransAdapter adapter, TransModel model, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransAdapter adapter = this.adapter;
                TransModel transModel = this.model;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(transModel, "$transModel");
                // Passes the info text rather than the whole model, together with the adapter's
                // context and a fixed message string.
                AndroidKt.copyText(adapter.getContext(), transModel.getInfo(), "内容已经复制到粘贴板");
                return;
            default:
                TransAdapter adapter2 = this.adapter;
                TransModel transModel2 = this.model;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(transModel2, "$transModel");
                // The callback is read at click time, not at construction, so a callback set or
                // cleared later still takes effect; when it is null, the click does nothing.
                Function1 onItemClick2 = adapter2.getOnItemClick();
                if (onItemClick2 != null) {
                    onItemClick2.invoke(transModel2);
                }
                return;
        }
    }
}
