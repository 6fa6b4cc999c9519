/*
 * Turns the device torch on and off through the camera2 CameraManager, with isOpen recording the
 * last state this object set. turnOnTorch first calls initCameraManager, which fetches a fresh
 * manager and clears isOpen, then switches the torch on and marks it open. isOpen only becomes
 * true after cameraManager has been assigned, so turnOffTorch's early return keeps it from
 * reaching an unset manager.
 */
package app.cleanup.torch

import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.ui.base.util.getAppContext
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

/**
 * @className = TorchController
 * @classAlias = 手电筒控制器
 * @classDescription = 操作手电筒了
 */
object TorchController {

    @JvmStatic
    fun turnOnTorch(){
        initCameraManager()
        if (isOpen) return
        // setTorchMode needs API 23 (M), so older releases take the feature-scan branch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(TextDecoder.decode(byteArrayOf(), 3),true)
            } catch (e: Exception) {
                // The failure is only printed, and isOpen is still set to true below.
                e.printStackTrace()
            }
        } else {
            val packageManager: PackageManager = getAppContext().packageManager
            val featureSet: Array<FeatureInfo> = packageManager.systemAvailableFeatures
            for (fei in featureSet) {
                if (StringDecoder.decode(byteArrayOf(), 172) == fei.name) {
                    throw UninitializedPropertyAccessException("lateinit property " + TextDecoder.decode(byteArrayOf(), 238) + " has not been initialized")
                }
            }
        }
        isOpen = true
    }
    @JvmStatic
    fun initCameraManager()
    {
        isOpen = false
        cameraManager = (getAppContext().getSystemService(TextDecoder.decode(byteArrayOf(), 242)) as CameraManager)
    }
    @JvmStatic
    fun turnOffTorch(){
        if (!isOpen) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) throw UninitializedPropertyAccessException("lateinit property " + TextDecoder.decode(byteArrayOf(), 203) + " has not been initialized")
        try {
            cameraManager.setTorchMode(TextDecoder.decode(byteArrayOf(), 204),false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        isOpen = false
    }
    lateinit var cameraManager: CameraManager
    @JvmField
    var isOpen  = false
}
