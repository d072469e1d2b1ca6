/*
 * Keeps a replaceable listener and a fixed client version, both set in the constructor, on top of
 * its inherited base class.
 */
package unnamed;

public final class ServiceCallbacks extends com.google.android.gms.common.internal.u5dc {
	public com.google.android.gms.common.internal.u5d1 listener;
	public final int clientVersion;

	public ServiceCallbacks(com.google.android.gms.common.internal.u5d1 listener, int clientVersion)
	{
		this.listener = listener;
		this.clientVersion = clientVersion;
	}
}
