/*
 * Gives typed access to a layout with a ViewPager, three tab TextViews and an image; the
 * constructor stores each once, and ActivityHomeBindingImpl finds them by id and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityHomeBinding extends ViewDataBinding {

	@NonNull
	public final ImageView ivShot;
	@NonNull
	public final TextView tvTab1;
	@NonNull
	public final TextView tvTab2;
	@NonNull
	public final TextView tvTab3;
	@NonNull
	public final ViewPager viewPager;

	/**
	 * Argument order must match the fields, since Java's type checks can't tell the three
	 * TextViews apart.
	 */
	public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView ivShot
		, TextView tvTab1
		, TextView tvTab2
		, TextView tvTab3
		, ViewPager viewPager
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivShot = ivShot;
		this.tvTab1 = tvTab1;
		this.tvTab2 = tvTab2;
		this.tvTab3 = tvTab3;
		this.viewPager = viewPager;
	}

}
