/*
 * Holds one translation message with its type, text, state and flags. By default the id is a
 * random UUID with its dashes removed.
 */
package unnamed

import java.util.UUID

data class TransModel(
    val type : Int,
    var info : String?,
    var state : Int,
    val id : String = UUID.randomUUID().toString().replace("-",""),
    val referId : String = "",
    var msg : String = "",
    val aiMsg : Boolean = false,
    val canCopy : Boolean = true,
) {

    fun isIdle() : Boolean{
        return state == 0
    }

    fun appendInfo(info : String, isLastPart: Boolean){
        // The first call moves state to 3 and clears the old text. After that, a last part is
        // appended to the text, while any other part replaces it.
        if (state != 3){
            state = 3
            this.info = ""
        }
        if (isLastPart){
            this.info = StringUtils.concat(this.info,info)
        }else{
            this.info = info
        }
    }

    /**
     * Sets state to 1, stores the message and returns the same object so calls can be chained.
     */
    fun fail(msg: String): TransModel {
        state = 1
        this.msg = msg
        return this
    }
}
