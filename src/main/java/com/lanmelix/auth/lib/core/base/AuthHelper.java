package com.lanmelix.auth.lib.core.base;

import android.content.Context;
import android.util.Log;

/**
 * Base of a fingerprint authentication helper. The subclass probes the hardware in its
 * constructor (setHardwareDetected / setHasEnrolledFingerprints), listens to the sensor in
 * startListening, and reports each result through onSuccess, onFailure (a finger that does not
 * match; the sensor keeps listening) or onError (the sensor stopped; lockout when too many
 * attempts failed). The results go to the AuthCallback given to the constructor.
 */
public abstract class AuthHelper {
    private static final String TAG = "AuthHelper";

    protected Context mContext;
    private final AuthCallback authCallback;
    private boolean hardwareDetected;
    private boolean hasEnrolledFingerprints;
    private boolean listening;

    public AuthHelper(Context context, AuthCallback authCallback) {
        this.mContext = context;
        this.authCallback = authCallback;
    }

    public boolean isHardwareDetected() {
        return hardwareDetected;
    }

    public boolean hasEnrolledFingerprints() {
        return hasEnrolledFingerprints;
    }

    /** Starts listening to the sensor; no effect while already listening or when authentication is disabled. */
    public void authenticate() {
        if (listening || isAuthenticationDisabled()) {
            return;
        }
        listening = true;
        startListening();
    }

    /** Stops a running authentication; no callback follows. */
    public void cancel() {
        if (listening) {
            listening = false;
            stopListening();
        }
    }

    protected void setHardwareDetected(boolean hardwareDetected) {
        this.hardwareDetected = hardwareDetected;
    }

    protected void setHasEnrolledFingerprints(boolean hasEnrolledFingerprints) {
        this.hasEnrolledFingerprints = hasEnrolledFingerprints;
    }

    protected void onSuccess() {
        listening = false;
        authCallback.onSuccess();
    }

    protected void onFailure() {
        authCallback.onFailure();
    }

    protected void onError(boolean lockout) {
        listening = false;
        authCallback.onError(lockout);
    }

    protected void logException(Throwable t) {
        Log.w(TAG, "fingerprint", t);
    }

    protected abstract boolean isAuthenticationDisabled();

    protected abstract void startListening();

    protected abstract void stopListening();

    /** Results of one authentication. */
    public interface AuthCallback {
        void onSuccess();

        void onFailure();

        void onError(boolean lockout);
    }

    /** Results of an identify session with a limited number of attempts (VipLevelChecker.startIdentify). */
    public interface IdentifyListener {
        void onSucceed();

        /** A finger did not match; availableTimes attempts are left. */
        void onNotMatch(int availableTimes);

        /** The session ended without a match: no attempts left, or the sensor failed (locked when isDeviceLocked). */
        void onFailed(boolean isDeviceLocked);

        /** The sensor is locked out, so the session could not start. */
        void onStartFailedByDeviceLocked();
    }
}
