// Stand-in for RxJava's Observable, handing on to io.reactivex.Observable.
package a.a;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import a.a.f.a_2;

public class e_2<T> {

    private final Observable<T> observable;

    public e_2(Observable<T> observable) {
        this.observable = observable;
    }

    // subscribeOn
    public e_2<T> b(Scheduler scheduler) {
        return new e_2<>(observable.subscribeOn(scheduler));
    }

    // observeOn
    public e_2<T> a(Scheduler scheduler) {
        return new e_2<>(observable.observeOn(scheduler));
    }

    // subscribe
    public void b(a_2 observer) {
        observable.subscribe(observer);
    }

    // subscribeWith
    public a_2 c(a_2 observer) {
        return observable.subscribeWith(observer);
    }
}
