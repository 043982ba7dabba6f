package migration

/**
 * Applies a transform to the stored data as one update.
 */
interface DataUpdater<T> {
    suspend fun update(transform: suspend (t: T) -> T)
}
