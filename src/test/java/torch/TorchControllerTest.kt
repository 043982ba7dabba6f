/*
 * Registers one camera, "0", with Robolectric's CameraManager shadow. Then checks that
 * TorchController's toggle returns the new state, that isOn agrees, and that the shadow's torch
 * mode for that camera follows.
 */
package torch

import android.content.Context
import android.hardware.camera2.CameraManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class TorchControllerTest {
    @Test
    fun toggleSwitchesTheFirstCameraTorchOnAndOff() {
        val context = RuntimeEnvironment.getApplication()
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val torch = TorchController(context)

        assertEquals(true, torch.toggle())
        assertEquals(true, torch.isOn())
        // The shadow keeps the torch mode last set for each camera, so this shows toggle reached
        // the CameraManager.
        assertEquals(true, shadowOf(cameraManager).getTorchMode("0"))
        assertEquals(false, torch.toggle())
        assertEquals(false, torch.isOn())
        assertEquals(false, shadowOf(cameraManager).getTorchMode("0"))
    }
}
