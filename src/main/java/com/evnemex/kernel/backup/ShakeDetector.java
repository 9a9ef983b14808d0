/*
 * Turns accelerometer readings into a shake signal. start registers this object with the system
 * sensor service. onSensorChanged samples at most once per UPDATE_INTERVAL milliseconds and
 * estimates how fast the reading moved since the last sample, and an estimate above
 * SHAKE_THRESHOLD calls the listener's onFinished. stop unregisters, and the isStarted flag keeps
 * repeated start or stop calls from acting twice.
 */
package com.evnemex.kernel.backup;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.evnemex.kernel.ServiceController;
import com.evnemex.kernel.media.Logger2;

public class ShakeDetector implements SensorEventListener, ServiceController {
    private Context context;

    private final static float SHAKE_THRESHOLD = 3500;
    private final static long UPDATE_INTERVAL = 100;
    private Sensor accelerometer;
    private SensorManager sensorManager;
    /**
     * Previous sample, kept only from events that pass the interval check; all three start at
     * zero.
     */
    private float lastX, lastY, lastZ;
    private ServiceController.Listener callback;
    /**
     * Zero at first, so the first event sees an interval equal to the whole current epoch time and
     * a speed near zero; that event only seeds the stored values.
     */
    private long lastUpdateTime;

    private Logger2.TaggedLogger logger;

    private boolean isStarted;
    public ShakeDetector(Context context) {
        this.context = context;
        logger = Logger2.forTag("ShakeEngine");
    }

    @Override
    public void setListener(Listener callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        if (isStarted) {
            return;
        }

        logger.debug("start");

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }

        // Set even when no accelerometer was found, so later start calls return early without
        // trying again.
        isStarted = true;
    }

    @Override
    public void stop() {
        if (isStarted) {
            sensorManager.unregisterListener(this);
            isStarted = false;

            logger.debug("stop");
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastUpdateTime;
        // Events within 100 ms of the last used one are dropped without touching the stored sample
        // or time.
        if (timeInterval < UPDATE_INTERVAL) {
            return;
        }

        lastUpdateTime = currentTime;

        // get the change of the x,y,z values of the accelerometer
        float newX = event.values[0];
        float newY = event.values[1];
        float newZ = event.values[2];

        // calculate the moving speed
        float deltaX= newX - lastX;
        float deltaY= newY - lastY;
        float deltaZ= newZ - lastZ;

        lastX = newX;
        lastY = newY;
        lastZ = newZ;

        // Change magnitude per millisecond, scaled by 10000: a change of (3, 4, 0) over 100 ms
        // gives 5 / 100 * 10000 = 500, while a magnitude above 35 within 100 ms passes the 3500
        // threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;

        logger.debug(String.format("current speed:%s", String.valueOf(speed)));

        if (speed > SHAKE_THRESHOLD) {
            notifyShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ... do nothing
    }


    private void notifyShake() {
        // Each sample over the threshold fires again, so a sustained shake can notify about every
        // 100 ms.
        if (callback != null) {
            callback.onFinished();
        }
    }
}
