/*
 * RecyclerView adapter that shows one guide intro page for each GuideIntro entry, with a looping
 * video that has a cover thumbnail, a slogan image and intro text. onCreateViewHolder inflates the
 * binding into a GuideIntroViewHolder. onBindViewHolder fills that holder from datas[position] and
 * configures its video helper, ending with build on the bound video view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.evrato.talkmaster.en.databinding.FragmentGuideIntroBinding
import com.evrato.talkmaster.en.model.GuideIntro

/**
 * 引导页说明适配器
 */
class GuideIntroAdapter(
    val context: Context, private val datas: List<GuideIntro>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? GuideIntroViewHolder)?.let {
            val intro = datas[position]
            it.binding.video.thumbView.setVisibility(View.VISIBLE)
            it.binding.video.apply {
                thumbView.setVisibility(View.VISIBLE)
                // Inside apply, this.context is the video view's context; its application context
                // is handed to Glide to load the cover into the thumbnail shown before playback.
                Glide.with(this.context.applicationContext).asDrawable().load(intro.cover).into(thumbView)
            }
            it.binding.imgSlogan.setImageResource(intro.slogan)
            it.binding.tvIntro.setText(intro.intro)
            // This is a static setting of the player library, so it applies to every player and is
            // set again on each bind.
            GSYVideoType.setShowType(4)
            // These headers are passed to the player through setMapHeadData for the video request.
            val headers = HashMap<String, String>()
            headers["key"] = "yh"
            // The chain plays the clip looping and without caching, locks landscape in full
            // screen, and tags it with GuideActivity and the holder's position.
            it.helper.setIsTouchWiget(false)
                .setUrl(intro.url)
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("GuideActivity")
                .setMapHeadData(headers)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setLooping(true)
                .setPlayPosition(it.position)
                .setVideoAllCallBack(GuideVideoCallback())
                .build(it.binding.video)
        }
    }

    override fun getItemCount(): Int = datas.size
    /**
     * viewType is ignored; every page uses the same binding layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding = FragmentGuideIntroBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = GuideIntroViewHolder(binding)
        return holder
    }
}
