package com.torlevo;

import com.torlevo.jobs.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher entry as a phone would and prints each screen it reaches
 * (activity, visible texts and controls). -Dstart.input walks on, one step per comma:
 * "tap:<id or text>" taps a view, "type:<text>" types into the field or on the PIN pad,
 * "wait:<ms>" lets that much time pass.
 * Run with: mvn -B test-compile exec:exec@start -Dstart.input=tap:btnStart,type:1234,type:1234,tap:btnConfirm
 */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {

    @Test
    public void start() {
        Phone phone = Phone.launch();
        System.out.println("\n" + phone.describe());
        for (String step : System.getProperty("start.input", "").split(",")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.startsWith("tap:")) {
                phone.tap(step.substring(4));
            } else if (step.startsWith("type:")) {
                phone.type(step.substring(5));
            } else if (step.startsWith("wait:")) {
                phone.waitFor(Long.parseLong(step.substring(5)));
            } else {
                throw new IllegalArgumentException("unknown step " + step + " (tap:<id or text>, type:<text>, wait:<ms>)");
            }
            System.out.println(phone.describe());
        }
    }
}
