/*
 * A marker interface that adds no members to the type it extends.
 */
package unnamed;

public interface ClientCallbacks extends com.google.android.gms.common.api.u5d0.u5d4 {

}
