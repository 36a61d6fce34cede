// Stand-in for RxJava's DisposableObserver, handing on to io.reactivex.observers.DisposableObserver.
package a.a.f;

import io.reactivex.observers.DisposableObserver;

public abstract class a_2 extends DisposableObserver<Object> {

    // onNext
    public abstract void a_(Object value);

    // onError
    public abstract void a(Throwable error);

    // onComplete
    public abstract void b_();

    // dispose
    public final void a() {
        dispose();
    }

    @Override
    public final void onNext(Object value) {
        a_(value);
    }

    @Override
    public final void onError(Throwable error) {
        a(error);
    }

    @Override
    public final void onComplete() {
        b_();
    }
}
