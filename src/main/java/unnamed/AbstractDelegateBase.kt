/*
 * Declares an empty abstract subclass of JobChildNode that adds no members.
 */
package unnamed

abstract class AbstractDelegateBase: JobChildNode() {

}
