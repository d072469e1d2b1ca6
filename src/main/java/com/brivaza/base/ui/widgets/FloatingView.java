/*
 * Base for a floating window that the user drags and that then snaps to a screen edge. The
 * constructor inflates the subclass's binding into this layout, reads the screen size and prepares
 * WindowManager parameters starting near the right side at three quarters of the screen height; it
 * does not add the view to the window itself. onTouchEvent moves the window by changing
 * layoutParams and calling updateViewLayout, so the view must be shown with those same parameters.
 * A press records the start position, a move past touchSlop follows the finger, and a release
 * animates x or y toward the nearest edge.
 */
package com.brivaza.base.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import unnamed.BindingHolder;
import unnamed.PositionUpdateListener;
import unnamed.ScreenUtils;
import unnamed.ViewBindingProvider;

public abstract class FloatingView<V extends BindingHolder> extends RelativeLayout {

    public int screenWidth;
    public int screenHeight;
    public boolean dragging;// 是否正在拖拽
    public Context context;

    //落地动画是否为水平方向
    public boolean horizontal;
    public int downRawX = 0, downRawY = 0;//手指按下的坐标
    public int startParamX = 0, startParamY = 0;//起始按下时候的坐标
    public int rawX = 0, rawY = 0;//手指实时移动时候的坐标

    public WindowManager windowManager;            // 系统的WindowManager
    public WindowManager.LayoutParams layoutParams;
    public V binding;
    /**
     * Pixels the finger must move on either axis before a press becomes a drag; set to 3 in the
     * constructor.
     */
    public int touchSlop;
    /**
     * Snapping animation started on release; cancelled on a new press or on detach so it stops
     * moving the window.
     */
    public ValueAnimator animator;

    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates the layout for this class's binding type and attaches it to this view, so
        // subclasses can use binding once the constructor returns.
        binding = ViewBindingProvider.ViewBindingInflater.inflateBinding(getClass(), LayoutInflater.from(context), this, true);
        // 获取窗口宽高
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context, true);
        ScreenUtils.dpToPx(this.context, 60.0f);
        touchSlop = 3;

        // 新建窗口参数
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        layoutParams = params;
        // 设置好悬浮窗的参数
        params.flags = params.flags | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        params.dimAmount = 0.2f;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.format = PixelFormat.RGBA_8888;

        params.alpha = 1.0f;
        // 设置好自定义View的坐标值
        params.x = screenWidth - getWidth();
        float kx = 0.75f;
        // For example, a 2000 px tall screen starts the window at y = 1500.
        params.y = (int) (screenHeight * kx);
        // 得到WindowManager
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    }

    /**
     * Looks up the platform dimension by name and returns 0 when the resource is absent.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    public V getVb() {
        return binding;
    }
    @Override
    public void onDetachedFromWindow() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running snap so it does not fight the new drag.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                setPressed(true);
                dragging = false;
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                // Keeps the window position at press time; moves are applied as offsets from it,
                // not from the current position.
                startParamX = layoutParams.x;
                startParamY = layoutParams.y;
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();

                // New position is the start position plus the finger displacement; for example,
                // start x 900, pressed at 950 and now at 800 gives 750.
                int moveX = startParamX + rawX - downRawX;
                int moveY = startParamY + rawY - downRawY;
                // With a zero screen dimension nothing is moved and the press is not treated as a
                // drag.
                if (screenHeight > 0 && screenWidth > 0) {
                    // Either axis must move more than touchSlop. Once started, the drag continues
                    // until the finger lifts.
                    if (dragging || Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop) {
                        dragging = true;
                        layoutParams.x = moveX;
                        layoutParams.y = moveY;
                        windowManager.updateViewLayout(this, layoutParams);
                        int finalX = layoutParams.x;
                    } else {
                        dragging = false;
                    }
                } else {
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    setPressed(false);
                }
                int finalX = layoutParams.x;
                int finalY = layoutParams.y;
                horizontal = false;
                /**
                 * Top
                 */
                if (layoutParams.y < getHeight() && layoutParams.x >= touchSlop && layoutParams.x <= screenWidth - getWidth() - touchSlop) {
                    finalY = 0;
                    /**
                     * Bottom
                     */
                } else if (layoutParams.y > (screenHeight - getHeight() * 2) && layoutParams.x >= touchSlop && layoutParams.x <= screenWidth - getWidth() - touchSlop) {
                    finalY = screenHeight - getHeight();
                    /**
                     * horizontal
                     */
                } else {
                    horizontal = true;
                    if (layoutParams.x < screenWidth / 2 - getWidth() / 2) {
                        finalX = 0;
                    } else {
                        finalX = screenWidth - getWidth();
                    }
                }
                if (horizontal) {
                    animator = ValueAnimator.ofInt(layoutParams.x, finalX);
                    // Duration in ms equals the distance in pixels, so a 300 px snap takes 300 ms
                    // and a zero distance ends at once.
                    int duration = finalX - layoutParams.x;
                    animator.setDuration(Math.abs(duration));
                } else {
                    animator = ValueAnimator.ofInt(layoutParams.y, finalY);
                    int duration = finalY - layoutParams.y;
                    animator.setDuration(Math.abs(duration));
                }
                // Each frame goes to a PositionUpdateListener built with this view, which can read
                // horizontal and layoutParams from it.
                animator.addUpdateListener(new PositionUpdateListener(this));
                animator.setInterpolator(new AccelerateInterpolator());
                animator.start();
                break;
            default:
                break;
        }
        // Consumes the event while dragging, and still on the release that ends a drag, so a drag
        // does not also count as a click.
        return dragging || super.onTouchEvent(event);
    }


}
