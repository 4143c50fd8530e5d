/*
 * Holds the OpenGlView of the camera window layout for the binding built on it. Both inflate()
 * overloads create that binding through inflateInternal with no binding component. The
 * one-argument form inflates without a parent and without attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pedro.rtplibrary.view.OpenGlView;

public abstract class StreamViewBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final OpenGlView glView;

    static {
        DEFAULT_VALUE = 0;
    }

    public StreamViewBaseBinding(Object bindingComponent, View root, int localFieldCount
            , OpenGlView glView) {
        super(bindingComponent, root, localFieldCount);
        this.glView = glView;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
     */
    public static StreamViewBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.window_camera, root, attachToRoot, null);
    }

    public static StreamViewBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, screenrecorder.screenmirroring.R.layout.window_camera, null, false, null);
    }
}
