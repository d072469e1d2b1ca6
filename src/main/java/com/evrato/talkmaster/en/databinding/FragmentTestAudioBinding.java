/*
 * Inflates the fragment_test_audio layout and binds its two buttons under a LinearLayoutCompat
 * root. inflate also requires a tvResult TextView and throws a NullPointerException naming the
 * first of the three ids that is absent.
 */
package com.evrato.talkmaster.en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrato.talkmaster.en.R;

import unnamed.BindingHolder;
import unnamed.ScopeProvider;

public final class FragmentTestAudioBinding implements BindingHolder {
  public final LinearLayoutCompat rootView;

  public final Button btnTest;

  public final Button btnTestTask;

  /**
   * tvResult is passed in but not stored, so only the two buttons and the root are reachable from
   * the holder.
   */
  public FragmentTestAudioBinding(LinearLayoutCompat rootView,
      Button btnTest, Button btnTestTask, TextView tvResult) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.btnTestTask = btnTestTask;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentTestAudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTestAudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      Button btnTest = (Button) ScopeProvider.findChildViewById(root, id = R.id.btnTest);
      if (btnTest == null) {
        break missingId;
      }

      Button btnTestTask = (Button) ScopeProvider.findChildViewById(root, id = R.id.btnTestTask);
      if (btnTestTask == null) {
        break missingId;
      }

      // A layout lacking tvResult still fails here after both buttons were found, with id set to
      // R.id.tvResult for the message.
      TextView tvResult = (TextView) ScopeProvider.findChildViewById(root, id = R.id.tvResult);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayoutCompat.
      return new FragmentTestAudioBinding((LinearLayoutCompat) root, btnTest, btnTestTask,
          tvResult);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
