// Stands in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2): request(...) emits true when every permission is
// granted, checking first and otherwise asking the user through the Activity (a headless fragment receives the
// answer), then completes.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Each ask here starts its own system request, keyed by the emitter's index in the fragment's
 * list. The library instead lets concurrent requests for one permission share a single pending
 * answer.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager manager = activity.getFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.ask(missing.toArray(new String[0]), emitter);
        });
    }

    /** Asks for permissions and hands each answer to the emitter that asked; one request code per ask. */
    public static class RequestFragment extends Fragment {
        private final List<ObservableEmitter<Boolean>> waiting = new ArrayList<>();

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            waiting.add(emitter);
            requestPermissions(permissions, waiting.size() - 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode < 0 || requestCode >= waiting.size() || waiting.get(requestCode) == null) return;
            ObservableEmitter<Boolean> emitter = waiting.set(requestCode, null);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
