package com.valvatro.wowcolourshelf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.valvatro.backend.Backend;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.wowcolourshelf.base.http.API;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.InitTaskComponent;
import com.valvatro.wowcolourshelf.login.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Test helper: the backend replacement started in-process, the app's network setting pointed at it and the
 * app's own initialisation run again (as on the next start after the debug environment pick), a user logged in
 * through the real login call, activities launched, network replies awaited and the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestCase {
    protected Backend backend;
    protected CustomApplication app;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        // UMeng push binds its service from background threads, from the app's first start on. As on a device,
        // the connection names the service and unbinding does not call onServiceDisconnected (Robolectric
        // would, and the SDK unbinds again). Set before the application starts (it is created lazily).
        Object services = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        Method named = ShadowInstrumentation.class.getDeclaredMethod("setComponentNameAndServiceForBindService", ComponentName.class, IBinder.class);
        named.setAccessible(true);
        named.invoke(services, new ComponentName("com.valvatro.wowcolourshelf", "com.taobao.accs.ChannelService"), null);
        Method unbind = ShadowInstrumentation.class.getDeclaredMethod("setUnbindServiceCallsOnServiceDisconnected", boolean.class);
        unbind.setAccessible(true);
        unbind.invoke(services, false);
        // a device's external storage is mounted: the app's files go under Robolectric's own folders
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // and a status bar takes the top of the screen (Robolectric shows none unless told, in a class it keeps to itself)
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        Method statusBar = systemUi.getDeclaredMethod("setStatusBarBehavior", Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"));
        statusBar.setAccessible(true);
        Field standard = systemUi.getDeclaredField("STANDARD_STATUS_BAR");
        standard.setAccessible(true);
        Method forDisplay = systemUi.getDeclaredMethod("systemUiForDefaultDisplay");
        forDisplay.setAccessible(true);
        statusBar.invoke(forDisplay.invoke(null), standard.get(null));
        app = (CustomApplication) RuntimeEnvironment.getApplication();
        freshStatics();
        SharedPreferUtil.setString("SP_MINISO", "KEY_NETWORK_ENV", backend.baseUrl());
        InitTaskComponent.getInstance(app).execute();
    }

    @After
    public void stopBackend() {
        // the next start of the app binds FileDownloader's service anew, as a new process does
        if (FileDownloadHelper.getAppContext() != null) FileDownloader.getImpl().unBindService();
        backend.stop();
    }

    /**
     * Each test is a new start of the app, but Robolectric keeps static fields from the test before: those the
     * app set at its first start get the values a new process would give them.
     */
    private void freshStatics() throws Exception {
        setStatic("com.valvatro.wowcolourshelf.component.InitTaskComponent", "sInitTaskComponent", null);
        setStatic("com.valvatro.minisolibrary.utils.SharedPreferUtil", "context", app);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        Field roots = Class.forName("android.support.v4.content.FileProvider").getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // FileDownloader's events for the main looper that a test before left undelivered (its looper is reset)
        Object station = Class.forName("com.liulishuo.filedownloader.FileDownloadMessageStation").getMethod("getImpl").invoke(null);
        for (String queue : new String[]{"waitingQueue", "disposingList"}) {
            Field f = station.getClass().getDeclaredField(queue);
            f.setAccessible(true);
            ((java.util.Collection<?>) f.get(station)).clear();
        }
    }

    private static void setStatic(String cls, String field, Object value) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * FileDownloader binds its declared download service; Robolectric starts no bound service by itself, so the
     * service's own binder is handed over for that intent, as the system does on a device.
     */
    protected void serveDownloadService() {
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        ServiceController<FileDownloadService.SeparateProcessService> service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind);
        looper(service::create);
        IBinder binder = service.get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
        // The service's process is the app's here, and so is FileDownloader's one message flow, which the service
        // took as its own on creation: the app's side takes it back, as the flow of its own process on a device.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /**
     * The server is out of reach while the work runs, until the app shows its request's failure; then it is back
     * at its address, started anew from its seed, and the user logs in again there.
     */
    protected void whileServerDown(String user, Runnable work) throws Exception {
        int port = backend.port(), toasts = ShadowToast.shownToastCount();
        backend.stop();
        work.run();
        await(() -> ShadowToast.shownToastCount() > toasts);
        backend = Backend.start(port);
        login(user, "123456");
    }

    /** Logs in through the app's login call and stores the user as LoginPresenter does. */
    protected UserBean login(String user, String password) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("username", user);
        body.put("password", com.valvatro.minisolibrary.utils.MD5Utils.getMD5(password));
        body.put("version", "1.4.0.0");
        API api = (API) com.valvatro.minisolibrary.http.HttpClient.getInstance().getMApi();
        BaseResponse<UserBean> res = api.login(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new com.google.gson.Gson().toJson(body))).execute().body();
        ConfigComponent.getInstance().loginSucc(res.getData());
        ConfigComponent.getInstance().setUserName(user);
        return res.getData();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        looper(controller::setup);
        idle();
        return controller.get();
    }

    /** Launches the next activity the app started (by its navigation) of this class; others are passed over. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
            assertTrue("no " + cls.getSimpleName() + " started", intent != null);
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(cls.getName()));
        return launch(cls, intent);
    }

    /** Clicks as a user does: ButterKnife's click listeners take the next click only after the looper ran. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        looper(() -> shadowOf(Looper.getMainLooper()).idle());
    }

    /** Runs work that runs the main looper; a stray UMeng callback (below) is passed over and the rest runs on. */
    protected static void looper(Runnable work) {
        for (int tries = 0; ; tries++) {
            try {
                work.run();
                return;
            } catch (NullPointerException e) {
                if (tries > 3 || !strayUMengCallback(e)) throw e;
                work = () -> shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /**
     * UMeng push's threads from an earlier test of this JVM (an earlier start of the app) may bind its service
     * before this test named it; Robolectric then connects with a null ComponentName, on which the SDK's callback
     * fails. Such a stray callback is passed over and the rest of the queued work runs on.
     */
    private static boolean strayUMengCallback(NullPointerException e) {
        return e.getStackTrace()[0].getClassName().startsWith("com.taobao.accs");
    }

    protected static void idleFor(long ms) {
        looper(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)));
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** await, moving the clock on so that frames and delayed messages (list layout, download events) run. */
    protected static void awaitFrames(BooleanSupplier condition) {
        await(() -> {
            idleFor(20);
            return condition.getAsBoolean();
        });
    }

    /** The shown TextView with this text under the view, else null. */
    protected static TextView shownText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = shownText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Clicks the shown text, or the nearest ancestor that takes clicks. */
    protected static void clickText(View root, String text) {
        View v = shownText(root, text);
        assertTrue(text + " not shown in " + texts(root), v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** The texts of the shown TextViews (buttons and edit fields included) under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && !(((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
