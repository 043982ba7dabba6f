/*
 * Builds a suspend function that applies a list of DataStore migrations inside one updater.update
 * call and then runs the cleanup of each migration that ran. Each migration is checked in list
 * order against the data produced by the earlier ones. Cleanups start only after the update call
 * has returned.
 */
package migration

import androidx.datastore.core.DataMigration

abstract class MigrationRunner {
    companion object {
        /**
         * The returned lambda does nothing until it is invoked with an updater, and every
         * invocation repeats the whole pass.
         */
        fun <T> migrationFlow(migrations: List<DataMigration<T>>): suspend (DataUpdater<T>) -> Unit = { updater ->
            migrate(migrations, updater)
        }

        private suspend fun <T> migrate(migrations: List<DataMigration<T>>, updater: DataUpdater<T>) {
            val cleanUps: MutableList<suspend () -> Unit> = ArrayList()
            // Cleanups are only collected inside the update, and later they run in the order their
            // migrations ran.
            updater.update { startingData ->
                var data = startingData
                for (migration in migrations) {
                    // shouldMigrate sees the output of the earlier migrations, so a change already
                    // made by one of them can make this check false.
                    if (migration.shouldMigrate(data)) {
                        cleanUps.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }

            // Run every cleanup; the first failure is thrown with later ones suppressed into it
            var runError: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                }
                catch (error: Throwable) {
                    if (runError == null) {
                        runError = error
                    }
                    else {
                        runError.addSuppressed(error)
                    }
                }
            }

            if (runError != null) {
                throw runError
            }
        }
    }
}
