/*
 * Fixes the second type argument of u5d0 to u5d2 and declares no members of its own.
 */
package unnamed;

public interface TypedEncoder<T> extends com.google.firebase.encoders.u5d0<T, com.google.firebase.encoders.u5d2> {
}
