package unnamed

/**
 * The type parameter T is used by no member declared here.
 */
class TypedHolder<T> : Collector<T>
