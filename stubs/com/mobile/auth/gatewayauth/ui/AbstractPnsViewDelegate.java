// Stand-in for the Aliyun phone-number auth SDK's AbstractPnsViewDelegate
// (com.mobile.auth.gatewayauth.ui): fills in a custom layout placed on the auth page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    /** Called by the auth page once it has inflated the layout this delegate fills in. */
    public final void attach(View view) {
        rootView = view;
        onViewCreated(view);
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
