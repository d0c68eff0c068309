/*
 * Shows media grouped under dated header rows in a grid, with an edit mode in which single items
 * or whole groups can be selected. getDefItemViewType picks one of three providers (header,
 * picture or video) for each MediaItem, and the picture and video providers share binding() to
 * draw selection state. Selection lives in two structures keyed by adapter position: mSelectEntity
 * holds chosen items and mSelectAllPos holds headers whose whole group is chosen. setSelect and
 * setSelectAll keep the two consistent and notify the rows they touch. Because the keys are
 * positions, inserting or removing items would leave them pointing at other rows.
 */
package flc.ast.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.MediaItem;

import moguyun.shipin.android.BR;
import moguyun.shipin.android.R;

import layout.HeadSpanSizeLookup;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

@Keep
public class FileManageAdapter extends StkProviderMultiAdapter<MediaItem> {
    public static int SELECT_ADAPTER_HEAD = 9;
    /**
     * These are the view-type ids for image and video rows; they must differ from
     * SELECT_ADAPTER_HEAD and from each other, because each provider is matched by its type.
     */
    private final int mPicture = 10001, mVideo = 10002;
    /**
     * Holds selected items by adapter position. Insertion order is kept, so getSelectData returns
     * items in the order they were chosen.
     */
    private final LinkedHashMap<Integer, SelectMediaEntity> mSelectEntity;
    private final Map<Integer, String> mSelectNumbers;
    /**
     * Holds positions of header rows whose group is fully selected. It stores Integer objects, so
     * the removals below pass Integer values to remove by value rather than by index.
     */
    private final List<Integer> mSelectAllPos;
    /**
     * When true, the select marks on items and the select-all mark on headers are shown; setEdit
     * redraws every row.
     */
    private boolean isEdit = false;

    public FileManageAdapter(int spanCount) {
        super(spanCount);
        addItemProvider(new FileManagePictureProvider());
        addItemProvider(new FileManageVideoProvider());
        addItemProvider(new FileManageHeadProvider());
        mSelectEntity = new LinkedHashMap<>();
        mSelectNumbers = new HashMap<>();
        mSelectAllPos = new ArrayList<>();
    }

    public class FileManagePictureProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_select_picture;
        }

        @Override
        public int getItemViewType() {
            return mPicture;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MediaItem item = (MediaItem) o;
            binding(baseViewHolder, item);
        }
    }

    public class FileManageVideoProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public int getItemViewType() {
            return mVideo;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MediaItem item = (MediaItem) o;
            binding(baseViewHolder, item);
        }

    }

    public class FileManageHeadProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_select_head;
        }

        @Override
        public int getItemViewType() {
            return SELECT_ADAPTER_HEAD;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object bean) {
            // The header's entity must be non-null, since its added time is formatted below.
            MediaItem item = (MediaItem) bean;
            int adapterPosition = baseViewHolder.getBindingAdapterPosition();
            // A header shows dj_qx when its group is fully selected and dj_qx2 otherwise, and it
            // shows either only in edit mode.
            boolean allSelected = mSelectAllPos.contains(adapterPosition);
            baseViewHolder.setImageResource(R.id.ivIsSelectAll, allSelected ? R.drawable.dj_qx : R.drawable.dj_qx2);
            baseViewHolder.setVisible(R.id.ivIsSelectAll, isEdit);
            // getDateAdded is treated as seconds and turned into milliseconds. The cast to long
            // happens before the multiply, so the product is computed in long.
            baseViewHolder.setText(R.id.tvItemTime, TimeUtils.millis2String((long) item.entity.getDateAdded() * 1000, "yyyy-MM-dd"));
        }
    }


    @Override
    public int getDefItemViewType(int position) {
        // Header rows are checked first. A non-header whose entity is neither image nor video
        // falls back to the base adapter's type.
        SelectMediaEntity bean = getItem(position).entity;
        if (getItem(position).header) {
            return SELECT_ADAPTER_HEAD;
        } else {
            if (bean.getType() == MediaType.Type.IMAGE) {
                return mPicture;
            } else if (bean.getType() == MediaType.Type.VIDEO) {
                return mVideo;
            }
        }
        return super.getDefItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The grid's current lookup is passed into the HeadSpanSizeLookup that replaces it,
            // together with this adapter and the head view type.
            GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            HeadSpanSizeLookup spanSizeLookup = new HeadSpanSizeLookup(this,
                SELECT_ADAPTER_HEAD, gridLayoutManager, originalLookup);
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // In staggered grids, header layout params are marked full span when the view detaches, so
        // the setting is already in place when the holder is shown again; other rows are set to
        // not full span.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            staggeredGridLayoutParams.setFullSpan(getItemViewType(holder.getLayoutPosition()) == SELECT_ADAPTER_HEAD);
        }
    }

    private void binding(@NonNull BaseViewHolder baseViewHolder, MediaItem item) {
        ViewDataBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        // The select mark follows edit mode even when binding returns null.
        baseViewHolder.setVisible(R.id.ivSelect, isEdit);
        if (binding != null) {
            int adapterPosition = baseViewHolder.getBindingAdapterPosition();
            // Selected state comes from mSelectEntity for this position and is pushed to every
            // leaf view of the row through setSelect.
            SelectMediaEntity bean = mSelectEntity.get(adapterPosition);
            ViewGroup root = (ViewGroup) (binding.getRoot());
            setSelect(root, bean != null);
            binding.setVariable(BR.text, mSelectNumbers.get(adapterPosition));
            binding.setVariable(BR.media, item.entity);
            binding.executePendingBindings();
        }
    }

    /**
     * Toggles one item. Selecting adds it, walks back to the nearest header, then scans forward
     * through that group; if every item up to the next header or the list end is selected, the
     * header is marked fully selected. For example, with a header at 3 and items 4 to 6 where 4
     * and 6 are already chosen, selecting 5 leaves i at 3, checks 4, 5 and 6, and adds 3.
     * Deselecting removes the item and unmarks the nearest header above it.
     */
    public void setSelect(int adapterPosition) {
        mSelectNumbers.clear();
        SelectMediaEntity bean = mSelectEntity.get(adapterPosition);
        if (bean == null) {
            mSelectEntity.put(adapterPosition, getItem(adapterPosition).entity);
            notifyItemChanged(adapterPosition);
            // headPos stays 0 when no header lies above, so a first group without a header is
            // recorded under position 0.
            int headPos = 0;
            int i = adapterPosition - 1;
            for (; i >= 0; i--) {
                if (getItem(i).header) {
                    headPos = i;
                    break;
                }
            }
            // the group is checked from just after its head, or from the start when there is no head
            boolean canSelAll = true;
            // The item just put into mSelectEntity counts as selected, so it needs no special case
            // in this scan.
            for (int size = getValidData().size(); ++i < size; ) {
                if (getItem(i).header) {//一组结束
                    break;
                } else if (mSelectEntity.get(i) == null) {
                    canSelAll = false;
                    break;
                }
            }
            if (canSelAll) {
                mSelectAllPos.add(headPos);
                notifyItemChanged(headPos);
            }
        } else {
            mSelectEntity.remove(adapterPosition);
            notifyItemChanged(adapterPosition);
            for (int i = adapterPosition - 1; i >= 0; i--) {
                if (getItem(i).header) {
                    // This removes by Integer value; passing the int i would remove by index
                    // instead.
                    mSelectAllPos.remove(Integer.valueOf(i));
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Recurses through nested groups and sets the selected flag on leaf views only; container
     * views keep their own state.
     */
    private void setSelect(ViewGroup viewGroup, boolean isSelect) {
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
     * Marks every header and item in the list, skipping entities already stored under any
     * position. No row is notified here, so the views change only after a later notify.
     */
    public void setSelectAll() {
        int size = getValidData().size();
        for (int i = 0; i < size; i++) {
            MediaItem item = getItem(i);
            if (item.header) {
                if (!mSelectAllPos.contains(i)) {
                    mSelectAllPos.add(i);
                }
            } else {
                if (!mSelectEntity.containsValue(item.entity)) {
                    mSelectEntity.put(i, item.entity);
                }
            }
        }
    }


    /**
     * Toggles the group whose header is at pos. Each do-while starts at pos + 1 and stops before
     * the next header or at the list end; for example, with headers at 0 and 3 in a list of 4, it
     * touches 1 and 2. The item after pos is read without a bound check, so pos must be a header
     * followed by at least one item.
     */
    public void setSelectAll(int pos) {
        int size = getValidData().size();
        if (!mSelectAllPos.contains(pos)) {
            mSelectAllPos.add(pos);
            int i = pos;
            do {
                i++;
                mSelectEntity.put(i, getItem(i).entity);
                notifyItemChanged(i);
            } while (i + 1 < size && !getItem(i + 1).header);
        } else {
            mSelectAllPos.remove(Integer.valueOf(pos));
            int i = pos;
            do {
                i++;
                mSelectEntity.remove(i);
                notifyItemChanged(i);
            } while (i + 1 < size && !getItem(i + 1).header);
        }
        notifyItemChanged(pos);
    }

    public boolean isSelect(int adapterPosition) {
        return mSelectEntity.get(adapterPosition) != null;
    }

    public boolean isSelectAll(int adapterPosition) {
        return mSelectAllPos.contains(adapterPosition);
    }

    /**
     * Counts selected items only, because headers are tracked separately in mSelectAllPos.
     */
    public int selSize() {
        return mSelectEntity.size();
    }

    public void setEdit(boolean canEdit) {
        isEdit = canEdit;
        // A full refresh is needed because every row's select mark and every header's select-all
        // mark depend on edit mode.
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean toggleEditMode() {
        setEdit(!isEdit);
        return isEdit;
    }

    public void clear() {
        // Entries are copied first so that removing from the map does not break the loop; each
        // affected row is redrawn.
        for (Map.Entry<Integer, SelectMediaEntity> e : new ArrayList<>(mSelectEntity.entrySet())) {
            mSelectEntity.remove(e.getKey());
            notifyItemChanged(e.getKey());
        }
        // remove(pos) receives an Integer here, so it removes by value.
        for (Integer pos : new ArrayList<>(mSelectAllPos)) {
            mSelectAllPos.remove(pos);
            notifyItemChanged(pos);
        }
    }

    /**
     * Returns a new list in selection order, so the caller may change it without touching the
     * adapter's state.
     */
    public ArrayList<SelectMediaEntity> getSelectData() {
        return new ArrayList<>(mSelectEntity.values());
    }

}
