/*
 * Holds a MediaPlayer in LiveData, so observers that share this ViewModel receive the current
 * player.
 */
package flc.ast.fragment.videoEdit;

import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class VideoViewModel extends ViewModel {
    public final MutableLiveData<MediaPlayer> playerLiveData = new MutableLiveData<>();
}
