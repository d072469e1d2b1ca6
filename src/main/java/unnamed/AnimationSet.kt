package unnamed

open class AnimationSet(
    val animationIdle: String,
    val animationWelcome: String,
    val animationTalking: String,
    val extraAnimation: String?,
) {
    /** VideoAnimation's names; the extra animation is the thinking one. */
    val idle: String get() = animationIdle
    val welcome: String get() = animationWelcome
    val talking: String get() = animationTalking
    val thinking: String? get() = extraAnimation
}
