package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAlbumEditBinding extends ViewDataBinding {

	public DialogAlbumEditBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView tvAlbumDelete
		, android.widget.TextView tvAlbumRename
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
