/*
 * Checks that a lifecycle registry owned by a plain activity follows the activity through start,
 * resume, pause, stop and destroy after p.a is called on it. It also checks that calling it twice
 * leaves a single fragment in the fragment manager.
 */
package com.brironix.onphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.arch.lifecycle.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The lifecycle report fragment. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    /** An activity as the lifecycle runtime hands one to the report fragment. */
    public static class ReportingActivity extends Activity implements LifecycleRegistryOwner {
        /**
         * Held as a field so the test can read its state directly; getLifecycle hands out this
         * same instance.
         */
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public LifecycleRegistry getLifecycle() {
            return registry;
        }
    }

    @Test
    public void theReportFragmentIsAddedOnceAndDrivesTheRegistry() {
        // Only create() runs here, so each later controller call is a single step that the test
        // checks the registry against.
        ActivityController<ReportingActivity> controller = Robolectric.buildActivity(ReportingActivity.class).create();
        ReportingActivity activity = controller.get();
        p.a(activity);
        p.a(activity);
        assertEquals(1, activity.getFragmentManager().getFragments().size());
        assertTrue(activity.getFragmentManager().getFragments().get(0) instanceof p);
        assertEquals(Lifecycle.State.CREATED, activity.registry.getCurrentState());
        controller.start();
        assertEquals(Lifecycle.State.STARTED, activity.registry.getCurrentState());
        controller.resume();
        assertEquals(Lifecycle.State.RESUMED, activity.registry.getCurrentState());
        // Pause and stop are both needed to get back to CREATED; after pause alone the registry
        // would be at STARTED.
        controller.pause().stop();
        assertEquals(Lifecycle.State.CREATED, activity.registry.getCurrentState());
        controller.destroy();
        assertEquals(Lifecycle.State.DESTROYED, activity.registry.getCurrentState());
    }
}
