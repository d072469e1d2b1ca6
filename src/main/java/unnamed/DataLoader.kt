package unnamed

/**
 * The data loading step of the splash checks (LoadDataChecker); true when everything loaded.
 */
interface DataLoader {
    suspend fun loadData(): Boolean
}
