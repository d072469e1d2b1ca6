/*
 * A second Callback<Any> implementation with no members of its own.
 */
package unnamed

class NoOpObjectCallbackB : Callback<Any>
