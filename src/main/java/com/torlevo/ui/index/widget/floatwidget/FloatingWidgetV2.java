/*
 * Shows a two-row add menu. show makes the view visible, turns the plus icon to 45 degrees and
 * slides both rows up from below while fading them in; each row then settles with a small random
 * spring scale. hide slides the rows down while fading them out and turns the icon back. When that
 * 300 ms rotation ends, hide sets the view GONE, runs the caller's end callback and then reports
 * onDismiss. The animatingIn and animatingOut flags drop repeat calls while their animation runs.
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
import com.lanbetec.secret.binding.AbstractAddMenuCompactBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;

import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FloatingWidgetV2 extends AbstractFloatingWidget {

    private static Logger logger = LoggerFactory.getLogger("FloatingWidget");

    AbstractAddMenuCompactBinding binding;
    /**
     * True from the start of show until the addFolderRow entrance ends; while it is true, show
     * returns at once.
     */
    private boolean animatingIn;
    /**
     * True from the start of hide until the icon rotation ends; while it is true, hide returns at
     * once, so repeated taps report one action.
     */
    private boolean animatingOut;

    /**
     * Distances in dp read by the spec initializers below, so they must stay declared above them.
     */
    private int baseOffset = 65;
    private int mMargin = 10;
    private int mHeight = 60;

    /**
     * Row n, counted from 0, starts baseOffset + n*mHeight + (n+1)*mMargin dp below its place: 65
     * + 0 + 10 = 75 dp over 150 ms for the first and 65 + 60 + 20 = 145 dp over 200 ms for the
     * second.
     */
    private FloatingWidgetV2Spec firstItemAnim = new FloatingWidgetV2Spec(baseOffset + 0 * mHeight + 1 * mMargin, 150);
    private FloatingWidgetV2Spec secondItemAnim = new FloatingWidgetV2Spec(baseOffset + 1 * mHeight + 2 * mMargin, 200);

    public FloatingWidgetV2(Context context) {
        super(context);
        init();
    }

    public FloatingWidgetV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingWidgetV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_floating_widgetv2, this, true);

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

        // selectMediaRow maps to onItemLeftTap and addFolderRow to onItemBottomTap; each action
        // waits for hide's end, so it runs after the view is GONE and before onDismiss.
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
     * added first, so its onAnimationEnd runs before the spring starts.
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
                // and speed from 0 to 2, so the two rows can settle differently.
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
     * Reverse of the entrance with no spring: translation goes from 0 to translationY and alpha
     * from 1 to 0. The view keeps those values until the next entrance resets them.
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
     * Rotation in degrees; hide depends on this animator's end callback to finish the exit.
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

        // Both rows are set VISIBLE on each show so that every entrance animates them together.
        binding.selectMediaRow.setVisibility(VISIBLE);
        binding.addFolderRow.setVisibility(VISIBLE);

        animateRotation(binding.plusIcon, 0, 45, 300, null);

        // selectMediaRow takes the farther spec (145 dp, 200 ms) and addFolderRow the nearer (75
        // dp, 150 ms), so the nearer row arrives first.
        animateInWithSpring(binding.selectMediaRow, secondItemAnim.duration, secondItemAnim.translationY, null);
        // animatingIn clears when this 150 ms entrance ends, while the other row and the 300 ms
        // icon turn may still be running.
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
        // A running entrance does not block this call, so hide can start while show is still
        // animating.
        if (animatingOut) {
            return;
        }
        animatingOut = true;

        animateOut(binding.selectMediaRow, secondItemAnim.duration, secondItemAnim.translationY, null);
        animateOut(binding.addFolderRow, firstItemAnim.duration, firstItemAnim.translationY, null);

        // At 300 ms the rotation outlasts both row exits (150 and 200 ms), so the rows have faded
        // out before the view is set GONE. The flag is then cleared, and endListener runs before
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
     * Inner, not static, because it reads the widget's context to convert dp to pixels; it is
     * built in field initializers, which run after the super constructor has set that context.
     */
    public class FloatingWidgetV2Spec {

        int translationY;
        int duration;

        public FloatingWidgetV2Spec(int translationY, int duration) {
            this.translationY = DisplayUtils.dpToPx(getContext(), translationY);
            this.duration = duration;
        }
    }
}
