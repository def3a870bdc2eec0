/*
 * Treats two events as correlated when they come from the same node and match on condition, entity
 * type and index. Node identity uses numeric ids when both are known and host names otherwise.
 */
package sellatix.cms.model.event;

public class SimpleAlarmCorrelator implements AlarmCorrelator {

    public boolean areCorrelated (EventInfo a, EventInfo b) {

        boolean rc = true;

        int a_node_id = a.getNodeId();
        int b_node_id = b.getNodeId();
        // An id of -1 on either side switches the comparison to host names; for example, ids 5 and
        // -1 compare the host names, and ids 5 and 7 give false without checking them.
        if (a_node_id != -1 && b_node_id != -1) 
        {
            rc = a_node_id == b_node_id;
        }
        else 
        {
            rc = a.getNodeHostName().equals(b.getNodeHostName());
        }
        // Each later check can only turn a true result to false, so all four criteria must hold.
        rc = rc && a.getCondition()== b.getCondition();
        rc = rc && a.getEntityType()==b.getEntityType();
        rc = rc && a.getIndex() == b.getIndex();
        return rc;
    }
}
