package unnamed

open class AnimationSet(
    val animationIdle: String,
    val animationWelcome: String,
    val animationTalking: String,
    val extraAnimation: String?,
)
