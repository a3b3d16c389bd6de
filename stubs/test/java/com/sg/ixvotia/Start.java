// The device and its user for a run of the program: builds MainActivity under Robolectric on a stand-in phone
// (480x848 screen unless a test sets width and height, China Mobile SIM, the GPU of ShadowAndroidGraphics/
// ShadowGLES20), runs its frames, taps the screen, presses BACK and prints what the screen shows. The start
// command (README) runs it:
//   mvn -q test -Dtest=Start -Dframes=800 -Dtaps='420:444,129;470:240,605;520:240,302;560:400,800' -Dback=700
// Tests may drive it too: new Start().boot(), then frames(n), tap(x, y), back(), screen().
package com.sg.ixvotia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class Start {
	/** One frame of game time and of the UI thread's clock. */
	static final int FRAME_MS = 16;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(p, m, a) -> m.getReturnType() == String.class ? "OpenGL ES 2.0" : m.getReturnType() == int.class ? 0 : null);
	public AndroidApplication activity;
	public AndroidGraphics graphics;
	public int frame;
	/** The phone's screen in pixels. */
	public int width = 480, height = 848;
	private String screenName = "";
	private int dialogs, toasts;

	@Test
	public void run() throws Exception {
		int frames = Integer.getInteger("frames", 300);
		List<int[]> taps = new ArrayList<>(); // frame, x, y
		for (String t : System.getProperty("taps", "").split("[;\\s]+"))
			if (!t.isEmpty()) {
				String[] f = t.split("[:,]");
				taps.add(new int[] { Integer.parseInt(f[0].trim()), Integer.parseInt(f[1].trim()), Integer.parseInt(f[2].trim()) });
			}
		List<Integer> backs = new ArrayList<>();
		for (String b : System.getProperty("back", "").split("[,;\\s]+"))
			if (!b.isEmpty())
				backs.add(Integer.parseInt(b));
		boot();
		try {
			play(frames, taps, backs);
		} finally { // also when the program fails, to show where
			System.out.print(screen());
		}
	}

	private void play(int frames, List<int[]> taps, List<Integer> backs) {
		while (frame < frames) {
			List<int[]> now = new ArrayList<>();
			for (int[] t : taps)
				if (t[0] == frame)
					now.add(t);
			if (!now.isEmpty() || backs.contains(frame))
				System.out.print(screen());
			if (backs.contains(frame)) {
				System.out.println("frame " + frame + ": BACK");
				back();
			}
			for (int[] t : now) {
				System.out.println("frame " + frame + ": tap " + t[1] + "," + t[2]);
				touch(MotionEvent.ACTION_DOWN, t[1], t[2]);
			}
			frame();
			for (int[] t : now)
				touch(MotionEvent.ACTION_UP, t[1], t[2]);
		}
	}

	/** Starts the program as the phone's launcher would, and gives it its surface. */
	public void boot() throws Exception {
		SignUpServer.start();
		// Music never ends here: Robolectric's player re-posts a looping track's end twice per loop (doubling its messages).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setSimOperator("46000");
		Class<? extends Activity> main = Class.forName("com.sg.ixvotia.MainActivity").asSubclass(Activity.class);
		activity = (AndroidApplication) Robolectric.buildActivity(main).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, width, height);
		ShadowLooper.idleMainLooper();
		report();
	}

	/** One frame: the GL thread draws, then the phone's clock moves on a frame and the UI thread runs what is due. */
	public void frame() {
		graphics.onDrawFrame(gl);
		frame++;
		ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
		report();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** A finger on the screen at (x, y) pixels for one frame. */
	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** BACK as on a phone: the game's view gets it first; what it leaves goes to the activity. */
	public void back() {
		View view = graphics.getView();
		boolean used = view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		if (!used)
			activity.onBackPressed();
	}

	/** Prints screen changes and the Android dialogs and toasts that appeared since the last frame. */
	private void report() {
		String name = screenName();
		if (!name.equals(screenName))
			System.out.println("frame " + frame + ": screen " + name);
		screenName = name;
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (; dialogs < shown.size(); dialogs++)
			System.out.println("frame " + frame + ": dialog " + texts(shown.get(dialogs).getWindow().getDecorView()));
		for (; toasts < ShadowToast.shownToastCount(); toasts++)
			System.out.println("frame " + frame + ": toast " + ShadowToast.getTextOfLatestToast());
	}

	private static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0)
			sb.append("[").append(((TextView) v).getText()).append("]");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	/** The current screen's class and every visible actor of the stage: name or region, position, size, text. */
	public String screen() {
		StringBuilder sb = new StringBuilder("---- frame " + frame + ", screen " + screenName() + "\n");
		Stage stage = (Stage) staticOf("com.sg.valtetra.core.util.GStage", Stage.class);
		Map<Object, String> layers = new IdentityHashMap<>(); // GLayer groups by layer name
		try {
			for (Object l : Class.forName("com.sg.valtetra.core.util.GLayer").getEnumConstants())
				layers.put(l.getClass().getMethod("getGroup").invoke(l), "layer " + l);
		} catch (Exception e) {
		}
		if (stage != null)
			for (Actor a : stage.getActors())
				describe(a, sb, "  ", layers);
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing())
				sb.append("  android dialog ").append(texts(d.getWindow().getDecorView())).append("\n");
		return sb.toString();
	}

	private static void describe(Actor a, StringBuilder sb, String indent, Map<Object, String> layers) {
		if (!a.isVisible())
			return;
		Vector2 p = a.localToStageCoordinates(new Vector2());
		sb.append(indent).append(layers.getOrDefault(a, a.getClass().getSimpleName()));
		if (a.getName() != null)
			sb.append(" '").append(a.getName()).append("'");
		if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable) {
			TextureRegion r = ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion();
			sb.append(" region ").append(r instanceof AtlasRegion ? ((AtlasRegion) r).name : r == null ? "null" : "(texture)");
		}
		sb.append(String.format(" at %.0f,%.0f size %.0fx%.0f", p.x, p.y, a.getWidth(), a.getHeight()));
		if (a instanceof Label)
			sb.append(" text \"").append(((Label) a).getText()).append("\"");
		sb.append("\n");
		if (a instanceof Group)
			for (Actor c : ((Group) a).getChildren())
				describe(c, sb, indent + "  ", layers);
	}

	/** GMain's current screen: its getScreen(), else its first field holding a Screen. */
	public static String screenName() {
		Object game = staticOf("com.sg.valtetra.GMain", null), s = null;
		try {
			s = game.getClass().getMethod("getScreen").invoke(game);
		} catch (NoSuchMethodException e) {
			for (Class<?> c = game.getClass(); c != null && s == null; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields())
					if (s == null && Screen.class.isAssignableFrom(f.getType())) {
						f.setAccessible(true);
						try {
							s = f.get(game);
						} catch (IllegalAccessException x) {
						}
					}
		} catch (Exception e) { // no game yet
		}
		return s == null ? "none" : s.getClass().getName().replaceFirst(".*\\.", "");
	}

	/** GMain.me (type null), or the value of the class's first static field or static getter of the type. */
	private static Object staticOf(String className, Class<?> type) {
		try {
			Class<?> c = Class.forName(className);
			if (type == null)
				return c.getField("me").get(null);
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && type.isAssignableFrom(f.getType())) {
					f.setAccessible(true);
					return f.get(null);
				}
			for (java.lang.reflect.Method m : c.getMethods())
				if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0 && type.isAssignableFrom(m.getReturnType()))
					return m.invoke(null);
		} catch (Exception e) {
		}
		return null;
	}
}
