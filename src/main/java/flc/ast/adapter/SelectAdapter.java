/*
 * Shows picture and video items in a grid and lets the user pick them in order, showing each
 * pick's number on its row. getDefItemViewType maps the media type to one of two providers, and
 * both draw through the static bindItem. bindItem reads the selection state that setSelect(int)
 * keeps in selectedEntities and selectNumbers, both keyed by adapter position.
 */
package flc.ast.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import moguyun.shipin.android.BR;
import moguyun.shipin.android.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * This map is public and getSelectedEntities returns it directly, so outside changes alter
     * what rows show after their next bind.
     */
    public final LinkedHashMap<Integer, SelectMediaEntity> selectedEntities;
    public final Map<Integer, String> selectNumbers;

    public SelectAdapter(int spanCount) {
        super(spanCount);
        addItemProvider(new SelectPictureProvider());
        addItemProvider(new SelectVideoProvider());
        selectedEntities = new LinkedHashMap<>();
        selectNumbers = new HashMap<>();
    }

    @Override
    public int getDefItemViewType(int position) {
        SelectMediaEntity bean = getItem(position);
        if (bean.getType() == MediaType.Type.IMAGE) {
            return 10001;
        } else if (bean.getType() == MediaType.Type.VIDEO) {
            return 10002;
        }
        return super.getDefItemViewType(position);
    }

    public class SelectPictureProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_select_picture;
        }

        @Override
        public int getItemViewType() {
            return 10001;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity bean = (SelectMediaEntity) data;
            SelectAdapter.bindItem(SelectAdapter.this, helper, bean);
        }
    }

    public class SelectVideoProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public int getItemViewType() {
            return 10002;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity bean = (SelectMediaEntity) data;
            SelectAdapter.bindItem(SelectAdapter.this, helper, bean);
        }
    }

    public LinkedHashMap<Integer, SelectMediaEntity> getSelectedEntities() {
        return selectedEntities;
    }

    /**
     * Toggles a position, then numbers every selection from 1 in the order they were added and
     * notifies each numbered row. For example, picking 5, 2 and 8 gives 5→1, 2→2 and 8→3; removing
     * 2 then gives 5→1 and 8→2.
     */
    public void setSelect(int adapterPosition) {
        selectNumbers.clear();
        SelectMediaEntity bean = selectedEntities.get(adapterPosition);
        if (bean == null) {
            selectedEntities.put(adapterPosition, getItem(adapterPosition));
        } else {
            // A removed position needs its own notify because the renumbering loop no longer
            // visits it; an added position is notified by the loop.
            selectedEntities.remove(adapterPosition);
            notifyItemChanged(adapterPosition);
        }
        for (Map.Entry<Integer, SelectMediaEntity> e : selectedEntities.entrySet()) {
            int adapterPos = e.getKey();
            // The map was cleared above, so its size before each put gives a running count that
            // starts at 1.
            final String number = String.valueOf(selectNumbers.size() + 1);
            selectNumbers.put(adapterPos, number);
            notifyItemChanged(adapterPos);
        }
    }

    public final void setSelect(ViewGroup viewGroup, boolean isSelect) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setSelect((ViewGroup) child, isSelect);
            } else {
                child.setSelected(isSelect);
            }
        }
    }

    /**
     * Unselected positions have no entry in selectNumbers, so their text binds as null; every leaf
     * view of the row receives the selected flag.
     */
    public static void bindItem(SelectAdapter adapter, BaseViewHolder helper, SelectMediaEntity bean) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        if (binding != null) {
            int adapterPosition = helper.getBindingAdapterPosition();
            SelectMediaEntity entity = adapter.selectedEntities.get(adapterPosition);
            ViewGroup root = (ViewGroup) (binding.getRoot());
            adapter.setSelect(root, entity != null);
            binding.setVariable(BR.text, adapter.selectNumbers.get(adapterPosition));
            binding.setVariable(BR.media, bean);
            binding.executePendingBindings();
        }
    }
}
