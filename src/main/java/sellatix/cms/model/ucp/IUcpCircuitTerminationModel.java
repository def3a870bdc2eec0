package sellatix.cms.model.ucp;

import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IModel;
import sellatix.cms.model.NoSuchCircuitTermination;

/**
 * The termination end of a UCP circuit on a node.
 */
public interface IUcpCircuitTerminationModel extends IModel {

    public ICircuitId getCircuitId();

    public void setCircuitId(ICircuitId circuitId);

    public int getCktSize();

    public ILabel getLabel();

    public int getCircuitState();

    public int getTerminationInterface();

    public ITnaAddr getOriginTna();

    public void delete() throws NoSuchCircuitTermination;
}
