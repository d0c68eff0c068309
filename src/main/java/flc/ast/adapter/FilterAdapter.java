/*
 * Fills each filter row from a FilterBean: a drawable resource when getPic is non-zero, otherwise
 * a solid swatch parsed from its colour text, then its name and whether it is the highlighted row.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.picEdit.FilterBean;

import moguyun.shipin.android.R;

/** The filter list of the filter tool: the filter's picture or colour, its name, the selected one marked. */
public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {
    /**
     * Only read by convert; changing it redraws nothing until the affected rows are bound again.
     */
    public int selectedPosition = 0;

    public FilterAdapter() {
        super(R.layout.item_pic_filter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterBean item) {
        ImageView image = holder.getView(R.id.ivPicFilter);
        if (item.getPic() != 0) {
            image.setImageResource(item.getPic());
        } else {
            // Color.parseColor throws IllegalArgumentException on malformed text, so a bean
            // without a picture needs a valid colour such as "#FF0000".
            image.setImageDrawable(new ColorDrawable(Color.parseColor(item.getColor())));
        }
        holder.setText(R.id.tvPicFilterName, item.getName());
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
