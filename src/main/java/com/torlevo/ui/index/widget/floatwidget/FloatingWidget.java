/*
 * Shows a four-row add menu. show makes the view visible, turns the plus icon to 45 degrees and
 * slides each row up from below while fading it in, then settles each row with a small spring
 * scale. hide reverses this, sliding rows down and turning the icon back. Only when the 300 ms
 * icon rotation ends does it set the view GONE, run the caller's end callback and report
 * onDismiss. A row tap hides the menu and reports the row's action from that end callback. The
 * animatingIn and animatingOut flags drop a second show or hide while one is running.
 */
package com.torlevo.ui.index.widget.floatwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.lanbetec.secret.binding.AbstractAddMenuBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;

import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FloatingWidget extends AbstractFloatingWidget {

    private static Logger logger = LoggerFactory.getLogger("FloatingWidget");

    AbstractAddMenuBinding binding;
    /**
     * True from the start of show until the addFolderRow entrance ends; while it is true, show
     * returns at once.
     */
    private boolean animatingIn;
    /**
     * True from the start of hide until the icon rotation ends; while it is true, hide returns at
     * once, so repeated taps during the exit report one action.
     */
    private boolean animatingOut;

    /**
     * Distances in dp read by the spec initializers below, so they must stay declared above them.
     */
    private int baseOffset = 65;
    private int mMargin = 10;
    private int mHeight = 60;

    /**
     * Row n, counted from 0, starts baseOffset + n*mHeight + (n+1)*mMargin dp below its place.
     * That gives 75, 145, 215 and 285 dp over 150, 200, 250 and 300 ms; for example the fourth is
     * 65 + 180 + 40 = 285 dp.
     */
    private FloatingWidgetSpec firstItemAnim = new FloatingWidgetSpec(baseOffset + 0 * mHeight + 1 * mMargin, 150);
    private FloatingWidgetSpec secondItemAnim = new FloatingWidgetSpec(baseOffset + 1 * mHeight + 2 * mMargin, 200);
    private FloatingWidgetSpec thirdItemAnim = new FloatingWidgetSpec(baseOffset + 2 * mHeight + 3 * mMargin, 250);
    private FloatingWidgetSpec fourthItemAnim = new FloatingWidgetSpec(baseOffset + 3 * mHeight + 4 * mMargin, 300);

    public FloatingWidget(Context context) {
        super(context);
        init();
    }

    public FloatingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_floating_widget, this, true);

        // The plus icon and the whole root both close the menu without reporting an item action.
        binding.plusIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide(null);
            }
        });

        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide(null);
            }
        });

        // selectMediaRow maps to onItemLeftTap, recordVideoRow to onItemRightTap, takePhotoRow to
        // onItemMiddleTap and addFolderRow to onItemBottomTap; each action runs after the view is
        // GONE and before onDismiss.
        binding.selectMediaRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (listener != null) {
                            listener.onItemLeftTap();
                        }
                    }
                });
            }
        });

        binding.recordVideoRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (listener != null) {
                            listener.onItemRightTap();
                        }
                    }
                });
            }
        });

        binding.takePhotoRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (listener != null) {
                            listener.onItemMiddleTap();
                        }
                    }
                });
            }
        });

        binding.addFolderRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (listener != null) {
                            listener.onItemBottomTap();
                        }
                    }
                });
            }
        });
    }

    /**
     * Moves the view from translationY pixels below its place up to 0, with alpha following the
     * animator fraction from 0 to 1, then starts a spring on the scale. The caller's listener is
     * added before the spring one, so its onAnimationEnd runs first.
     */
    private void animateInWithSpring(final View view, int duration, int translationY, AnimatorListenerAdapter listener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(translationY, 0);

        if (listener != null) {
            valueAnimator.addListener(listener);
        }

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each finished row gets its own spring system, with bounciness drawn from 0 to 19
                // and speed from 0 to 2, so the rows settle with different bounce.
                final Spring spring = SpringSystem.create().createSpring();

                Random random = new Random();
                spring.setSpringConfig(SpringConfig.fromBouncinessAndSpeed(random.nextInt(20), random.nextInt(3)));
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float val = (float) spring.getCurrentValue();
                        view.setScaleX(val);
                        view.setScaleY(val);
                    }
                });

                //animate the spring from 0.95 to 1
                spring.setCurrentValue(0.95);
                spring.setEndValue(1);

            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                view.setTranslationY(val);
                view.setAlpha(animation.getAnimatedFraction());
            }
        });

        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Reverse of the entrance: translation goes from 0 down to translationY pixels and alpha from
     * 1 to 0, with no spring. The view keeps that offset and zero alpha until the next entrance
     * sets both again.
     */
    private void animateOut(final View view, int duration, int translationY, AnimatorListenerAdapter listener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, translationY);

        if (listener != null) {
            valueAnimator.addListener(listener);
        }

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                view.setTranslationY(val);
                view.setAlpha(1 - animation.getAnimatedFraction());
            }
        });

        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Rotation in degrees; show turns the plus icon from 0 to 45 and hide turns it back. hide
     * depends on this animator's end callback to finish the whole exit.
     */
    private void animateRotation(final View view, int startValue, int endValue, int duration, AnimatorListenerAdapter listener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                view.setRotation(val);
            }
        });

        if (listener != null) {
            valueAnimator.addListener(listener);
        }

        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    @Override
    public void show() {
        if (animatingIn) {
            return;
        }

        animatingIn = true;

        setVisibility(VISIBLE);

        // All four rows are set VISIBLE on each show so that every entrance animates the full set.
        binding.selectMediaRow.setVisibility(VISIBLE);
        binding.takePhotoRow.setVisibility(VISIBLE);
        binding.recordVideoRow.setVisibility(VISIBLE);
        binding.addFolderRow.setVisibility(VISIBLE);

        animateRotation(binding.plusIcon, 0, 45, 300, null);

        // selectMediaRow takes the farthest spec (285 dp, 300 ms) and addFolderRow the nearest (75
        // dp, 150 ms), so nearer rows arrive first.
        animateInWithSpring(binding.selectMediaRow, fourthItemAnim.duration, fourthItemAnim.translationY, null);
        animateInWithSpring(binding.takePhotoRow, secondItemAnim.duration, secondItemAnim.translationY, null);
        animateInWithSpring(binding.recordVideoRow, thirdItemAnim.duration, thirdItemAnim.translationY, null);
        // animatingIn clears when this 150 ms entrance ends, the shortest of the four, while the
        // other rows and the icon may still be moving.
        animateInWithSpring(binding.addFolderRow, firstItemAnim.duration, firstItemAnim.translationY, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatingIn = false;
            }
        });

        // Fires as soon as the entrance starts, not when it ends.
        if (listener != null) {
            listener.onMenuOpened();
        }
    }

    @Override
    public void hide(final AnimatorListenerAdapter endListener) {
        // Only a running exit blocks this call; a running entrance does not, so hide can start
        // while show is still animating.
        if (animatingOut) {
            return;
        }
        animatingOut = true;
        // Each row leaves along the same distance, and over the same time, that it came in with.
        animateOut(binding.selectMediaRow, fourthItemAnim.duration, fourthItemAnim.translationY, null);
        animateOut(binding.takePhotoRow, secondItemAnim.duration, secondItemAnim.translationY, null);
        animateOut(binding.recordVideoRow, thirdItemAnim.duration, thirdItemAnim.translationY, null);
        animateOut(binding.addFolderRow, firstItemAnim.duration, firstItemAnim.translationY, null);

        // The rotation lasts 300 ms, as long as the slowest row exit, so the rows have faded out
        // by its end. The view is then set GONE and the flag cleared, and endListener runs before
        // listener.onDismiss.
        animateRotation(binding.plusIcon, 45, 0, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
                animatingOut = false;
                if (endListener != null) {
                    endListener.onAnimationEnd(animation);
                }

                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * Inner, not static, because it reads the widget's context to convert dp to pixels. Instances
     * are built in field initializers, which run after the super constructor has set that context.
     */
    public class FloatingWidgetSpec {

        int translationY;
        int duration;

        public FloatingWidgetSpec(int translationY, int duration) {
            this.translationY = DisplayUtils.dpToPx(getContext(), translationY);
            this.duration = duration;
        }
    }
}
