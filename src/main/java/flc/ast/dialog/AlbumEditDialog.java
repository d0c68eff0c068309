/*
 * Shows a popup with delete and rename actions. Rename goes straight to the listener. Delete first
 * opens a DeleteDialog, built in onCreate with this popup as its listener, and only that dialog's
 * onDelete callback reaches the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.HorizontalAttachPopupView;

import moguyun.shipin.android.R;

public class AlbumEditDialog extends HorizontalAttachPopupView implements View.OnClickListener, DeleteDialog.DeleteListener {

    public final AlbumEditListener listener;
    public DeleteDialog deleteDialog;

    public AlbumEditDialog(@NonNull Context context, AlbumEditListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_album_edit;
    }

    @Override
    public void onClick(View v) {
        // With a null listener, a click does nothing at all, not even dismissing the popup.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvAlbumDelete:
                deleteDialog.show();
                break;
            case R.id.tvAlbumRename:
                listener.onRename();
                break;
        }
        // The popup dismisses itself after either action.
        dismiss();
    }

    @Override
    public void onCreate() {
        findViewById(R.id.tvAlbumDelete).setOnClickListener(this);
        findViewById(R.id.tvAlbumRename).setOnClickListener(this);
        deleteDialog = new DeleteDialog(getContext(), this);
    }

    @Override
    public void onDelete() {
        listener.onDelete();
    }

    public interface AlbumEditListener {
        void onDelete();

        void onRename();
    }
}
