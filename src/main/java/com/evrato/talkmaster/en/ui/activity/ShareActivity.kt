/*
 * Renders a share card from a ShareContent passed as JSON in the Intent, and closes at once if it
 * is missing or unreadable. If AppConfig supplies share text, that text is encoded into a 400 by
 * 400 QR bitmap pixel by pixel. The QR container stays invisible on screen and is shown only while
 * captureBitmap snapshots the card. Both buttons hand the content and source to
 * ShareClickListener, differing only in the int they pass.
 */
package com.evrato.talkmaster.en.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.StoragePermission
import com.brivaza.base.utils.dpToPx
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.ActivityShareBinding
import com.evrato.talkmaster.en.model.ShareContent
import com.evrato.talkmaster.en.moudle.AppConfig
import unnamed.AppInfoUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.zxing.qrcode.QRCodeWriter
import unnamed.ShareClickListener

class ShareActivity : VBActivity<ActivityShareBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val content = intent.getStringExtra("KEY_CONTENT")?.let { json -> GsonUtils.fromJson(json, object : TypeToken<ShareContent>() {}.type) as ShareContent? }
        if (content == null) {
            finish()
            return
        }
        val from = intent.getStringExtra("KEY_FROM") ?: "unknown"
        val weChatContent = AppConfig.instance.getShareAppContent(this)
        var qrCode: Bitmap? = null
        if (weChatContent != null) {
            try {
                val hints = HashMap<EncodeHintType, Any>().apply {
                    put(EncodeHintType.CHARACTER_SET, "utf-8")
                    put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M)
                    put(EncodeHintType.MARGIN, 3)
                }
                // Margin 3 is counted in QR modules and M is the medium error correction level; an
                // encoding failure leaves qrCode null, so the image view is cleared.
                val bitMatrix = QRCodeWriter().encode(weChatContent, BarcodeFormat.QR_CODE, 400, 400, hints)
                val pixels = IntArray(400 * 400)
                // Pixels are stored row by row, so x 5, y 2 lands at 2 * 400 + 5 = 805; -0x1000000
                // is opaque black and -0x1 opaque white in ARGB.
                for (y in 0 until 400) {
                    for (x in 0 until 400) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * 400 + x] = -0x1000000
                        } else {
                            pixels[y * 400 + x] = -0x1
                        }
                    }
                }
                qrCode = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).also {
                    // Stride 400 matches the row width used above.
                    it.setPixels(pixels, 0, 400, 0, 0, 400, 400)
                }

            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
        binding.ivQrCode.setImageBitmap(qrCode)
        binding.tvFunctionalName.text = content.functionalName
        binding.tvFunctionalType.text = content.reqTitle
        binding.tvRespTitle.text = content.respTitle
        binding.tvReqContent.text = content.req
        binding.tvResult.visibility = View.VISIBLE
        binding.tvAiTips.visibility = View.VISIBLE
        binding.tvResult.text = content.resp
        Glide.with(binding.ivAppIcon).load(R.mipmap.ic_launcher).transform(RoundedCorners(5.dpToPx())).into(binding.ivAppIcon)
        binding.tvAiTips.text = "* 以上内容由" + AppInfoUtils.getAppName(this) + "深度合成"
        binding.tvTestAi.text = "来" + AppInfoUtils.getAppName(this) + "体验全新的人工智能"
        // INVISIBLE rather than GONE keeps the QR container's space in the layout, so showing it
        // for the capture does not shift the card.
        binding.containerQrCode.visibility = View.INVISIBLE
        binding.btnSave.setOnClickListener(ShareClickListener(from, content,this, DEFAULT_VALUE))
        binding.btnShare.setOnClickListener(ShareClickListener(from, content,this, 1))
    }

    /**
     * Must run on the main thread since it changes view visibility; it shows the QR code and hides
     * the buttons only for the capture, then restores the on-screen state.
     */
    fun captureBitmap(): Bitmap {
        binding.containerQrCode.visibility = View.VISIBLE
        binding.containerOpr.visibility = View.GONE
        val capture = StoragePermission.capture(binding.containerShare)
        binding.containerQrCode.visibility = View.INVISIBLE
        binding.containerOpr.visibility = View.VISIBLE
        return capture
    }
}
