// Stand-in for the stark SDK's StkProviderMultiAdapter: a BRVAH 3 provider adapter whose items take the type of the
// first provider unless getDefItemViewType is overridden. The stark one mixes ad cells into grids (span count given
// to the constructor); no ads here, so getValidData() is the data itself.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int mDefType = -1;

    public StkProviderMultiAdapter() {
    }

    public StkProviderMultiAdapter(int spanCount) {
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        if (mDefType == -1) mDefType = provider.getItemViewType();
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mDefType;
    }

    /** The items, without any placeholder cells. */
    public List<T> getValidData() {
        return getData();
    }
}
