/*
 * Every post goes through one serialized PublishSubject, so onNext calls from several threads are
 * delivered one at a time. ofType filters that stream by class for each subscriber, and a
 * subscriber receives only events posted after it subscribes. register groups Subscriptions into
 * one CompositeSubscription per owner, keyed by the owner's equals and hashCode. unregister
 * removes that group and unsubscribes it, and an unknown owner does nothing. Both register and
 * unregister synchronize on the bus.
 */
package com.zalledex.pandamusicplayer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's event bus: what is posted goes to every current subscriber of its type. Owners
 * register their subscriptions so that unregister ends them all at once.
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Subject<Object, Object> events = new SerializedSubject<>(PublishSubject.create());
    private final Map<Object, CompositeSubscription> subscriptions = new HashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        events.onNext(event);
    }

    public <T> Observable<T> ofType(Class<T> type) {
        return events.ofType(type);
    }

    public synchronized void register(Object owner, Subscription subscription) {
        CompositeSubscription owned = subscriptions.get(owner);
        if (owned == null) {
            owned = new CompositeSubscription();
            subscriptions.put(owner, owned);
        }
        owned.add(subscription);
    }

    public synchronized void unregister(Object owner) {
        CompositeSubscription owned = subscriptions.remove(owner);
        if (owned != null) {
            owned.unsubscribe();
        }
    }
}
