// Stand-in for the pull-to-refresh container (com.jwenfeng.library.pulltorefresh.PullToRefreshLayout):
// holds one content child; dragging down past a threshold while the content is at its top calls
// refresh(), dragging up past it while the content is at its bottom calls loadMore().
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.jwenfeng.library.pulltorefresh.view.HeadRefreshView;
import com.jwenfeng.library.pulltorefresh.view.LoadMoreView;

public class PullToRefreshLayout extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final int touchSlop;
    private final int threshold;
    private View contentView;
    private HeadRefreshView headerView;
    private LoadMoreView footerView;
    private BaseRefreshListener refreshListener;
    private boolean canLoadMore = true;
    private int state = STATE_IDLE;
    private float downY;
    private boolean dragging;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setHeaderView(HeadRefreshView header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.TOP));
    }

    public void setFooterView(LoadMoreView footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.BOTTOM));
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
        }
        showOffset(0);
    }

    public void finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_IDLE;
        }
        showOffset(0);
    }

    private boolean canPullDown() {
        return contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return canLoadMore && contentView != null && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != STATE_IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state != STATE_IDLE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE: {
                float offset = (event.getY() - downY) / 2;
                if (offset > 0 && !canPullDown() || offset < 0 && !canPullUp()) {
                    offset = 0;
                }
                offset = Math.max(-2 * threshold, Math.min(2 * threshold, offset));
                showOffset(offset);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                dragging = false;
                float offset = contentView == null ? 0 : contentView.getTranslationY();
                if (offset >= threshold) {
                    showOffset(threshold);
                    state = STATE_REFRESHING;
                    if (refreshListener != null) {
                        refreshListener.refresh();
                    }
                } else if (offset <= -threshold) {
                    showOffset(-threshold);
                    state = STATE_LOADING;
                    if (refreshListener != null) {
                        refreshListener.loadMore();
                    }
                } else {
                    showOffset(0);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                showOffset(0);
                return true;
            default:
                return true;
        }
    }

    /** Moves the content by offset px, revealing the header (offset > 0) or the footer (offset < 0). */
    private void showOffset(float offset) {
        // Every offset is applied at once here. The library's PullToRefreshLayout instead animates
        // the content and its header or footer back with a ValueAnimator after finishRefresh,
        // finishLoadMore or a short pull.
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setVisibility(offset > 0 ? VISIBLE : GONE);
            headerView.setTranslationY(offset - threshold);
        }
        if (footerView != null) {
            footerView.setVisibility(offset < 0 ? VISIBLE : GONE);
            footerView.setTranslationY(offset + threshold);
        }
    }
}
