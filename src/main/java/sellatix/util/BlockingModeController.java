package sellatix.util;

import java.util.Observable;

/**
 * Decides what an event that arrives while an ObservableManager is blocked means to its owner.
 * The returned state is handed back with the next blocked event and read by the owner when the
 * manager passes events again.
 */
public interface BlockingModeController {
    /**
     * previousState is the value this method returned for the last blocked event.
     */
    int processBlockedEvent(Observable observable, Object event, int previousState);
}
