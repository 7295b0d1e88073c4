/*
 * Shows workout street-view photos on a GL surface as one full-screen textured quad, and switches
 * images as the machine's reported distance passes each photo's distance. A scheduled task polls
 * the street-view content provider every 500 ms and appends newer rows for the workout to a shared
 * queue. The machine listener drops images from the front of that queue as distance grows, and may
 * start a thread that inserts a closer image. On the GL thread, each frame draws textures[0] and
 * then rebuilds texture slots so that slot i holds the image of queue entry i, with a generated
 * placeholder when the queue is nearly empty. Reads and changes of the queue's contents are made
 * under streetViewQueueLocker.
 */
package com.solmelia.android.enhancedrenderer;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.provider.BaseColumns;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.db.CursorInflator;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.model.StreetView;
import com.solmelia.android.provider.StreetViewContentProvider;
import com.solmelia.android.streetview.WorkoutStreetViewDownloadManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class EnhancedStreetViewRenderer implements GLSurfaceView.Renderer {
	private static final String TAG = "EnhancedStreetViewRenderer";

	/**
	 * Number of texture slots, and the queue length at which loadStreetViews stops reporting new
	 * images to load.
	 */
	private static final int BUFFER_AMOUNT = 5;

	private float[] vertices;
	private float[] texture;
	private FloatBuffer vertexBuffer;  // buffer holding the vertices
	private FloatBuffer textureBuffer;  // buffer holding the texture
	/**
	 * GL texture names: slot 0 is the one drawn, slot i is filled from queue entry i, and 0 marks
	 * an empty slot that loadStreetViewTextures will fill.
	 */
	private int[] textures;
	private final Object streetViewQueueLocker = new Object();
	private final Object streetViewDatabaseSizeLocker = new Object();
	/**
	 * Scratch bitmap for the image being uploaded; it is recycled right after its pixels are
	 * copied to GL.
	 */
	Bitmap bitmap;
	/**
	 * Set once the placeholder is in textures[0] so it is not rebuilt every frame; cleared when
	 * real images load and by streetViewPaused.
	 */
	boolean unavailbleImageLoaded = false;
	private Context context;
	private String workoutName;
	/**
	 * Street views in the order the provider returned them; entry 0 is the image on screen and
	 * entry 1 the one whose distance the machine must pass next.
	 */
	private LinkedList<StreetView> streetViewQueue;
	private EnhancedStreetView view;
	/**
	 * Queue size at the end of the previous bufferStreetViews call, used to count how many entries
	 * the distance listener dropped in between.
	 */
	private int previousQueueSize = 0;
	/**
	 * Set by the first query run; init schedules polling only while this is false.
	 */
	private boolean streetViewQueryRunning;
	/**
	 * Row count returned by the most recent database query, guarded by
	 * streetViewDatabaseSizeLocker.
	 */
	private int streetViewDatabaseSize = 0;
	/**
	 * Single thread that runs queryStreetViewDatabase; removeMachineListener shuts it down and
	 * addMachineListener replaces it.
	 */
	private ScheduledExecutorService queryScheduler = Executors.newScheduledThreadPool(1);
	private int shouldFireBufferStreetViewsOff = 0;
	/**
	 * True from the time the listener starts a gap fill-in thread until that thread takes the
	 * queue lock, so a second one is not started while one waits.
	 */
	private volatile boolean fillInPending = false;

	/**
	 * Registers the distance listener at once; the queue made here is replaced by init when the GL
	 * surface is created, and polling starts there.
	 */
	public EnhancedStreetViewRenderer(Context context, String workoutName, EnhancedStreetView v) {
		this.context = context;
		this.workoutName = workoutName;
		this.streetViewQueue = new LinkedList<StreetView>();
		Ifit.machine().addListener(machineListener);
		this.view = v;
		unavailbleImageLoaded = false;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		LogManager.d(TAG, "onSurfaceCreated");
		gl.glEnable(GL10.GL_TEXTURE_2D); // Enable Texture Mapping
		gl.glShadeModel(GL10.GL_SMOOTH); // Enable Smooth Shading
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f); // Black Background
		gl.glClearDepthf(1.0f); // Depth Buffer Setup
		gl.glEnable(GL10.GL_DEPTH_TEST); // Enables Depth Testing
		gl.glDepthFunc(GL10.GL_LEQUAL); // The Type Of Depth Testing To Do
		// Set really nice perspective calculations
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		init(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		LogManager.d(TAG, "onSurfaceChanged");
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glFrontFace(GL10.GL_CW);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		// 12 floats / 3 = 4 vertices, which a strip turns into two triangles covering the quad.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		bufferStreetViews(gl);
	}

	/**
	 * Resets slots and queue, starts polling at once and every 500 ms after, loads what textures
	 * it can, and builds the quad buffers that onDrawFrame needs.
	 */
	private void init(GL10 gl) {
		LogManager.d(TAG, "init");
		textures = new int[BUFFER_AMOUNT];
		streetViewQueue = new LinkedList<StreetView>();
		// streetViewQueryRunning stays true after the first poll, so a recreated surface does not
		// add a second fixed-rate task to the same scheduler.
		if (!streetViewQueryRunning && !queryScheduler.isShutdown())
			queryScheduler.scheduleAtFixedRate(queryStreetViewDatabase, 0, 500, TimeUnit.MILLISECONDS);
		bufferStreetViews(gl);
		initBuffers();
	}

	/**
	 * Decides how many slots to refresh: the last fetch size from loadStreetViews or, when entries
	 * were dropped since the previous frame, the number dropped. Example: previous size 4 and now
	 * 3 gives count 1, so slot 0 is deleted, the rest shift left, and the three filled slots
	 * already match the three entries. With nothing to load and at most one queued image, the
	 * placeholder is drawn once.
	 */
	private void bufferStreetViews(GL10 gl) {
		int count = loadStreetViews();
		synchronized (streetViewQueueLocker) {
			if (previousQueueSize > streetViewQueue.size()) {
				/*
				 * The queue shrank since the last frame; replace as many
				 * textures as images were dropped.
				 */
				count = previousQueueSize - streetViewQueue.size();
			}
			if (count > 0) {
				unavailbleImageLoaded = false;
				LogManager.d(TAG, "Loading " + count + " textures");
				shiftTexturesArray(count, gl);
				loadStreetViewTextures(gl);
			} else if (count == 0 && streetViewQueue.size() <= 1 && !unavailbleImageLoaded) {
				loadUnavailableImage(gl);
			}

			// Recorded after loading so the next frame compares against the queue as it was
			// textured.
			previousQueueSize = streetViewQueue.size();
		}
	}

	/**
	 * Requests a workout download when none is running and not all images are present, then
	 * renders the unavailable drawable stretched to 1024x512 with a centered message and uploads
	 * it.
	 */
	private void loadUnavailableImage(GL10 gl) {
		LogManager.d(TAG, "Loading unavailable image ");

		if (!Ifit.model().getIsDownloadingStreetViewImages() && !Ifit.model().getAllImagesDownloaded()) {
			(new WorkoutStreetViewDownloadManager(
					Ifit.getAppContext(),
					"loadUnavailableImage")
					).downloadStreetViewsForWorkout(Ifit.playback().getWorkout());
		}

		// Set before drawing, so an exception below still keeps the placeholder from being retried
		// each frame.
		unavailbleImageLoaded = true;

		final int w = 1024;
		final int h = 512;
		Bitmap unavailableBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(unavailableBitmap);
		// Starts from fully transparent pixels, so areas the drawable leaves uncovered stay clear.
		unavailableBitmap.eraseColor(0);

		Drawable d = context.getResources().getDrawable(R.drawable.street_view_unavailable);
		d.setBounds(0, 0, w, h);
		d.draw(canvas);

		Paint p = new Paint();
		p.setTextSize(48);
		p.setAntiAlias(true);
		p.setARGB(0xff, 0x00, 0x00, 0x00);

		// Draw the message in black, then in white offset by one pixel
		String message;
		if (Ifit.model().internetConnected()) {
			message = context.getResources().getString(R.string.street_view_unavailable);
		} else {
			message = context.getString(R.string.street_view_no_internet);
		}
		Rect bounds = new Rect();
		p.getTextBounds(message, 0, message.length(), bounds);
		// Example: a message 400 px wide and 40 px tall gives x = 512 - 200 = 312 and y = 256 - 20
		// = 236; y is the text baseline, so most of the text lies above the middle row.
		float x = (unavailableBitmap.getWidth() / 2.0f) - (bounds.width() / 2.0f);
		float y = (unavailableBitmap.getHeight() / 2.0f) - (bounds.height() / 2.0f);

		canvas.drawText(message, x, y, p);
		p.setARGB(0xff, 0xff, 0xff, 0xff);
		canvas.drawText(message, x + 1, y + 1, p);

		// The placeholder always goes into slot 0, the one onDrawFrame draws.
		gl.glGenTextures(1, textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, unavailableBitmap, 0);
		// texImage2D has copied the pixels into GL, so the bitmap can be freed at once.
		unavailableBitmap.recycle();
	}

	/**
	 * Shifts the textures array left by count, unloading the textures that
	 * fall off the front. Nothing happens if the first texture is not set.
	 * 
	 * @param count
	 *            the number of textures that have to be unloaded and/or removed
	 */
	private void shiftTexturesArray(int count, GL10 gl) {
		LogManager.d(TAG, "shiftTexturesArray");
		try {
			if (textures[0] == 0) {
				LogManager.d(TAG, "Texture array does not have values");
				return;
			}
			// Example with count 2: [a,b,c,d,e] becomes [c,d,e,0,0] and a and b are deleted; the
			// trailing zeros are the slots loadStreetViewTextures fills next. A count of five or
			// more leaves every slot empty.
			int[] newTextures = new int[BUFFER_AMOUNT];
			for (int i = 0, j = count; i < BUFFER_AMOUNT - count; i++, j++) {
				LogManager.d(TAG, "Copying texture[" + j + "] to newTextures[" + i + "]");
				newTextures[i] = textures[j];
			}
			for (int i = 0; i < count && i < textures.length; i++) {
				LogManager.d(TAG, "Unloading texture[" + i + "]");
				// The offset argument deletes just the name at textures[i]; the old array is read
				// here because newTextures no longer holds these names.
				gl.glDeleteTextures(1, textures, i);
			}
			textures = newTextures;
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns 0 once five or more images are queued; otherwise the row count of the latest poll,
	 * which stays the same until the next poll replaces it.
	 */
	private int loadStreetViews() {
		synchronized (streetViewQueueLocker) {
			if (streetViewQueue.size() >= BUFFER_AMOUNT) {
				return 0;
			}
		}
		synchronized (streetViewDatabaseSizeLocker) {
			return streetViewDatabaseSize;
		}
	}

	/**
	 * This method needs to loop through the entire queue that it holds, creates
	 * a bitmap, turns it into a texture, and assigns it to the appropriate
	 * texture in the textures array.
	 */
	private void loadStreetViewTextures(GL10 gl) {
		// i starts at the first empty slot and also serves as the queue index, so slot i receives
		// the image of queue entry i.
		int i = 0;

		// Skip the slots that already hold a texture
		for (; i < textures.length && textures[i] != 0; i++) {

		}
		synchronized (streetViewQueueLocker) {
			try {
				int size = streetViewQueue.size();
				LogManager.i(TAG, "Queue Size: " + size);
				// Runs up to the queue size, but stops once i reaches the slot count, so entries
				// past the fifth get no texture.
				for (; i < size; i++) {
					if (size != streetViewQueue.size()) {
						LogManager.i(TAG, "Street view Queue Size: " + size + " Current Size: "
								+ streetViewQueue.size());
						return; // Queue is not the same. Try scheduling this
						// to occur again.
					}
					LogManager.d(TAG, "View width: " + view.getWidth());
					LogManager.d(TAG, "View height: " + view.getHeight());
					bitmap = decodeSampledBitmapFromFile(streetViewQueue.get(i).getPath(), view.getMeasuredWidth(),
							view.getMeasuredHeight());
					// Set for each image as it is decoded, so the model ends up with the
					// coordinates of the last image textured in this call.
					Ifit.model().setStreetViewImageLatLong(streetViewQueue.get(i).getLatitude(),
							streetViewQueue.get(i).getLongitude());
					try {
						if (textures.length - i < 1)
							break;
						// Puts a fresh name into slot i and binds it so the upload below goes into
						// that texture.
						gl.glGenTextures(1, textures, i);
						gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
						gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
						gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
						// A failed decode is tried once more; if it fails again the slot keeps its
						// new name with no image uploaded.
						if (bitmap == null) {
							LogManager.d(TAG, "Bitmap == null... re-instantiating bitmap...");
							bitmap = decodeSampledBitmapFromFile(streetViewQueue.get(i).getPath(),
									view.getMeasuredWidth(), view.getMeasuredHeight());
						}
						// If the upload fails, show the unavailable image instead
						try {
							if (bitmap != null) {
								GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
								bitmap.recycle();
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (!unavailbleImageLoaded) {
								loadUnavailableImage(gl);
							}
						}
					} catch (IllegalArgumentException ex) {
						ex.printStackTrace();
					}
				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();

			}
		}
	}

	/** Builds the vertex and texture coordinate buffers for a full-screen quad */
	private void initBuffers() {
		this.vertices = new float[] { -1.0f, -1.0f, 0.0f, // V1 - bottom left
				-1.0f, 1.0f, 0.0f, // V2 - top left
				1.0f, -1.0f, 0.0f, // V3 - bottom right
				1.0f, 1.0f, 0.0f // V4 - top right
		};
		// Each pair matches the vertex above it: bottom-left gets (0,1) and top-left (0,0), so
		// bitmap row 0, which texImage2D stores at t = 0, shows at the top of the screen.
		float textureCoordinates[] = { 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f };
		this.texture = textureCoordinates;
		// a float is 4 bytes, therefore we multiply the number if
		// vertices with 4.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		// GL reads client arrays from direct buffers in native byte order.
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(vertices);
		// put leaves the position at the end, where GL would start reading, so it is rewound to 0.
		vertexBuffer.position(0);

		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuffer.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);
	}

	/**
	 * Divides the shorter side (width when both are equal) by its requested size and rounds:
	 * 2048x1024 with a 1024x512 request uses height, round(1024 / 512) = 2. Returns 1 when the
	 * image fits both limits; the result is 0 when the shorter side is under half its request
	 * while the longer side exceeds its own.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}
		return inSampleSize;
	}

	/**
	 * The bounds-only pass returns no bitmap; the second decode returns null when the file cannot
	 * be decoded, which loadStreetViewTextures checks for.
	 */
	public Bitmap decodeSampledBitmapFromFile(String fileName, int reqWidth, int reqHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, options);

		// Fixed sample size; the requested dimensions are not used
		options.inSampleSize = 3;

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(fileName, options);
	}

	/**
	 * Same two-pass decode for a resource, with the sample size computed from the real bounds by
	 * calculateInSampleSize.
	 */
	public Bitmap decodeSampledBitmapFromResource(int resId, int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resId, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}

	/**
	 * Only distance updates are handled; every other machine event is ignored.
	 */
	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {
		@Override
		public void onDistanceChanged() {
			synchronized (streetViewQueueLocker) {
				// Nothing advances during warm-up, so the current image stays up.
				if (Ifit.playback().getIsInWarmUp()) {
					return;
				}

				try {
					if (streetViewQueue != null && streetViewQueue.size() > 1) {
						LogManager.d(TAG, "Machine Distance: " + Ifit.machine().getMiles());
						LogManager.d(TAG, "Distance of current element: " + streetViewQueue.getFirst().getDistance());

						boolean flipped = false;
						if (streetViewQueue.get(1) != null) {
							LogManager.d(TAG, "Distance of next element: " + streetViewQueue.get(1).getDistance());
							flipped = (Ifit.machine().getMiles() - streetViewQueue.getFirst().getDistance()) > 0;
							double diff = Math.abs(Ifit.machine().getMiles() - streetViewQueue.get(1).getDistance());
							LogManager.d(TAG, "diff = " + diff + " aheadOfFirst = " + flipped);
							// A gap over 0.05 between the distance and the next image, once past
							// the first, starts a fill-in unless one is pending. That thread waits
							// on this same lock until the handler returns.
							if (diff > .05 && flipped && !fillInPending) {
								fillInPending = true;
								LogManager.d(TAG, "Trying to fill in the large gap between the current image and the next image");
								Thread t = new Thread(fillInStreetViewQueueGap);
								t.start();
							}
							// Stops once fewer than two entries remain, so entry 1 always exists
							// when it is read.
							while (Ifit.machine().getMiles() > streetViewQueue.get(1).getDistance()) {

								LogManager.d(TAG, "Advancing to next image");
								streetViewQueue.poll();
								if (streetViewQueue.size() < 2) {
									LogManager.d(TAG, "Street view queue is too small to advance any farther");

									break;
								}
							}
						}
						if (Ifit.machine().getMiles() > streetViewQueue.getLast().getDistance()) {
							LogManager.d(TAG, "User Distance is greater than image distance clear queue!");
							LogManager.d(TAG, "Not clearing the queue because things will get messed up.");
						}
					}
				} catch (Exception e) {
					LogManager.d(TAG, e.getClass().getCanonicalName()
							+ " caught in EnhancedStreetViewRenderer.machineListener.onDistanceChanged()");
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onBiometricEventChange(int value) {}

		@Override
		public void onBroadcastVisionValueChanged(int value) {}

		@Override
		public void onCalWattsRpmChanged(int value) {}

		@Override
		public void onCalibrate(int value) {}

		@Override
		public void onCalibrateWattsChanged(int value) {}

		@Override
		public void onConsoleLiftChange(int value) {}

		@Override
		public void onConsoleTiltChange(int value) {}

		@Override
		public void onFrontGearChanged(int value) {}

		@Override
		public void onInclineResistanceChanged(int value) {}

		@Override
		public void onKeyPress(int value) {}

		@Override
		public void onMachineLifeCycleEvent(int value) {}

		@Override
		public void onManifestSettingChanged(int value) {}

		@Override
		public void onMessage(int messageId, String message) {}

		@Override
		public void onProximityFenceChanged(int value) {}

		@Override
		public void onRearGearChanged(int value) {}

		@Override
		public void onRpmChange() {}

		@Override
		public void onSafetyKeyChanged(int value) {}

		@Override
		public void onSpeedChange() {}

		@Override
		public void onTorqueChange() {}

		@Override
		public void onTorqueOffsetChanged(int value) {}

		@Override
		public void onVerticalMetersChanged() {}

		@Override
		public void onWattsChange() {}
	};

	/**
	 * Stops distance updates and polling; a shut-down scheduler cannot run tasks again, so
	 * addMachineListener makes a new one.
	 */
	public void removeMachineListener() {
		Ifit.machine().removeListener(machineListener);
		queryScheduler.shutdown();
	}

	/**
	 * Pairs with removeMachineListener; a new scheduler is made and polling restarted only when
	 * the old one was shut down, so calling this while polling runs does not start a second task.
	 */
	public void addMachineListener() {
		Ifit.machine().addListener(machineListener);
		if (queryScheduler.isShutdown()) {
			queryScheduler = Executors.newScheduledThreadPool(1);
			queryScheduler.scheduleAtFixedRate(queryStreetViewDatabase, 0, 500, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Appends rows past what is queued: with an empty queue it asks for distance >= current miles,
	 * otherwise for distance > the last queued distance, e.g. last at 1.20 gives "workout = ? AND
	 * distance > ?" with 1.20.
	 */
	private Runnable queryStreetViewDatabase = new Runnable() {
		@Override
		public void run() {
			// Starts a download from the current distance when none is running and the workout is
			// not yet complete.
			if (!Ifit.model().getIsDownloadingStreetViewImages() && !Ifit.model().getAllImagesDownloaded()) {
				(new WorkoutStreetViewDownloadManager(
						context,
						"EnhancedStreetViewRendered#run")
						).downloadStreetViewsForWorkout(Ifit.playback().getWorkout(), Ifit.machine().getMiles());
			}

			streetViewQueryRunning = true;
			Log.d(TAG, "Querying street view database");
			synchronized (streetViewQueueLocker) {
				if (streetViewQueue != null) {

					String operation;
					double distance;
					if (streetViewQueue.size() == 0) {
						operation = ">=";
						distance = Ifit.machine().getMiles();
					} else {
						operation = ">";
						distance = streetViewQueue.getLast().getDistance();
					}

					String whereClause = String.format("%s = ? AND %s %s ?", "workout",
							"distance", operation);
					String[] whereArgs = new String[] { workoutName, String.valueOf(distance) };
					Cursor c = context.getContentResolver().query(StreetViewContentProvider.CONTENT_URI, null,
							whereClause, whereArgs, BaseColumns._ID + " ASC");

					int index = 0;
					if (streetViewQueue.size() > 0) {
						index = streetViewQueue.size();
					}
					ArrayList<StreetView> images = CursorInflator.inflateList(c, StreetView.class, index);
					if (c != null) {
						c.close();
					}

					streetViewQueue.addAll(images);

					// Number of images fetched by this query
					synchronized (streetViewDatabaseSizeLocker) {
						// A poll that finds nothing sets this to 0, so loadStreetViews reports
						// nothing to load until new rows appear.
						streetViewDatabaseSize = images.size();
					}
				} else {
					Log.d(TAG, "Street view queue is null");
				}
			}
		}
	};

	/**
	 * Inserts the first row at or after the current distance at index 1, making it the next image,
	 * when it lies before the queued next image. Rows are ordered by _ID, not by distance.
	 */
	private Runnable fillInStreetViewQueueGap = new Runnable() {
		@Override
		public void run() {
			synchronized (streetViewQueueLocker) {
				// Cleared on entry; the listener cannot read it until this run releases the lock.
				fillInPending = false;

				double distance = Ifit.machine().getMiles();

				String whereClause = String.format("%s = ? AND %s %s ?", "workout",
						"distance", ">=");
				String[] whereArgs = new String[] { workoutName, String.valueOf(distance) };
				Cursor c = context.getContentResolver().query(StreetViewContentProvider.CONTENT_URI, null, whereClause,
						whereArgs, BaseColumns._ID + " ASC");

				ArrayList<StreetView> images = CursorInflator.inflateList(c, StreetView.class, 1);
				if (c != null) {
					c.close();
				}

				// Example: queue at 1.10, 1.50 and machine at 1.20: a first row at 1.25 is
				// inserted, giving 1.10, 1.25, 1.50, while a first row at 1.60 is ignored.
				if (images.size() > 0 && streetViewQueue.size() > 1
						&& images.get(0).getDistance() < streetViewQueue.get(1).getDistance()) {
					LogManager.d(TAG, "Inserting image to fill in the gap");
					// Add the first image after our distance right behind the current one
					streetViewQueue.add(1, images.get(0));
				}
			}
		}
	};

	/**
	 * Lets the placeholder be drawn again on the next frame that finds nothing to load and at most
	 * one queued image.
	 */
	public void streetViewPaused() {
		unavailbleImageLoaded = false;
	}
}
