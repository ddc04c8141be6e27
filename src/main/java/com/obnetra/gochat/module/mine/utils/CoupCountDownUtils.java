/*
 * A countdown timer that, on each tick, writes the remaining days, hours and minutes as two-digit
 * text into three views. When it finishes, it posts a refresh event for either the daily or the
 * weekly couple ranking, chosen by isDay. The views are held weakly, and a tick cancels the timer
 * as soon as any of them is gone.
 */
package com.obnetra.gochat.module.mine.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CoupCountDownUtils extends CountDownTimer {
    /**
     * Weak references keep the timer from holding the views alive after their screen is released.
     */
    private WeakReference<TextView> tvDay;
    private WeakReference<TextView> tvHour;
    private WeakReference<TextView> tvMinute;

    private boolean isDay = false;

    public CoupCountDownUtils(boolean isDay, TextView tvDay, TextView tvHour, TextView tvMinute, long millisInFuture,
                              long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tvDay = new WeakReference<>(tvDay);
        this.tvHour = new WeakReference<>(tvHour);
        this.tvMinute = new WeakReference<>(tvMinute);
        this.isDay = isDay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stop counting once any of the views has been released
        if (tvDay.get() == null
                || tvHour.get() == null
                || tvMinute.get() == null) {
            cancel();
            return;
        }
        // Leftover seconds are dropped, not rounded. For example, 90,061,000 ms gives second 90061
        // and day 1; hour is (90061 - 86400) / 3600 = 1, and minute is (3661 - 3600) / 60 = 1, so
        // the views show "01", "01", "01".
        long second = millisUntilFinished / 1000;
        long day = second / 24 / 60 / 60;

        long hour = 0;
        if (day > 0) {
            hour = (second - day * 24 * 60 * 60) / 60 / 60;
        } else {
            hour = second / 60 / 60;
        }


        long minute = 0;
        if (day > 0) {
            minute = second - day * 24 * 60 * 60;
            if (hour > 0) {
                minute = minute - hour * 60 * 60;
            }
            minute = minute / 60;
        } else {
            if (hour > 0) {
                minute = second - hour * 60 * 60;
            } else {
                minute = second;
            }
            minute = minute / 60;
        }


        // Values under 10 get a leading zero, and three-digit day counts are shown in full.
        // onFinish does not touch the views, so the last tick's text stays on screen.
        if (day <= 0) {
            tvDay.get().setText("00");
        } else if (day < 10) {
            tvDay.get().setText("0" + day);
        } else {
            tvDay.get().setText(day + "");
        }

        if (hour <= 0) {
            tvHour.get().setText("00");
        } else if (hour < 10) {
            tvHour.get().setText("0" + hour);
        } else {
            tvHour.get().setText(hour + "");
        }

        if (minute <= 0) {
            tvMinute.get().setText("00");
        } else if (minute < 10) {
            tvMinute.get().setText("0" + minute);
        } else {
            tvMinute.get().setText(minute + "");
        }
    }

    @Override
    public void onFinish() {
        // A new plain Object is posted only as a signal to the matching ranking's event.
        if (isDay) {
            MineEventHelper.INSTANCE.refreshCoupleRankDayEvent().postValue(new Object());    //天榜
        } else {
            MineEventHelper.INSTANCE.refreshCoupleRankWeekEvent().postValue(new Object());    //周榜
        }
    }
}
