package app.timer;

/** The ticks of TimerUtils.time: onNext for each tick, onAccept once the time is over. */
public interface CountdownCallback {
    void onNext(Object tick);

    void onAccept(Object tick);
}
