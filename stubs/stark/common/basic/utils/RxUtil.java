// Stand-in for the stark SDK's RxUtil: doBackground on an io thread, accept on the main thread.
// Values travel boxed, so a callback may emit null and still get accept(null).
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    @SuppressWarnings("unchecked")
    public static <T> Disposable create(Callback<T> callback) {
        return Observable.<Object[]>create(e -> callback.doBackground(new BoxEmitter<>(e)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(box -> callback.accept((T) box[0]), Throwable::printStackTrace);
    }

    private static final class BoxEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<Object[]> mBox;

        BoxEmitter(ObservableEmitter<Object[]> box) {
            mBox = box;
        }

        @Override
        public void onNext(T value) {
            mBox.onNext(new Object[]{value});
        }

        @Override
        public void onError(@NonNull Throwable error) {
            mBox.onError(error);
        }

        @Override
        public void onComplete() {
            mBox.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            mBox.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            mBox.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return mBox.isDisposed();
        }

        @NonNull
        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(@NonNull Throwable t) {
            return mBox.tryOnError(t);
        }
    }
}
