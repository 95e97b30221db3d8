/*
 * Supplies the five pager pages in a fixed order, with tab titles taken from string resources. The
 * page list is filled once in the constructor, so getItem and getCount keep returning the same
 * five fragment instances.
 */
package pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valritec.apgar.R;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter { 
	private List<Fragment> fragments = new ArrayList<Fragment>();
	
    public MyPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        fragments.add(new Fragment1());
        fragments.add(new Fragment2());
        fragments.add(new Fragment3());
        fragments.add(new Fragment4());
        fragments.add(new FragmentLast()); 
        // getPageTitle reads resources through this context, so it must be non-null.
        this.context = context;
    }
 
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    
    private Context context;
    
    @Override
    public CharSequence getPageTitle(int position)
    {
     	String nameTitle1 = context.getResources().getString(R.string.SkinTitle);
    	String nameTitle2 = context.getResources().getString(R.string.HeartTitle);
    	String nameTitle3 = context.getResources().getString(R.string.ReflexTitle);
    	String nameTitle4 = context.getResources().getString(R.string.MuscleToneTitle);
    	String nameTitle5 = context.getResources().getString(R.string.BreathingTitle);
    	
    	// nameTitle3 doubles as the result. Position 2 leaves it as the Reflex title and the other
    	// cases overwrite it. Any position outside 0 to 4 also falls through to the Reflex title.
    	switch (position){
        	case 0:
        		nameTitle3 =nameTitle1;
                break;
            case 1:
            	nameTitle3 =nameTitle2;
                break; 	    
            case 2:
                break;    	    
            case 3:
            	nameTitle3 =nameTitle4;
                break; 
            case 4:
            	nameTitle3 =nameTitle5;
                break;  	                	           	    	    
        }	

      return nameTitle3;
    }
    
    @Override
    public int getCount() {
        return fragments.size(); 
    }
}
