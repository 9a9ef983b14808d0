package com.quavetia.commonlibrary.rx.bus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. An event is a code plus a payload; a subscriber asks for one code and one
 * payload type and receives only the events posted after it subscribed that match both. post,
 * send, sendEvent, track and trackAction are the same call (the callers use all five names).
 */
public class ActionTracker {

    private static volatile ActionTracker instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static ActionTracker getInstance() {
        if (instance == null) {
            synchronized (ActionTracker.class) {
                if (instance == null) {
                    instance = new ActionTracker();
                }
            }
        }
        return instance;
    }

    public static ActionTracker getDefault() {
        return getInstance();
    }

    public void post(int code, Object value) {
        bus.onNext(new Event(code, value));
    }

    /** An event without payload: it reaches no typed subscriber, since a missing value has no type. */
    public void post(int code) {
        post(code, null);
    }

    public void send(int code, Object value) {
        post(code, value);
    }

    public void sendEvent(int code, Object value) {
        post(code, value);
    }

    public void track(int code, Object value) {
        post(code, value);
    }

    public void trackAction(int code, Object value) {
        post(code, value);
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> type) {
        return bus.ofType(Event.class).filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) {
                return event.code == code && type.isInstance(event.value);
            }
        }).map(new Function<Event, T>() {
            @Override
            public T apply(Event event) {
                return type.cast(event.value);
            }
        });
    }

    public <T> Observable<T> observe(int code, Class<T> type) {
        return toObservable(code, type);
    }

    private static final class Event {
        final int code;
        final Object value;

        Event(int code, Object value) {
            this.code = code;
            this.value = value;
        }
    }
}
