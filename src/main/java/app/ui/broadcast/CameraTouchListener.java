/*
 * Drags and flings a floating camera window from touch events, writing its state straight into the
 * CameraService fields. A down event stores the pointer and the touch offset inside the view, and
 * it restarts the gesture tracker. Each move repositions the window so the grab point follows the
 * finger. An up event averages the tracker's deltas to choose between snapping in place and a
 * fling. Down also cancels all pending main-handler messages and sets cameraStarted, which stays
 * true until something such as ClearLockRunnable clears it.
 */
package app.ui.broadcast;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import app.ui.layout.GestureTracker;
import com.lanmetec.mobistream.ui.broadcast.CameraService;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class CameraTouchListener implements View.OnTouchListener {

    public final CameraService service;

    public CameraTouchListener(CameraService cameraService) {
        this.service = cameraService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CameraService cameraService = this.service;
        Intrinsics.checkNotNullParameter(cameraService, "this$0");
        // Id of the pointer behind this event, compared with lastTouchIndex to detect a different
        // finger.
        int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
        int action = motionEvent.getAction();
        // getAction is compared raw, so 0, 1 and 2 are down, up and move. Cancel and the
        // secondary-pointer actions match none of these and change nothing.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // A move from a different pointer rebases the touch offset instead of adding a
                    // point, so switching fingers records no false delta.
                    if (pointerId != cameraService.lastTouchIndex) {
                        cameraService.lastTouchIndex = pointerId;
                        cameraService.positionRatioX = motionEvent.getX();
                        cameraService.positionRatioY = motionEvent.getY();
                    } else {
                        cameraService.gestureTracker.addPoint(motionEvent.getRawX(), motionEvent.getRawY());
                    }
                    // The window position is the raw screen position minus the offset inside the
                    // view. For example, raw x 500 with offset 40 puts the window at 460.
                    cameraService.updatePosition((int) (motionEvent.getRawX() - cameraService.positionRatioX), (int) (motionEvent.getRawY() - cameraService.positionRatioY));
                }
            } else {
                // With -1 stored, the next move from any pointer counts as a new finger.
                cameraService.lastTouchIndex = -1;
                GestureTracker gestureTracker = cameraService.gestureTracker;
                int averageX;
                // Integer averages of the X and Y deltas. An empty tracker gives 0 for both, which
                // always leads to the snap branch.
                if (gestureTracker.deltas.isEmpty()) {
                    averageX = 0;
                } else {
                    Iterator<Pair<Integer, Integer>> iterator = gestureTracker.deltas.iterator();
                    int sumX = 0;
                    while (iterator.hasNext()) {
                        sumX += iterator.next().getFirst().intValue();
                    }
                    averageX = sumX / gestureTracker.deltas.size();
                }
                GestureTracker gestureTracker2 = cameraService.gestureTracker;
                int i = 0;
                if (!gestureTracker2.deltas.isEmpty()) {
                    Iterator<Pair<Integer, Integer>> iterator = gestureTracker2.deltas.iterator();
                    int sumY = 0;
                    while (iterator.hasNext()) {
                        sumY += iterator.next().getSecond().intValue();
                    }
                    i = sumY / gestureTracker2.deltas.size();
                }
                // If both averages are within 5, the release counts as slow and the window snaps
                // from its current position. The fling's target and percent arguments are passed
                // as -1 and 0 in that case.
                if (Math.abs(averageX) <= 5 && Math.abs(i) <= 5) {
                    Point snapPoint = cameraService.snapPoint((int) (motionEvent.getRawX() - cameraService.positionRatioX), (int) (motionEvent.getRawY() - cameraService.positionRatioY));
                    cameraService.animateToPoint(snapPoint.x, snapPoint.y, -1, -1, 0, 0);
                } else {
                    // Fling: move by the average delta (capped at 100) scaled to the window size
                    float f = ((float) cameraService.windowWidth) / 70.0f;
                    // Trace: a window 700 wide gives f = 10, so an average X of -30 moves 300
                    // left, stopping at 0. Any average above 100 moves at most 100 × f.
                    int abs = Math.abs(averageX);
                    if (abs > 100) {
                        abs = 100;
                    }
                    int i3 = (int) (f * ((float) abs));
                    int i4 = cameraService.layoutParams.x;
                    if (averageX < 0) {
                        int i5 = i4 - i3;
                        i4 = i5 < 0 ? 0 : i5;
                    } else {
                        int i6 = i4 + i3;
                        // The right limit is screenBounds.right plus defaultMargin, while the left
                        // limit is 0 rather than screenBounds.left.
                        if (i6 > cameraService.screenBounds.right + cameraService.defaultMargin) {
                            i6 = cameraService.screenBounds.right + cameraService.defaultMargin;
                        }
                        i4 = i6;
                    }
                    float f2 = ((float) cameraService.windowHeight) / 70.0f;
                    int abs2 = Math.abs(i);
                    if (abs2 > 100) {
                        abs2 = 100;
                    }
                    int i8 = (int) (f2 * ((float) abs2));
                    int i9 = cameraService.layoutParams.y;
                    if (i < 0) {
                        int i10 = i9 - i8;
                        // Vertical travel stays between screenBounds.top and screenBounds.bottom.
                        i9 = i10 < cameraService.screenBounds.top ? cameraService.screenBounds.top : i10;
                    } else {
                        int i11 = i9 + i8;
                        if (i11 > cameraService.screenBounds.bottom) {
                            i11 = cameraService.screenBounds.bottom;
                        }
                        i9 = i11;
                    }
                    // The clamped target is snapped. The snapped point, the unsnapped target and
                    // clampPercent of each average are all passed to animateToPoint.
                    Point snapPoint2 = cameraService.snapPoint(i4, i9);
                    cameraService.animateToPoint(snapPoint2.x, snapPoint2.y, i4, i9, cameraService.clampPercent(averageX), cameraService.clampPercent(i));
                }
            }
        } else {
            cameraService.lastTouchIndex = pointerId;
            // Passing null removes every pending callback and message on the main handler before
            // the drag begins.
            cameraService.mainHandler.removeCallbacksAndMessages(null);
            cameraService.cameraStarted = true;
            cameraService.positionRatioX = motionEvent.getX();
            cameraService.positionRatioY = motionEvent.getY();
            GestureTracker gestureTracker3 = cameraService.gestureTracker;
            // Clearing the deltas and the last point starts a fresh gesture, and the down point is
            // then added as its first sample.
            gestureTracker3.deltas.clear();
            gestureTracker3.lastX = -1;
            gestureTracker3.lastY = -1;
            cameraService.gestureTracker.addPoint(motionEvent.getRawX(), motionEvent.getRawY());
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
