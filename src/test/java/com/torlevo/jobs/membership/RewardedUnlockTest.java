/*
 * Walks the Me tab's hot tool through its tips dialog and a rewarded video to the unlock of the
 * fake-password feature. The rewarded scene FirstReward is set up through Host and BambooManager
 * before the fragment is shown. The test taps the tool found by its label, then the dialog's video
 * button, and the feature is checked to be still locked. It then calls the AdMob listener's load
 * and reward callbacks itself, and the preference flips only after the reward. find searches a
 * view tree for a label and returns its nearest clickable ancestor.
 */
package com.torlevo.jobs.membership;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.torlevo.appstate.PrefManager;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.me3.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 44: Me tab hot tool → tips dialog → watch a video → the ad reports a reward → the feature is unlocked. */
@RunWith(RobolectricTestRunner.class)
public class RewardedUnlockTest {

    @Test
    public void watchingTheVideoUnlocksFakePassword() {
        // The same scene name, FirstReward, is given to Host.adScene and to
        // findRewardedVideoAdScene.
        Host.adScene("FirstReward", "rewardedvideo");
        BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
        MeFragment me = Host.show(new MeFragment());
        // The feature starts locked.
        assertFalse(PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded());

        // The tool is found by its visible label and tapped through the nearest ancestor with a
        // click listener.
        find(me.getView(), me.getString(R.string.secound_world)).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.btnRewardedVideo).performClick();
        Host.idle();
        // Opening the video alone must not unlock anything.
        assertFalse(PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded());

        // No fill here: the AdMob SDK reports the load and the reward only through this call.
        RewardedVideoAdListener ad = MobileAds.getRewardedVideoAdInstance(me.getContext()).getRewardedVideoAdListener();
        // Load comes first, then the reward, in the order the SDK reports them; the reward item
        // has type unlock and amount 1.
        ad.onRewardedVideoAdLoaded();
        ad.onRewarded(new RewardItem() {
            public String getType() { return "unlock"; }
            public int getAmount() { return 1; }
        });
        assertTrue(PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded());
    }

    /**
     * Depth-first search for a TextView whose text equals the given string, compared with
     * contentEquals so styled text also matches. On a match it walks up from that view, itself
     * included, to the first view with a click listener. When no such ancestor is found the search
     * moves on to the next sibling. It returns null when nothing in the tree matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            for (View p = v; p != null; p = (View) p.getParent()) {
                if (p.hasOnClickListeners()) {
                    return p;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
