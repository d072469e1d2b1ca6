/*
 * Loads an image into a view's background once the view has been laid out. The listener removes
 * itself on the first layout change and then builds an image request from the view. The request
 * uses the placeholder and the view's measured width and height, which are only known after
 * layout. When the drawable is ready, it becomes the background only if the view's tag still
 * equals the tag captured here.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class BackgroundLoadListener implements View.OnLayoutChangeListener {
    public final View view;
    public final Drawable placeholder;
    /**
     * Compared with the view's tag when the image arrives, so a view that has since been given
     * another tag ignores this result.
     */
    public final String tag;

    public BackgroundLoadListener(View view, Drawable placeholder, String tag) {
        this.view = view;
        this.placeholder = placeholder;
        this.tag = tag;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing the listener first means one registration triggers one load, even when the view
        // is laid out again.
        view.removeOnLayoutChangeListener(this);
        ((com.bumptech.glide.u5d0) ImageLoader
                .with(view)
                .ל(placeholder)
                .ך(this.view.getMeasuredWidth(), this.view.getMeasuredHeight()))
                .ױ(new LoadTarget() {

                    @Override
                    public void onResourceReady(Object resource, LoadTransition transition) {
                        // The resource is treated as a Drawable because it is passed straight to
                        // setBackground.
                        Drawable loadedImage = (Drawable) resource;
                        // only apply if the view still expects this image
                        if (((String) view.getTag(com.mobile.auth.R.id.action_container)).equals(tag)) {
                            view.setBackground(loadedImage);
                        }
                    }

                    // Nothing is done here, so the view keeps whatever background it last had.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }
}
