/*
 * Draws an on/off switch on a Canvas from a single boolean. A click reaches performClick, which
 * calls toggle; setToggle then stores the state, redraws and tells the listener. onMeasure asks
 * for 50 by 30 dp. onDraw derives the corner radius, border and knob from the current height.
 */
package g.support.toggle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn on a Canvas: a rounded track (green when on, grey outline when off) with a
 * white knob at the right or left end. A click toggles it.
 */
public class ToggleButton extends View {
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF_BORDER = 0xFFDADBDA;
    private static final int COLOR_OFF = 0xFFFFFFFF;
    private static final int COLOR_KNOB = 0xFFFFFFFF;

    private boolean toggleOn = false;
    private OnToggleChanged listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public interface OnToggleChanged {
        void onToggle(ToggleButton toggleButton, boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without clickable, touches would not reach performClick, so taps would not toggle.
        setClickable(true);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void toggle() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
    }

    /**
     * Switches on and tells the listener, if one is set.
     */
    public void toggleOn() {
        setToggle(true);
    }

    public void toggleOff() {
        setToggle(false);
    }

    private void setToggle(boolean on) {
        // The listener is told even when the state does not change, for example when toggleOn is
        // called while the switch is already on.
        toggleOn = on;
        invalidate();
        if (listener != null) {
            listener.onToggle(this, on);
        }
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick runs any OnClickListener, so that listener
        // already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the exact size when the parent fixes it and the smaller of the two
        // under an upper limit. At hdpi density 1.5 the default is 75 by 45 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        // Border is a twentieth of the height and at least 1 px: h = 45 gives radius 22.5 and
        // border 2.25.
        float border = Math.max(1, h / 20);
        // The style is reset to FILL on each draw because the off state ends the previous draw in
        // STROKE.
        paint.setStyle(Paint.Style.FILL);

        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? COLOR_ON : COLOR_OFF_BORDER);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (!toggleOn) {
            // In the off state a white rounded rect inset by border covers the grey one, leaving
            // only a grey outline.
            rect.set(border, border, w - border, h - border);
            paint.setColor(COLOR_OFF);
            canvas.drawRoundRect(rect, radius - border, radius - border, paint);
        }

        float knobRadius = radius - border;
        // The knob centre sits one radius from the chosen end and the knob is inset by border: w
        // 75 and h 45 give cx 52.5 on, cx 22.5 off, and knob radius 20.25.
        float cx = toggleOn ? w - radius : radius;
        paint.setColor(COLOR_KNOB);
        canvas.drawCircle(cx, radius, knobRadius, paint);
        if (!toggleOn) {
            // A STROKE is centred on the circle's edge, so half the grey ring falls outside the
            // knob.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(border);
            paint.setColor(COLOR_OFF_BORDER);
            canvas.drawCircle(cx, radius, knobRadius, paint);
        }
    }
}
