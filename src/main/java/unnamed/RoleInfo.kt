/*
 * Gson-mapped role whose id and priority default to 0 and can be set only inside the class.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

class RoleInfo {

    @JsonField("roleId")
    var roleId: Long = 0
        private set

    @JsonField("priority")
    var priority: Int = 0
        private set
}
