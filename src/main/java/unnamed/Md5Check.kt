package unnamed

/** Whether a role prompt may be sent (TalkLogic): any non-blank text. */
fun Md5Check(text: String?): Boolean = !text.isNullOrBlank()
