package unnamed

/**
 * Playback events: the start, completion, or an error with a message.
 */
interface DownloadListener2 {
  fun onCompletion()

  fun onError(msg: String)

  fun onStarted()
}
