/*
 * Supplies the fixed index given at construction; reset changes nothing.
 */
package unnamed

class IndexHolder (val i :Int):IndexProvider{
    override fun getIndex(): Int {
       return i
    }

    override fun reset() {

    }

}
