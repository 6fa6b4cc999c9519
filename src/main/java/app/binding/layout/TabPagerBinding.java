/*
 * Abstract data-binding base for a tab-and-pager layout: the concrete subclass passes in the
 * mapped views, and this class exposes the TabLayout and ViewPager as public fields.
 */
package app.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding
{
	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final ViewPager viewPager;

	public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TabLayout tabLayout, View vvg, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
}
