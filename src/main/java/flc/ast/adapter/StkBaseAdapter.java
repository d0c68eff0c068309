/*
 * A generic single-layout adapter with selection: its one provider uses the layout id given to the
 * constructor and binds each item as the item variable through bindSelectState. Whole-row
 * selection is kept in selectedItems and set by selectOnly. Named groups of view ids in
 * viewIdGroups are marked from matching position sets in groupSelections. Both are keyed by
 * adapter position and applied only when a row is bound.
 */
package flc.ast.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moguyun.shipin.android.BR;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * StkBaseAdapter：
 * 增加支持多选功能
 */
public class StkBaseAdapter<T> extends StkProviderMultiAdapter<T> {

    public final int layoutId;
    public final SparseArray<T> selectedItems;
    public final Map<String, int[]> viewIdGroups;
    public final Map<String, SparseArray<T>> groupSelections;
    /**
     * setSelect skips views with these ids, together with every view inside them.
     */
    public final List<Integer> excludedViewIds;
    /**
     * While true, bindSelectState leaves whole-row selection untouched; selectOnly sets it to
     * false.
     */
    public boolean selectable = true;

    public StkBaseAdapter(int spanCount, int layoutId) {
        super(spanCount);
        this.layoutId = layoutId;
        addItemProvider(new StkBaseProvider());

        this.selectedItems = new SparseArray<>();
        this.viewIdGroups = new HashMap<>();
        this.groupSelections = new HashMap<>();
        this.excludedViewIds = new ArrayList<>();
    }

    public class StkBaseProvider extends BaseItemProvider<T> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return layoutId;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, T data) {
            bindSelectState(helper, data);
        }
    }

    public void bindSelectState(@NonNull BaseViewHolder helper, T data) {
        View root = helper.itemView;
        ViewDataBinding binding = DataBindingUtil.bind(root);
        if (binding == null) {
            return;
        }
        int adapterPosition = helper.getBindingAdapterPosition();
        if (!selectable) {
            boolean isSelected = selectedItems.get(adapterPosition) != null;
            ViewGroup viewGroup = root instanceof ViewGroup ? (ViewGroup) root : null;
            if (viewGroup != null) {
                setSelect(viewGroup, isSelected);
            }
        }
        // Every group key that does not contain "edit" must have an entry in groupSelections. The
        // positions in that entry decide the selected flag of each view id in the group.
        List<String> keyList = new ArrayList<>(viewIdGroups.keySet());
        for (String key : keyList) {
            if (key.contains("edit")) {
                continue;
            }
            int[] viewIds = viewIdGroups.get(key);
            boolean isSelected = groupSelections.get(key).get(adapterPosition) != null;
            for (int viewId : viewIds) {
                helper.getView(viewId).setSelected(isSelected);
            }
        }
        binding.setVariable(BR.item, data);
        binding.executePendingBindings();
    }

    /**
     * Recurses into nested groups and sets the flag on leaf views only, skipping excluded ids
     * before recursing.
     */
    public void setSelect(ViewGroup viewGroup, boolean isSelect) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (excludedViewIds.contains(child.getId())) {
                continue;
            }
            if (child instanceof ViewGroup) {
                setSelect((ViewGroup) child, isSelect);
            } else {
                child.setSelected(isSelect);
            }
        }
    }

    /**
     * Makes adapterPosition the only selected row. Above 100 stored selections, one full refresh
     * replaces per-row notifications. Otherwise each old key is removed from the highest index
     * down, so removal does not shift entries still to be visited; each old row is redrawn before
     * the new row is stored and notified.
     */
    public void selectOnly(int adapterPosition) {
        selectable = false;
        if (selectedItems != null) {
            if (selectedItems.size() > 100) {
                selectedItems.clear();
                selectedItems.put(adapterPosition, getItem(adapterPosition));
                notifyDataSetChanged();
            } else {
                for (int i = selectedItems.size() - 1; i >= 0; i--) {
                    int keyAt = selectedItems.keyAt(i);
                    selectedItems.remove(keyAt);
                    notifyItemChanged(keyAt);
                }
                selectedItems.put(adapterPosition, getItem(adapterPosition));
                notifyItemChanged(adapterPosition);
            }
        }
    }

}
