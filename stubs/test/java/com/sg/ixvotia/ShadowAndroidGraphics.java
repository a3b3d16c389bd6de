// Stand-in for the phone's GPU, part 1 (with ShadowGLES20): Robolectric has no EGL, so libGDX's Android graphics is
// told that GL ES 2.0 is there and sets itself up without asking EGL.
package com.sg.ixvotia;

import android.util.DisplayMetrics;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@RealObject
	AndroidGraphics real;

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
		ReflectionHelpers.callInstanceMethod(real, "setupGL", ClassParameter.from(GL10.class, gl));
		DisplayMetrics m = real.getView().getResources().getDisplayMetrics();
		ReflectionHelpers.setField(real, "width", m.widthPixels);
		ReflectionHelpers.setField(real, "height", m.heightPixels);
		// the clock libGDX reads here (Robolectric's), which the host moves on each frame
		ReflectionHelpers.setField(real, "lastFrameTime", ShadowSystem.nanoTime());
	}
}
