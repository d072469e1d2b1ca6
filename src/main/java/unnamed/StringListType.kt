/*
 * A Gson TypeToken subclass that captures List<String?> as a full generic type for
 * deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String?>?>()
