package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.evrato.talkmaster.en.databinding.FragmentGuideIntroBinding

class GuideIntroViewHolder(val binding: FragmentGuideIntroBinding) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Each holder gets its own option builder when it is constructed.
   */
  val helper = GSYVideoOptionBuilder()

}
