/*
 * Extends the alarm store adapter with the card-level calls, forwarding port and entity alarm
 * status requests to the wrapped ICardAlarmStore. Before enabling port alarms it unwraps an
 * OldModuleModelAdapter so the wrapped store receives the model returned by getOldModel.
 */
package sellatix.cms.model.ftg.event;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.ICardAlarmStore;
import sellatix.cms.model.ftg.OldModuleModelAdapter;

public class OldCardAlarmStoreAdapter extends OldAlarmStoreAdapter implements ICardAlarmStore {

    public OldCardAlarmStoreAdapter(ICardAlarmStore oldStore) {
        super(oldStore);
    }

    /**
     * The cast holds because the only constructor accepts an ICardAlarmStore.
     */
    ICardAlarmStore getOldCardAlarmStore() {
        return (ICardAlarmStore) getOldAlarmStore();
    }

    /**
     * Any other module model, including null, is passed on unchanged.
     */
    public void enablePortAlarmsStatus(IModuleModel xcCardModel) {
        if (xcCardModel instanceof OldModuleModelAdapter)
            xcCardModel = ((OldModuleModelAdapter) xcCardModel).getOldModel();
        getOldCardAlarmStore().enablePortAlarmsStatus(xcCardModel);
    }

    public IAlarmStatus getEntityAlarmStatus(IEntityModel _obj) {
        // The entity is passed as given; only module models are unwrapped.
        return getOldCardAlarmStore().getEntityAlarmStatus(_obj);
    }

    public IAlarmStatus getPortAlarmStatus(int port, int direction) {
        return getOldCardAlarmStore().getPortAlarmStatus(port, direction);
    }

    public void disablePortAlarmsStatus() {
        getOldCardAlarmStore().disablePortAlarmsStatus();
    }

}
