/*
 * Checks ObjectPool with capacities 2 and 1: objects come back last released first, an empty pool
 * gives null, releasing the same instance twice throws, and a full pool refuses a new one.
 */
package pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ObjectPoolTest {
    @Test
    fun acquiresInReverseOrderOfRelease() {
        val pool = ObjectPool(2)
        val first = Any()
        val second = Any()
        assertTrue(pool.release(first))
        assertTrue(pool.release(second))
        assertSame(second, pool.acquire())
        assertSame(first, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun refusesADoubleReleaseAndAFullPool() {
        val pool = ObjectPool(1)
        val item = Any()
        pool.release(item)
        // The duplicate release throws rather than returning false, even though the pool is also
        // full.
        assertThrows(IllegalStateException::class.java) { pool.release(item) }
        assertFalse(pool.release(Any()))
        assertEquals(1, pool.poolSize)
    }
}
