/*
 * Holds the graffiti layout's views as final fields: brush and eraser icons, a RecyclerView and
 * two size SeekBars. The constructor passes the component, root and local field count to
 * ViewDataBinding, then stores the views in the order given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditPicGraffitiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBrush;

  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final RecyclerView rvGraffiti;

  /**
   * Receives the view mapped from the sb_eraser_size id.
   */
  @NonNull
  public final AppCompatSeekBar sbEraserSize;

  /**
   * Receives the view mapped from the sb_pen_size id.
   */
  @NonNull
  public final AppCompatSeekBar sbPenSize;

  public FragmentEditPicGraffitiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBrush, ImageView ivEraser, RecyclerView rvGraffiti,
      AppCompatSeekBar sbEraserSize, AppCompatSeekBar sbPenSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrush = ivBrush;
    this.ivEraser = ivEraser;
    this.rvGraffiti = rvGraffiti;
    this.sbEraserSize = sbEraserSize;
    this.sbPenSize = sbPenSize;
  }
}
