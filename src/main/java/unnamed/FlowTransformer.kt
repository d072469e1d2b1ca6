package unnamed

/**
 * A select clause that hands a value of type [Q] to the given block.
 */
interface FlowTransformer<Q> {
    /**
     * Registers this clause with select so block receives the selected value.
     */
    fun <R> transform(select: SelectInstance<R>, block: suspend (Q) -> R)
}
