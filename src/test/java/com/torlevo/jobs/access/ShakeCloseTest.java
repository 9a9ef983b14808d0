/*
 * Gives Robolectric an accelerometer and enables shake-to-close from the Me tab after setting its
 * reward flag. Robolectric does not run started services by itself, so the test builds the monitor
 * service and feeds it every start intent the app queued. It then sends four strong alternating
 * sideways readings to the registered sensor listeners. After the main looper runs, the vault
 * screen must be finishing.
 */
package com.torlevo.jobs.access;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.torlevo.appstate.PrefManager;
import com.torlevo.service.MonitorPVService;
import com.torlevo.ui.index.IndexPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Job 12: shake to close, switched on from the Me tab; shaking the phone closes the open vault. */
@RunWith(RobolectricTestRunner.class)
public class ShakeCloseTest {

    @Test
    public void shakeClosesVault() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager accelerometer = shadowOf(sensors);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before the monitor service is created, so the service's sensor
        // lookup can find an accelerometer.
        accelerometer.addSensor(sensor);
        Ui.setPin("1234");
        PrefManager.getInstance().getRedAlertPref().setShakeCloseRewarded(true);
        IndexPVActivity index = Ui.unlock("1234", IndexPVActivity.class);
        Ui.tap(index, "Me");
        Ui.tap(index, index.getString(com.torlevo.keepsafe.R.string.shake_close));
        assertTrue(PrefManager.getInstance().getSystemKernelPref().getShakeEngineState());

        // The system runs the monitor service the app started and then asked to check the shake state.
        ServiceController<MonitorPVService> monitor = Robolectric.buildService(MonitorPVService.class).create();
        // Drains the queue of started-service intents, delivering each one to the same service
        // instance with flags 0 and start id 1.
        for (Intent start; (start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            monitor.withIntent(start).startCommand(0, 1);
        }
        // Four readings with x at 30, -30, 30 and -30 and 9.8 on z, each sent after at least 110
        // ms of real time.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(110);
            float x = i % 2 == 0 ? 30 : -30;
            accelerometer.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(sensor, new float[]{x, 0, 9.8f}).build());
        }
        // Runs whatever the listener posted to the main thread before checking that the vault
        // screen is finishing.
        Ui.idle();
        assertTrue(index.isFinishing());
    }
}
