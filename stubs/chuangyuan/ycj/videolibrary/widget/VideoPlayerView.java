/* Stand-in for the ExoUserPlayer video library's player view (not served): a TextureView for the video,
   a preview (cover) image, a play button and a title bar, built in code. */
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class VideoPlayerView extends FrameLayout {
    private final TextureView textureView;
    private final ImageView previewImage;
    private final ImageView playButton;
    private final TextView titleView;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only FrameLayout; this stub reads none of the library's own layout
     * attributes, which the library's player view reads from XML.
     */
    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        previewImage = new ImageView(context);
        addView(previewImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Hides the title bar and play button (e.g. while a menu covers the player); a tap shows them again. */
    public void hideControllerView() {
        titleView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                titleView.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                setOnClickListener(null);
            }
        });
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public ImageView getPreviewImage() {
        return previewImage;
    }

    public void setOnPlayButtonClickListener(OnClickListener listener) {
        playButton.setOnClickListener(listener);
    }

    public void showCover(boolean show) {
        previewImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showPlayButton(boolean show) {
        playButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
