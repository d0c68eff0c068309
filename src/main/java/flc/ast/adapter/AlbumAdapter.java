/*
 * Data-binding list adapter for AlbumEntity items, where items with id -1 stand for the add and
 * more entries. The view type picks the layout: the add entry uses its own layout, while albums
 * and the more entry share the content layout. The two that share it differ in label, date line
 * and edit icon.
 */
package flc.ast.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.AlbumEntity;
import flc.ast.databinding.ItemAlbumContentBinding;

import moguyun.shipin.android.BR;
import moguyun.shipin.android.R;

/** Albums of one type: 2002 the new-album entry (first id -1 item), 2001 the "more" entry (a later id -1 item). */
public class AlbumAdapter extends BaseQuickAdapter<AlbumEntity, BaseViewHolder> {
    public static final int TYPE_ALBUM = 0, TYPE_MORE = 2001, TYPE_ADD = 2002;

    public AlbumAdapter() {
        super(R.layout.item_album_content);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Any id other than -1 is a real album. For -1, position 0 is the add entry and any other
        // position is more, so [-1, a, b, -1] gives ADD, ALBUM, ALBUM, MORE.
        if (getItem(position).id != -1) {
            return TYPE_ALBUM;
        }
        return position == 0 ? TYPE_ADD : TYPE_MORE;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == TYPE_ADD ? R.layout.item_album_add : R.layout.item_album_content);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AlbumEntity item) {
        // Returns the row's binding, or null when the layout has none, in which case the row is
        // left as inflated.
        ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) {
            return;
        }
        binding.setVariable(BR.item, item);
        // The bindings run now, so the setText calls below override them instead of being
        // overwritten later.
        binding.executePendingBindings();
        if (binding instanceof ItemAlbumContentBinding) {
            ItemAlbumContentBinding content = (ItemAlbumContentBinding) binding;
            boolean more = holder.getItemViewType() == TYPE_MORE;
            // Every item shown in this layout needs a valid drawable id in coverRes.
            content.imageView.setImageResource(item.coverRes);
            if (more) {
                content.labelText.setText(R.string.more); // the binding shows the album's name
            } else {
                content.detailText.setText(TimeUtils.millis2String(item.creationTime, "yyyy-MM-dd"));
            }
            // Sets the visibility both ways, so a recycled row never keeps the hidden date or edit
            // icon of an earlier more entry.
            content.detailText.setVisibility(more ? View.GONE : View.VISIBLE);
            holder.setGone(R.id.ivAlbumEdit, more);
        }
    }
}
