package migration

/**
 * One step that changes stored data of type T, with a cleanup to run once the change is written.
 */
interface Migration<T> {
    suspend fun shouldMigrate(currentData: T): Boolean

    suspend fun migrate(currentData: T): T

    suspend fun cleanUp()
}
