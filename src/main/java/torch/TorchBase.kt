package torch

/**
 * A torch that can be switched on and off.
 */
abstract class TorchBase {
    abstract fun isOn(): Boolean

    abstract fun toggle(): Boolean

    abstract fun release()
}
