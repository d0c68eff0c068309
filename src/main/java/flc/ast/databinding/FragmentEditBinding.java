/*
 * Holds the edit screen's views, two event containers and two StkRecycleView lists, as final
 * fields. Also holds a bindable click listener that FragmentEditBindingImpl stores for variable id
 * 1. No setter is declared, so the listener is assigned straight to the public field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentEditBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final StkRecycleView rvPicture;

  @NonNull
  public final StkRecycleView rvVideo;

  @Bindable
  public View.OnClickListener mClickListener;

  public FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      StkRecycleView rvPicture, StkRecycleView rvVideo) {
    // The component, root and field count go to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.rvPicture = rvPicture;
    this.rvVideo = rvVideo;
  }
}
