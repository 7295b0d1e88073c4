/*
 * Draws the screen saver with OpenGL ES 1.0: a slowly zooming full-screen background image, plus a
 * start-button image and a text label placed left, center or right. Textures live in a five-slot
 * array: slot 0 holds the background, slot 1 the start button, and slot 2 the label that
 * createText draws into a cached bitmap. onSurfaceCreated sets the GL state and loads the first
 * set through init. When more than 20 s have passed since the last image change, onDrawFrame
 * deletes the first three textures, loads the next background from drawables and picks a
 * placement; otherwise it grows zoom. thumbprintAlpha, safetyScreenAlpha and textScaleSize are
 * written by the view's scheduler thread and read by the GL thread on each frame.
 */
package com.solmelia.android.enhancedrenderer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.util.bitmap.BitmapLruCache;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.ExecutionException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TreadmillScreenSaverRenderer implements GLSurfaceView.Renderer {
	private static final String TAG = "TreadmillScreenSaverRenderer";
    /**
     * Background resource ids, cycled through by count.
     */
    private int[] drawables;

    private enum DrawType {
        LEFT,
        CENTER,
        RIGHT;
    }

    private Context mContext;


    /**
     * Index of the next background to load. init sets it to 1 because index 0 has already been
     * loaded.
     */
    private int count = 0;
    private int[] textures; // Storage for bitmap textures.

    private FloatBuffer vertexBuffer; // World vertex map.
    private FloatBuffer textureBuffer; // Map texture.
    private float[] vertices; // Vertex representation to build a plane.
    private float[] texture; // UV texture representation.

	private Resources res;

    /**
     * The background scale grows by zoomRatio per frame, so the zoom speed depends on frame rate.
     * At 60 fps over the 19 s after the first second, 1140 frames × 0.0002 gives a scale of about
     * 1.23.
     */
    float zoom = 1.0f;
    float zoomRatio = 0.0002f;

    /**
     * Start time of the current background period, used for both the 20 s swap and the 1 s delay
     * before zooming.
     */
    long timeToZoom = System.currentTimeMillis();

    private boolean isCommercial;
    DrawType mDrawType = DrawType.LEFT;

    /**
     * Alpha for the start-button image and the label. The view lowers it during the fade and sets
     * it back to 1 afterwards.
     */
    float thumbprintAlpha = 0.8f;

    float safetyScreenAlpha = 1.0f;

    /**
     * Scale applied to the label quad. The view pulses it above 1 on a safety screen.
     */
    float textScaleSize = 1.0f;
    private boolean mIsSafetyScreen;

    /**
     * Shared cache instance; the view evicts all of it on touch.
     */
    BitmapLruCache bitmapLruCache;

    private TreadmillScreenSaver treadmillScreenSaverView;

    private GL10 mGL10;

    private Paint textPaint;

    public TreadmillScreenSaverRenderer( Context context, TreadmillScreenSaver treadmillScreenSaver, boolean isSafetyScreen ) {
        // Only references and resource ids are stored here. No GL calls are made, because the GL
        // context exists only inside the renderer callbacks.
        this.mContext = context;
        this.treadmillScreenSaverView = treadmillScreenSaver;

        res = context.getResources();

        bitmapLruCache = BitmapLruCache.getInstance();

        textPaint = new Paint();

        mIsSafetyScreen = isSafetyScreen;

        isCommercial = Ifit.machine().getIsCommerical();
        drawables = new int[]{R.drawable.screen_saver_bg_1, R.drawable.screen_saver_bg_2, R.drawable.screen_saver_bg_3, R.drawable.screen_saver_bg_4,
                R.drawable.screen_saver_bg_5, R.drawable.screen_saver_bg_6, R.drawable.screen_saver_bg_7, R.drawable.screen_saver_bg_8,
                R.drawable.screen_saver_bg_9, R.drawable.screen_saver_bg_10, R.drawable.screen_saver_bg_11, R.drawable.screen_saver_bg_12,
                R.drawable.screen_saver_bg_13, R.drawable.screen_saver_bg_14, R.drawable.screen_saver_bg_15, R.drawable.screen_saver_bg_16,
				R.drawable.screen_saver_bg_17, R.drawable.screen_saver_bg_18};
    }

	private void bufferImageViews( GL10 gl, int index ) {
        loadImageTextures( gl, index );
	}

    /**
     * With num 3, textures[3] and textures[4] move to slots 0 and 1 of a new five-slot array, and
     * texture names 0 to 2 are deleted. loadImageTextures then regenerates slots 0 to 2, so slots
     * 3 and 4 stay 0.
     */
    private void shiftTexturesArray(int num, GL10 gl) {
        LogManager.d(TAG, "shiftTexturesArray");
        try {
		// A zero in slot 0 means no texture has been generated yet, so there is nothing to shift
		// or delete.
		if (textures[0] == 0) {
			LogManager
					.d(TAG, "Texture array does not have values");
			return;
		}
		int[] t = new int[5];

		int index = num;
		for (int x = 0; x < 5-num; x++) {
			LogManager
					.d(TAG, "Copying texture[" + index + "] to newTextures["
							+ x + "]");
			t[x] = textures[index];
			index++;

		}

		for (int x = 0; x < num && x < textures.length; x++) {

			LogManager
					.d(TAG, "Unloading texture[" + x + "]");
			// The offset x deletes the single name stored at textures[x].
			gl.glDeleteTextures(1, textures, x);
		}

		textures = t;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Fills slots 0, 1 and 2 of the current array: the background for drawables[index], the start
	 * button, and the label. A null bitmap leaves its texture with no image. Cache and GL
	 * exceptions are printed and stop the remaining loads.
	 */
	private void loadImageTextures( GL10 gl, int index ) {

		try {
			// Each bind applies the filter settings and the image upload that follow to that
			// texture. The same pattern repeats for every slot.
			gl.glGenTextures( 1, textures, 0 ); // Create Texture In OpenGL
			gl.glBindTexture( GL10.GL_TEXTURE_2D, textures[0] ); // Bind the texture

			// Create Linear Filtered Texture
			gl.glTexParameterf( GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR );
			gl.glTexParameterf( GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR );

			Bitmap bitmap = bitmapLruCache.loadBitmap( drawables[index] );
			if( bitmap != null ) {
				GLUtils.texImage2D( GL10.GL_TEXTURE_2D, 0, bitmap, 0 );
			}

            gl.glGenTextures( 1, textures, 1 ); // Create Texture In OpenGL
            gl.glBindTexture( GL10.GL_TEXTURE_2D, textures[1] ); // Bind the texture

            // Create Linear Filtered Texture
            gl.glTexParameterf( GL10.GL_TEXTURE_2D,
                    GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR );
            gl.glTexParameterf( GL10.GL_TEXTURE_2D,
                    GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR );

            Bitmap bitmapStart = bitmapLruCache.loadBitmap( R.drawable.screen_saver_btn_start);
            if( bitmapStart != null ) {
                GLUtils.texImage2D( GL10.GL_TEXTURE_2D, 0, bitmapStart, 0 );

            }
			
		    createText( gl );
          
            
		} catch( IllegalArgumentException e ) {
			e.printStackTrace();
		} catch( InterruptedException e ) {
			e.printStackTrace();
		} catch( ExecutionException e ) {
			e.printStackTrace();
		}
	}

	/**
	 * With identity matrices, the quad spans clip space from -1 to 1. V is flipped relative to y
	 * so the top bitmap row appears at the top of the screen.
	 */
	private void initBuffers() {
        vertices = new float[] {
            -1.0f, -1.0f, 0.0f, // 1st point radius
            -1.0f,  1.0f, 0.0f, // 3rd point radius
             1.0f, -1.0f, 0.0f, // 2nd point radius
             1.0f,  1.0f, 0.0f // 4th point radius
        };





		texture = new float[] {
			0.0f, 1.0f,
			0.0f, 0.0f,
			1.0f, 1.0f,
			1.0f, 0.0f
		};

		// Setup vertex-array buffer. Vertices in float. An float has 4 bytes
		ByteBuffer vbb = ByteBuffer.allocateDirect( vertices.length * 4 );
		vbb.order( ByteOrder.nativeOrder() );
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put( vertices );
        // Rewound after put, because GL reads from the buffer's current position.
        vertexBuffer.position(0);

		// Setup texture-coords-array buffer. Texture coords in float. An float
		// has 4 bytes.
		ByteBuffer tbb = ByteBuffer.allocateDirect( texture.length * 4 );
		tbb.order( ByteOrder.nativeOrder() );
		textureBuffer = tbb.asFloatBuffer();
		textureBuffer.put( texture );
		// 8 texture floats × 4 bytes gives 32 bytes.
		textureBuffer.position( 0 );
	}

	@Override
	public void onSurfaceCreated( GL10 gl, EGLConfig config ) {
		LogManager.d(TAG, "onSurfaceCreated");
		gl.glEnable( GL10.GL_TEXTURE_2D ); // Enable Texture Mapping
		gl.glShadeModel( GL10.GL_SMOOTH ); // Enable Smooth Shading
		gl.glClearColor( 0.0f, 0.0f, 0.0f, 1.0f ); // Black Background
		gl.glClearDepthf( 1.0f ); // Depth Buffer Setup

		gl.glEnable( GL10.GL_DEPTH_TEST ); // Enables Depth Testing
		gl.glDepthFunc( GL10.GL_LEQUAL ); // The Type Of Depth Testing To Do

        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        gl.glEnable(GL10.GL_BLEND);
        // This blend function lets the alpha passed to glColor4f fade each textured quad.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);


        // Runs on each new surface, so texture names are regenerated after the context is
        // recreated.
        init( gl );

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // No viewport or projection is set; vertices are placed directly in clip space.
        LogManager.d(TAG, "onSurfaceChanged");
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (System.currentTimeMillis() - timeToZoom > 20000) {
            // Swap trace: init sets count to 1, so the first swap loads drawables[1] and sets
            // count to 2. Then (2+1)%3 is 0, giving CENTER; count 3 gives LEFT; count 4 gives
            // RIGHT. After drawables[17] is loaded, count wraps to 0.
            shiftTexturesArray(3, gl);
            timeToZoom = System.currentTimeMillis();
            zoom = 1.0f;
            loadImageTextures(gl, count);
            count++;
            if (count > drawables.length - 1) {
                count = 0;
            }

            // A safety screen keeps DrawType.LEFT, and drawThumbPrintLeft draws nothing there, so
            // only the background shows.
            if (!mIsSafetyScreen) {

                if ((count + 1) % 3 == 0) {
                    mDrawType = DrawType.CENTER;
                } else if ((count + 1) % 2 == 0) {
                    mDrawType = DrawType.LEFT;
                } else {
                    mDrawType = DrawType.RIGHT;
                }
            }
        } else if (System.currentTimeMillis() - timeToZoom > 1000) {
            // Zooming starts only after the first second of each 20 s period.
            zoom = zoom + zoomRatio;
        }

        // Clear screen and depth buffer.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        drawBackground(gl);

        gl.glEnable(3413);


        switch (mDrawType) {
            case LEFT:
                drawThumbPrintLeft(gl);
                break;
            case CENTER:
                drawThumbPrintCenter(gl);
                break;
            case RIGHT:
                drawThumbPrintRight(gl);
                break;
        }

        gl.glDisable(3413);

        // RENDER CLEANUP
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

    }

    /**
     * Draw thumbprint on the left
     *
     * @param gl
     */
    private void drawThumbPrintLeft(GL10 gl) {

        // Translation happens after scaling, so it is in scaled units: -9.35 × 0.08 puts the image
        // center at about -0.75 in clip x.
        if (!mIsSafetyScreen) {

            // Position the thumbprint
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
            gl.glScalef(0.08F, 0.13f, 0);
            gl.glTranslatef(-9.35f, 0.0f, 0.0f);
            gl.glColor4f(1f, 1f, 1f, thumbprintAlpha);
            drawTexture(gl, 1);

            // Position the text
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
            // The label translation is multiplied by textScaleSize, so the label's center moves as
            // its size pulses.
            gl.glScalef(textScaleSize, textScaleSize, 0);
            gl.glTranslatef(-.425f, -0.12f, 0.0f);
            gl.glColor4f(1f, 1f, 1f, thumbprintAlpha);
            drawTexture(gl, 2);
        }
    }
    
    /**
     * Draw thumbprint on the right
     * 
     * @param gl
     */
    private void drawThumbPrintRight(GL10 gl) {
        // Position the thumbprint
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glScalef(0.08F, 0.13f, 0);
        // 4.25 × 0.08 places the image center at 0.34 in clip x.
        gl.glTranslatef( 4.25f, 0.0f, 0.0f );
        gl.glColor4f(1f, 1f, 1f, thumbprintAlpha);
        drawTexture( gl, 1 );
        
        // Position the text
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glScalef(textScaleSize, textScaleSize, 0);
        gl.glTranslatef(0.65f, -0.12f, 0.0f);
        // No glColor4f is called before the label, so it keeps the color set for the image just
        // above.
        drawTexture( gl, 2 );
    }
    
    /**
     * Draw thumbprint on the center
     * 
     * @param gl
     */
    private void drawThumbPrintCenter(GL10 gl) {
        
        // Move the object to the center
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glScalef(0.08F, 0.13f, 0);
        // -3.0 × 0.08 places the image center at -0.24 in clip x.
        gl.glTranslatef( -3.0f, 0.0f, 0.0f );
        gl.glColor4f(1f, 1f, 1f, thumbprintAlpha);
        drawTexture( gl, 1 );
        
        // Move the object to the center
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glScalef(textScaleSize, textScaleSize, 0);
        gl.glTranslatef( 0.07f, -0.12f, 0.0f );
       drawTexture( gl, 2 );
    }

    /**
     * Draw the texture at the given index
     *
     * @param gl
     */
    private void drawTexture(GL10 gl, int index) {

        // Point to our buffers
        gl.glBindTexture( GL10.GL_TEXTURE_2D, textures[index] );

        // Enable the vertex and texture state
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // Set the face rotation
        gl.glFrontFace(GL10.GL_CW);
        gl.glVertexPointer( 3, GL10.GL_FLOAT, 0, vertexBuffer );
        gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, textureBuffer );

        // Draw the quad as a TRIANGLE_STRIP
        // The numbering of vertices is as follows
        // 1--3
        // | |
        // 2--4
        gl.glMatrixMode( GL10.GL_TEXTURE );
        gl.glLoadIdentity();
        // 12 floats / 3 components gives 4 strip vertices, which make two triangles.
        gl.glDrawArrays( GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3 );
    }


    private void createText( GL10 gl ) throws ExecutionException, InterruptedException {
        // The cached bitmap is erased and redrawn in place each time a new set is loaded.
        Bitmap canvasBitmap = bitmapLruCache.loadBitmap(-1000);
        Canvas canvas = new Canvas(canvasBitmap);
        canvasBitmap.eraseColor(Color.TRANSPARENT);
        // The text size is 32 on a safety screen and 48 otherwise.
        textPaint.setTextSize(mIsSafetyScreen ? 32f : 48f);
        textPaint.setTypeface(IfitTypeface.getCustomTypeface(4));
        textPaint.setAntiAlias(true);
        textPaint.setARGB( 255, 0, 0, 0 );
        String textToRender = mContext.getResources().getString( R.string.tap_to_start );

        Rect textBounds = new Rect();
        textPaint.getTextBounds(textToRender, 0, textToRender.length(), textBounds);
        // Horizontal centering: for a 512-pixel-wide bitmap and 200-pixel-wide text, xPos is 256 -
        // 100 = 156.
        float xPos = (canvasBitmap.getWidth() / 2f) - (textBounds.width() / 2f);
        float yPos = (canvasBitmap.getHeight() / 2f) - (textBounds.height() / 2f);

        canvas.drawText(textToRender, xPos, yPos, textPaint);


        textPaint.setARGB( 255, 255, 255, 255 );
        // White text drawn one pixel right and down from the black pass, so the black shows as a
        // shadow edge.
        canvas.drawText(textToRender, xPos + 1, yPos + 1, textPaint);
        gl.glGenTextures(1, textures, 2); // Create Texture In OpenGL
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]); // Bind the texture

        // Create Linear Filtered Texture
        gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, canvasBitmap, 0);
    }

	/**
	 * 
	 * Draw zoom picture on the background
	 * 
	 * @param gl
	 */
    private void drawBackground( GL10 gl ) {
        // Move the object to the center.
        gl.glMatrixMode( GL10.GL_MODELVIEW );
        gl.glLoadIdentity();
        // Scaling about the origin enlarges the quad from the screen center, and parts beyond ±1
        // are clipped, which gives the zoom-in effect.
        gl.glScalef( zoom, zoom, 0 );

        gl.glColor4f(1f, 1f, 1f, safetyScreenAlpha);

        // Draw.

        drawTexture( gl, 0 );
    }
	
	private void init( GL10 gl ) {
        mGL10 = gl;

        LogManager.d( TAG, "init" );

		// Created before any load, because loadImageTextures and shiftTexturesArray index into
		// this array.
		textures = new int[5];
		initBuffers();
		bufferImageViews( gl, 0 );
		// Index 0 has just been loaded, so the first 20 s swap takes the next image.
		count = 1;
	}
}
