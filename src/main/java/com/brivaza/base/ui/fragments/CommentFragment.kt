/*
 * Fragment with an empty binding that calls showSelf once its view exists and holds the
 * store-launch flag and timestamp that CommentFragmentObserver reads and writes.
 */
package com.brivaza.base.ui.fragments

import android.os.Bundle
import android.view.View
import com.brivaza.base.databinding.EmptyBinding
import unnamed.ViewBindingFragment

class CommentFragment :
    ViewBindingFragment<EmptyBinding>() {

    var marketLaunched = false
    var launchTimeMillis = 0L

    override fun afterViewCreated(v: View, savedInstanceState: Bundle?) {
        showSelf()
    }

}
