/*
 * Wraps a DisplayCutout, which may be null, so that equals, hashCode and toString all follow the
 * wrapped cutout.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    /**
     * The wrapped platform cutout. equals compares it and hashCode and toString read it.
     */
    public final DisplayCutout א;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.א = displayCutout;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another DisplayCutoutCompat can compare equal.
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) {
            return false;
        }
        return ObjectsUtil.equal(this.א, ((DisplayCutoutCompat) obj).א);
    }

    @Override
    public int hashCode() {
        DisplayCutout displayCutout = this.א;
        // A null cutout hashes to 0.
        return displayCutout == null ? 0 : displayCutout.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("DisplayCutoutCompat{");
        // A null cutout prints as null, giving DisplayCutoutCompat{null}.
        sb.append(this.א);
        sb.append("}");
        return sb.toString();
    }
}
