/*
 * Holds the album-edit dialog's rename and delete text views as final fields, set once after the
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAlbumEditBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.TextView tvAlbumDelete;
	@NonNull
	public final android.widget.TextView tvAlbumRename;

	public DialogAlbumEditBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView tvAlbumDelete
		, android.widget.TextView tvAlbumRename
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvAlbumDelete = tvAlbumDelete;
		this.tvAlbumRename = tvAlbumRename;
	}

}
