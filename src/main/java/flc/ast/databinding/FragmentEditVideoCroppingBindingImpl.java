/*
 * Creates the binding for a layout with no variables. mapBindings fills a four-slot array with the
 * root and the three views that have ids. The constructor casts those slots into the base fields
 * and tags the root with a string resource. The dirty-flag methods only record whether the one
 * empty binding pass is still pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import moguyun.shipin.android.R;

public class FragmentEditVideoCroppingBindingImpl extends FragmentEditVideoCroppingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // bottomTrackView maps to slot 1, tvLeft to slot 2 and tvRight to slot 3; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.bottomTrackView, 1);
        sViewsWithIds.put(R.id.tvLeft, 2);
        sViewsWithIds.put(R.id.tvRight, 3);
    }

    public long dirtyFlags = -1l;

    public FragmentEditVideoCroppingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentEditVideoCroppingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the base constructor, so slot 1 becomes trackView, slot 2
        // becomes leftText and slot 3 becomes rightText.
        super(bindingComponent, root, 0
            , (ScrollClipVideoTrackView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is replaced with the text of R.string.video_clip.
        mboundView0.setTag(mboundView0.getResources().getString(R.string.video_clip));
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write and the clear in executeBindings from interleaving.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
