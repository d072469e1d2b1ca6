package unnamed

/**
 * Three separate outcomes: completion, an error with a message, or cancellation.
 */
interface DownloadListener2 {
  fun onCompletion()

  fun onError2(msg: String)

  fun onCancel()
}
