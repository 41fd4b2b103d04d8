/*
 * Declares what a host must provide: a container view, building content into it from a fragment or
 * a context, and handling for resume, stop, destroy, shutdown, saved-state restore and new
 * intents.
 */
package app.fragment.host;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** 
Fragment容器
**/
public interface FragmentHost {

	ViewGroup getContainer();
	
	void createFragmentView(Fragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	
	void createContextView(Context context, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	
	void shutdown();
	
	void stop();
	
	void onDestroy();
	
	void resume();
	
	void restoreState(Bundle savedInstanceState);
	
	void handleIntent(Intent intent);

}
