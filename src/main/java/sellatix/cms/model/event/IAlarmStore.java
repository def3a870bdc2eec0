package sellatix.cms.model.event;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * A store of the alarms of a node or of the network, with a count of the active ones by severity.
 */
public interface IAlarmStore extends IEventStore {

    /**
     * Commands a store passes on to its observers and takes from them: remove the cleared alarms,
     * or synchronize (flush) the store. Negative, so they are told apart from node ids.
     */
    public static final Integer DELETE_CLEARED_ALARM_BUTTON = Integer.valueOf(-1);
    /**
     * Compare with equals. == only holds because Integer.valueOf caches small values.
     */
    public static final Integer SYNC_ALARM_BUTTON = Integer.valueOf(-2);

    public void removeClearedAlarms();

    public void flushAlarmStore();

    public IAlarmStatus getAlarmStatus();

    /** The stored alarms of the given condition type. */
    public ArrayList getAlarmByCondition(int conditionType);

    public void addAlarmStatusObserver(Observer o);

    public void deleteAlarmStatusObserver(Observer o);

    public Observable getAlarmStatusObservable();

    public ICardAlarmStore getCardAlarmStore(int slot);

    public ICardAlarmStore getCardAlarmStore(int slot, int type);

    public boolean isAutoDeleteCleared();

    public void setAutoDeleteCleared(boolean autoDelete);
}
