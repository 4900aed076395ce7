/*
 * Serves a fixed list of ready-made views as pager pages: position i shows views.get(i), which is
 * attached to the container when the pager instantiates it and detached when the pager destroys
 * it, and the view itself serves as the page key.
 */
package com.sellalin.user.start.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
  private Context context;
  private List<View> views;

  public ViewPagerAdapter(Context context, List<View> views) {
    this.context = context;
    this.views = views;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    ((ViewPager) container).removeView(views.get(position));
  }

  @Override
  public int getCount() {
    return views.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ((ViewPager) container).addView(views.get(position));
    return views.get(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // This identity check works because instantiateItem returns the view itself as the key.
    return view == object;
  }
}
