/*
 * An OpenGL surface view that draws a workout. startRenderingWorkout builds a renderer from the
 * workout's name and attaches it to this view. The listener calls and the pause call are then
 * passed on to that renderer.
 */
package com.solmelia.android.enhancedrenderer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.solmelia.android.vo.Workout;

public class EnhancedStreetView extends GLSurfaceView {

    public final static String TAG = "EnhancedStreetView";

    private EnhancedStreetViewRenderer streetViewRenderer;

    public EnhancedStreetView(Context context) {
        super(context);
    }

    public EnhancedStreetView(Context context, Workout workout) {
        super(context);
        startRenderingWorkout(workout);
    }

    public EnhancedStreetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * GLSurfaceView accepts setRenderer only once, so this runs once per view. The listener
     * methods and onPause rely on the renderer it creates.
     */
    public void startRenderingWorkout(Workout workout) {
        streetViewRenderer = new EnhancedStreetViewRenderer(getContext(), workout.name, this);
        this.setRenderer(streetViewRenderer);
    }

    public void removeMachineListener() {
        streetViewRenderer.removeMachineListener();
    }

    public void addMachineListener() {
        streetViewRenderer.addMachineListener();
    }

    public EnhancedStreetViewRenderer getStreetViewRenderer() {
        return streetViewRenderer;
    }

    @Override
    public void onPause() {
        // The renderer is told first, before the base class pauses the rendering thread.
        streetViewRenderer.streetViewPaused();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
