/*
 * Abstract binding that exposes the soundtrack recycler list, which is set once by the generated
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditVideoSoundtrackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView soundtrackList;

  /**
   * Passes the construction values to ViewDataBinding and keeps the list in a final field.
   */
  public FragmentEditVideoSoundtrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView soundtrackList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.soundtrackList = soundtrackList;
  }
}
