/*
 * Builds a MainActivity under Robolectric and keeps the NavController of its nav_host_fragment, so
 * tests can read the current destination and reach the fragment on screen. start keeps the graph
 * the activity set itself; open re-inflates the graph to begin at a chosen destination with given
 * arguments. destination, fragment, view and click all go through that host's primary navigation
 * fragment, so ids resolve only within the screen shown now. click runs idle afterwards so any
 * navigation it causes can settle before the test reads destination.
 */
package by.garrador.homeid.auth;

import static by.garrador.homeid.TestHelpers.idle;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import by.garrador.homeid.R;
import by.garrador.homeid.activity.MainActivity;

import org.robolectric.Robolectric;

/** Test helper: the app's activity with its navigation graph, opened at one destination. */
final class Screens {
    final MainActivity activity;
    final NavController nav;

    private Screens(MainActivity activity, NavController nav) {
        this.activity = activity;
        this.nav = nav;
    }

    /** The app as it starts: the main screen routes by the stored state. */
    static Screens start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Screens screens = new Screens(activity, host.getNavController());
        idle();
        return screens;
    }

    /**
     * Inflates a fresh copy of nav_graph instead of changing the graph the controller holds, moves
     * only its start destination, and sets it with args so the first fragment receives them as its
     * arguments. For example, open(R.id.otpFragment, args) begins on the OTP screen with args.
     * args may be null, as the phone-screen tests pass.
     */
    static Screens open(int destination, Bundle args) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.nav_graph);
        graph.setStartDestination(destination);
        nav.setGraph(graph, args);
        Screens screens = new Screens(activity, nav);
        idle();
        return screens;
    }

    int destination() {
        // Throws a NullPointerException if the controller has no current destination.
        return nav.getCurrentDestination().getId();
    }

    Fragment fragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Looked up again on each call, not cached, so after navigation it returns the fragment
        // shown now.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    <T extends View> T view(int id) {
        // T is inferred from the caller's assignment, so a wrong view type fails there with a
        // ClassCastException; requireView throws if the fragment has no view.
        return fragment().requireView().findViewById(id);
    }

    void click(int id) {
        View view = view(id);
        view.performClick();
        idle();
    }
}
