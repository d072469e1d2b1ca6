package unnamed

/**
 * Subclassing TypeToken keeps the List<String?> type argument available at runtime.
 */
class StringListType : TypeToken<List<String?>?>()
