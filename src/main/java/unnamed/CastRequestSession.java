/*
 * Stores the given media options and a request-id counter. The counter is seeded with the low 16
 * bits of a nextLong() value times 10000, giving a start between 0 and 655,350,000.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CastRequestSession implements MessageSender {
	public final AtomicLong nextRequestId;
	public final com.google.android.gms.cast.framework.media.u5d2 mediaOptions;
	public com.google.android.gms.cast.u5dc session;

	public CastRequestSession(com.google.android.gms.cast.framework.media.u5d2 mediaOptions)
	{
		this.mediaOptions = mediaOptions;
		this.nextRequestId = new AtomicLong((long) (com.google.android.gms.cast.internal.u5d0.ב.nextLong() & 0xffffl) * 10000l);
	}
}
