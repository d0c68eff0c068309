/*
 * Observer for frame extraction whose only effect is storing the subscription's Disposable in the
 * view's disposable field; items, errors and completion are ignored.
 */
package app.clip;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExtractObserver implements Observer<String> {
    public final ClipView view;

    public ExtractObserver(ClipView view) {
        super();
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Runs before any item arrives and replaces whatever Disposable the view held before.
        view.disposable = d;
    }

    @Override
    public void onNext(String value) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
