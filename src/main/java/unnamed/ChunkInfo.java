package unnamed;

import java.util.regex.Pattern;

/** The progress of a download: the total length and the bytes downloaded so far. */
public class ChunkInfo {
    /** Content-Range: bytes start-end/total (group 1 start, group 3 total). */
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("bytes\\s+(\\d+)-(\\d+)/(\\d+)");

    public long total = 0;
    public long downloaded = 0;

    /** A known total with a resume offset inside it. */
    public boolean isValid() {
        return total > 0 && downloaded >= 0 && downloaded < total;
    }

    public void setChunk(ChunkInfo other) {
        this.total = other.total;
        this.downloaded = other.downloaded;
    }

    public void copyFrom(ChunkInfo other) {
        setChunk(other);
    }

    @Override
    public String toString() {
        return "{total=" + total + ", downloaded=" + downloaded + '}';
    }
}
