/*
 * Subscribes a request Observable with the threading the screens need and routes its answer or
 * error into a two-method callback. The returned Disposable is the caller's only handle for
 * cancelling.
 */
package com.sj33333.wisdomtown.ronggui.network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

public class NetWork {

    /** Runs the request on the io thread and answers on the main thread. */
    public <T> Disposable connect(Observable<T> observable, final OnConnectCallBack<T> callBack) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // A JSONException that the caller throws while parsing the answer is routed to
                    // onFailed, so a malformed body is reported the same way as a network error.
                    try {
                        callBack.onSuccess(t);
                    } catch (JSONException e) {
                        callBack.onFailed(e);
                    }
                }, callBack::onFailed);
    }

    public interface OnConnectCallBack<T> {
        void onSuccess(T t) throws JSONException;

        void onFailed(Throwable throwable);
    }
}
