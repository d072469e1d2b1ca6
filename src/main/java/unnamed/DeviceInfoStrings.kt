package unnamed

import com.google.gson.Gson

/** The object's fields as JSON (DeviceInfo.toString). */
fun Any.toStringOf(): String = Gson().toJson(this)
