package com.lanmelix.identify.core.base;

import android.content.Context;

import com.lanmelix.auth.lib.core.base.AuthHelper;
import com.lanmelix.impl.FingerprintAuthHelperV23;

/**
 * Despite its name, this checks the device's fingerprint capability (is there a sensor, is a
 * finger enrolled) and runs fingerprint identify sessions with a limited number of attempts, on
 * the platform's fingerprint API through FingerprintAuthHelperV23. It has nothing to do with the
 * user's VIP state.
 */
public class VipLevelChecker {
    private final FingerprintAuthHelperV23 helper;
    private AuthHelper.IdentifyListener identifyListener;
    private int availableTimes;
    private boolean lockedOut;

    public VipLevelChecker(Context context) {
        helper = new FingerprintAuthHelperV23(context, new AuthHelper.AuthCallback() {
            @Override
            public void onSuccess() {
                lockedOut = false;
                AuthHelper.IdentifyListener listener = finishIdentify();
                if (listener != null) {
                    listener.onSucceed();
                }
            }

            @Override
            public void onFailure() {
                lockedOut = false;
                if (identifyListener == null) {
                    return;
                }
                availableTimes--;
                if (availableTimes > 0) {
                    identifyListener.onNotMatch(availableTimes);
                } else {
                    helper.cancel();
                    finishIdentify().onFailed(false);
                }
            }

            @Override
            public void onError(boolean lockout) {
                boolean wasLockedOut = lockedOut;
                lockedOut = lockout;
                AuthHelper.IdentifyListener listener = finishIdentify();
                if (listener != null) {
                    if (lockout && wasLockedOut) {
                        listener.onStartFailedByDeviceLocked();
                    } else {
                        listener.onFailed(lockout);
                    }
                }
            }
        });
    }

    /** A fingerprint sensor is present. */
    public boolean isHardwareSupported() {
        return helper.isHardwareDetected();
    }

    /** A sensor is present and at least one finger is enrolled, so fingerprint unlock can be used. */
    public boolean hasEnrolledFingerprints() {
        return helper.isHardwareDetected() && helper.hasEnrolledFingerprints();
    }

    /**
     * Starts an identify session that allows maxAvailableTimes non-matching fingers. The listener
     * gets onSucceed, onNotMatch(attempts left) per wrong finger, or onFailed once the attempts are
     * used up or the sensor fails. A session already running is replaced.
     */
    public void startIdentify(int maxAvailableTimes, AuthHelper.IdentifyListener listener) {
        helper.cancel();
        identifyListener = listener;
        availableTimes = maxAvailableTimes;
        helper.authenticate();
    }

    public void cancelIdentify() {
        identifyListener = null;
        helper.cancel();
    }

    private AuthHelper.IdentifyListener finishIdentify() {
        AuthHelper.IdentifyListener listener = identifyListener;
        identifyListener = null;
        return listener;
    }
}
