/*
 * Wraps the support FragmentManager of a given activity to add, replace, remove, find and pop
 * fragments in a container. Methods taking a Class build the fragment reflectively and attach
 * extras as arguments. pushFragmentWithStack hands the fragment to pushFragment, which adds it and
 * records a back stack entry named by the fragment's class. pushFragment(Class) hands it to
 * pushFragmentWithoutBackStack, which replaces the container without a back stack entry.
 * removeTopFragment and popToFragment depend on those class-name entry names, and most methods
 * return quietly when the activity is finishing.
 */
package com.fenritec.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenritec.R;

public class FragmentUtils {

    private static final String TAG = FragmentUtils.class.getSimpleName();

    /**
     * Not used; each method reads the manager from the activity it is given.
     */
    private static FragmentManager fragmentManager;

    /**
     * add fragment without checking old fragment and assuming old fragment and new fragment have different id
     */
    public static <T extends Fragment> void addFragment(AppCompatActivity activity, T fragment, int container, String tag) {
        if (fragment == null || activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        fragmentTransaction.setReorderingAllowed(true);
        // No back stack entry is recorded, and unlike the push methods there is no try/catch, so a
        // commit failure reaches the caller.
        fragmentTransaction.add(container, fragment, tag);
        fragmentTransaction.commit();
    }

    public static Fragment getCurrentFragmentByTag(AppCompatActivity activity, String tag) {
        // Returns null when no fragment has that tag.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static boolean getFragmentByTag(AppCompatActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // True only when the fragment exists and is visible, so an added but hidden fragment gives
        // false.
        return fragment != null && fragment.isVisible();
    }

    public static void popBackStack(AppCompatActivity activity) {
        // Pops asynchronously and has no effect on an empty stack.
        activity.getSupportFragmentManager().popBackStack();
    }

    public static void popToFragment(AppCompatActivity activity, String tag) {
        // The name is a back stack entry name, which pushFragment sets to the fragment class name;
        // flag 0 pops the entries above the match and keeps the match itself.
        activity.getSupportFragmentManager().popBackStack(tag, 0);
    }

    public static <T extends Fragment> void pushFragment(AppCompatActivity activity, Class<T> type, Bundle extras, int container, final String fragmentTag) {
        if (type == null || activity.isFinishing())
            return;

        try {
            // The class needs a public no-argument constructor; otherwise the exception is logged
            // and nothing is shown.
            Class<Fragment> fragmentClass = (Class<Fragment>) Class.forName(type.getName());
            Fragment instance = fragmentClass.newInstance();
            instance.setArguments(extras);

            // Replaces the container content with no back stack entry, so Back does not return to
            // the previous fragment.
            pushFragmentWithoutBackStack(activity, instance, container, fragmentTag);
        } catch (Exception ie) {
            ExceptionHandler.logD(TAG, ie);
        }
    }

    public static <T extends Fragment> void pushFragmentStateLoss(AppCompatActivity activity, T fragment, int container, String tag) {
        if (fragment == null || activity == null || activity.isFinishing()) {
            return;
        }
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(container, fragment, tag);
            // The entry has no name, so removeTopFragment never pops it and popToFragment cannot
            // target it.
            fragmentTransaction.addToBackStack(null);
            // Commits even after the activity saved its state, at the cost of the change being
            // lost if that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception ex) {
            ExceptionHandler.logD(TAG, ex);
        }
    }

    public static <T extends Fragment> void pushFragmentWithStack(AppCompatActivity activity, Class<T> type, Bundle extras, int container,
                                                                  final String fragmentTag) {
        if (type == null || activity.isFinishing())
            return;

        try {
            Class<Fragment> fragmentClass = (Class<Fragment>) Class.forName(type.getName());
            Fragment instance = fragmentClass.newInstance();
            instance.setArguments(extras);

            // Adds the fragment on top and records a back stack entry named by its class.
            pushFragment(activity, instance, container, fragmentTag);
        } catch (Exception ie) {
            ExceptionHandler.logD(TAG, ie);
        }
    }

    public static <T extends Fragment> void pushFragmentWithoutBackStack(AppCompatActivity activity, T fragment, int container, String tag) {
        try {
            if (fragment == null || activity == null || activity.isFinishing()) {
                return;
            }

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.replace(container, fragment, tag);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }

    /**
     * Does nothing when the container holds no fragment. The back stack is popped only when its
     * top entry is the one pushFragment recorded for this fragment's class.
     */
    public static <T extends Fragment> void removeTopFragment(AppCompatActivity activity, int container) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(container);
        if (fragment == null) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0 && fragment.getClass().getName().equals(fragmentManager.getBackStackEntryAt(count - 1).getName()))
            fragmentManager.popBackStack();
    }

    public static <T extends Fragment> void pushFragment(AppCompatActivity activity, T fragment, int container, String tag) {
        if (fragment == null || activity == null || activity.isFinishing()) {
            return;
        }

        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // add keeps any fragment already in the container beneath the new one instead of
            // replacing it.
            fragmentTransaction.add(container, fragment, tag);
            // The class name as entry name is what removeTopFragment and popToFragment match
            // against.
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
            fragmentTransaction.commit();
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
    }
}
