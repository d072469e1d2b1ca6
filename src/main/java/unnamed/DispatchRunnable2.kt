/*
 * Each constructor stores one target with a fixed kind, and run casts equals back to the type that
 * kind implies, so the two must always be set together as the constructors do; a mismatched pair
 * would fail with a ClassCastException.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrato.talkmaster.en.databinding.ActivityWriterBinding
import com.evrato.talkmaster.en.databinding.FragmentHomeBinding
import com.evrato.talkmaster.en.databinding.FragmentTranslateBinding
import com.evrato.talkmaster.en.model.talk.AudioManager
import com.evrato.talkmaster.en.ui.activity.WriterActivity
import com.evrato.talkmaster.en.ui.fragment.home.HomeFragment
import com.evrato.talkmaster.en.ui.fragment.home.TranslateFragment
import java.util.Objects

// Runs one of several deferred actions; kind selects the action and equals holds its target.
public class DispatchRunnable2
    : Runnable
{

    // Fixed by the constructor. The constructors produce only 21 to 25, and 25 goes to the else
    // branch.
    @JvmField
    public val kind: Int
    // Holds the target object, whose type must match kind because run casts it without checking.
    @JvmField
    public val equals: Any

    @Suppress("UNCHECKED_CAST")
    override fun run()
    {
        when (kind)
        {
        21 ->
        {
            val view = equals as RecyclerView
            // Scrolls down by the distance left to the bottom plus 100; e.g. range 2000, extent
            // 800 and offset 700 give 500 + 100 = 600.
            view.smoothScrollBy(0,
                view.computeVerticalScrollRange() - view.computeVerticalScrollExtent()
                - view.computeVerticalScrollOffset() + 100)
        }

        22 ->
        {
            // The value 130 is View.FOCUS_DOWN, so the scroll view jumps to its bottom.
            val activity = equals as WriterActivity
            (activity.binding as ActivityWriterBinding).scrollView.fullScroll(130)
        }

        23 ->
        {
            val manager = equals as AudioManager
            // Takes items from getConfig until it returns null; each item's URI is turned into a
            // string and dropped.
            while (true)
            {
                val item = manager.getConfig() ?: return
                Objects.toString(item.getUri())
            }
        }

        24 ->
        {
            // Pads both toolbars down by the status bar height; binding!! throws if the fragment's
            // binding is null.
            val homefragment = equals as HomeFragment
            (homefragment.binding!! as FragmentHomeBinding).toolbar.setPadding(0, ScreenUtils.getStatusBarHeight(homefragment.requireContext()), 0, 0)
            (homefragment.binding!! as FragmentHomeBinding).toolbarNormal.setPadding(0, ScreenUtils.getStatusBarHeight(homefragment.requireContext()), 0, 0)
        }

        else ->
        {
            val translatefragment = equals as TranslateFragment
            // Margins change only when layout params exist; the cast below throws if they are not
            // MarginLayoutParams.
            if ((translatefragment.binding!! as FragmentTranslateBinding).rlTitlebar.layoutParams != null)
            {
                val layoutparams = (translatefragment.binding!! as FragmentTranslateBinding).rlTitlebar.layoutParams
                val marginlayoutparams = layoutparams as ViewGroup.MarginLayoutParams
                marginlayoutparams.setMargins(0, ScreenUtils.getStatusBarHeight(translatefragment.requireContext()), 0, 0)
                (translatefragment.binding!! as FragmentTranslateBinding).rlTitlebar.layoutParams = marginlayoutparams
            }
        }
        }
    }

    // Kind values do not follow constructor order: WriterActivity gets 22 and AudioManager gets
    // 23.
    public constructor(recyclerview: RecyclerView)
    {
        kind = 21
        equals = recyclerview
    }

    public constructor(audiomanager: AudioManager)
    {
        kind = 23
        equals = audiomanager
    }

    public constructor(writeractivity: WriterActivity)
    {
        kind = 22
        equals = writeractivity
    }

    public constructor(homefragment: HomeFragment)
    {
        kind = 24
        equals = homefragment
    }

    public constructor(translatefragment: TranslateFragment)
    {
        kind = 25
        equals = translatefragment
    }

}
