/*
 * Draws an animated spinner of twelve rounded bars around the centre of its bounds. A repeating
 * ValueAnimator counts from 30 to 3600 over ten seconds. Each update snaps the value down to a
 * multiple of 30 and invalidates, and draw rotates the whole ring by that angle, so the spinner
 * jumps one bar position at a time instead of turning smoothly. The bar path is rebuilt only when
 * the bounds size changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends BaseIndicatorDrawable implements Animatable,
        ValueAnimator.AnimatorUpdateListener {

    public int lastWidth = 0;

    public int lastHeight = 0;

    public int rotation = 0;

    public Path path = new Path();

    public ValueAnimator animator = ValueAnimator.ofInt(30, 3600);

    public SpinnerDrawable() {
        animator.setDuration(10000);
        // A null interpolator gives linear timing, so the value climbs at a steady 357 per second.
        animator.setInterpolator(null);
        // -1 is ValueAnimator.INFINITE, so the count restarts at 30 after each ten-second run.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }


    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The update listener is added only on start, because stop strips every listener; a
            // later start registers it again.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }


    @Override
    public void draw(Canvas canvas) {

        Rect rect=getBounds();
        int width=rect.width();
        int height=rect.height();


        // r is the bar's half-thickness, never below 1. For a width of 220, r is 10: the bar runs
        // from x 160 to 220, rounded at both ends, and is 20 tall around the vertical centre.
        float r = Math.max(1, width / 22F);
        if(lastWidth!=width||lastHeight!=height){

            path.reset();
            path.addCircle(width-r,height/2F,r,Path.Direction.CW);
            path.addRect(width-r*5,height/2f-r,width-r,height/2f+r,Path.Direction.CW);
            path.addCircle(width-r*5,height/2F,r,Path.Direction.CW);

            lastWidth=width;
            lastHeight=height;

        }

        // Save and restore keep the thirteen rotations applied below from leaking into later
        // drawing on the same canvas.
        canvas.save();

        canvas.rotate(rotation,width/2f,height/2f);
        // Twelve spokes, 30 degrees apart, each drawn with alpha no lower than the one before.
        for(int i=0;i<12;i++){
            // Alpha steps by 17 from 85 at i=0 up to 255 at i=10; i=11 would give 272 and is
            // capped.
            paint.setAlpha(Math.min(255, 17*(i+5)));
            // Rotation comes before each draw, so the first bar sits 30 degrees past the current
            // spinner angle.
            canvas.rotate(30,width/2f,height/2f);
            canvas.drawPath(path,paint);
        }
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the angle down, so 47 becomes 30 and 359 becomes 330.
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }


}
