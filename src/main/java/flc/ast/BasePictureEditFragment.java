/*
 * Base for the picture-editing fragments hosted by PictureEditActivity. Each fragment keeps a
 * reference to that activity, and once the activity exists it pushes the fragment's own title
 * string resource into the activity. PictureEditTargets gathers the concrete editor fragment
 * classes so callers can pick one by name and pass it as a Class.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import flc.ast.activity.PictureEditActivity;
import flc.ast.fragment.picEdit.AddTextFragment;
import flc.ast.fragment.picEdit.CropFragment;
import flc.ast.fragment.picEdit.FilterFragment;
import flc.ast.fragment.picEdit.FreeSplicingFragment;
import flc.ast.fragment.picEdit.GraffitiFragment;
import flc.ast.fragment.picEdit.StickerFragment;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BasePictureEditFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    /**
     * Fragment classes handed to PictureEditActivity.goTo to choose which editor opens.
     */
    public static final class PictureEditTargets {
        public static final Class<? extends Fragment> crop = CropFragment.class;
        public static final Class<? extends Fragment> filter = FilterFragment.class;
        public static final Class<? extends Fragment> sticker = StickerFragment.class;
        public static final Class<? extends Fragment> addText = AddTextFragment.class;
        public static final Class<? extends Fragment> graffiti = GraffitiFragment.class;
        public static final Class<? extends Fragment> freeSplicing = FreeSplicingFragment.class;
    }

    /**
     * Set in onCreate and again in onActivityCreated, so it is non-null for the rest of the
     * fragment's life.
     */
    public PictureEditActivity mPicEditActivity;

    public abstract void apply();

    public abstract int getTitle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if this fragment is attached to any activity other
        // than PictureEditActivity.
        mPicEditActivity = (PictureEditActivity) requireActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        mPicEditActivity = (PictureEditActivity) requireActivity();
        // Runs before the super call, so the title is already set when the base class finishes its
        // own setup.
        mPicEditActivity.setTitle(getTitle());
        super.onActivityCreated(savedInstanceState);
    }
}
