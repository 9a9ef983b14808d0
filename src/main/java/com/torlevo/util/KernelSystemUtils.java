/*
 * Copies the same eleven vault settings between SystemKernelPref and a SettingsManager opened on
 * the vault kernel's root directory: passwords, unlock and sharing options, install time and
 * version, security email and encryption mode. Import goes from that directory into the prefs and
 * repeats on each call until one attempt succeeds. Export goes from the prefs back to the
 * directory and saves the result through MetaDataFileAccessor.
 */
package com.torlevo.util;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.pref.SystemKernelPref;
import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.backup.SettingsManager;
import com.evnemex.kernel.device.metadata.MetaDataFileAccessor;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KernelSystemUtils {

    private static final Logger logger = LoggerFactory.getLogger("KernelSystemUtils");

    /**
     * Guarded by the from-SD-card success flag, so a completed import is not repeated and a failed
     * one is retried on the next call.
     */
    public static void importSettingsFromSdCard() {
        SystemKernelPref systemKernelPref = PrefManager.getInstance().getSystemKernelPref();
        boolean success = systemKernelPref.getFromSDCardSuccessState();

        logger.debug("checkFromSDCard, from sdcard success state:{}", success);

        if (!success) {
            VaultKernel kernel = TorleVoApp.getKernel();
            try {
                File rootDir = kernel.getRootDir();
                SettingsManager sd = new SettingsManager(rootDir);

                logger.debug("engine:{},filePath:{}", kernel, rootDir.getAbsoluteFile());
                logger.debug("message:{}", sd.getSettings());


                systemKernelPref.setPassword(sd.getPassword());
                systemKernelPref.setFakePassword(sd.getFakePassword());
                systemKernelPref.setShakeEngineState(sd.isShakeEngine());
                systemKernelPref.setUnLockByFingerPrintEnable(sd.isUnLockByFingerPrintEnable());
                systemKernelPref.setShareToEnable(sd.isShareToEnable());
                systemKernelPref.setFakePasswordEnable(sd.isFakePasswordEnable());
                systemKernelPref.setRandomKeyboard(sd.isRandomKeyboard());
                systemKernelPref.setFirstInstallTime(sd.getFirstInstallTime());
                systemKernelPref.setFirstInstallVersion(sd.getFirstInstallVersion());
                systemKernelPref.setSecurityEmail(sd.getSecurityEmail());
                systemKernelPref.setEncryptTypeRemoveAndEncryption(sd.isEncryptTypeRemoveAndEncryption());


                // Set only after all eleven setters have returned. If any step above throws,
                // control jumps to the catch and the flag stays false.
                systemKernelPref.setFromSDCardSuccessState(true);
            } catch (Exception e) {
                // Failures are logged and swallowed, so callers can only tell whether the import
                // happened by checking the success flag.
                e.printStackTrace();
                logger.warn("Warning", e);
            }
        }
    }

    /**
     * Unlike the import, there is no try block and no success flag. Every call writes the full
     * set, and any exception from the kernel, SettingsManager or the save reaches the caller.
     */
    public static void exportSettingsToSdCard() {
        SystemKernelPref systemKernelPref = PrefManager.getInstance().getSystemKernelPref();

        VaultKernel kernel = TorleVoApp.getKernel();
        File rootDir = kernel.getRootDir();
        SettingsManager sd = new SettingsManager(rootDir);


        sd.setPassword(systemKernelPref.getPassword());
        sd.setFakePassword(systemKernelPref.getFakePassword());
        sd.setShakeEngineState(systemKernelPref.getShakeEngineState());
        sd.setUnLockByFingerPrintEnable(systemKernelPref.getUnLockByFingerPrintEnable());
        sd.setShareToEnable(systemKernelPref.getShareToEnable());
        sd.setFakePasswordEnable(systemKernelPref.getFakePasswordEnable());
        sd.setRandomKeyboard(systemKernelPref.getRandomKeyboard());
        sd.setFirstInstallTime(systemKernelPref.getFirstInstallTime());
        sd.setFirstInstallVersion(systemKernelPref.getFirstInstallVersion());
        sd.setSecurityEmail(systemKernelPref.getSecurityEmail());
        sd.setEncryptTypeRemoveAndEncryption(systemKernelPref.getEncryptTypeRemoveAndEncryption());


        // Written now rather than queued, then read back, so the vault engine imports with the new
        // encryption mode from the next import on.
        MetaDataFileAccessor.getInstance().saveMetaData(rootDir, sd.getSettings());
        kernel.getRootDir();
    }

}
