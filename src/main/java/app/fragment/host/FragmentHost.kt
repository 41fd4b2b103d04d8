package app.fragment.host

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * This interface represents an host Android component (e.g. an activity)
 * that can create views for both itself and one of its fragments.
 */
interface FragmentHost {

    /**
     * @param savedInstanceState the saved state bundle
     */
    fun restoreState(savedInstanceState: Bundle?)

    /**
     * BasePageDelegate's stop, resume and release loops over viewControllers have empty bodies.
     */
    fun stop()

    fun resume()

    /**
     * Creates the views for the given fragment.
     *
     * @param fragment  the fragment the views belong to
     * @param inflater  the layout inflater that performs the inflation of the view
     * @param container the provided ViewGroup to inflate into
     * @param savedInstanceState the saved state bundle
     */
    fun createFragmentView(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)

    /**
     * @param intent the incoming intent
     */
    fun handleIntent(intent: Intent)

    /**
     * Provides the root ViewGroup.
     */
    fun getContainer(): ViewGroup

    /**
     * BasePageDelegate's onDestroy clears viewControllers; release leaves the list as it is.
     */
    fun release()

    /**
     * Perform the inflation of the layout for the contextual view.
     *
     * @param context the base Context
     * @param inflater the inflater used for the layout
     * @param container the ViewGroup to inflate into
     * @param savedInstanceState the saved state bundle
     */
    fun createContextView(context: Context, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)

    /**
     * After this, the controllers that registered in their constructors are no longer tracked.
     */
    fun onDestroy()
}
