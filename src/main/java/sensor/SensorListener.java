package sensor;

/** Receives the device tilt from SensorController. */
public interface SensorListener {

    /**
     * values are the angles in radians turned since the sensors were registered: [0] about the
     * z axis, [1] about the x axis (pitch), [2] about the y axis (roll).
     */
    void onSensorChanged(float[] values);
}
