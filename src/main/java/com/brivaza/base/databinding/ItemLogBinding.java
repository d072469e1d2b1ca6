/*
 * Wraps the TextView inflated from the item_log layout as a BindingHolder: the inflate overloads
 * build it, and getRoot returns that same TextView, which is both the root and the only bound
 * view.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrato.talkmaster.en.R;

import java.util.Objects;

import unnamed.BindingHolder;

public final class ItemLogBinding implements BindingHolder {

    public final TextView textView;

    public ItemLogBinding(TextView textView) {
        this.textView = textView;
    }

    public static ItemLogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemLogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflates without attaching so the cast below sees the layout root itself; attaching is
        // then done by hand, which needs a non-null viewGroup when attachToRoot is true.
        View view =  layoutInflater.inflate(R.layout.item_log, viewGroup, false);
        if(attachToRoot){
           viewGroup.addView(view);
        }
        return new ItemLogBinding((TextView) Objects.requireNonNull(view, "rootView"));
    }

    @Override
    public View getRoot() {
        return textView;
    }

}
