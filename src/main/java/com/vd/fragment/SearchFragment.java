/*
 * Builds the search screen: two tabs, LANG_1 to LANG_2 and the reverse, kept in step with a
 * ViewPager whose pages come from DictionaryTypesAdapter. Swiping updates the selected tab through
 * the page-change listener, and picking a tab moves the pager and asks that page to refresh itself
 * through Updateable. The fragment also owns the static database controller that other fragments
 * query as SearchFragment.sqlController.
 */
package com.vd.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vd.adapter.DictionaryTypesAdapter;
import com.vd.arabicdictionary.R;
import com.vd.constants.AppConstants;
import com.vd.db.MyDatabase;

public class SearchFragment extends Fragment {

   /**
    * Static, so pages can query it without a reference to this fragment; it is replaced each time
    * onActivityCreated runs.
    */
   public static MyDatabase sqlController;
   
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
         sqlController = new MyDatabase(this.getActivity());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.content_search_by_word, null);
      TabLayout tabLayout = (TabLayout)rootView.findViewById(R.id.tab_layout);
      tabLayout.addTab(tabLayout.newTab().setText(AppConstants.LANG_1 + " To " + AppConstants.LANG_2));
      tabLayout.addTab(tabLayout.newTab().setText(AppConstants.LANG_2 + " To " + AppConstants.LANG_1));
      tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
      final ViewPager viewPager = (ViewPager)rootView.findViewById(R.id.pagerOuter);
      // Pages are managed by the activity's fragment manager, and the adapter is given the tab
      // count, two, and the controller.
      final DictionaryTypesAdapter adapter = new DictionaryTypesAdapter(this.getActivity().getSupportFragmentManager(), tabLayout.getTabCount(), sqlController);
      viewPager.setAdapter(adapter);
      viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
      tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
            int pageNumber = tab.getPosition();
            ((Updateable)adapter.instantiateItem(viewPager, pageNumber)).update();
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {}

         @Override
         public void onTabReselected(TabLayout.Tab tab) {}
      });
      return rootView;
   }
}
