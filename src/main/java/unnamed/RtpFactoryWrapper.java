/*
 * One static method, wrap, that takes an RTP data-channel factory and returns null.
 */
package unnamed;

import androidx.media3.exoplayer.rtsp.RtpDataChannel;

public final class RtpFactoryWrapper {
	public static RtpDataChannel.Factory wrap(RtpDataChannel.Factory factory) {
		return null;
	}
}
