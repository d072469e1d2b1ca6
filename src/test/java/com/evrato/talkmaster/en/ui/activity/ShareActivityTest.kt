/*
 * Robolectric tests for ShareActivity, run with native graphics so the QR bitmap holds real pixels
 * that ZXing can decode. Each test launches the page with a JSON-encoded ShareContent and the
 * "writer" source, then drives one of its buttons. The first test checks the shown result, the
 * link decoded from the QR image, and the chooser, whose wrapped send intent carries a
 * file-provider image. The second checks the album insert recorded by the shadow content resolver,
 * and that a launch without extras finishes at once.
 */
package com.evrato.talkmaster.en.ui.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import com.evrato.talkmaster.en.model.ShareContent
import com.evrato.talkmaster.en.ui.AppSteps
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.Md5Utils
import java.io.File

/** Sharing an AI result as an image: the QR code of the share link, save to the album, share the file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareActivityTest {

    @Before
    fun setUp() = AppSteps.start(loaded = true)

    /** ShareActivity with the extras the writer's share button puts (ShareActivityOpenLambda). */
    private fun launch() = Robolectric.buildActivity(ShareActivity::class.java, Intent().apply {
        // The sixth ShareContent field is the text the page shows as its result, and the first
        // test asserts it on tvResult.
        putExtra("KEY_CONTENT", Md5Utils.toJson(ShareContent("英文创作", "英语作文", "创作要求", "创作结果", "题目：My hometown", "My hometown is small.")))
        putExtra("KEY_FROM", "writer")
    }).setup().get()

    @Test
    fun showsTheQrCodeOfTheShareLink_andSharesTheImageFile() {
        val share = launch()
        assertEquals("My hometown is small.", share.vb.tvResult.text)
        val qr = (share.vb.ivQrCode.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with a stride equal to the width, giving the ARGB
        // ints RGBLuminanceSource expects; a 200x200 bitmap fills 40000 entries.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals("https://service.example/static/share.html", decoded.text)

        share.vb.btnShare.performClick()
        // The chooser only wraps the real send intent, so the test unpacks that intent from
        // EXTRA_INTENT before reading the image URI.
        val chooser = AppSteps.nextStarted(share, 20)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.evrato.talkmaster.en.fileprovider", uri.authority)
        val name = uri.lastPathSegment!!
        // The file name is passed as the assertion message, so a failure shows the name that was
        // actually produced.
        assertTrue(name, name.startsWith("chatAI_") && name.endsWith(".jpg"))
        // the external cache when storage is mounted, else the cache
        assertTrue(listOfNotNull(share.externalCacheDir, share.cacheDir).any { File(it, name).length() > 0 })
    }

    @Test
    fun savesToTheAlbum_andClosesWithoutContent() {
        val share = launch()
        share.vb.btnSave.performClick()
        // insertStatements lists every insert made on the shadow resolver, so the album save is
        // checked by its target URI and display-name prefix without real media storage.
        val inserts = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements
        assertTrue(inserts.any {
            it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI && it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("ai_")
        })
        // Without extras there is no KEY_CONTENT, and the activity is expected to finish itself
        // during setup.
        assertTrue(Robolectric.buildActivity(ShareActivity::class.java).setup().get().isFinishing)
    }
}
