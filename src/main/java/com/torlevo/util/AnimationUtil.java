/*
 * Plays or builds short view animations: a sideways shake, a press-shrink and release-bounce scale
 * pair, a delayed shrink of two floating buttons, and a circular hide that removes a view when it
 * ends. The shake, FAB hide and circular hide start on their own. The press and release helpers
 * return an unstarted ObjectAnimator, so the caller sets the duration and starts it.
 */
package com.torlevo.util;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.Property;
import android.view.View;
import android.view.ViewAnimationUtils;

public class AnimationUtil {

    /**
     * A null view is ignored. The length is in pixels of horizontal translation, and the duration
     * covers the whole shake.
     */
    public static void shake(View view, float length, long duration) {

        if (view==null) {
            return;
        }
        Property<View, Float> translateX = View.TRANSLATION_X;
        // Eleven keyframes at steps of 0.1 alternate between -length and +length and start and end
        // at 0, so the view returns to its place. With length 10 it swings between -10 and +10 px
        // four and a half times.
        Keyframe k0 = Keyframe.ofFloat(0, 0);
        Keyframe k1 = Keyframe.ofFloat(0.1f, -length);
        Keyframe k2 = Keyframe.ofFloat(0.2f, length);
        Keyframe k3 = Keyframe.ofFloat(0.3f, -length);
        Keyframe k4 = Keyframe.ofFloat(0.4f, length);
        Keyframe k5 = Keyframe.ofFloat(0.5f, -length);
        Keyframe k6 = Keyframe.ofFloat(0.6f, length);
        Keyframe k7 = Keyframe.ofFloat(0.7f, -length);
        Keyframe k8 = Keyframe.ofFloat(0.8f, length);
        Keyframe k9 = Keyframe.ofFloat(0.9f, -length);
        Keyframe k10 = Keyframe.ofFloat(1.0f, 0);
        // All keyframes drive only TRANSLATION_X, so other transforms on the view stay as they
        // are.
        PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(translateX, k0, k1, k2, k3, k4, k5, k6, k7, k8, k9, k10);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateX).setDuration(duration);
        objectAnimator.start();
    }

    /**
     * Shrinks both axes from 1 to 0.95. Y drops to 0.98 at 0.2 and holds there until 0.4, while X
     * falls evenly by 0.01 per step.
     */
    public static ObjectAnimator pressShrinkAnimation(View view) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.2f, .99f),
                Keyframe.ofFloat(.4f, .98f),
                Keyframe.ofFloat(.6f, .97f),
                Keyframe.ofFloat(.8f, .96f),
                Keyframe.ofFloat(1f, .95f)
        );
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.2f, .98f),
                Keyframe.ofFloat(.4f, .98f),
                Keyframe.ofFloat(.6f, .97f),
                Keyframe.ofFloat(.8f, .96f),
                Keyframe.ofFloat(1f, .95f)
        );
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
    }

    /**
     * Starts at 0.95, the value pressShrinkAnimation ends on, so playing release after press grows
     * the view back to 1 without a jump.
     */
    public static ObjectAnimator releaseBounceAnimation(View view) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, .95f),
                Keyframe.ofFloat(.2f, .96f),
                Keyframe.ofFloat(.4f, .97f),
                Keyframe.ofFloat(.6f, .98f),
                Keyframe.ofFloat(.8f, .99f),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, .95f),
                Keyframe.ofFloat(.2f, .96f),
                Keyframe.ofFloat(.4f, .97f),
                Keyframe.ofFloat(.6f, .98f),
                Keyframe.ofFloat(.8f, .99f),
                Keyframe.ofFloat(1f, 1f)
        );
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the main thread.
     */
    public static void hideFabsDelayed(final FloatingActionButton fab, final View secondaryFab, long delayMillis) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both buttons shrink to scale 0 over 100 ms. Their visibility is not changed, so
                // they still take up layout space.
                ViewCompat.animate(fab).scaleX(0).scaleY(0).setDuration(100).start();
                ViewCompat.animate(secondaryFab).scaleX(0).scaleY(0).setDuration(100).start();
            }
        }, delayMillis);
    }

    /**
     * A view that is not VISIBLE is left untouched, and nothing is scheduled.
     */
    public static void circularHide(final View view, final View circularView, final View anchor) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Posting waits for layout, so circularView reports its real width and height.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Below Lollipop nothing happens, and the view stays visible.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return;
                }
                // The reveal is centred on the anchor's position in its parent and shrinks from
                // the view's diagonal to 0. A 300 by 400 view starts from radius 500.
                Animator animator = ViewAnimationUtils.createCircularReveal(circularView, (int) (anchor.getX()), (int) anchor.getY(), (float) Math.hypot(circularView.getWidth(), circularView.getHeight()), 0);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hides the view only when the animation finishes. Cancelling leaves it
                        // visible.
                        view.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.setDuration(150);
                animator.start();
            }
        });
    }
}
