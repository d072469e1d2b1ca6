/*
 * Functional interface reporting a yes/no readiness, usable as a lambda.
 */
package unnamed

fun interface Readiness {
    fun isReady(): Boolean
}
