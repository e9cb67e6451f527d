/*
 * Keeps an app-wide clock that starts from the device time and advances one second per Timer tick.
 * Once a minute it posts that time on EventBus as a CycleTimeEvent. execute or startCountTime must
 * run before events flow. getNowTime may be called at any time and seeds the clock if it is still
 * 0.
 */
package com.valvatro.wowcolourshelf.component;

import com.valvatro.minisolibrary.component.IBaseComponent;
import com.valvatro.wowcolourshelf.eventBus.CycleTimeEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统时间管理类
 */

public class TimeComponent implements IBaseComponent {
    private static final long MIN_UNIT = 1000;
    private static final long CYCLE_VALUE = 1000 * 60;//1分钟执行一次
    private static TimeComponent instance;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * The timer thread and callers both read it, so it is volatile; writes happen under the
     * instance lock.
     */
    private volatile long now_time;
    /**
     * Milliseconds of ticks counted since the first start; a restart does not reset it, so the
     * minute cycle carries on.
     */
    private long period_total;//累计间隔值

    private TimeComponent() {
    }

    public static TimeComponent getInstance() {
        if (instance == null) {
            synchronized (TimeComponent.class) {
                if (instance == null) {
                    instance = new TimeComponent();
                }
            }
        }
        return instance;
    }

    @Override
    public void execute() {
        initSysTime();
    }

    //初始化系统时间
    private void initSysTime() {
        startCountTime();
    }

    //提供外部获取系统时间方法
    public synchronized long getNowTime() {
        if (now_time == 0) {
            now_time = System.currentTimeMillis();
        }
        return now_time;
    }

    public void startCountTime() {
        getNowTime();
        startTimer();
    }

    //执行通知给需求相关的事件
    private void sendListener() {
        CycleTimeEvent event = new CycleTimeEvent();
        event.nowTime = now_time;

        EventBus.getDefault().post(event);
    }

    //开启定时器
    private void startTimer() {
        // Cancelling first means a second start never leaves two timers adding to now_time.
        stopTimer();

        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The check comes before the increment and the delay is 0, so events go out on
                    // the ticks at 0, 60000, 120000 ms and so on, the first one immediately.
                    if (period_total % CYCLE_VALUE == 0) {
                        sendListener();
                    }

                    // Only the timer thread changes period_total, so it needs no lock.
                    period_total = period_total + MIN_UNIT;
                    synchronized (TimeComponent.this) {
                        now_time = now_time + MIN_UNIT;
                    }
                }
            };
        }

        timer.schedule(timerTask, 0, MIN_UNIT);
    }

    //停止定时器
    private void stopTimer() {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {

        }
    }
}
