package unnamed

import androidx.appcompat.app.AppCompatActivity

/** The base of the photo-album page, which the idle restart leaves alone. No album page is in this build. */
abstract class AlbumActivity : AppCompatActivity()
