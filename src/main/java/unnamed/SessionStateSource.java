/*
 * Extends CastApiStub2 with getters for a session state, a zzrm cast session and an int version.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzrm;

public interface SessionStateSource extends CastApiStub2 {
   SessionState getSessionState();

   zzrm getCastSession();

   int getVersion();
}
