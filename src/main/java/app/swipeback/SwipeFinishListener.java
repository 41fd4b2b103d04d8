/*
 * Reacts to swipes for one activity, held weakly so the listener does not keep it alive. At an
 * edge touch it reflectively calls hidden Activity methods to make the window translucent. When
 * the content is swiped fully back it finishes the activity with no transition.
 */
package app.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import library.common.framework.ui.swipeback.SwipeBackLayout;

public class SwipeFinishListener implements SwipeBackLayout.SwipeListenerEx {
    public final WeakReference<Activity> activityRef;

    public SwipeFinishListener(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onScrollStateChange(int i, float v) {

    }

    @Override
    public void onContentViewSwipedBack() {
        Activity activity = activityRef.get();
        // Skips a collected activity, and isFinishing stops a repeated callback from finishing it
        // twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            // Passing 0, 0 removes the closing transition animation.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onScrollOverThreshold() {

    }

    @Override
    public void onEdgeTouch(int state) {
        Activity activity = activityRef.get();
        if (activity != null) {
            // Any reflective failure ends in the empty catch, and the window stays as it was.
            try {
                Method m = Activity.class.getDeclaredMethod("getActivityOptions");
                m.setAccessible(true);
                Object activityOptions = m.invoke(activity);
                Class<?>[] classes = Activity.class.getDeclaredClasses();
                Class<?> translucentConversionListenerClazz = null;
                for (Class<?> clazz : classes) {
                    // Matched by substring of the simple name. If nothing matches, the class stays
                    // null and the lookup below throws into the catch.
                    if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                        translucentConversionListenerClazz = clazz;
                    }
                }
                Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz,
                        ActivityOptions.class);
                method.setAccessible(true);
                method.invoke(activity, null, activityOptions);
            } catch (Throwable t) {
            }
        }
    }

}
