/*
 * Drives the now-playing sliding panel. Each slide offset the panel reports is turned into album
 * art size, title and artist offsets, control icon positions, play button colors and the lyric
 * position, all interpolated between collapsed and expanded targets that the constructor
 * precomputes. A FULLSCREEN mode, which the library does not know about, is entered and left by
 * tapping the expanded top container; it blurs the album art into a background and grows the lyric
 * view with short animations. The constructor must compute text positions before lyric bounds,
 * because they use contentShiftY, and icon positions before lyric bounds, because they use
 * iconContainerEndY. Color callbacks from QuickControlsFragment and TrackKey events from the
 * EventBus both write into the shared fields and panelState.
 */
package com.zalledex.pandamusicplayer.slidepanel;

import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalledex.pandamusicplayer.EventBus;
import com.zalledex.pandamusicplayer.PlaybackInfo;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.entity.TrackKey;
import com.zalledex.pandamusicplayer.settings.BitmapBlur;
import com.zalledex.pandamusicplayer.settings.DisplayUtils;
import com.zalledex.pandamusicplayer.settings.GradientDrawables;
import com.zalledex.pandamusicplayer.settings.ThemeUtils;
import com.zalledex.pandamusicplayer.ui.fragment.QuickControlsFragment;
import com.zalledex.pandamusicplayer.widget.ForegroundImageView;
import com.zalledex.pandamusicplayer.widget.LyricView;
import com.zalledex.pandamusicplayer.widget.PlayPauseView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class SlidingPanelController implements SlidingUpPanelLayout.PanelSlideListener {

    private final SlidingUpPanelLayout slidingPanel;
    private View topContainer;
    private ForegroundImageView albumArt;
    private LinearLayout contentLayout;
    private ProgressBar normalProgress;
    private TextView titleView;
    private TextView artistView;
    // icons position
    private RelativeLayout iconContainer;
    private MaterialIconView heartIcon;
    private MaterialIconView previousIcon;
    private PlayPauseView playPauseView;
    private MaterialIconView nextIcon;
    private MaterialIconView queueIcon;
    // play controls
    private int previousStartX;
    private int playStartX;
    private int nextStartX;
    private int queueStartX;
    private int heartStartX;
    /**
     * Despite its name, this is the left X that centers the play button horizontally, not its
     * center point.
     */
    private int playCenterX;
    private int previousEndX;
    private int nextEndX;
    private int queueEndX;
    private int heartEndX;
    private int iconContainerStartY;
    private int iconContainerEndY;
    // screen width/height
    private int screenWidth;
    private int screenHeight;
    private int accentColor;
    private int albumColor;
    // text shifts
    private int titleShiftX;
    private int artistShiftX;
    private int artistShiftY;
    private int contentShiftY;
    private int artistStartY;
    private int contentStartY;
    /**
     * Holds the album art drawable as it was before blurring, so exitFullscreen can put it back.
     */
    private Drawable savedArt;
    //lyric origin and shift
    private SeekBar seekBar;
    private LyricView lyricView;
    private int lyricHiddenY;
    private int lyricExpandedY;
    /**
     * Top of the lyric view in fullscreen, just below the toolbar; lyricExpandedY is its position
     * when expanded, and lyricHiddenY (the screen height) pushes it below the visible area while
     * collapsed.
     */
    private int lyricCollapsedY;
    private int lyricMinHeight;
    private int lyricMaxHeight;
    //toolbar
    private RelativeLayout toolbar;
    private final Context context;
    //PANEL CONTROLLER
    private IntEvaluator intEvaluator = new IntEvaluator();
    private FloatEvaluator floatEvaluator = new FloatEvaluator();
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Tracked separately from the library's PanelState because FULLSCREEN has no library
     * counterpart; the library still reports EXPANDED while this is FULLSCREEN.
     */
    private SheetState panelState = SheetState.COLLAPSED;

    public SlidingPanelController(final SlidingUpPanelLayout slidingPanel) {
        this.slidingPanel = slidingPanel;
        topContainer = slidingPanel.findViewById(R.id.topContainer);
        toolbar = topContainer.findViewById(R.id.custom_toolbar);
        context = slidingPanel.getContext();
        albumArt = topContainer.findViewById(R.id.album_art);
        contentLayout = topContainer.findViewById(R.id.content);
        normalProgress = topContainer.findViewById(R.id.song_progress_normal);
        titleView = topContainer.findViewById(R.id.title);
        artistView = topContainer.findViewById(R.id.artist);
        screenWidth = DisplayUtils.getScreenWidth(context);
        screenHeight = DisplayUtils.getScreenHeight(context);
        iconContainer = topContainer.findViewById(R.id.icon_container);
        heartIcon = topContainer.findViewById(R.id.heart);
        // Heart and previous are inert until the panel reaches EXPANDED, where onPanelStateChanged
        // enables them; while collapsed they are also GONE.
        heartIcon.setClickable(false);
        heartIcon.setEnabled(false);
        previousIcon = topContainer.findViewById(R.id.previous);
        previousIcon.setClickable(false);
        previousIcon.setEnabled(false);
        playPauseView = topContainer.findViewById(R.id.play_pause);
        nextIcon = topContainer.findViewById(R.id.next);
        queueIcon = topContainer.findViewById(R.id.ic_play_queue);
        lyricView = topContainer.findViewById(R.id.lyric_view);
        // albumColor keeps its default of 0 until the first color callback, so interpolations and
        // overlays use 0 until then.
        accentColor = ThemeUtils.getDefaultAccentColor(context);
        seekBar = slidingPanel.findViewById(R.id.seek_song_touch);
        QuickControlsFragment.setColorListener(new ColorListener() {
            @Override
            public void onColorsChanged(int albumColor, int accentColor) {
                // Both colors are stored for onPanelSlide's color interpolation. The play button
                // is repainted to match the end of the slide the library is at: a transparent
                // circle with an accent-colored icon matches offset 0 (collapsed), and an opaque
                // circle with an album-colored icon matches offset 1.
                SlidingPanelController.this.albumColor = albumColor;
                SlidingPanelController.this.accentColor = accentColor;
                //update colors of circular play button
                if (SlidingPanelController.this.slidingPanel.getPanelState() ==
                        SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    //set transparency
                    playPauseView.setCircleAlpha (0);
                    playPauseView.setDrawableColor (accentColor);
                } else {
                    playPauseView.setCircleAlpha (255);
                    playPauseView.setDrawableColor (albumColor);
                }
                //update blurred when colors change
                switch (panelState) {
                    case FULLSCREEN:
                        // Only fullscreen shows a tinted blur whose overlay uses albumColor, so
                        // only that state captures the current drawable and re-blurs it.
                        savedArt = albumArt.getDrawable();
                        blurAlbumArt();
                        break;
                    case COLLAPSED:
                        break;
                    case EXPANDED:
                        break;
                }
            }
        });
        // With an empty queue the panel cannot be dragged open; subscribeToTrackChanges enables
        // touch once a title and an artist are present.
        if (PlaybackInfo.getQueueSize() == 0) {
            slidingPanel.setTouchEnabled(false);
        }
        // The order matters: text positions set contentShiftY and icon positions set
        // iconContainerEndY, and computeLyricBounds reads both. All three read view positions as
        // they stand at construction time.
        computeTextPositions();
        computeIconPositions();
        computeLyricBounds();
        subscribeToTrackChanges();
    }

    /**
     * Switches from EXPANDED to FULLSCREEN. The current art is saved before the blur starts so
     * that it can be restored later. The content and lyric animations then run for 150 ms each.
     */
    private void enterFullscreen() {
        //blur album art as background
        savedArt = albumArt.getDrawable();
        // The blur runs on an IO thread and its result is delivered on the main thread. panelState
        // is set to FULLSCREEN synchronously at the end of this method, so the delivered result
        // sees FULLSCREEN and is applied.
        blurAlbumArt();
            //move content
            Animation animation = new Animation() {

                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Goes from contentShiftY at t=0 to contentStartY at t=1. For example, with
                    // screenWidth 1080 and density 3, that is 1176 to 96 px, which is 636 at
                    // t=0.5. The artist moves from its 12 dp offset to 0.
                    contentLayout.setTranslationY(contentShiftY -
                            (contentShiftY - contentStartY) * interpolatedTime);
                    //move artist to top
                    artistView.setTranslationY(artistShiftY - (artistShiftY -
                            artistStartY) * interpolatedTime);
                }
            };
            animation.setDuration(150);
            // The Transformation is unused. The animation only drives both contentLayout and
            // artistView through translation side effects, so which view hosts it does not matter
            // for the content.
            artistView.startAnimation(animation);
            //expand lyrics
            Animation lyricAnimation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    CoordinatorLayout.LayoutParams params =
                            (CoordinatorLayout.LayoutParams) lyricView.getLayoutParams();
                    // The height grows from lyricMinHeight to lyricMaxHeight, and the top moves
                    // from lyricExpandedY up to lyricCollapsedY. Setting the layout params on
                    // every frame asks for a new layout on each step.
                    params.height = (int) (lyricMinHeight + (lyricMaxHeight - lyricMinHeight) *
                            interpolatedTime);
                    lyricView.setLayoutParams(params);
                    lyricView.setTranslationY(lyricExpandedY - (lyricExpandedY -
                            lyricCollapsedY) * interpolatedTime);
                }
            };
            lyricAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The lyric becomes interactive only once fully grown. A tap on it leaves
                    // fullscreen, mirroring the tap on the top container.
                    lyricView.setHighLightTextColor(ThemeUtils.getDefaultAccentColor(context));
                    lyricView.setPlayable(true);
                    lyricView.setTouchable(true);
                    lyricView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SlidingPanelController.this.exitFullscreen();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            lyricAnimation.setDuration(150);
            lyricView.startAnimation(lyricAnimation);
            // The state changes at once rather than at animation end; both blurAlbumArt's check
            // and the top container's tap handler rely on this.
            panelState = SheetState.FULLSCREEN;
    }

    private void exitFullscreen(){
        // Undoes enterFullscreen. The art goes back to a screenWidth square showing savedArt, and
        // the content and lyric animations play in reverse over 300 ms.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) albumArt.getLayoutParams();
        //update height to square
        params.height = screenWidth;
        params.width = params.height;
        // This is the drawable captured before the last blur.
        albumArt.setImageDrawable(savedArt);
        albumArt.setLayoutParams(params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // A gradient in the album color replaces the semi-transparent color overlay that
            // blurAlbumArt put on the blurred art.
            albumArt.setForeground(GradientDrawables.create(albumColor, 8, 1));
        }
        //move content back
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // This is the exact reverse of enterFullscreen's content animation: contentStartY
                // at t=0 to contentShiftY at t=1, and the artist from 0 to artistShiftY.
                contentLayout.setTranslationY(contentStartY +
                        (contentShiftY - contentStartY) * interpolatedTime);
                artistView.setTranslationY(artistStartY + (artistShiftY -
                        artistStartY) * interpolatedTime);
            }
        };
        animation.setDuration(300);
        artistView.startAnimation(animation);
        //shrink lyrics
        Animation lyricAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                CoordinatorLayout.LayoutParams params =
                        (CoordinatorLayout.LayoutParams) lyricView.getLayoutParams();
                // The height shrinks from lyricMaxHeight to lyricMinHeight while the top returns
                // from lyricCollapsedY to lyricExpandedY.
                params.height = (int) (lyricMaxHeight - (lyricMaxHeight - lyricMinHeight) *
                        interpolatedTime);
                lyricView.setLayoutParams(params);
                lyricView.setTranslationY(lyricCollapsedY + (lyricExpandedY -
                        lyricCollapsedY) * interpolatedTime);
            }
        };
        lyricAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The lyric is made inert again only after the shrink finishes, except for
                // playability, which is also turned off before the animation starts.
                lyricView.setPlayable(false);
                lyricView.setHighLightTextColor(lyricView.getDefaultColor());
                lyricView.setTouchable(false);
                lyricView.setClickable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        lyricAnimation.setDuration(300);
        // Playback of the lyric stops right away instead of waiting 300 ms for the listener.
        lyricView.setPlayable(false);
        lyricView.startAnimation(lyricAnimation);
        // Set immediately, so a tap during the shrink re-enters fullscreen instead of exiting
        // twice.
        panelState = SheetState.EXPANDED;
    }


    private void computeLyricBounds(){
        //compute the maximum height for lyrics
        int lyricY = toolbar.getTop() + toolbar.getHeight() + DisplayUtils.dpToPx(context, 32);
        // This sums the container's bottom and its height, so the space reserved below the lyric
        // is more than the control row itself. For example, with bottom 400, height 200 and
        // density 3, controlY is 696.
        int controlY = iconContainer.getBottom() + iconContainer.getHeight() +
                DisplayUtils.dpToPx(context, 32);
        //compute minimum height for lyric
        lyricMinHeight = DisplayUtils.dpToPx(context, 32);
        // For example, with screenHeight 1920, lyricY 264 (toolbar top 0, height 168, plus 96) and
        // controlY 696, lyricMaxHeight is 960 px.
        lyricMaxHeight = screenHeight - lyricY - controlY;
        lyricHiddenY = screenHeight;
        // This is the gap between the bottom of the content block (at its expanded shift) and the
        // top edge of the final icon row.
        int spaceBelow = iconContainerEndY - contentShiftY - contentLayout.getHeight();
        // Centers the minimum-height lyric strip in that gap. For example, with iconContainerEndY
        // 1600, contentShiftY 1176 and content height 200, spaceBelow is 224, so lyricExpandedY =
        // 1600 - 112 - 48 = 1440 and the strip spans 1440 to 1536, centered on 1488.
        lyricExpandedY = iconContainerEndY - (spaceBelow / 2) - (lyricMinHeight / 2);
        lyricCollapsedY = toolbar.getTop() + toolbar.getHeight() + DisplayUtils.dpToPx(context, 32);
    }

    private void computeIconPositions() {
        // The start X values are the icons' current layout lefts; onPanelSlide interpolates from
        // these to the computed end X values with setX.
        heartStartX = heartIcon.getLeft();
        previousStartX = previousIcon.getLeft();
        playStartX = playPauseView.getLeft();
        nextStartX = nextIcon.getLeft();
        queueStartX = queueIcon.getLeft();
        int iconWidth = DisplayUtils.dpToPx(context, 36);
        // Five 36 dp icons with six equal gaps across the screen. For example, with screenWidth
        // 1080 and density 3, iconWidth is 108 and innerPadding is (1080 - 540) / 6 = 90.
        int innerPadding = (screenWidth - iconWidth * 5) / 6;
        playCenterX = screenWidth / 2 - iconWidth / 2;
        // Continuing the example, the end lefts are heart 90, previous 288, play 486, next 684 and
        // queue 882. The queue's right edge is then 990, which leaves the same 90 px gap to the
        // screen edge. Integer division can leave a few pixels uneven.
        previousEndX = playCenterX - innerPadding - iconWidth;
        heartEndX = previousEndX - innerPadding - iconWidth;
        nextEndX = playCenterX + innerPadding + iconWidth;
        queueEndX = nextEndX + innerPadding + iconWidth;
        iconContainerStartY = iconContainer.getTop();
        // The final row sits directly above the seek bar at the bottom of the screen.
        iconContainerEndY = screenHeight - iconContainer.getHeight() - seekBar.getHeight();
    }

    /**
     * Measures the drawn text widths so that the expanded title and artist can be centered. It is
     * run again on every track change, because the widths depend on the text.
     */
    private void computeTextPositions() {
        Rect textViewSize = new Rect();
        Paint textPaint = titleView.getPaint();
        String text = titleView.getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), textViewSize);
        int titleLength = textViewSize.width();
        textViewSize = new Rect();
        textPaint = artistView.getPaint();
        text = artistView.getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), textViewSize);
        int artistLength = textViewSize.width();
        // This is half the screen minus half the text width, minus a fixed 67 dp. For example,
        // with width 1080, a 300 px title and density 3: 540 - 150 - 201 = 189. Empty text
        // measures 0 wide.
        titleShiftX = screenWidth / 2 - titleLength / 2 -
                DisplayUtils.dpToPx(context, 67);
        artistShiftX = screenWidth / 2 - artistLength / 2 -
                DisplayUtils.dpToPx(context, 67);
        artistShiftY = DisplayUtils.dpToPx(context, 12);
        artistStartY = 0;
        // When expanded, the content is pushed below the square album art, which is screenWidth
        // tall, plus 32 dp.
        contentShiftY = screenWidth + DisplayUtils.dpToPx(context, 32);
        //set start position
        contentStartY = DisplayUtils.dpToPx(context, 32);
        // If the panel is not collapsed, the new shifts are applied right away, so a track change
        // while expanded recenters the text without waiting for a slide.
        if (panelState == SheetState.COLLAPSED) {
            titleView.setTranslationX(0);
            artistView.setTranslationX(0);
        }
        else {
            titleView.setTranslationX(titleShiftX);
            artistView.setTranslationX(artistShiftX);
        }
    }

    /**
     * Blurs whatever albumArt shows when the source runs, then applies the result on the main
     * thread if the panel is still in fullscreen.
     */
    private void blurAlbumArt() {
        Observable.create(new Observable.OnSubscribe<Drawable>() {
            @Override
            public void call(Subscriber<? super Drawable> subscriber) {
                // This reads the drawable when the source runs on the IO thread, so it blurs
                // whatever is shown then. The 3 is passed to BitmapBlur as given.
                BitmapDrawable drawable = (BitmapDrawable) albumArt.getDrawable();
                Drawable blurred = BitmapBlur.blur(drawable.getBitmap(),
                        context, 3); //blurrer
                subscriber.onNext(blurred);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Drawable>() {
                    @Override
                    public void call(Drawable drawable) {
                        // A result arriving after fullscreen was left is dropped.
                        if (panelState != SheetState.FULLSCREEN) {
                            return;
                        }
                        CoordinatorLayout.LayoutParams params = (CoordinatorLayout
                                .LayoutParams) albumArt.getLayoutParams();
                        //update height to fill parent
                        params.height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
                        // MATCH_PARENT is a constant, so copying height to width makes both
                        // dimensions fill the parent.
                        params.width = params.height;
                        albumArt.setLayoutParams(params);
                        albumArt.setImageDrawable(drawable);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            ColorDrawable cd = new ColorDrawable(albumColor);
                            // At 200 of 255 alpha, the album color mostly covers the blurred
                            // image.
                            cd.setAlpha(200);
                            albumArt.setForeground(cd);
                        }
                    }
                });
    }

    private void subscribeToTrackChanges() {
        // distinctUntilChanged drops a TrackKey equal to the previous one, so repeated events for
        // the same track do no work.
        Subscription sub = EventBus.getDefault().ofType(TrackKey.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(new Action1<TrackKey>() {
                    @Override
                    public void call(TrackKey trackKey) {
                        // Remeasures the text for the new title and artist so that later slides
                        // center it correctly.
                        computeTextPositions();
                        // The panel may only be opened when both a title and an artist are
                        // non-empty. Otherwise an open panel, including fullscreen, is collapsed
                        // first and dragging is disabled.
                        if (!TextUtils.isEmpty(PlaybackInfo.getTitle()) &&
                                !TextUtils.isEmpty(PlaybackInfo.getArtist())) {
                            slidingPanel.setTouchEnabled(true);
                        } else {
                            if (panelState == SheetState.EXPANDED ||
                                    panelState == SheetState.FULLSCREEN) {
                                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState
                                        .COLLAPSED);
                            }
                            slidingPanel.setTouchEnabled(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors are swallowed, so the subscription ends without any visible effect.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // The subscription is handed to the EventBus keyed by this controller.
        EventBus.getDefault().register(this, sub);
    }

    private void animateToolbarIn() {
        // Posting defers the animation to the toolbar's message queue. The toolbar becomes visible
        // when the animation starts, after it was hidden during dragging.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.
                        loadAnimation(context, R.anim.toolbar_slide_in);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        toolbar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                toolbar.startAnimation(animation);
            }
        });

    }

    /**
     * slideOffset runs from 0 (collapsed) to 1 (expanded); every element is set directly from it
     * each frame. The lyric moves from lyricHiddenY to lyricExpandedY in proportion.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        //animate album art to square
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) albumArt.getLayoutParams();
        // The art grows as a square from 55 dp to the full screen width. For example, at offset
        // 0.5 with density 3 and width 1080: 165 + 0.5 × 915 = 622.5, which IntEvaluator truncates
        // to 622.
        params.height =
                intEvaluator.evaluate(slideOffset, DisplayUtils.dpToPx(topContainer.getContext(),
                        55), screenWidth);
        params.width = params.height;
        albumArt.setLayoutParams(params);
        //animate text position
        titleView.setTranslationX(floatEvaluator.evaluate(slideOffset, 0, titleShiftX));
        artistView.setTranslationX(floatEvaluator.evaluate(slideOffset, 0, artistShiftX));
        artistView.setTranslationY(floatEvaluator.evaluate(slideOffset, 0, artistShiftY));
        contentLayout.setTranslationY(floatEvaluator.evaluate(slideOffset, 0, contentShiftY));
        //animate icons in
        playPauseView.setX(intEvaluator.evaluate(slideOffset, playStartX, playCenterX));
        // The circle behind the play button fades from transparent to opaque while its icon blends
        // from accentColor to albumColor, matching the colors set in the constructor's color
        // callback.
        playPauseView.setCircleAlpha(intEvaluator.evaluate(slideOffset, 0, 255));
        playPauseView.setDrawableColor((int) argbEvaluator.evaluate(slideOffset, accentColor, albumColor));
        previousIcon.setX(intEvaluator.evaluate(slideOffset, previousStartX, previousEndX));
        heartIcon.setX(intEvaluator.evaluate(slideOffset, heartStartX, heartEndX));
        nextIcon.setX(intEvaluator.evaluate(slideOffset, nextStartX, nextEndX));
        queueIcon.setX(intEvaluator.evaluate(slideOffset, queueStartX, queueEndX));
        // Heart and previous are GONE while collapsed and are made VISIBLE when leaving COLLAPSED,
        // so they fade in here instead of popping.
        heartIcon.setAlpha(floatEvaluator.evaluate(slideOffset, 0, 1));
        previousIcon.setAlpha(floatEvaluator.evaluate(slideOffset, 0, 1));
        // setY places the row at absolute positions, moving from its layout top to just above the
        // seek bar.
        iconContainer.setY(intEvaluator.evaluate(slideOffset, iconContainerStartY, iconContainerEndY));
        //slide up lyric
        lyricView.setTranslationY(lyricHiddenY -
                (lyricHiddenY - lyricExpandedY) * slideOffset);
    }

    /**
     * This keeps panelState and the click behavior in sync with the library. While DRAGGING, the
     * toolbar is hidden; reaching EXPANDED slides it back in.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                    SlidingUpPanelLayout.PanelState newState) {
        // Leaving collapsed swaps the thin progress bar for the full controls before the slide
        // reveals them.
        if (previousState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            // If the library leaves EXPANDED while this controller is in FULLSCREEN, fullscreen is
            // undone first, so the art and the lyric are back to their expanded layout before the
            // slide takes over.
            normalProgress.setVisibility(View.INVISIBLE);
            heartIcon.setVisibility(View.VISIBLE);
            previousIcon.setVisibility(View.VISIBLE);
        } else if (previousState == SlidingUpPanelLayout.PanelState.EXPANDED &&
                panelState == SheetState.FULLSCREEN) {
            //leave fullscreen
            exitFullscreen();
        }
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            panelState = SheetState.EXPANDED;
            animateToolbarIn();
            // The controls become active only once fully expanded, and they stay inert during the
            // slide.
            heartIcon.setClickable(true);
            heartIcon.setEnabled(true);
            previousIcon.setClickable(true);
            previousIcon.setEnabled(true);
            // A tap toggles between EXPANDED and FULLSCREEN. The final branch collapses the panel
            // for any other state.
            topContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (panelState == SheetState.EXPANDED) {
                        //get big
                        enterFullscreen();
                    } else if (panelState == SheetState.FULLSCREEN) {
                        //shrink
                        exitFullscreen();
                    } else
                        //otherwise collapse directly
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });

        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            // Reaching COLLAPSED resets the state and hides the extra controls again.
            panelState = SheetState.COLLAPSED;
            normalProgress.setVisibility(View.VISIBLE);
            heartIcon.setVisibility(View.GONE);
            previousIcon.setVisibility(View.GONE);
            topContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The touch flag is checked, so a tap cannot open the panel while it is locked
                    // for an empty queue or missing track info.
                    if (slidingPanel.isTouchEnabled())
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
            });
        } else if (newState == SlidingUpPanelLayout.PanelState.DRAGGING) {
            //hide toolbar while dragging
            toolbar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * FULLSCREEN exists only here; the library treats it as EXPANDED.
     */
    public enum SheetState {EXPANDED, COLLAPSED, FULLSCREEN;}
}
