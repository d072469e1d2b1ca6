/*
 * Appends source.أ() to sb and returns all of sb's text.
 */
package unnamed;

public final class JsonTokenAppender {
    public static String appendJsonName(com.google.gson.stream.u5d0 source, StringBuilder sb) {
        sb.append(source.أ());
        return sb.toString();
    }
}
