/*
 * Shows a list of SelectMediaEntity items in one row layout. The constructor registers a single
 * provider of view type 1, and that provider binds each item into the row's data binding as its
 * media variable.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import moguyun.shipin.android.BR;
import moguyun.shipin.android.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class BottomSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public BottomSelectAdapter() {
        addItemProvider(new BottomSelectProvider());
    }

    public class BottomSelectProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_select_bottom;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            SelectMediaEntity bean = (SelectMediaEntity) o;
            // DataBindingUtil.bind returns null when the row layout is not a data-binding layout,
            // and then the row is left unbound; executePendingBindings applies the value at once
            // rather than on the next frame.
            ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
            if (binding != null) {
                binding.setVariable(BR.media, bean);
                binding.executePendingBindings();
            }
        }
    }

}
