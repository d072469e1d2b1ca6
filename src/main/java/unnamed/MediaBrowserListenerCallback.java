/*
 * Binds a browser, parent id, page and library params so that, given a MediaBrowser.Listener, it
 * calls MediaBrowserImplBase's static ڛ in mode 0, or ڜ in any other mode, with all of them.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaBrowserImplBase;
import androidx.media3.session.MediaLibraryService;

public final class MediaBrowserListenerCallback implements Consumer {

    public final int mode;
    public final MediaBrowserImplBase browser;
    public final String mediaId;
    public final int page;
    public final MediaLibraryService.LibraryParams params;

    public MediaBrowserListenerCallback(MediaBrowserImplBase browser, String parentId, int page, MediaLibraryService.LibraryParams params, int mode) {
        this.mode = mode;
        this.browser = browser;
        // The parent id passed in is kept in mediaId and handed on unchanged.
        this.mediaId = parentId;
        this.page = page;
        this.params = params;
    }

    @Override
    public final void accept(Object listener) {
        // The argument must be a MediaBrowser.Listener, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                MediaBrowserImplBase.ڛ(browser, mediaId, page, params, (MediaBrowser.Listener) listener);
                break;
            default:
                MediaBrowserImplBase.ڜ(browser, mediaId, page, params, (MediaBrowser.Listener) listener);
                break;
        }
    }
}
