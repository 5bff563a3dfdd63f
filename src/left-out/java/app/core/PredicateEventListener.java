/*
 * Event receiver that hides a PostImageExtractor's popup when an optional predicate accepts the
 * event; with a null predicate, every event hides it.
 */
package app.core;

import events.Event;
import events.EventReceiver;

import functions.LogClickHandler;

import text.Subscription;

public final class PredicateEventListener implements EventReceiver {
    public final PostImageExtractor owner;
    public final LogClickHandler predicate;

    public PredicateEventListener(PostImageExtractor postImageExtractor, LogClickHandler logClickHandler) {
        this.owner = postImageExtractor;
        this.predicate = logClickHandler;
    }

    @Override
    public final void onReceive(Event event, Subscription subscription) {
        boolean accepted;
        PostImageExtractor postImageExtractor = this.owner;
        LogClickHandler logClickHandler = this.predicate;
        if (logClickHandler != null) {
            postImageExtractor.getClass();
            // The predicate must return a Boolean: a null result throws on unboxing, and any other
            // type fails the cast.
            accepted = ((Boolean) logClickHandler.invoke(event)).booleanValue();
        } else {
            accepted = true;
        }
        if (accepted) {
            postImageExtractor.hide();
        }
    }
}
