/*
 * The drag's vertical offset lives in mOffset; layoutChildren puts the header just above the
 * content and shifts both down by it. Touches are watched in onInterceptTouchEvent and taken from
 * the content once canStartDrag passes, and onTouchEvent then maps finger travel to the offset. On
 * release, startRefresh animates to the header height or the frame animates back to 0;
 * refreshComplete also animates to 0. A new animation or drag cancels the running one.
 */
package g.api.views.pull2refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh frame around one content child (its XML child). A downward drag on the content,
 * when the handler's checkCanDoRefresh allows it, moves the content down at half the finger's
 * distance with the header above it. Released past the header's height (60dp without a header) it
 * starts a refresh: the header stays shown and onRefreshBegin is called until refreshComplete();
 * otherwise the content springs back.
 */
public class PtrFrameLayout extends ViewGroup {
    /**
     * The offset grows by half the finger travel: 240px down gives 120px.
     */
    private static final float RESISTANCE = 0.5f;
    private static final int ANIM_MS = 200;

    private View mContent;
    private View mHeaderView;
    private PtrHandler mPtrHandler;
    private boolean mRefreshing;
    private boolean mDragging;
    /**
     * Pixels the header and content are pushed down; 0 when closed, and a drag never makes it
     * negative.
     */
    private int mOffset;
    /**
     * Start point of the gesture; mDownY is reset when a drag begins so the offset starts from 0
     * instead of jumping by the slop.
     */
    private float mDownX, mDownY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once after inflation, so mContent is the last inflated child that is not the
        // header.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                mContent = getChildAt(i);
            }
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        // Default params let the header measure at full width and its own height.
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(header);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Starts a refresh as if pulled: the header is shown and onRefreshBegin is called.
     */
    public void autoRefresh() {
        // Ignored while a refresh runs, so onRefreshBegin is not called twice.
        if (mRefreshing) {
            return;
        }
        startRefresh();
    }

    /**
     * Ends the refresh and hides the header.
     */
    public void refreshComplete() {
        mRefreshing = false;
        animateTo(0);
    }

    private void startRefresh() {
        mRefreshing = true;
        // Before the header is measured its height is 0; onLayout moves the offset to the real
        // height once it is known.
        animateTo(getHeaderHeight());
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private int getHeaderHeight() {
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    private int getRefreshThreshold() {
        int h = getHeaderHeight();
        // At density 2 with no header, 60dp gives a 120px threshold.
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child is measured with the frame's own specs; the offset gives the content
                // no extra room, it only moves it down.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A refresh started before the header was measured shows the header once it is.
        if (mRefreshing && !mDragging && (mAnimator == null || !mAnimator.isRunning())) {
            mOffset = getHeaderHeight();
        }
        layoutChildren();
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        // The header's bottom edge sits at the content's top, so at offset 0 the header lies
        // wholly above the frame's top padding edge.
        int top = getPaddingTop() + mOffset;
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
    }

    private void setOffset(int offset) {
        mOffset = offset;
        // The new offset only takes effect when onLayout places the header and content again.
        requestLayout();
        invalidate();
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            // Cancelled first so two animations never write mOffset at once.
            mAnimator.cancel();
        }
        // Starts from the current offset, so an animation begun mid-drag or mid-animation
        // continues without a jump.
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(ANIM_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private boolean canStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
        // Needs a downward move past the touch slop that is more vertical than horizontal: with
        // slop 16, dy 20 and dx 5 passes, while dy 20 and dx 30 does not.
        return !mRefreshing && mContent != null && dy > mTouchSlop && dy > Math.abs(dx)
                && mPtrHandler != null && mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once this is true the intercept returns true, so later events come to
                // onTouchEvent and the content gets a cancel.
                if (!mDragging && canStartDrag(ev)) {
                    mDragging = true;
                    // Restarting from here makes the offset begin at 0 rather than at the slop
                    // distance.
                    mDownY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Claims the gesture when no child took the down, so the moves arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev)) {
                    mDragging = true;
                    mDownY = ev.getY();
                }
                if (mDragging) {
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    // Clamped at 0, so dragging back above the start does not move the content up.
                    setOffset(Math.max(0, (int) ((ev.getY() - mDownY) * RESISTANCE)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // With a 150px header, a release at offset 160 starts a refresh, while 140
                    // springs back to 0.
                    if (mOffset >= getRefreshThreshold()) {
                        startRefresh();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
        }
        // Other actions, such as extra pointers, get the default handling.
        return super.onTouchEvent(ev);
    }
}
