/*
 * Observable source for bitmap decoding: subscribe prepares bounds-only decode options and then
 * throws, so the stream ends in an error before emitting anything.
 */
package app.clip;

import android.graphics.BitmapFactory;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class BitmapDecodeTask implements ObservableOnSubscribe<String> {
    public BitmapDecodeTask(ClipView view, String id, int reqWidth, TrackInfo track) {

    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // An exception thrown from subscribe in an Observable.create source is passed to the
        // observer's onError.
        throw new RuntimeException("BitmapUtil : you have to call init(Context) method first.");
    }
}
