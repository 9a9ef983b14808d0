/*
 * Adapts FingerprintManagerCompat to the AuthHelper base. The constructor records whether
 * fingerprint hardware and enrolled fingerprints exist. startListening begins a scan whose
 * callback reports success, failure or error through the base, and stopListening cancels the scan
 * through the shared mCancellationSignal. All three catch any Throwable and log it.
 */
package com.lanmelix.impl;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import com.lanmelix.auth.lib.core.base.AuthHelper;

public class FingerprintAuthHelperV23 extends AuthHelper {

    private FingerprintManagerCompat fingerprintManager;
    private CancellationSignal mCancellationSignal;

    @Override
    protected boolean isAuthenticationDisabled() {
        return false;
    }

    public FingerprintAuthHelperV23(Context context, AuthCallback authCallback) {
        super(context, authCallback);
        // Below API 23, no manager is created and neither setter is called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            fingerprintManager = FingerprintManagerCompat.from(mContext);
            setHardwareDetected(fingerprintManager.isHardwareDetected());
            setHasEnrolledFingerprints(fingerprintManager.hasEnrolledFingerprints());
        } catch (Throwable t) {
            logException(t);
        }
    }

    @Override
    protected void startListening() {
        try {
            mCancellationSignal = new CancellationSignal();
            // Each call makes a new signal, so stopListening cancels the most recent scan. No
            // crypto object is attached, and the flags are 0.
            fingerprintManager.authenticate(
                    null,
                    0,
                    mCancellationSignal,
                    new FingerprintManagerCompat.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            FingerprintAuthHelperV23.this.onSuccess();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                            // A fingerprint that is read but not matched goes to onFailure, which
                            // is separate from the error path below.
                            FingerprintAuthHelperV23.this.onFailure();
                        }

                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                            // Only FINGERPRINT_ERROR_LOCKOUT gives onError(true). Any other code,
                            // such as a cancellation, gives onError(false).
                            FingerprintAuthHelperV23.this.onError(errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT);
                        }
                    },
                    null);
        } catch (Throwable t) {
            logException(t);
            // A throw while starting is reported like a non-lockout error.
            onError(false);
        }
    }

    @Override
    protected void stopListening() {
        try {
            // The null check covers a stopListening call that comes before any startListening.
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
        } catch (Throwable t) {
            logException(t);
        }
    }
}
