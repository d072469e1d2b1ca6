package unnamed

/** A running streamed chat request (ChatCall.call); cancel() closes the stream. */
interface StreamCall {
    fun cancel()
}
