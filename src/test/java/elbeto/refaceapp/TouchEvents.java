/*
 * Builds touchscreen MotionEvents with one finger per coordinate pair, for the tests to dispatch
 * to views.
 */
package elbeto.refaceapp;

import android.view.InputDevice;
import android.view.MotionEvent;

/** Finger events for the tests: pointer i at (xy[2i], xy[2i+1]). */
final class TouchEvents {
    static MotionEvent ev(int action, float... xy) {
        // Integer division drops an odd trailing value.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            p[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        // Both timestamps are 0. The action must fit the pointer count, e.g. a pointer-down at
        // index 1 needs two pairs.
        return MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
