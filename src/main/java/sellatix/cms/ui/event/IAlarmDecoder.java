package sellatix.cms.ui.event;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.event.EventInfo;

/**
 * Turns the condition of an alarm or event into the code and the description shown in the
 * alarm, condition and history tables.
 */
public interface IAlarmDecoder {

    /** @return the condition code of the event, e.g. "LOS" */
    String getCondCode(INodeModel nodeModel, EventInfo event);

    /** @return the description of the event's condition */
    String getCondDesc(INodeModel nodeModel, EventInfo event);

    /** @return the condition code of a condition number */
    String getConditionCode(int condCode);
}
