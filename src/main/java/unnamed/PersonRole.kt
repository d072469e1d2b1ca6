/*
 * Pairs a talker role with a person; enabled is false unless given.
 */
package unnamed

import com.evrato.talkmaster.en.model.talk.Person
import com.evrato.talkmaster.en.model.talk.TalkerRole

class PersonRole(val role: TalkerRole,val person: Person, val enabled: Boolean = false) {
}
