/*
 * Serves one Format to two media3 callbacks: as an ExtractorsFactory it hands extractor creation
 * to DefaultMediaSourceFactory.א or ExtractorsHelper, and as a score provider it rates each
 * MediaCodecInfo by passing it, with the same format, to MediaCodecUtil.ד.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.Map;

public final class FormatExtractorFactory implements MediaCodecUtil.ScoreProvider, ExtractorsFactory {
    public final Format format;

    public FormatExtractorFactory(Format format, int i) {
        this.format = format;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.א(this.format);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsHelper.createExtractors(this, uri, map);
    }

    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecUtil.ScoreProvider
    public int getScore(Object Obj) {
        return MediaCodecUtil.ד(this.format, (MediaCodecInfo) Obj);
    }
}
