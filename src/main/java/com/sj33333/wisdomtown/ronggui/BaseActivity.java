/*
 * Base for screens that need a layout, bound views, request tracking and runtime permissions.
 * onCreate inflates the subclass layout, binds ButterKnife fields, then calls intiView.
 * requestPermissons pairs each listener with a fresh request code, and onRequestPermissionsResult
 * looks that code up and reports one combined answer.
 */
package com.sj33333.wisdomtown.ronggui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

import butterknife.ButterKnife;

import com.sj33333.wisdomtown.ronggui.network.NetWork;
import com.sj33333.wisdomtown.ronggui.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected LoadingDialog loadingDialog;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected NetWork netWork = new NetWork();
    private final SparseArray<PermissionListener> permissionListeners = new SparseArray<>();
    private int lastRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // setContentView must come before ButterKnife.bind, and bind before intiView; in any other
        // order the bound fields are still null when subclasses use them.
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        intiView();
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending request so no callback touches this destroyed screen.
        compositeDisposable.clear();
        super.onDestroy();
    }

    protected abstract int setLayoutId();

    protected abstract void intiView();

    /** The listener hears true at once when all are granted, else after the system's answer. */
    public void requestPermissons(PermissionListener listener, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Codes count up 1, 2, 3, and the whole permissions array is requested, including
                // ones already granted.
                permissionListeners.put(++lastRequestCode, listener);
                ActivityCompat.requestPermissions(this, permissions, lastRequestCode);
                return;
            }
        }
        listener.onResult(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionListener listener = permissionListeners.get(requestCode);
        if (listener == null) {
            return;
        }
        // Removed before the call so each listener hears one answer; codes not in the map are
        // ignored above.
        permissionListeners.remove(requestCode);
        // An empty result, as when the dialog is dismissed, counts as denied; for [GRANTED,
        // DENIED] the loop ends with false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        listener.onResult(granted);
    }

    public interface PermissionListener {
        void onResult(boolean granted);
    }
}
