/*
 * Abstract base for GLSurfaceView renderers; it adds no members.
 */
package com.solmelia.android.enhancedrenderer;

import android.opengl.GLSurfaceView;

public abstract class EnhancedRenderer implements GLSurfaceView.Renderer {

}
