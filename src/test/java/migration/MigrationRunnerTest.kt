/*
 * Checks MigrationRunner.migrationFlow, which turns a list of DataMigrations into a function run
 * against a DataUpdater. Each Step appends its name when it migrates and logs its cleanUp,
 * optionally throwing there. Store logs before and after its one transform, so the shared log
 * shows all migrations running inside a single update, with the cleanUps after the write.
 */
package migration

import androidx.datastore.core.DataMigration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// On the Android host: Kotlin's addSuppressed reads android.os.Build, which only Robolectric sets up.
@RunWith(RobolectricTestRunner::class)
class MigrationRunnerTest {
    private val log = mutableListOf<String>()

    private inner class Step(
        val name: String,
        val applies: Boolean,
        val cleanUpError: Throwable? = null,
    ) : DataMigration<String> {
        override suspend fun shouldMigrate(currentData: String) = applies

        override suspend fun migrate(currentData: String): String = currentData + name

        override suspend fun cleanUp() {
            log.add("cleanUp $name")
            cleanUpError?.let { throw it }
        }
    }

    private inner class Store(var data: String) : DataUpdater<String> {
        override suspend fun update(transform: suspend (t: String) -> String) {
            log.add("update")
            data = transform(data)
            log.add("written $data")
        }
    }

    @Test
    fun runsTheMigrationsThatApplyInOrderThenEveryCleanUp() = runBlocking {
        val store = Store("x")
        // b's shouldMigrate is false, so it neither migrates nor cleans up; a and c apply in list
        // order, giving "xac" from one update.
        MigrationRunner.migrationFlow(listOf(Step("a", true), Step("b", false), Step("c", true)))(store)
        assertEquals("xac", store.data)
        assertEquals(listOf("update", "written xac", "cleanUp a", "cleanUp c"), log)
    }

    @Test
    fun throwsTheFirstCleanUpFailureWithTheLaterOnesSuppressed() = runBlocking {
        val first = IllegalStateException("a")
        val second = IllegalArgumentException("b")
        val steps = listOf(Step("a", true, first), Step("b", true, second), Step("c", true))
        try {
            MigrationRunner.migrationFlow(steps)(Store("x"))
            fail("no failure thrown")
        } catch (error: IllegalStateException) {
            // The first cleanUp failure is thrown with the second attached as suppressed, and c
            // still cleans up after both failures.
            assertSame(first, error)
            assertEquals(listOf(second), error.suppressed.toList())
        }
        assertEquals("cleanUp c", log.last())
    }
}
