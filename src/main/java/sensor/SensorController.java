package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the rotation-vector sensor and hands the listener the angles the device has turned since
 * register(), so the attitude the user holds the phone in is the neutral position.
 */
public final class SensorController implements SensorEventListener {

    public final SensorManager sensorManager;
    public final Sensor rotationSensor;
    public final SensorListener listener;
    public boolean registered;
    private final float[] rotationMatrix = new float[9];
    private final float[] angles = new float[3];
    private float[] initialMatrix;

    public SensorController(Context context, SensorListener listener) {
        this.listener = listener;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        rotationSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    /** Starts listening; a device without the sensor simply gets no tilt. */
    public void register() {
        if (registered || rotationSensor == null) {
            return;
        }
        initialMatrix = null;
        registered = sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregister() {
        if (!registered) {
            return;
        }
        sensorManager.unregisterListener(this);
        registered = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        if (initialMatrix == null) {
            initialMatrix = rotationMatrix.clone();
        }
        SensorManager.getAngleChange(angles, rotationMatrix, initialMatrix);
        listener.onSensorChanged(angles);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
