/*
 * Turns accelerometer readings into shake callbacks. onSensorChanged scales the three axis values
 * to multiples of Earth gravity, takes their magnitude, and calls listener.onShake when it is
 * above 2.3 g. Both callbacks first check CrashGuard for this instance, and any Throwable they
 * raise goes to CrashGuard.handleThrowable instead of escaping.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.fragment.app.ShakeListener
import crashguard.CrashGuard
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var listener: ShakeListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }

        try {
            // With no listener set, the reading is dropped before any math.
            val shakeListener: ShakeListener = listener ?: return
            var x = event.values[0]
            var y = event.values[1]
            var z = event.values[2]
            x = x / SensorManager.GRAVITY_EARTH.toFloat()
            y = y / SensorManager.GRAVITY_EARTH.toFloat()
            z = z / SensorManager.GRAVITY_EARTH.toFloat()
            // The squares are summed in Double. At rest, (0, 0, 9.81) gives 1.0 g and no callback,
            // while (0, 0, 24.5) gives about 2.5 g and fires onShake.
            val squaredXYZSum = x.toDouble() * x + y.toDouble() * y + z.toDouble() * z
            val gForce = sqrt(squaredXYZSum)

            // A shake is reported above 2.3 g
            if (gForce > 2.3) {
                shakeListener.onShake()
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }

        try {
            // Accuracy changes are ignored
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }
}
