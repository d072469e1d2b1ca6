/*
 * Contract for anything that exposes an ordered list of annotations.
 */
package unnamed

interface Annotated {
    val annotations: List<Annotation>
}
