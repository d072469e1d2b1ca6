/*
 * Declares a class that implements ValueFlow of Int and has no body.
 */
package unnamed

class IntegerFlow : ValueFlow<Int>
