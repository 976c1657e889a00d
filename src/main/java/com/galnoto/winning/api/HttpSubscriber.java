/*
 * Base RxJava subscriber that makes completion a no-op and logs failures, so most callers only
 * write onNext.
 */
package com.galnoto.winning.api;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber for ApiEngine's observables. A failure, such as the server's refusal, is logged with
 * its message; a screen that shows it overrides onError.
 */
public abstract class HttpSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Concatenating with the empty string turns a null message into the text null instead of
        // passing null.
        Log.e("HttpSubscriber", "" + e.getMessage());
    }
}
