/*
 * Supplies computation, io and UI RxJava schedulers, plus a transformer that applies them to an
 * Observable.
 */
package com.yy.givehappy.network.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    <T> ObservableTransformer<T, T> applySchedulers();
}
