package unnamed

/**
 * The Retrofit service of the legacy https://api.ai.qq.com engine built by TencentAiServiceFactory.
 * No caller in the tree declares or uses any of its calls, so it has no members.
 */
interface TencentAiApi
