/*
 * Hosts the pager: each time the view is created it inflates fragment_home, builds a new
 * MyPagerAdapter and attaches it to the ViewPager kept in the public static pager field, which
 * other code can reach without a fragment instance.
 */
package slidingmenu;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valritec.apgar.R;

import pager.MyPagerAdapter;

@SuppressLint("ValidFragment")
public class HomeFragment extends Fragment { 
	
	public static ViewPager pager;
	
    private PagerAdapter pagerAdapter; 
    private PagerAdapter mPagerAdapter;
    Context context;
    /**
     * Only the two-argument constructor sets this manager, and onCreateView builds the adapter
     * with it.
     */
    FragmentManager supportFragmentManager;
	
	
    @SuppressLint("ValidFragment")
	public HomeFragment(Context context) {
		this.context = context;
	}

	public HomeFragment() {
	}
	
  	public HomeFragment(Context context, FragmentManager supportFragmentManager)  {		   
		 this.context = context;
		 this.supportFragmentManager = supportFragmentManager;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)   {
		
	    View rootView = inflater.inflate(R.layout.fragment_home, container, false);
	    
		MyPagerAdapter pageAdapter =  new MyPagerAdapter(supportFragmentManager, getActivity());

		pager = (ViewPager) rootView.findViewById(R.id.pager);
	    pager.setAdapter(pageAdapter); 
	    
    return rootView;
	}
	
    /**
     * Not a Fragment lifecycle method. When called, it repeats onCreateView's steps and replaces
     * the static pager with a newly inflated one and a fresh adapter.
     */
    public View onResumeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  
    {
	    View rootView = inflater.inflate(R.layout.fragment_home, container, false);
	    
	    MyPagerAdapter pageAdapter =  new MyPagerAdapter(supportFragmentManager, getActivity());

		pager = (ViewPager) rootView.findViewById(R.id.pager); 
	    pager.setAdapter(pageAdapter);
	    
    return rootView;
	}
}
