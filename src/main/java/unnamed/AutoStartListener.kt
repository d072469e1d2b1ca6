/*
 * Starts the held player, not the one passed in, once preparation completes.
 */
package unnamed

import android.media.MediaPlayer

class AutoStartListener(val player: MediaPlayer) : MediaPlayer.OnPreparedListener {
  override fun onPrepared(mp: MediaPlayer) {
    player.start()
  }
}
