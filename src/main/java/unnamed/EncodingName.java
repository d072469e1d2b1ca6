/*
 * Wraps one non-null name string as a value object whose equality, hash code and text form all
 * come from that single string.
 */
package unnamed;

import java.util.Objects;

public final class EncodingName {
    /**
     * A single human-readable name represented in one string.
     */
    public final String name;

    public EncodingName(final String name) {
        // Null is rejected here with a NullPointerException, so equals, hashCode and toString can
        // use name without their own null checks.
        this.name = Objects.requireNonNull(name, "name is null");
    }

    @Override
    public boolean equals(final Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof EncodingName)) {
            return false;
        }
        final EncodingName other = (EncodingName) obj;
        return this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps the hash a pure function of the name, so equal names
        // always give equal hashes.
        return 1000003 ^ this.name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{"
            + "name=\"" +
            name + '"'
            + '}';
    }
}
