/*
 * Supplies a transformer for compose: the upstream subscribes on RxJava's io scheduler, keeping
 * blocking network work off the main thread, and results are delivered on the Android main thread
 * for UI updates.
 */
package com.drasaren.app.http;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 线程切换：io线程请求，主线程回调
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applyObservableSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
