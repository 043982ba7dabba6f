/*
 * Turns the torch of the first listed camera on or off through CameraManager. The on/off state is
 * kept only in torchOn and is never read back from the system.
 */
package torch

import android.content.Context
import android.hardware.camera2.CameraManager

class TorchController(context: Context) : TorchBase() {
    private val cameraManager: CameraManager
    private val cameraId: String
    private var torchOn = false

    init {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Construction throws if the device lists no cameras.
        cameraId = cameraManager.cameraIdList[0]
    }

    override fun isOn(): Boolean = torchOn

    override fun release() {
    }

    override fun toggle(): Boolean {
        if (!torchOn) {
            try {
                cameraManager.setTorchMode(cameraId, true)
                // torchOn changes only after setTorchMode succeeds, so a failed call leaves the
                // recorded state unchanged.
                torchOn = true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

            return true
        }

        try {
            cameraManager.setTorchMode(cameraId, false)
            torchOn = false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        // toggle returns true only when the torch has just been turned on. Turning it off and any
        // failure both return false.
        return false
    }
}
