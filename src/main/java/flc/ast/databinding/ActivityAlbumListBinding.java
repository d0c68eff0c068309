/*
 * Abstract binding for the album-list screen that holds two event containers and the list's
 * RecyclerView as final fields, filled once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityAlbumListBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final RecyclerView rvAlbumList;

    /**
     * Arguments map by position: the StkEvent1Container, then the StkEvent5Container, then the
     * RecyclerView.
     */
    public ActivityAlbumListBinding(
        Object obj, View view, int localFieldCount, StkEvent1Container stkEvent1Container,
        StkEvent5Container stkEvent5Container, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.event1Container = stkEvent1Container;
        this.event5Container = stkEvent5Container;
        this.rvAlbumList = recyclerView;
    }

}
