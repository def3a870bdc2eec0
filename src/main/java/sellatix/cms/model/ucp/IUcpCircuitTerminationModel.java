package sellatix.cms.model.ucp;

import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IModel;

/**
 * The termination end of a UCP circuit on a node.
 */
public interface IUcpCircuitTerminationModel extends IModel {

    public ICircuitId getCircuitId();

    public int getCktSize();

    public ILabel getLabel();

    /**
     * The interface on this node at which the circuit terminates.
     */
    public int getTerminationInterface();
}
