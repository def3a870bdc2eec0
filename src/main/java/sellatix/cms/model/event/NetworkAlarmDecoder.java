package sellatix.cms.model.event;

import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.event.IAlarmDecoder;

/**
 * Network-level condition codes start at 1024 and index CTCconditionLabels from 0, e.g. code 1026
 * reads row 2.
 */
public class NetworkAlarmDecoder implements IAlarmDecoder {
    /**
     * Conditions the client itself raises for a node, by code minus 1024: condition code, then
     * description. 1026 and 1027 are not raised by this client.
     */
    public static final String[][] CTCconditionLabels = {
        {"AUTH-FAIL", "Login to the node failed authentication"},
        {"INCOMPATIBLE-SW", "The node's software is incompatible with this client"},
        {"UNUSED-1026", "Condition 1026 (not raised by this client)"},
        {"UNUSED-1027", "Condition 1027 (not raised by this client)"},
        {"DISCONNECTED", "The node is disconnected from this client"},
    };

    public String getCondCode(INodeModel nodeModel, EventInfo event) {
        int condCode = event.getCondition();
        // Kept when the code is below 1024 or outside the table, e.g. 5 gives "??? 5".
        String cond = "??? " + condCode;
        try {
            // network-level conditions start at 1024
            if (condCode >= 1024)
                cond = CTCconditionLabels[condCode - 1024][0];
        } catch (Exception e) {
            // should never happen
        }

        return cond;
    }

    public String getCondDesc(INodeModel nodeModel, EventInfo event) {
        int condCode = event.getCondition();
        String cond = "??? " + condCode;

        try {
            // network-level conditions start at 1024
            if (condCode >= 1024)
                cond = CTCconditionLabels[condCode - 1024][1];
        } catch (Exception e) {
            // should never happen
        }

        return cond;
    }

    /*
     * Looks up a condition label from the code alone, without a node model.
     */
    public String getConditionCode(int condCode) {
        // Reads column 1, the same column getCondDesc uses, not the column getCondCode uses.
        String cond = "??? " + condCode;
        try {
            // network-level conditions start at 1024
            if (condCode >= 1024)
                cond = CTCconditionLabels[condCode - 1024][1];
        } catch (Exception e) {
            // should never happen
        }
        return cond;
    }
}
