/*
 * Shows a looping sequence of track JPEGs full-screen, picking the frame from a distance in miles
 * that advances with treadmill speed. A background thread decodes images just ahead of the current
 * position into a small paired queue. onDrawFrame advances the distance, draws the nearest
 * uploaded texture at or behind that position, then uploads at most one queued bitmap and frees
 * textures behind it. Each index moves from nothing to decoded (bitmapsLoaded) to uploaded
 * (texturesLoaded) and back. The GL calls run on the renderer thread, and the queues are shared
 * with the decoder under the bitmapQueue lock.
 */
package com.solmelia.android.enhancedtrackview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.SystemClock;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.interfaces.MachineUpdateEventListener;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class EnhancedTrackRenderer implements GLSurfaceView.Renderer {

	/**
	 * Valid image indices are 0..1311; getIndexFromDistance clamps to this range, and the decode
	 * and back-search loops wrap at it.
	 */
	private static final int numTextures = 1312;

	private String imageDirectory = "";
	private String imageRootName = "enhanced_track_";
	private int[] textures = new int[numTextures+88];
	/**
	 * True while a GL texture exists for the index; textures[index] then holds its GL name.
	 */
	private boolean[] texturesLoaded = new boolean[numTextures+88];
	/**
	 * True while a decoded bitmap for the index waits in the queue, so the decoder does not pick
	 * the same index again.
	 */
	private boolean[] bitmapsLoaded = new boolean[numTextures+88];
	private double currentDistance = 0;
	private double currentSpeed = 1;
	/**
	 * Both queues are filled and drained together under the bitmapQueue lock, so the n-th bitmap
	 * always belongs to the n-th index.
	 */
	private Queue <Bitmap> bitmapQueue = new LinkedList<Bitmap>();
	private Queue <Integer> bitmapIndexQueue = new LinkedList<Integer>();
	private final int BITMAP_QUEUE_WINDOW_SIZE = 5; // max number of decoded bitmaps waiting in the queue
	private final int LOOK_AHEAD_TIME = 500; // time (ms) to look ahead for the next frames
	/**
	 * The index last chosen for drawing; unloadTexture never deletes it, so the displayed frame
	 * survives cleanups.
	 */
	private int currentTextureIndex = -1;

	/**
	 * Count of GL textures currently allocated; loadOneTexture uploads only while it is below 5.
	 */
	int numTexturesLoaded = 0;
	
	/**
	 * Decode timing totals added by the decoder thread and reset once a second in onDrawFrame.
	 */
	long numMillisecondsTotal = 0;
	int numBitmapLoadsTotal = 0;

	private final int numImagesWide = 1;
	private final int numImagesHigh = 1;
	/**
	 * With a 1x1 grid the grid arithmetic in getLookAheadIndex and drawTexture reduces to
	 * whole-image indices.
	 */
	private final int numImagesTotal = numImagesWide * numImagesHigh;
	private Context context;

	Thread bitmapThread;

	private MachineUpdateEventListener machineListener;

	public EnhancedTrackRenderer(Context context, double myTrackDistMiles, double mySpeedMPH) {
		this.context = context;
		currentDistance = myTrackDistMiles;
		currentSpeed = mySpeedMPH;

		imageDirectory = Ifit.model().getBasePath() + "track/";

		// Only speed changes matter here; the new mph feeds both the distance advance and the
		// look-ahead.
		Ifit.machine().addListener(machineListener = new MachineUpdateEventListener() {
			@Override
			public void onWattsChange() { }
			@Override
			public void onVerticalMetersChanged() { }
			@Override
			public void onTorqueOffsetChanged(int offset) { }
			@Override
			public void onTorqueChange() { }
			@Override
			public void onSpeedChange() {
				currentSpeed = Ifit.machine().getMph();
			}
			@Override
			public void onSafetyKeyChanged(int keyIn) { }
			@Override
			public void onRpmChange() { }
			@Override
			public void onRearGearChanged(int newGear) { }
			@Override
			public void onProximityFenceChanged(int proximityFenceState) { }
			@Override
			public void onMessage(int messageId, String extra) { }
			@Override
			public void onManifestSettingChanged(int cmdId) { }
			@Override
			public void onMachineLifeCycleEvent(int newStatus) { }
			@Override
			public void onKeyPress(int keyId) { }
			@Override
			public void onInclineResistanceChanged(int front) { }
			@Override
			public void onFrontGearChanged(int newGear) { }
			@Override
			public void onDistanceChanged() { }
			@Override
			public void onConsoleTiltChange(int tilt) { }
			@Override
			public void onConsoleLiftChange(int lift) { }
			@Override
			public void onCalibrateWattsChanged(int newValue) { }
			@Override
			public void onCalibrate(int value) { }
			@Override
			public void onCalWattsRpmChanged(int newValue) { }
			@Override
			public void onBroadcastVisionValueChanged(int port) { }
			@Override
			public void onBiometricEventChange(int value) { }
		});

		// decodes upcoming track images in the background and queues them for texture upload
		bitmapThread = new Thread(new Runnable() { public void run() { while (true) {
			// Decodes only while fewer than five bitmaps are waiting; otherwise it polls every 20
			// ms.
			if (bitmapQueue.size() < BITMAP_QUEUE_WINDOW_SIZE) {
				int lookAheadIndex = getLookAheadIndex();
				// Walks forward from the look-ahead point, wrapping to 0, to the first index that
				// is neither queued nor uploaded.
				while (true) {
					if (!bitmapsLoaded[lookAheadIndex] && !texturesLoaded[lookAheadIndex]) {
						break;
					}
					lookAheadIndex++;
					if (lookAheadIndex >= numTextures) {
						lookAheadIndex = 0;
					}
				}
				// Image files are numbered from 1, so index 0 reads enhanced_track_1.jpg.
				int childImageIndex = lookAheadIndex+1;
				if (childImageIndex >= 1 && childImageIndex <= numTextures) {
					long millisecondsNOW = SystemClock.elapsedRealtime();
					// Decoding runs outside the lock, so the GL thread is not blocked while the
					// file is read.
					Bitmap bitmap = BitmapFactory.decodeFile(imageDirectory + imageRootName + childImageIndex + ".jpg");
					long millisecondsELAPSED = SystemClock.elapsedRealtime() - millisecondsNOW;
					numMillisecondsTotal += millisecondsELAPSED;
					numBitmapLoadsTotal++;
					if (bitmap != null) {
						synchronized (bitmapQueue) {
							bitmapIndexQueue.add(new Integer(lookAheadIndex));
							bitmapQueue.add(bitmap);
							bitmapsLoaded[lookAheadIndex] = true;
						}
					} else {
						// The index stays unflagged, so a later pass picks it again.
						LogManager.d("OPENGL", "bitmap null error - " + lookAheadIndex);
					}
				} else {
					LogManager.d("OPENGL", "lookAheadIndex error - " + lookAheadIndex);
				}
			} else {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) { }
			}
		} } });
		bitmapThread.start();
	}

	private int getLookAheadIndex() {
		// The look-ahead is in miles: at 6 mph, 500 ms gives 6/3600/1000*500 ≈ 0.00083 miles,
		// about 4.4 image steps ahead.
		final double lookAheadFeet = distanceFromMphAndMs(currentSpeed, LOOK_AHEAD_TIME);
		return (int)Math.floor(
				getIndexFromDistance(
						(currentDistance + lookAheadFeet)
				)/numImagesTotal) * numImagesTotal;
	}

	private int getIndexFromDistance(double dist) {
		// Miles become a rounded step count that wraps every 1320; e.g. 0.3 miles gives 1584, so
		// 264, and 1312..1319 clamp to 1311.
		return (Math.min((int)Math.round(dist * 5280.0) % 1320, numTextures-1));
	}

    @Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		gl.glViewport(0, 0, w, h == 0 ? 1 : h);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(-1f, 1f, -1f, 1f, -1f, 1f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	long timeLast = -1;
	long timeCount = -1;
	int frames = 0;
	double lastCurrentSpeed = -1;
	private int lastDistIndex = -1;
	private int lastTexId = -1;

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		long timeNow = SystemClock.elapsedRealtime();

		// Also true on the first frame, since timeLast starts at -1; after a long pause all queued
		// and uploaded images are dropped.
		if (timeLast < timeNow - 1000) {
			LogManager.d("OPENGL", "cleaning all");
			cleanup(gl);
		}

		// Queued bitmaps were chosen for the old speed's look-ahead, so a speed change discards
		// them.
		if (lastCurrentSpeed != currentSpeed) {
			cleanup(gl);
		}

		if (timeCount == -1) {
			timeCount = timeNow;
			frames = 0;
		}

		// Resets the per-second counters (frames and decode totals) once a second.
		if (timeNow >= timeCount + 1000) {
			numMillisecondsTotal = 0;
			numBitmapLoadsTotal = 0;
			timeCount = timeNow;
			frames = 0;
		}

		// figure out elapsed time since we last called
		long timeElapsed = 0;
		if (timeLast >= 0) {
			timeElapsed = timeNow - timeLast;    
		}

		// Advances miles by ms × mph / 3,600,000; e.g. 16 ms at 6 mph adds about 0.0000267 miles
		// (0.14 steps).
		currentDistance = currentDistance + timeElapsed * currentSpeed / 3600d / 1000.0;
		
		int textureIndex = getIndexFromDistance(currentDistance);
		int numIterations = 0;
		// Searches backwards, wrapping, up to 100 indices for an uploaded texture; if none is
		// found, drawTexture logs and draws nothing.
		while (numIterations < 100) {
			if (texturesLoaded[textureIndex]) {
				break;
			}
			textureIndex--;
			if (textureIndex < 0)
				textureIndex = numTextures-1;
			numIterations++;
		}
		currentTextureIndex = textureIndex;

		// Full-width quad slightly taller than the ±1 ortho view, so the image's top and bottom
		// edges are cropped.
		float[] arrayElementsScreen = {	-1,-1.0666666f,
									-1,1.0666666f,
									1,-1.0666666f,
									1,1.0666666f };

		drawTexture(gl, currentTextureIndex, arrayElementsScreen);		
		timeLast = timeNow;

		lastCurrentSpeed = currentSpeed;


		// Uploading happens after drawing, so a new texture is first shown on the next frame.
		loadOneTexture(gl);

	}

	private void loadOneTexture(GL10 gl) {
		// At most one upload per frame, and only while fewer than five textures are allocated.
		if (numTexturesLoaded < 5) {
			synchronized (bitmapQueue) {
				if (bitmapQueue.size() > 0) {
					Bitmap bitmap = bitmapQueue.remove();
					int textureIndex = bitmapIndexQueue.remove();
					loadTexture(gl, textureIndex, bitmap);
				}
			}
		}
		int currentIndex = currentTextureIndex;
		currentIndex--;
		if (currentIndex < 0) {
			currentIndex = numTextures - 1;
		}
		// Frees the 80 indices just behind the current one (wrapping), which keeps the
		// five-texture budget available for images ahead.
		int maxChildIndexToCheck = 80;
		int childIndexToUnload = currentIndex;
		for (int i=0; i<maxChildIndexToCheck; i++) {
			unloadTexture(gl, childIndexToUnload);
			childIndexToUnload--;
			if (childIndexToUnload < 0) {
				childIndexToUnload = numTextures-1;
			}
		}
	}

	private void loadTexture(GL10 gl, int diskIndex, Bitmap bitmap) {
		// Skips indices that are already uploaded.
		if (texturesLoaded[diskIndex]) {
			return;
		}
		// The generated GL name is written straight into textures[diskIndex].
		gl.glGenTextures(1, textures, diskIndex);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[diskIndex]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

		texturesLoaded[diskIndex] = true;
		numTexturesLoaded++;

		// GL keeps its own copy after texImage2D, so the bitmap is recycled and the index leaves
		// the decoded state.
		bitmap.recycle();
		bitmapsLoaded[diskIndex] = false;
	}

	private void unloadTexture(GL10 gl, int diskIndex) {
		// The displayed texture is never deleted, whatever caller asks.
		if (texturesLoaded[diskIndex] && currentTextureIndex != diskIndex) {
			gl.glDeleteTextures(1, textures, diskIndex);
			texturesLoaded[diskIndex] = false;
			numTexturesLoaded--;
		}
	}

	private void drawTexture(GL10 gl, int diskIndex, float[] arrayElementsScreen) {
		// Indices past the last image wrap to 0.
		if (diskIndex >= numTextures) {
			diskIndex = 0;
		}
		if (!texturesLoaded[diskIndex]) {
			LogManager.d("OPENGL",  diskIndex + " not loaded");
			return;
		}

		// Set color to full brightness (1,1,1,1)
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

		// Convert array of coordinates into float buffer
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(arrayElementsScreen.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer vertexBuffer = byteBuffer.asFloatBuffer();
		vertexBuffer.put(arrayElementsScreen);
		vertexBuffer.position(0);

		// Texture coordinate buffer
		ByteBuffer textureByteBuffer = ByteBuffer.allocateDirect(8 * 4);
		textureByteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer textureBuffer = textureByteBuffer.asFloatBuffer();

		// Uses floor here rather than round, then takes the offset from diskIndex; any offset
		// outside the grid falls back to cell 0.
		int childIndex = Math.min((int)Math.floor(   currentDistance * 5280.0   ) % 1320, numTextures-1);
		childIndex = childIndex - diskIndex;

		if (childIndex < 0 || childIndex >= numImagesTotal) {
			childIndex = 0;
		}
		// With the 1x1 grid childIndex is 0, so x = y = 0, giving left 0, right 1, top 1, bottom
		// 0: the whole image.
		int x = childIndex % numImagesWide;
		int y = (0 - childIndex) / numImagesWide;

		float left = 1.0f/numImagesWide * x;
		float right = left + (1.0f/numImagesWide);

		float top = 1.0f/numImagesHigh * y;
		top = 1-top;
		float bottom = top - (1.0f/numImagesHigh);

        textureCoords[0] = left;
        textureCoords[1] = top;
        textureCoords[2] = left;
        textureCoords[3] = bottom;
        textureCoords[4] = right;
        textureCoords[5] = top;
        textureCoords[6] = right;
        textureCoords[7] = bottom;

		// Counts frames where the shown image or cell changes, ignoring the very first draw.
		if (lastDistIndex >= 0 && lastTexId >= 0) {
			if (lastDistIndex != childIndex || lastTexId != diskIndex) {
				if (texturesLoaded[diskIndex]) {
					frames++;
				}
			}
		}
		lastDistIndex = childIndex;
		lastTexId = diskIndex;

		textureBuffer.put(textureCoords);
		textureBuffer.position(0);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[diskIndex]);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// The four vertices form a triangle strip pairing each screen corner with the matching
		// texture corner.
		gl.glFrontFace(GL10.GL_CW);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, arrayElementsScreen.length / 2);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	/**
	 * Shared scratch array, overwritten on every drawTexture call before it is copied into the
	 * buffer.
	 */
	private float[] textureCoords = { 0,1,0,0,1,1,1,0 };

	/**
	 * Issues GL calls, so it must run on the renderer thread with the context current; any
	 * exception is swallowed.
	 */
	public void cleanup(GL10 gl) {
		try {
			synchronized (bitmapQueue) {
				while (bitmapQueue.size() > 0) {
					Bitmap bitmap = bitmapQueue.remove(); 
					// Clears the decoded flag for each dropped bitmap so the decoder can queue
					// that index again.
					bitmapsLoaded[bitmapIndexQueue.remove()] = false;
					bitmap.recycle();
				}
			}
			for (int i=0; i<numTextures; i++) {
				unloadTexture(gl, i);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns miles, not feet: mph/3600 gives miles per second, /1000 gives miles per ms, times
	 * ms.
	 */
	private double distanceFromMphAndMs(double mph, double ms) {
		double dist = ((double)(mph / 3600d)) / 1000d;
		dist = dist * ms;
		return dist;
	}

}
