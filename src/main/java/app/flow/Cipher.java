/*
 * One class serves many interfaces: an int kind plus an untyped payload, and each interface method
 * casts payload to the one type it needs. The constructors pick the payload. getInstance stores an
 * AES key byte array, kind 13 a DeviceQuirk, kind 4 the manifest meta-data Bundle, and other int
 * kinds a new ConnectionPool. The two-argument constructor stores whatever it is given. A method
 * called on an instance whose payload is a different type throws ClassCastException. a() is the
 * exception: it reads payload as a Context and loads hermetic flag overrides into a process-wide
 * cache held in M1_2.a.
 */
package app.flow;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.UserManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import app.barcode.BarcodeRecord;
import androidx.collection.SimpleArrayMap;
import app.config.AppConstants;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import app.crash.ComponentProvider;
import androidx.core.graphics.Insets;
import com.airbnb.lottie.value.Keyframe;
import kotlin.Unit;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import app.net.ConnectionPool;
import app.quirk.DeviceQuirk;
import app.quirk.Quirks;
import app.scanner.BarcodeSource;
import app.scheduling.TaskRunner;
import app.sessions.SessionSettings;
import app.tasks.TaskHolder;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.time.Duration;
import app.time.DurationUnit;
import app.ui.WindowDelegate;
import app.util.DurationUtils;
import app.view.InsetsListener;
import androidx.core.view.ViewPropertyAnimatorCompat;
import app.view.ViewCompatHelper;
import app.view.WindowInsetsWrapper;
import app.widget.ViewUtils;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.measurement.X1_2;
import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.c2_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Cipher implements FlowSource, Flow, BarcodeSource,

c2_2,
InsetsListener,
ComponentProvider,
OnSuccessListener,
SessionSettings,
AnimatableValue {

	/**
	 * getInstance creates this shared encryptor. Later calls return it even when they pass a
	 * different key.
	 */
	public static Cipher instance;

	// Payload type depends on kind
	public final int kind;
	/**
	 * Not final, and each getter casts it, so callers must pair methods with the payload type they
	 * built.
	 */
	public Object payload;

	/**
	 * Stores both values unchecked. For example, kind 1 with a String makes toString wrap it in
	 * angle brackets, as SharedFlowSlotsKt.NO_VALUE relies on.
	 */
	public Cipher(int i, Object s) {
		this.kind = i;
		this.payload = s;
	}

	/** The cache encryptor: AES with the key bytes as both key and IV. Built once. */
	public static Cipher getInstance(byte[] key) {
		// Built on the first call only; the key from any later call is ignored.
		if (instance == null) {
			instance = new Cipher(0, key);
		}
		return instance;
	}

	/**
	 * Kind 5 leaves payload null. Kind 13 fetches the DeviceQuirk from Quirks.registry. Every
	 * other value builds a ConnectionPool on the shared TaskRunner, with minutes as its time unit.
	 */
	public Cipher(int k) {
		this.kind = k;
		switch (k) {
		case 5:
			return;
		case 13:
			this.payload = (DeviceQuirk) Quirks.registry.get(DeviceQuirk.class);
			return;
		default:
			{
				TimeUnit unit = TimeUnit.MINUTES;
				ConnectionPool pool = new ConnectionPool(TaskRunner.INSTANCE, unit);
				this.payload = pool;
				return;
			}
		}
	}

	public Cipher(Context ctx) {
		try {
			this.kind = 4;
			int flags = 128;
			Bundle md = ctx.getPackageManager().
					getApplicationInfo(ctx.getPackageName(), flags).metaData;
			// metaData is null when the manifest declares none. Bundle.EMPTY means the session
			// getters always have a Bundle to query.
			Object ret = (md != null) ? md : Bundle.EMPTY;
			this.payload = ret;
		} catch (Throwable t) {
			// A lookup failure of the package name is a checked exception, and sneakyThrow lets it
			// escape undeclared.
			throw sneakyThrow(t);
		}
	}

	// Loads hermetic flag overrides, only on debug builds signed with dev or test keys
	@Override
	public Object a() {
		try {
			Context svc = (Context) payload;
			Object fallbackMarker = X1_2.f;
			a2_2 cached;

			// The class lock guards the cache. The file is read at most once while M1_2.a stays
			// set, and later calls return the cached value at once.
			synchronized (M1_2.class) {
				cached = M1_2.a;
				if (cached == null) {
					String type = Build.TYPE;
					String tags = Build.TAGS;
					// For example, TYPE "user" fails the first test, so Z1_2.q is cached whatever
					// the tags are. TYPE "userdebug" with "release-keys" fails the second test and
					// gets the same result.
					if (!type.equals("eng") && !type.equals("userdebug")
							|| !tags.contains("dev-keys") && !tags.contains("test-keys")) {
						cached = Z1_2.q;
					} else {
						UserManager mu = D1_2.a;
						// On API 24+ the file is resolved in device-protected storage instead of
						// the normal credential-protected storage.
						if (Build.VERSION.SDK_INT >= 24 && !svc.isDeviceProtectedStorage()) {
							svc = svc.createDeviceProtectedStorageContext();
						}

						// Disk reads and writes are allowed on this thread only while loading. The
						// finally block restores the saved policy even if parsing throws.
						StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
						try {
							StrictMode.allowThreadDiskWrites();
							File overrides = null;
							try {
								// A RuntimeException here is only logged. overrides stays null,
								// and the code falls back to Z1_2.q.
								File pdir = svc.getDir(
										"phenotype_hermetic", 0);
								overrides = new File(pdir,
										"overrides.txt");
							} catch (RuntimeException e) {
								Log.e("HermeticFileOverrides", "no data dir", e);
							}
							a2_2 input;
							if (overrides != null && overrides.exists()) {
								input = new b2_2(overrides);
							} else {
								input = Z1_2.q;
							}

							if (!input.b()) {
								cached = Z1_2.q;
							} else {
								File baseFile = (File) input.a();
								try {
									BufferedReader br =
											new BufferedReader(new InputStreamReader(
													new FileInputStream(baseFile)));
									I1_2 storage;
									try {
										SimpleArrayMap outer = new SimpleArrayMap();
										HashMap cache = new HashMap();
										String tailLine;
										// Each line is split on its first two spaces, so the value
										// may itself contain spaces. For example, "pkg flag%20a x
										// y" gives key "pkg", name "flag a" and value "x y". Lines
										// with fewer than three parts are logged and skipped.
										while ((tailLine = br.readLine()) != null) {
											String[] parts =
													tailLine.split(" ", 3);
											if (parts.length != 3) {
												Log.e("HermeticFileOverrides",
														"Invalid: " + tailLine);
												continue;
											}
											String key = new String(parts[0]);
											String k1 = new String(parts[1]);
											String fileName = Uri.decode(k1);
											// Decoded values are memoized under their raw text. A
											// decode is stored only if it is shorter than 1024
											// characters or is the same object as the raw text.
											Object cachedVal = cache.get(parts[2]);
											String unpacked;
											if (cachedVal == null) {
												String k2 = new String(parts[2]);
												unpacked = Uri.decode(k2);
												if (unpacked.length() < 1024
														|| unpacked == k2) {
													cache.put(k2, unpacked);
												}
											} else {
												unpacked = (String) cachedVal;
											}
											// Groups the lines by key: each key maps to an inner
											// map from decoded name to decoded value. A repeated
											// name under the same key overwrites the earlier
											// value.
											if (!outer.containsKey(key)) {
												SimpleArrayMap inner = new SimpleArrayMap();
												outer.put(key, inner);
											}
											Object innerMap = outer.
													getOrDefault(key, null);
											((SimpleArrayMap) innerMap).put(fileName, unpacked);
										}
										Log.w("HermeticFileOverrides",
												"Parsed " + baseFile + " for Android package "
														+ svc.getPackageName());
										storage = new I1_2(outer);
									} catch (Throwable t3) {
										try {
											br.close();
										} catch (Throwable closeError) {
											try {
												Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class)
														.invoke(t3, closeError);
											} catch (Exception ignored) {
											}
										}
										throw t3;
									}
									// The reader is closed here on success. An IOException from
									// reading or closing is wrapped in a RuntimeException.
									br.close();
									cached = new b2_2(storage);
								} catch (IOException wrapped) {
									throw new RuntimeException(wrapped);
								}
							}
						} finally {
							StrictMode.setThreadPolicy(policy);
						}
					}
					// The Z1_2.q fallback is cached as well. A file created later is therefore not
					// seen by later calls.
					M1_2.a = cached;
				}
			}
			return cached;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public int getFormat() {
		// The barcode getters read straight from the BarcodeRecord payload. getCornerPoints
		// returns the record's own array.
		BarcodeRecord m = (BarcodeRecord) payload;
		return m.format;
	}


	@Override
	public void onSuccess(Object result) {
		// Here payload is a second Cipher whose payload is a TaskHolder. The Void result is
		// ignored, and success just completes holder.task.
		Void v = (Void) result;
		TaskHolder holder = (TaskHolder) ((Cipher) payload).payload;
		holder.task.complete();
	}


	@Override
	public Object collect(Collector collector, Continuation continuation) {
		// Forwards to the wrapped FlowSource unchanged, along with the caller's continuation.
		return ((FlowSource) payload).collect(collector, continuation);
	}

	@Override
	public Boolean sessionEnabled() {
		Bundle b = (Bundle) payload;
		String name = "firebase_sessions_enabled";
		// Returns null when the key is absent, so an unset value can be told apart from false. The
		// sampling rate and restart timeout getters follow the same rule.
		if (!b.containsKey(name)) {
			return null;
		}
		return b.getBoolean(name);
	}

	@Override
	public Double samplingRate() {
		Bundle b = (Bundle) payload;
		String name = "firebase_sessions_sampling_rate";
		if (!b.containsKey(name)) {
			return null;
		}
		return b.getDouble(name);
	}


	@Override
	public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper windowInsets) {
		WindowInsetsWrapper savedInsets = windowInsets;
		// topInset is the incoming top inset. heightToStop is the top inset passed on, and it
		// drops to 0 when the status guard takes over the status area.
		int topInset = windowInsets.getTop();
		WindowDelegate behavior = (WindowDelegate) payload;

		topInset = windowInsets.getTop();
		int heightToStop = topInset;
		boolean changed = false;
		boolean needsColorUpdate = false;

		View topPane = behavior.actionModeView;
		if (topPane != null) {
			ViewGroup.LayoutParams lp = topPane.getLayoutParams();
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mlp =
						(ViewGroup.MarginLayoutParams) behavior.actionModeView.getLayoutParams();
				// Only a shown action-mode view gets the inset-derived margins. A hidden one just
				// has its top margin reset to 0 in the else branch.
				if (behavior.actionModeView.isShown()) {
					// Both rectangles are created together on first use and reused on later
					// passes.
					if (behavior.tempRect1 == null) {
						behavior.tempRect1 = new Rect();
						behavior.tempRect2 = new Rect();
					}
					Rect tempRect1 = behavior.tempRect1;
					Rect tempRect2 = behavior.tempRect2;
					// tempRect1 starts as the raw insets, and computeFitSystemWindows may rewrite
					// it in place. Its resulting top, left and right become the view's margins.
					tempRect1.set(windowInsets.getLeft(), windowInsets.getTop(), windowInsets.getRight(), windowInsets.getBottom());
					ViewGroup rootView = behavior.subDecor;
					if (Build.VERSION.SDK_INT >= 29) {
						boolean initialized = ViewUtils.initialized;
						ViewUtils.Api29.computeFitSystemWindows(rootView, tempRect1, tempRect2);
					} else {
						// Below API 29 the View method is looked up once by reflection.
						// initialized is set before the lookup, so a missing method is never
						// searched for again, and any failure only logs.
						if (!ViewUtils.initialized) {
							Method m = null;
							ViewUtils.initialized = true;
							try {
								m = View.class.getDeclaredMethod(
										"computeFitSystemWindows", Rect.class, Rect.class);
								ViewUtils.computeFitSystemWindowsMethod = m;
								if (!m.isAccessible()) {
									ViewUtils.computeFitSystemWindowsMethod.setAccessible(true);
								}
							} catch (NoSuchMethodException e) {
								android.util.Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
							}
						}
						Method method = ViewUtils.computeFitSystemWindowsMethod;
						if (method != null) {
							try {
								method.invoke(rootView, tempRect1, tempRect2);
							} catch (Exception e) {
								android.util.Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
							}
						}
					}
					int newTop = tempRect1.top;
					int newLeft = tempRect1.left;
					int newRight = tempRect1.right;
					WindowInsetsWrapper rootInsets = ViewCompatHelper.getRootInsets(behavior.subDecor);
					int leftInset = (rootInsets == null) ? 0 : rootInsets.getLeft();
					int rightInset = (rootInsets == null) ? 0 : rootInsets.getRight();

					if (mlp.topMargin != newTop
							|| mlp.leftMargin != newLeft
							|| mlp.rightMargin != newRight) {
						changed = true;
						mlp.topMargin = newTop;
						mlp.leftMargin = newLeft;
						mlp.rightMargin = newRight;
					}

					Context ctx = behavior.context;
					// The guard view is added once, the first time a positive top appears. The
					// value -1 serves both as MATCH_PARENT for the width and as the addView index,
					// where -1 appends the guard as the last child.
					if (newTop > 0 && behavior.statusGuard == null) {
						View inset_ = new View(ctx);
						behavior.statusGuard = inset_;
						inset_.setVisibility(View.GONE);
						int width = -1;
						int height = mlp.topMargin;
						int gravity = 51;
						FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height, gravity);
						flp.leftMargin = leftInset;
						flp.rightMargin = rightInset;
						behavior.subDecor.addView(behavior.statusGuard, width, flp);
					} else if (behavior.statusGuard != null) {
						ViewGroup.MarginLayoutParams inLp = (ViewGroup.MarginLayoutParams) behavior.statusGuard.getLayoutParams();
						int h = inLp.height;
						if (h != mlp.topMargin || inLp.leftMargin != leftInset || inLp.rightMargin != rightInset) {
							inLp.height = mlp.topMargin;
							inLp.leftMargin = leftInset;
							inLp.rightMargin = rightInset;
							behavior.statusGuard.setLayoutParams(inLp);
						}
					}

					View inset_ = behavior.statusGuard;
					needsColorUpdate = (inset_ != null);
					// The colour is set only while the guard is not yet visible. One of two colour
					// resources is chosen by whether bit 0x2000 is set in the window's system UI
					// visibility.
					if (needsColorUpdate && inset_.getVisibility() != View.VISIBLE) {
						int col_ = behavior.statusGuard.getWindowSystemUiVisibility();
						int contentRes = 2131034117;
						if ((col_ & 0x2000) != 0) {
							contentRes = 2131034118;
						}
						int solid = ContextCompat.getColor(ctx, contentRes);
						behavior.statusGuard.setBackgroundColor(solid);
					}

					// Unless action mode overlays the content, the visible guard covers the status
					// area, so the top inset passed on becomes 0.
					if (!behavior.overlayActionMode && needsColorUpdate) {
						heightToStop = 0;
					}
				} else {
					if (mlp.topMargin != 0) {
						changed = true;
						mlp.topMargin = 0;
					}
				}

				if (changed) {
					behavior.actionModeView.setLayoutParams(mlp);
				}
			}
		}

		View insetView = behavior.statusGuard;
		if (insetView != null) {
			// The guard is shown only if it exists after this pass. A null or hidden action-mode
			// view leaves needsColorUpdate false, which hides the guard.
			int vis = needsColorUpdate ? View.VISIBLE : View.GONE;
			insetView.setVisibility(vis);
		}

		// New insets are built only when the top changed. Left, right and bottom are copied, using
		// the builder that matches the SDK level.
		if (topInset != heightToStop) {
			int l = windowInsets.getLeft();
			int r = windowInsets.getRight();
			int bt = windowInsets.getBottom();

			WindowInsetsWrapper.Builder builder;
			int sdk = Build.VERSION.SDK_INT;
			if (sdk >= 30) {
				builder = new WindowInsetsWrapper.Api30Builder(windowInsets);
			} else if (sdk >= 29) {
				builder = new WindowInsetsWrapper.Api29Builder(windowInsets);
			} else {
				builder = new WindowInsetsWrapper.Api20Builder(windowInsets);
			}

			Insets insetsRect = Insets.of(l, heightToStop, r, bt);
			builder.setSystemInsets(insetsRect);
			savedInsets = builder.build();
		}

		{
			WeakHashMap<View, ViewPropertyAnimatorCompat> map_ = ViewCompatHelper.animators;
			// Finally the view applies the platform insets itself. If the view returns different
			// insets, those are wrapped and returned instead.
			WindowInsets wi = savedInsets.toWindowInsets();
			if (wi != null) {
				WindowInsets replaced = ViewCompatHelper.Api20.onApplyWindowInsets(v, wi);
				if (!replaced.equals(wi)) {
					savedInsets = WindowInsetsWrapper.wrap(v, replaced);
				}
			}
		}

		return savedInsets;
	}

	@Override
	public Rect getBoundingBox() {
		BarcodeRecord b = (BarcodeRecord) payload;
		Point[] corners = b.cornerPoints;

		// Takes the minimum and maximum of the corner coordinates. For example, corners (10,5),
		// (30,8), (28,40) and (9,37) give Rect(9, 5, 30, 40).
		if (!(corners != null)) {
			return null;
		}

		int left = Integer.MAX_VALUE;
		int top = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int bottom = Integer.MIN_VALUE;

		for (Point p : corners) {
			left = Math.min(left, p.x);
			right = Math.max(right, p.x);
			top = Math.min(top, p.y);
			bottom = Math.max(bottom, p.y);
		}

		return new Rect(left, top, right, bottom);
	}

	@Override
	public String getRawValue() {
		BarcodeRecord w = (BarcodeRecord) payload;
		String s = w.rawValue;
		return s;
	}

	@Override
	public int getValueType() {
		BarcodeRecord m = (BarcodeRecord) payload;
		return m.valueType;
	}

	@Override
	public Point[] getCornerPoints() {
		BarcodeRecord m = (BarcodeRecord) payload;
		return m.cornerPoints;
	}

	@Override
	public Duration sessionRestartTimeout() {
		Bundle b = (Bundle) payload;
		if (!b.containsKey("firebase_sessions_sessions_restart_timeout")) {
			return null;
		}
		// The manifest stores seconds; for example, 1800 becomes a Duration built from
		// DurationUtils.toDuration(1800, SECONDS).
		int seconds = b.getInt("firebase_sessions_sessions_restart_timeout");
		long nanos = DurationUtils.toDuration(seconds, DurationUnit.SECONDS);
		return new Duration(nanos);
	}

	@Override
	public BaseKeyframeAnimation createAnimation() {
		// Only the first keyframe is checked: a static one yields PointKeyframeAnimation, and any
		// other yields PathKeyframeAnimation.
		List o = (List) payload;
		Keyframe ie = (Keyframe) o.get(0);
		if (ie.isStatic()) {
			return new PointKeyframeAnimation(o);
		} else {
			return new PathKeyframeAnimation(o);
		}
	}

	@Override
	public void logEvent(Bundle bundle) {
		AnalyticsConnector h = (AnalyticsConnector) payload;
		// Sends the bundle as event "_ae" with origin "clx" through the analytics connector.
		h.logEvent("clx", "_ae", bundle);
	}

	@Override
	public Object updateSettings(Continuation c) {
		// Returns Unit at once without suspending or changing anything.
		return Unit.INSTANCE;
	}



	@Override
	public List getKeyframes() {
		List o = (List) payload;
		return o;
	}

	@Override
	public boolean isStatic() {
		List o = (List) payload;
		int size = o.size();
		// True only for exactly one keyframe that is itself static. Any other count, including
		// zero, gives false.
		if (size != 1) {
			return false;
		}

		Object first = o.get(0);
		if (!((Keyframe) first).isStatic()) {
			return false;
		}

		return true;
	}

	/**
	 * Reverses encrypt by decoding Base64, decrypting with the payload as both key and IV, and
	 * reading the bytes as UTF-8. Any exception, such as bad Base64 or bad padding, prints its
	 * stack trace and returns the input unchanged.
	 */
	public String decrypt(String output) {
		String res;
		byte[] key = (byte[]) payload;
		try {
			String alg = AppConstants.KEY_ALGORITHM;
			SecretKeySpec sks = new SecretKeySpec(key, alg);
			IvParameterSpec iv = new IvParameterSpec(key);
			javax.crypto.Cipher c = javax.crypto.Cipher.getInstance(AppConstants.TRANSFORMATION);
			int mode = javax.crypto.Cipher.DECRYPT_MODE;

			c.init(mode, sks, iv);
			byte[] decoded = Base64.decode(output, 0);
			byte[] res_ = c.doFinal(decoded);
			byte[] bytes = res_;
			Charset charset = Charsets.UTF_8;
			res = new String(bytes, charset);
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return output;
		}
	}

	/**
	 * Encrypts the text with the payload as both key and IV and encodes the result as Base64. Any
	 * exception prints its stack trace and returns the plaintext unchanged.
	 */
	public String encrypt(String output) {
		byte[] payloadBytes = (byte[]) payload;

		try {
			String alg = AppConstants.KEY_ALGORITHM;
			SecretKeySpec sks = new SecretKeySpec(payloadBytes, alg);
			IvParameterSpec iv = new IvParameterSpec(payloadBytes);
			javax.crypto.Cipher c = javax.crypto.Cipher.getInstance(AppConstants.TRANSFORMATION);
			int mode = javax.crypto.Cipher.ENCRYPT_MODE;

			c.init(mode, sks, iv);
			byte[] inputBytes = output.getBytes(AppConstants.CHARSET);
			byte[] data_ = c.doFinal(inputBytes);
			byte[] data = data_;
			String b64 = Base64.encodeToString(data, 0);

			// Flag 0 is Base64.DEFAULT, which wraps its output with line breaks. Removing "\n"
			// leaves the ciphertext on a single line.
			return StringsKt.replace(b64, "\n", "", false);

		} catch (Exception e) {
			e.printStackTrace();
			return output;
		}
	}

	@Override
	public String toString() {
		switch (kind) {
		// Only kind 1 formats its String payload, so SharedFlowSlotsKt.NO_VALUE prints as
		// "<NO_VALUE>". Every other kind uses Object.toString.
		case 1:
			StringBuilder sb = new StringBuilder();
			String text = (String) payload;
			StringBuilder appended = sb.append('<').append(text).append('>');
			return appended.toString();
		default:
			return super.toString();
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At run time the cast erases to Throwable, so the original exception propagates
		// unwrapped. The return type exists only so callers can write "throw sneakyThrow(t)".
		throw (T) thrown;
	}
}
