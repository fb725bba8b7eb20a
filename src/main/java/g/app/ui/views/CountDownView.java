package g.app.ui.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button with a 60 s countdown (e.g. "get SMS code"). When the OnCountDownClickListener
 * returns true the view is disabled and shows the seconds left; at the end it is enabled again
 * with its former text. Every step is also passed to the OnTimeTickListener.
 */
public class CountDownView extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private CountDownTimer timer;
    private CharSequence textBeforeStart;
    private OnTimeTickListener onTimeTickListener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickListener(final OnCountDownClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.onCountDownClick(v)) {
                    start();
                }
            }
        });
    }

    public void setOnTimeTickListener(OnTimeTickListener onTimeTickListener) {
        this.onTimeTickListener = onTimeTickListener;
    }

    private void start() {
        textBeforeStart = getText();
        setEnabled(false);
        if (onTimeTickListener != null) {
            onTimeTickListener.onStart();
        }
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
                if (onTimeTickListener != null) {
                    onTimeTickListener.onTimeTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                stop();
            }
        }.start();
    }

    private void stop() {
        timer = null;
        setText(textBeforeStart);
        setEnabled(true);
        if (onTimeTickListener != null) {
            onTimeTickListener.onStop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No ticks after the screen has gone; the view is reset as at the end.
        if (timer != null) {
            timer.cancel();
            stop();
        }
        super.onDetachedFromWindow();
    }

    public interface OnCountDownClickListener {
        /**
         * @return true starts the countdown
         */
        boolean onCountDownClick(View v);
    }

    public interface OnTimeTickListener {
        void onStart();

        /**
         * @param remain_time milliseconds left
         */
        void onTimeTick(long remain_time);

        void onStop();
    }
}
