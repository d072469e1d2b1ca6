package unnamed

import androidx.fragment.app.Fragment

/** `FragmentArguments[fragment][key] = id` puts a Long argument into the fragment's arguments. */
object FragmentArguments {
    operator fun get(fragment: Fragment): Args = Args(fragment)

    class Args(private val fragment: Fragment) {
        operator fun set(key: String, value: Long) = fragment.putArg(key, value)
    }
}
