/*
 * Holds a name, an age and a gender flag, and derives a gender word from them.
 */
package com.evrato.talkmaster.en.model.talk

import androidx.annotation.Keep

@Keep
open class Person(val name: String, val age: Int, val gender: Boolean) {

    val genderStr: String
        get() =
            if (gender) {
                // Ages below 16 give "boy" or "girl", and 16 and above give "male" or "female".
                if (age < 16) "boy" else "male"
            } else {
                if (age < 16) "girl" else "female"
            }
}
