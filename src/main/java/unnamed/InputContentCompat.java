/*
 * Wraps content passed in from an input method (a content URI, its ClipDescription and a link URI)
 * behind the InputContentInfoImpl interface. On API 25 and above, the three-value constructor
 * builds a platform InputContentInfo; older releases get a plain holder of the same three values.
 * The second constructor wraps an implementation that already exists, and callers use impl on
 * either path.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {
    public final InputContentInfoImpl impl;

    public InputContentCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        // API 25 is the first level that provides android.view.inputmethod.InputContentInfo.
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new InputContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.impl = new InputContentInfoLegacy(uri, clipDescription, uri2);
        }
    }

    public InputContentCompat(InputContentInfoImpl impl) {
        this.impl = impl;
    }

    /**
     * The contract both variants meet; getUnwrappedObject returns the platform object when there
     * is one, and null on the legacy path.
     */
    public interface InputContentInfoImpl {
        ClipDescription getDescription();

        Uri getContentUri();

        Uri getLinkUri();

        void requestPermission();

        Object getUnwrappedObject();
    }

    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo info;

        public InputContentInfoApi25(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.info = new InputContentInfo(uri, clipDescription, uri2);
        }

        /**
         * Accepts an untyped object and casts it, so anything that is not an InputContentInfo
         * throws ClassCastException here.
         */
        public InputContentInfoApi25(Object obj) {
            this.info = (InputContentInfo) obj;
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public void requestPermission() {
            // Passes the request to the platform object, which asks for temporary read permission
            // on the content URI.
            this.info.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Object getUnwrappedObject() {
            return this.info;
        }
    }

    /**
     * Holds the three values exactly as given, with no platform object behind them.
     */
    public static final class InputContentInfoLegacy implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription clipDescription;
        public final Uri linkUri;

        public InputContentInfoLegacy(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
            this.contentUri = contentUri;
            this.clipDescription = clipDescription;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.clipDescription;
        }

        /**
         * With no platform object to ask, a permission request does nothing on this path.
         */
        @Override
        public void requestPermission() {
        }

        @Override
        public Object getUnwrappedObject() {
            // Null tells callers that no platform InputContentInfo backs this instance.
            return null;
        }
    }
}
