/*
 * Shared base for the reward actions, keeping the context and fragment, deciding VIP status and
 * providing string and long-toast helpers, while each subclass supplies run and isFunctionEnabled.
 */
package com.torlevo.ui.me3.redalert;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.torlevo.appstate.PrefManager;
import com.torlevo.model2.User;
import com.torlevo.util.AppPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RewardActionBase implements Runnable {
    protected Logger logger;
    private Context context;
    private Fragment fragment;

    public RewardActionBase(Fragment fragment, Context context) {
        this.context = context;
        // Named by the concrete subclass's simple name, so logs show which action ran.
        this.logger = LoggerFactory.getLogger(this.getClass().getSimpleName());
        this.fragment = fragment;
    }

    protected Context getContext() {
        return this.context;
    }

    /**
     * Subclasses return the preference that unlocks their function without VIP.
     */
    abstract protected boolean isFunctionEnabled();

    // A signed-in user's account decides; otherwise the device subscription does.
    protected boolean isVipUser() {
        User user = AppPreferences.getUser(getContext());
        return user != null ? user != null && user.isVipAccount() : PrefManager.getInstance().getSubscribePref().getDeviceVIP();
    }

    protected boolean isAdded() {
        // Lets ad callbacks skip showing an ad once the fragment has detached; the fragment passed
        // to the constructor must be non-null.
        return this.fragment.isAdded();
    }

    protected String getString(int id) {
        return this.context.getString(id);
    }

    protected void showToastText(String tips) {
        Toast.makeText(getContext(), tips, Toast.LENGTH_LONG).show();
    }

    protected void showToastRes(int tipsId) {
        Toast.makeText(getContext(), tipsId, Toast.LENGTH_LONG).show();
    }

}
