package sellatix.cms.model.event;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;

/**
 * The alarm store of one card, which can also count the alarms of each of its ports.
 */
public interface ICardAlarmStore extends IAlarmStore {

    /** Starts counting alarms by port for the ports of the given card. */
    public void enablePortAlarmsStatus(IModuleModel cardModel);

    /**
     * Stops the per-port counting that enablePortAlarmsStatus started for the card.
     */
    public void disablePortAlarmsStatus();

    public IAlarmStatus getEntityAlarmStatus(IEntityModel entity);

    /**
     * The alarm status of one port of the card, in one direction.
     */
    public IAlarmStatus getPortAlarmStatus(int port, int direction);
}
