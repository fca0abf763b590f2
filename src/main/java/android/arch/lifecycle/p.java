package android.arch.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Headless fragment that turns its own lifecycle callbacks into d.a events for the host activity.
 * The matching a_4 callback runs before each event is sent.
 */
public class p extends Fragment {
    private a a_4;

    private void a(a lifecycleCallbacks) {
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onCreate();
        }
    }

    /**
     * An event reaches the lifecycle only when the activity is an i, or an f whose lifecycle is an
     * h. Any other activity drops it.
     */
    private void a(d.a event) {
        Activity activity = getActivity();
        if (activity instanceof i) {
            ((i) activity).getLifecycle().b(event);
        } else if (activity instanceof f) {
            d lifecycle = ((f) activity).getLifecycle();
            if (lifecycle instanceof h) {
                ((h) lifecycle).b(event);
            }
        }
    }

    private void b(a lifecycleCallbacks) {
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onResume();
        }
    }

    private void c(a lifecycleCallbacks) {
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.sa();
        }
    }

    // Adds this fragment to the activity once, so it can report lifecycle events.
    public static void a(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag check stops a second instance being added when this is called again for the same
        // activity.
        if (fragmentManager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new p(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the add at once, so the fragment is attached before this method returns.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        a(this.a_4);
        a(d.a.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        a(d.a.ON_DESTROY);
        // Once ON_DESTROY is sent, a_4 is cleared, so later calls to a, b and c do nothing.
        this.a_4 = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        a(d.a.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        b(this.a_4);
        a(d.a.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        c(this.a_4);
        a(d.a.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        a(d.a.ON_STOP);
    }

    interface a {
        void onCreate();

        void onResume();

        void sa();
    }
}
