package android.arch.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Headless fragment that turns its own lifecycle callbacks into Lifecycle.Event events for the host
 * activity.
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
     * An event reaches the lifecycle only when the activity is a LifecycleRegistryOwner, or a
     * LifecycleOwner whose lifecycle is a LifecycleRegistry. Any other activity drops it.
     */
    private void a(Lifecycle.Event event) {
        Activity activity = getActivity();
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner) activity).getLifecycle().handleLifecycleEvent(event);
        } else if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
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
        a(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        a(Lifecycle.Event.ON_DESTROY);
        // Once ON_DESTROY is sent, a_4 is cleared, so later calls to a, b and c do nothing.
        this.a_4 = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        a(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        b(this.a_4);
        a(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        c(this.a_4);
        a(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        a(Lifecycle.Event.ON_STOP);
    }

    interface a {
        void onCreate();

        void onResume();

        void sa();
    }
}
