package android.arch.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Headless fragment that turns its own lifecycle callbacks into Lifecycle.Event events for the host
 * activity.
 * The matching processListener callback runs before each event is sent.
 */
public class p extends Fragment {
    private ActivityInitializationListener processListener;

    private void dispatchCreate(ActivityInitializationListener lifecycleCallbacks) {
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onCreate();
        }
    }

    /**
     * An event reaches the lifecycle only when the activity is a LifecycleRegistryOwner, or a
     * LifecycleOwner whose lifecycle is a LifecycleRegistry. Any other activity drops it.
     */
    private void dispatch(Lifecycle.Event event) {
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

    private void dispatchResume(ActivityInitializationListener lifecycleCallbacks) {
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onResume();
        }
    }

    private void dispatchStart(ActivityInitializationListener lifecycleCallbacks) {
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onStart();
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
        dispatchCreate(this.processListener);
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle.Event.ON_DESTROY);
        // Once ON_DESTROY is sent, processListener is cleared, so later dispatches to it do
        // nothing.
        this.processListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchResume(this.processListener);
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchStart(this.processListener);
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle.Event.ON_STOP);
    }

    interface ActivityInitializationListener {
        void onCreate();

        void onResume();

        void onStart();
    }
}
