/*
 * Empty class implementing Flow of Any, adding no members.
 */
package unnamed

class ObjectCallback : Flow<Any>
