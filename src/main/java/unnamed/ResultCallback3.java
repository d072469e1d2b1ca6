/*
 * Stores the outcome of an OAID lookup in the shared ResultHolder.oaid field.
 */
package unnamed;

public final class ResultCallback3 implements OaidCallback {
    @Override
    public void onSuccess(String str) {
        ResultHolder.oaid = str;
    }

    @Override
    public void onError(Exception exc) {
        // On failure the field is overwritten with an empty string, replacing any earlier value.
        ResultHolder.oaid = "";
    }
}
