/*
 * Holds up to a fixed number of released objects on an array-backed stack. release pushes onto the
 * top, and acquire pops the most recently released object.
 */
package pool

open class ObjectPool(size: Int) : Pool {
    /**
     * Slots 0 until poolSize hold pooled objects, and the slots above them are null.
     */
    val pool: Array<Any?>
    var poolSize: Int = 0

    init {
        if (size <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(size)
    }

    override fun release(instance: Any): Boolean {
        // This is an identity scan over the pooled slots, so each release costs time linear in
        // poolSize. Releasing the same object twice throws.
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        val index = poolSize
        // A full pool rejects the object and returns false instead of growing.
        if (index >= pool.size) {
            return false
        }
        pool[index] = instance
        poolSize = index + 1
        return true
    }

    override fun acquire(): Any? {
        val count = poolSize
        if (count <= 0) {
            return null
        }
        val lastIndex = count - 1
        val instance = pool[lastIndex]
        // Clearing the slot drops the pool's reference to the object it hands out.
        pool[lastIndex] = null
        poolSize = count - 1
        return instance
    }

    fun contains(instance: Any?): Boolean {
        val count = poolSize
        for (i in 0 until count) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}
