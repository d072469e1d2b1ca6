/*
 * Static hooks for changes to browser children and search results; both bodies are empty, so they
 * ignore every argument and calling them has no effect.
 */
package unnamed;

import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaLibraryService;

public final class MediaBrowserCallbacks {
    
    public static void onChildrenChanged(MediaBrowser.Listener listener, MediaBrowser mediaBrowser, String str, int i, MediaLibraryService.LibraryParams libraryParams) {
        
    }
    
    public static void onSearchResultChanged(MediaBrowser.Listener listener, MediaBrowser mediaBrowser, String str, int i, MediaLibraryService.LibraryParams libraryParams) {
        
    }
}
