package pool

/**
 * Holds objects for reuse: release puts one in, acquire takes one out or gives null.
 */
interface Pool {
    fun acquire(): Any?

    fun release(instance: Any): Boolean
}
