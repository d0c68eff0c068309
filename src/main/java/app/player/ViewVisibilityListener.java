/*
 * Callback told when a view should be shown or hidden.
 */
package app.player;

import android.view.View;

public interface ViewVisibilityListener {

    void onViewVisibilityChanged(View view, boolean show);

}
