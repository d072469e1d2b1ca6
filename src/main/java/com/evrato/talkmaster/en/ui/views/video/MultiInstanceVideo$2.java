/*
 * A lifecycle callback with three kinds of method. The start, stop and ؤ callbacks forward to
 * static helpers on fc, the destroy and أ callbacks do nothing, and ק throws a
 * NullPointerException.
 */
package com.evrato.talkmaster.en.ui.views.video;

import unnamed.fc;
import unnamed.gc;
import unnamed.w60;

public class MultiInstanceVideo$2 implements gc {
    @Override
    public void ק(w60 lifecycleOwner) {
        throw null;
    }

    @Override
    public void onDestroy(w60 lifecycleOwner) {
    }

    @Override
    public void onStart(w60 lifecycleOwner) {
        fc.ד(this, lifecycleOwner);
    }

    @Override
    public void onStop(w60 lifecycleOwner) {
        fc.ה(this, lifecycleOwner);
    }

    @Override
    public void أ(w60 lifecycleOwner) {
    }

    @Override
    public void ؤ(w60 lifecycleOwner) {
        fc.א(this, lifecycleOwner);
    }
}
