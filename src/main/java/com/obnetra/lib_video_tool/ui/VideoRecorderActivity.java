/*
 * Full-screen camera screen that lets the user hold a button to record a short video, preview it,
 * and return its path to the caller through setResult. A touch listener drives a small state
 * machine. A press becomes a long press after 500 ms, and a 250 ms scale animation follows. Only
 * if the finger is still down when it ends does recording start, with a main-thread handler
 * ticking every 30 ms to advance the progress bar and enforce the time limits. Releasing, sliding
 * up, pausing or reaching the limit stops the recorder through MediaUtils, which either discards
 * the clip or switches to a send view that plays it back. An orientation listener keeps the last
 * snapped device angle, which is passed to recording and playback and used to turn the icons;
 * camera and microphone permissions are requested on every resume.
 */
package com.obnetra.lib_video_tool.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.obnetra.gochat.lib.base.utils.AppDirsManager;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog;
import com.obnetra.lib_video_tool.R;
import com.obnetra.lib_video_tool.utils.ImageInfo;
import com.obnetra.lib_video_tool.utils.MediaUtils;
import com.obnetra.lib_video_tool.utils.VtImageUtils;
import com.obnetra.lib_video_tool.widgets.AutoSurfaceView;
import com.obnetra.lib_video_tool.widgets.SendView;
import com.obnetra.lib_video_tool.widgets.VideoProgressBar;
import com.tencent.mars.xlog.Mloger;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class VideoRecorderActivity extends AppCompatActivity {

    private static final String TAG = "VideoRecorderActivity";

    /**
     * Intent extra keys for the result; VIDEO_SECOND_DURATION carries the millisecond value
     * returned by getLocalVideoDuration.
     */
    public static final String VIDEO_SECOND_DURATION = "video_second_duration";
    public static final String RESULT_PATH = "result_path";
    public static final String IMAGE_INFO = "image_info";

    /**
     * Result codes handed to setResult so the caller can tell a picture result from a video
     * result; selectClick picks one from mCurMediaType.
     */
    public static final int VIDEO_RECORDER_PICTURE = 65366;

    public static final int VIDEO_RECORDER_VIDEO = 65367;

    private static final float PROGRESS_BAR_SCALE = 1.11f;//进度条的缩放
    private static final float BTN_SCALE = 0.45f;//长按录制按钮的缩放
    /**
     * Both limits count handler ticks, not milliseconds. At HDANDLER_DELAY of 30 ms, 490 ticks
     * give 14,700 ms and 66 ticks give 1,980 ms, ignoring message latency. The progress bar
     * maximum uses the same tick count.
     */
    private static final int MAX_RECORD_PROGRESS = 14 * 35;//一帧为30ms，约14.7s的总时间
    private static final int MIN_RECORD_PROGRESS = 2 * 33;//一帧为30ms，约2s的总时间
    /**
     * Interval in ms between progress ticks; each tick adds one to mProgress.
     */
    private static final int HDANDLER_DELAY = 30;
    private static final int REQUEST_CODE_FROM_MOMENT = 11;

    private static final String DATA_KEY_FROM_MOMENT = "from_moment";

    /**
     * Flow: idle goes to press on touch down, then long press after 500 ms, then recording when
     * the shrink animation ends. Release, or the limit being reached, goes back to idle; the
     * timeout state lasts only from the auto-stop until the finger is lifted.
     */
    private static final int STATE_IDLE = 1;//idle
    private static final int STATE_PRESS = 2;//press
    private static final int STATE_LONG_PRESS = 3;//longPress
    private static final int STATE_RECORDING = 4;//recording
    private static final int STATE_RECORD_TIMEOUT = 5;//长按录制超时  一般是时间到了

    //final的常量
    private static final int MAX_MOMENT_DURATION = 30;
    private static final int MIN_DURATION = 2000;
    private static final int MAX_DURATION = 14700;

    /**
     * Reads the duration metadata of a local file, in milliseconds. Any failure returns 0,
     * including an unreadable path or a missing key, where parseInt of null throws. The retriever
     * is released in finally, inside its own catch so a failing release cannot mask the returned
     * value.
     */
    public static int getLocalVideoDuration(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(filePath);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
            return Integer.parseInt(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private AutoSurfaceView surfaceView;
    private VideoProgressBar progressBar;
    private TextView btn, tvSend;
    private TextView view;
    private RelativeLayout btnClose;
    private TextView btnInfo;
    private TextView btnInfoRight;
    private TextView btnInfoLeft;
    private ImageView ivClose;
    private ImageView ivSwitch;
    private SendView send;
    private ImageView mImgPreview;
    private RelativeLayout recordLayout;
    private RelativeLayout switchLayout;
    private CusActionBar cusActionBar;

    private MediaUtils mediaUtils;
    private String mCacheImagePath;

    /**
     * Created on the thread that builds the activity; it only posts or cancels mLongPressToRecord,
     * 500 ms after a touch goes down.
     */
    Handler mLongPressHandler = new Handler();//长按事件处理的handler
    private int mProgress;//当前录制的进度
    /**
     * Set during ACTION_MOVE when the finger is more than 10 px above the button's top edge; read
     * on release to discard the clip.
     */
    private boolean isCancel;//是否取消录制
    private boolean isComplete;//录制结束
    private OrientationEventListener mOrientationListener;

    /**
     * Which kind of result the send button returns; set by showSend and left at MEDIA_NONE until
     * something has been captured.
     */
    private static final int MEDIA_NONE = 0;
    private static final int MEDIA_VIDEO = 1;
    private static final int MEDIA_IMAGE = 2;

    private int mCurMediaType = MEDIA_NONE;
    private int mCurState = STATE_IDLE;
    private ActivityResultLauncher<String[]> mLauncher;

    /**
     * Refers to this activity; the handler and posted callbacks return early once it has been
     * cleared.
     */
    private final WeakReference<Activity> weakActivity = new WeakReference<>(this);

    /**
     * Tick loop for message 0. Each tick pushes mProgress to the bar, then while recording either
     * stops at the limit, discards on pause, or increments and re-posts itself 30 ms later.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (weakActivity.get() == null) return;
            if (msg.what == 0) {
                // A zero progress is not pushed, so the first tick of a new recording leaves the
                // bar as it was reset.
                if (mProgress != 0) {
                    progressBar.setProgress(mProgress);
                }
                if (mediaUtils != null) {
                    // Ticks only continue while the recorder reports recording; otherwise the
                    // message is dropped and the loop ends.
                    if (mediaUtils.isRecording()) {
                        // At the limit no further tick is queued, so the loop ends here and the
                        // stop runs 200 ms later. For example, 490 ticks at 30 ms is about 14.7 s,
                        // plus the 200 ms delay.
                        if (mProgress == MAX_RECORD_PROGRESS) {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A release in these 200 ms has already stopped and kept the clip.
                                    if (mCurState != STATE_RECORDING) return;
                                    mediaUtils.stopRecordSave();
                                    stopView(true);
                                    // Set after stopView, which resets the state to idle, so the
                                    // finger's later ACTION_UP sees the timeout state and only
                                    // returns to idle instead of stopping a second time.
                                    mCurState = STATE_RECORD_TIMEOUT;
                                }
                            }, 200);
                        } else {
                            // Backgrounding the activity mid-recording discards the clip instead
                            // of saving it.
                            if (mIsActivityPaused) {
                                stopView(false);
                                mediaUtils.stopRecordUnSave();
                            } else {
                                mProgress++;
                                // Re-posts itself; stopView removes pending message 0 to end the
                                // loop.
                                sendMessageDelayed(handler.obtainMessage(0), HDANDLER_DELAY);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * 进度条结束的回调
     */
    VideoProgressBar.OnProgressEndListener listener = new VideoProgressBar.OnProgressEndListener() {

        @Override
        public void onProgressEndListener() {

        }
    };
    private boolean isDealingPress = false;

    /**
     * 保存image,在子线程中进行
     */
    private void saveAndShowImage(final byte[] imgData, final boolean isFace) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String fileName = System.currentTimeMillis() + ".jpeg";
                    String recordImagePath = AppDirsManager.INSTANCE.getRecordImagePath();
                    mCacheImagePath = recordImagePath + File.separator + fileName;
                    File file = new File(mCacheImagePath);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    final Bitmap bitmap;
                    final Matrix matrix;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    options.inSampleSize = 2;

                    //防止内存溢出
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length, options);
                    VtImageUtils.saveImageToGallery(VideoRecorderActivity.this, bitmap, recordImagePath, fileName);

                    int degree = ImageUtils.getRotateDegree(mCacheImagePath);
                    matrix = new Matrix();

                    //先旋转
                    if (lastOrientation == 0) {
                        matrix.postRotate(degree);
                    } else if (lastOrientation == 270) {
                        matrix.postRotate(degree - 90);
                    } else if (lastOrientation == 90) {
                        matrix.postRotate(degree + 90);
                    }
                    //垂直翻转
                    if (isFace) {
                        matrix.postScale(1, -1);
                    }

                    Bitmap newbitmap = null;

                    try {
                        newbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    } catch (OutOfMemoryError err) {
                        Mloger.w("旋转图片内存溢出了");
                    }

                    if (newbitmap == null) {
                        newbitmap = bitmap;
                    } else {
                        //删除原来存储的图片
                        FileUtils.delete(file);

                        //保存到相册
                        VtImageUtils.saveImageToGallery(VideoRecorderActivity.this, newbitmap, recordImagePath, fileName);
                    }
                    //如果不是同一个bitmap,回收原图
                    if (bitmap != newbitmap) {
                        bitmap.recycle();
                    }
                    final Bitmap previewBitmap = newbitmap;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (weakActivity.get() == null) return;
                            mImgPreview.setVisibility(View.VISIBLE);
                            mImgPreview.setImageBitmap(previewBitmap);
                            showSend(MEDIA_IMAGE);
                            mCurState = STATE_IDLE;
                            isDealingPress = false;
                            ProgressDialog.Companion.getInstance().dismiss();
                        }
                    });

                } catch (Throwable t) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (weakActivity.get() == null) return;
                            ProgressDialog.Companion.getInstance().dismiss();
                            isDealingPress = false;
                            mCurState = STATE_IDLE;
                        }
                    });
                }
            }
        });
    }

    /**
     * Send button: hands the captured media back to the caller. For a video it reads the duration
     * from the file and attaches it; for an image it wraps mCacheImagePath in an ImageInfo with
     * zero sizes. With nothing captured the result code stays 0 and the path stays null.
     */
    private View.OnClickListener selectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            recordLayout.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            int resultCode = 0;
            String resultPath = null;
            if (mCurMediaType == MEDIA_VIDEO) {
                resultCode = VIDEO_RECORDER_VIDEO;
                resultPath = mediaUtils.getTargetFilePath();
                Log.e("video_time", "videoDuration=" + getLocalVideoDuration(resultPath));
                intent.putExtra(VIDEO_SECOND_DURATION, getLocalVideoDuration(resultPath));
            } else if (mCurMediaType == MEDIA_IMAGE) {
                resultCode = VIDEO_RECORDER_PICTURE;
                resultPath = mCacheImagePath;
                intent.putExtra(IMAGE_INFO, new ImageInfo(resultPath, 0, 0, 0L));
            }
            // Camera and player resources are released before the result is set and the screen
            // closes.
            mediaUtils.releaseAll();
            intent.putExtra(RESULT_PATH, resultPath);
            setResult(resultCode, intent);
            finish();
        }
    };

    /**
     * Runs 500 ms after ACTION_DOWN unless the release removes it first. It only starts the shrink
     * animation; recording begins when that animation ends.
     */
    private Runnable mLongPressToRecord = new Runnable() {
        public void run() {
            //长按
            mCurState = STATE_LONG_PRESS;
            startView();
        }
    };
    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mediaUtils != null) {
                startPreview();
            }
        }
    };
    private long nowTime = 0;
    /**
     * Last snapped device angle, 0, 90, 180 or 270, written by the orientation listener. It is
     * volatile so any thread reading it sees the latest write.
     */
    private volatile int lastOrientation = 0;
    private boolean mFromMoment = false;//是否从朋友圈进入
    /**
     * True between onPause and onResume; the tick loop checks it to discard an in-progress
     * recording.
     */
    private boolean mIsActivityPaused = false;
    /**
     * Drives the capture button. Down arms the long-press timer, move tracks the slide-up cancel
     * gesture, and up decides from the current state whether to cancel, discard or save.
     */
    View.OnTouchListener btnTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            int id = v.getId();
            if (id == R.id.main_press_control) {
                if (action == MotionEvent.ACTION_DOWN) {
                    // Returning false means the view receives no move or up events for this
                    // gesture, so no new press can start until the state is back to idle.
                    if (mCurState != STATE_IDLE) {
                        return false;
                    }
                    btnInfo.setText("  ");
                    mCurState = STATE_PRESS;
                    // Returning true claims the gesture, so the following MOVE and UP events are
                    // delivered here.
                    mLongPressHandler.postDelayed(mLongPressToRecord, 500);
                    return true;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    float nowY = event.getY();

                    // getY is relative to the button's top, so a negative value is above it. For
                    // example, y = -15 sets cancel while y = -5 clears it.
                    if (0 - nowY > 10) {
                        isCancel = true;
                    } else {
                        isCancel = false;
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    Mloger.d("onTouch 当前的触摸状态 = " + mCurState);
                    btnInfo.setText(R.string.hint_take_picture_and_video);
                    // A release after the timeout auto-stop, or with nothing pending, only resets
                    // the state and drops any pending long-press.
                    if (mCurState == STATE_RECORD_TIMEOUT || mCurState == STATE_IDLE) {
                        mCurState = STATE_IDLE;
                        mLongPressHandler.removeCallbacks(mLongPressToRecord);
                    } else if (mCurState == STATE_LONG_PRESS) {
                        Mloger.e("----" + mProgress);
                        mediaUtils.stopRecordUnSave();
                        Toast.makeText(VideoRecorderActivity.this, R.string.im_time_too_short, Toast.LENGTH_SHORT).show();
                        stopView(false);
                        mCurState = STATE_IDLE;
                    } else if (mCurState == STATE_PRESS) {
                        if (!isDealingPress) {
                            isDealingPress = false;
                            mCurState = STATE_IDLE;
                            mLongPressHandler.removeCallbacks(mLongPressToRecord);
                        }

                    } else if (mCurState == STATE_RECORDING) {
                        // Slid above the button before releasing, so the clip is discarded.
                        if (isCancel) {
                            mediaUtils.stopRecordUnSave();
                            Toast.makeText(VideoRecorderActivity.this, R.string.im_cancel_save, Toast.LENGTH_SHORT).show();
                            showHintText(lastOrientation);
                            stopView(false);

                        } else {
                            // No tick has run yet, so only the controls are restored.
                            if (mProgress == 0) {
                                stopView(false);
                            } else {
                                Mloger.e("----" + mProgress);
                                // Under 66 ticks, about 2 s, the clip is dropped. For example, 50
                                // ticks (about 1.5 s) are discarded, while 100 ticks (about 3 s)
                                // are saved and played back.
                                if (mProgress < MIN_RECORD_PROGRESS) {//时间太短
                                    mediaUtils.stopRecordUnSave();
                                    Toast.makeText(VideoRecorderActivity.this, R.string.im_time_too_short, Toast.LENGTH_SHORT).show();
                                    showHintText(lastOrientation);
                                    stopView(false);
                                } else {
                                    if (mediaUtils != null) {
                                        mediaUtils.stopRecordSave();
                                    }
                                    stopView(true);
                                }
                            }
                        }
                    }
                }
            }
            // Only an accepted ACTION_DOWN returns true; other events are reported as not
            // consumed.
            return false;
        }
    };

    /**
     * Called from onCreate after setContentView, since it looks up views from that layout. It
     * builds MediaUtils bound to the surface view and the video directory, wires the touch, close,
     * send and camera-switch controls, and starts the orientation listener.
     */
    public void initUI() {

        mFromMoment = getIntent().getBooleanExtra(DATA_KEY_FROM_MOMENT, false);
        //获取各个控件
        surfaceView = findViewById(R.id.main_surface_view);
        mediaUtils = new MediaUtils(this);
        mediaUtils.setRecorderType(1);
        mediaUtils.setTargetDir(new File(AppDirsManager.INSTANCE.getRecordVideoPath()));
        // The file name is chosen once here, so it stays fixed for this activity instance.
        mediaUtils.setTargetName(UUID.randomUUID() + ".mp4");
        mediaUtils.setSurfaceView(surfaceView);
        mImgPreview = findViewById(R.id.img_preview);
        send = findViewById(R.id.view_send);
        cusActionBar = findViewById(R.id.cusActionBar);
        tvSend = findViewById(R.id.tv_send);
        btnInfo = findViewById(R.id.tv_info);
        btnInfoRight = findViewById(R.id.tv_info_right);
        btnInfoLeft = findViewById(R.id.tv_info_left);
        btn = findViewById(R.id.main_press_control);
        btn.setOnTouchListener(btnTouch);
        btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivClose = findViewById(R.id.iv_close);
        ivSwitch = findViewById(R.id.iv_switch);
        tvSend.setOnClickListener(selectClick);
        recordLayout = findViewById(R.id.record_layout);
        switchLayout = findViewById(R.id.btn_switch);
        cusActionBar.getMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaUtils != null) {
                    mediaUtils.switchCamera();
                }
            }
        });
        progressBar = findViewById(R.id.main_progress_bar);
        // Uses the same tick scale as the handler, so the bar is full when mProgress reaches
        // MAX_RECORD_PROGRESS.
        progressBar.setMaxProgress(MAX_RECORD_PROGRESS);//加入进度条刻度
        progressBar.setOnProgressEndListener(listener);
        progressBar.setCancel(true);
        mOrientationListener = new OrientationEventListener(VideoRecorderActivity.this,
                SensorManager.SENSOR_DELAY_NORMAL) {


            @Override
            public void onOrientationChanged(int rotation) {
                // Readings within 10 degrees of a right angle snap to it; others return early and
                // keep the previous value. For example, 95 gives 90, while 45 is ignored.
                if (rotation == ORIENTATION_UNKNOWN) return;
                int tempOrientation;
                if (rotation > 350 || rotation < 10) {
                    tempOrientation = 0;
                } else if (rotation > 80 && rotation < 100) {
                    tempOrientation = 90;
                } else if (rotation > 170 && rotation < 190) {
                    tempOrientation = 180;
                } else if (rotation > 260 && rotation < 280) {
                    tempOrientation = 270;
                } else {
                    return;
                }
                // Icons only animate when the snapped angle changes. ivClose and ivSwitch turn
                // with the angle, while the send view's two layouts turn the opposite way.
                if (lastOrientation != tempOrientation) {
                    lastOrientation = tempOrientation;
                    switch (lastOrientation) {

                        case 0:
                            ivClose.animate().rotation(0);
                            ivSwitch.animate().rotation(0);
                            send.backLayout.animate().rotation(0);
                            send.selectLayout.animate().rotation(0);
                            break;
                        case 90:
                            ivClose.animate().rotation(90);
                            ivSwitch.animate().rotation(90);
                            send.backLayout.animate().rotation(-90);
                            send.selectLayout.animate().rotation(-90);
                            break;
                        case 270:
                            ivClose.animate().rotation(-90);
                            ivSwitch.animate().rotation(-90);
                            send.backLayout.animate().rotation(90);
                            send.selectLayout.animate().rotation(90);
                            break;
                    }
                    showHintText(lastOrientation);
                }
            }
        };
        // Without a usable sensor, lastOrientation stays at 0.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }


    }


    /**
     * Returns the screen to capture mode. It restores the controls and hint, discards any unsent
     * clip or photo, rebuilds the player through MediaUtils, empties the progress bar and
     * stretches the surface to fill the parent.
     */
    private void startPreview() {
        cusActionBar.setBackVisibility(false);
        cusActionBar.setMoreVisibility(true);
        btnClose.setVisibility(View.VISIBLE);
        tvSend.setVisibility(View.GONE);
        recordLayout.setVisibility(View.VISIBLE);
        showHintText(lastOrientation);
        if (mCurMediaType == MEDIA_VIDEO) {
            // The unsent clip is deleted before the preview is rebuilt.
            mediaUtils.deleteTargetFile();
            mediaUtils.afreshMediaPlayer();
        } else if (mCurMediaType == MEDIA_IMAGE) {
            mImgPreview.setVisibility(View.GONE);
            FileUtils.delete(mCacheImagePath);
            // Asks the media scanner to rescan the deleted path, so the system media index picks
            // up the removal.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(mCacheImagePath));
            intent.setData(uri);
            sendBroadcast(intent);
            mediaUtils.afreshMediaPlayer();
        }
        progressBar.setCancel(true);
        progressBar.setProgress(0);
        btnInfo.setVisibility(View.VISIBLE);
        // Resets the surface to fill the parent and stay centered.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Runs each time the screen becomes visible, so coming back resets to capture mode and drops
     * unsent media. mediaUtils is null only after finish, which skips this.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mediaUtils != null) {
            startPreview();
        }
    }

    @Override
    protected void onResume() {
        // Permissions are requested on every resume; the callback registered in onCreate closes
        // the screen if any is refused.
        super.onResume();
        mIsActivityPaused = false;
        progressBar.setCancel(true);
        mLauncher.launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsActivityPaused = true;
    }

    /**
     * Hides controls that must not be used mid-recording and starts the shrink animation, whose
     * end begins the recording.
     */
    private void startView() {
        cusActionBar.setBackVisibility(false);
        cusActionBar.setMoreVisibility(false);
        tvSend.setVisibility(View.GONE);
        btnClose.setVisibility(View.GONE);
        startRecordAnim();
    }

    private void moveView() {
        if (isCancel) {
            btnInfo.setText(R.string.im_hang_up_to_cancel);
        } else {
            btnInfo.setText(R.string.im_swipe_up_to_cancel);
        }
    }

    /**
     * Ends a recording on screen. It always returns to idle, reverses the animation and stops the
     * tick loop. With flag true the clip was saved: the send view is shown and the clip is played
     * back turned by the current lastOrientation. With flag false only the capture controls
     * return.
     */
    private void stopView(boolean flag) {
        mCurState = STATE_IDLE;
        stopAnim();
        cusActionBar.setBackVisibility(flag);
        cusActionBar.setMoreVisibility(true);
        btnClose.setVisibility(View.VISIBLE);
        tvSend.setVisibility(View.GONE);
        progressBar.setCancel(true);
        // Removes any pending tick, which ends the loop.
        handler.removeMessages(0);
        if (flag) {
            showSend(MEDIA_VIDEO);
            try {
                if (mediaUtils != null) {
                    mediaUtils.play(null, lastOrientation);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches to the send view and stores which media type selectClick should return.
     */
    private void showSend(int mediaType) {
        mCurMediaType = mediaType;
        recordLayout.setVisibility(View.GONE);
        cusActionBar.setBackVisibility(true);
        cusActionBar.setMoreVisibility(false);
        tvSend.setVisibility(View.VISIBLE);
        hideHintText();
    }

    /**
     * 开始录制动画
     */
    private void startRecordAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator btnScaleX = ObjectAnimator.ofFloat(btn, "scaleX", 1f, BTN_SCALE);//1->0.45
        ObjectAnimator btnScaleY = ObjectAnimator.ofFloat(btn, "scaleY", 1f, BTN_SCALE);
        ObjectAnimator progressBarScaleX = ObjectAnimator.ofFloat(progressBar, "scaleX", 1f, PROGRESS_BAR_SCALE);//1->1.11
        ObjectAnimator progressBarScaleY = ObjectAnimator.ofFloat(progressBar, "scaleY", 1f, PROGRESS_BAR_SCALE);
        animatorSet.playTogether(btnScaleX, btnScaleY, progressBarScaleX, progressBarScaleY);
        animatorSet.setDuration(250).start();
        // Added after start() but still called, because the set ends 250 ms later on a later
        // frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Mloger.d("当前的触摸状态 = " + mCurState);
                // If the finger was lifted during the animation, the release already set idle, so
                // recording is skipped.
                if (mCurState == STATE_LONG_PRESS) {
                    mCurState = STATE_RECORDING;
                    mProgress = 0;
                    // Clears any stray tick before starting a fresh loop from zero, so only one
                    // loop runs.
                    handler.removeMessages(0);
                    handler.sendMessage(handler.obtainMessage(0));
                    mediaUtils.record(lastOrientation);
                }
            }
        });
        hideHintText();
    }

    /**
     * Reverses the scales of startRecordAnim over the same 250 ms, with no listener attached.
     */
    private void stopAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator btnScaleX = ObjectAnimator.ofFloat(btn, "scaleX", BTN_SCALE, 1f);//0.45->1
        ObjectAnimator btnScaleY = ObjectAnimator.ofFloat(btn, "scaleY", BTN_SCALE, 1f);
        ObjectAnimator progressBarScaleX = ObjectAnimator.ofFloat(progressBar, "scaleX", PROGRESS_BAR_SCALE, 1f);//1.11->1
        ObjectAnimator progressBarScaleY = ObjectAnimator.ofFloat(progressBar, "scaleY", PROGRESS_BAR_SCALE, 1f);
        animatorSet.playTogether(btnScaleX, btnScaleY, progressBarScaleX, progressBarScaleY);
        animatorSet.setDuration(250).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_recorder);

        // Registered in onCreate because result launchers must be registered before the activity
        // is started; onResume launches it.
        mLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                for (Map.Entry<String, Boolean> per : result.entrySet()) {
                    // Any refused permission closes the screen.
                    if (!per.getValue()) {
                        VideoRecorderActivity.this.finish();
                    }
                }
            }
        });
        initUI();
    }

    /**
     * Clears the fullscreen and layout-limit flags, stops the tick loop and releases media before
     * closing. mediaUtils is set to null, so the later null checks in onStart and elsewhere skip
     * it.
     */
    @Override
    public void finish() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (handler != null) {
            handler.removeMessages(0);
        }
        if (mediaUtils != null) {
            mediaUtils.releaseAll();
            mediaUtils = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops sensor callbacks, so the listener no longer animates views once the screen is
        // gone.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        super.onDestroy();
    }


    /**
     * Does nothing while the record controls are hidden, so a rotation in send mode cannot bring
     * the hint back. Hints are hidden by making their text color transparent rather than changing
     * visibility, so the layout keeps its size.
     */
    private void showHintText(int orientation) {
        if (recordLayout.getVisibility() == View.GONE) return;
        btnInfo.setTextColor(Color.WHITE);
        btnInfoLeft.setTextColor(Color.TRANSPARENT);
        btnInfoRight.setTextColor(Color.TRANSPARENT);
    }

    /**
     * Makes all three hint texts transparent; used when recording starts and when the send view
     * appears.
     */
    private void hideHintText() {
        btnInfo.setTextColor(Color.TRANSPARENT);
        btnInfoLeft.setTextColor(Color.TRANSPARENT);
        btnInfoRight.setTextColor(Color.TRANSPARENT);
    }
}
