// Stand-in for Retrofit's RxJava2CallAdapterFactory: a call becomes an Observable that makes it once.
package retrofit2.adapter.rxjava2;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public class RxJava2CallAdapterFactory {

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    public <T> Observable<T> adapt(Callable<T> call) {
        return Observable.fromCallable(call);
    }
}
