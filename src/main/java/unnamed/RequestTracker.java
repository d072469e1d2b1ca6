package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/** Tracks and manages requests. */
public class RequestTracker {
  public final List<Request> requestList = new ArrayList<>();
  public boolean isPaused;
  /**
   * Weak keys, so a request referenced only from here can be garbage collected.
   */
  public final Set<Request> activeRequests =
      Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());

  @Override
  public String toString() {
    // numRequests counts only activeRequests, not requestList.
    return super.toString() + "{" + "numRequests=" + activeRequests.size() + ", isPaused="
        + isPaused + "}";
  }

  /**
   * Stops tracking the given request and clears it if it was tracked.
   *
   * <p>Returns true for a null request.
   */
  public boolean removeRequest(Request request) {
    if (request == null) {
      return true;
    }
    boolean isOwnedByUs = activeRequests.remove(request);
    // remove runs before the ||, so the request leaves both collections.
    isOwnedByUs = requestList.remove(request) || isOwnedByUs;
    if (isOwnedByUs) {
      request.clear();
    }
    return isOwnedByUs;
  }
}
