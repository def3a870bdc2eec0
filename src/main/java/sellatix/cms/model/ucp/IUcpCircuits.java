/*
 * Declares how a node's UCP circuit origins and terminations are created, fetched by index and
 * listed. Both creation calls take a circuit id, object index, TNA address, circuit size, label
 * and state, and name in their throws clauses the cases of an id or label still in use, no room
 * for more, and invalid parameters.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.model.CircuitIdStillInUse;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IModel;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.LabelInUse;
import sellatix.cms.model.NoMoreCircuitOrigins;
import sellatix.cms.model.NoMoreCircuitTerminations;
import sellatix.cms.model.NoSuchCircuitOrigin;
import sellatix.cms.model.NoSuchCircuitTermination;

/**
 * The UCP circuit origins and terminations of a node.
 */
public interface IUcpCircuits extends IModel {

    /**
     * Unlike a termination, an origin also takes the receive CTP settings, an egress label and a
     * direction.
     */
    public IUcpCircuitOriginModel createCircuitOrigin(ICircuitId circuitId, int objIndex,
            ITnaAddr tnaAddr, int ucpCircuitSize, boolean rxCtpProcessing, short rxCtpPort,
            short rxCtpIndex, ILabel label, IEgressLabel egressLabel, short direction, int state)
        throws CircuitIdStillInUse, LabelInUse, NoMoreCircuitOrigins, InvalidParams;

    /**
     * An index with no origin is reported through NoSuchCircuitOrigin, as declared.
     */
    public IUcpCircuitOriginModel getCircuitOriginByIndex(int index) throws NoSuchCircuitOrigin;

    public IUcpCircuitOriginModel[] getCircuitOriginList();

    public IUcpCircuitTerminationModel createCircuitTermination(ICircuitId circuitId, int objIndex,
            ITnaAddr tnaAddr, int ucpCircuitSize, ILabel label, int state)
        throws CircuitIdStillInUse, LabelInUse, NoMoreCircuitTerminations, InvalidParams;

    public IUcpCircuitTerminationModel getCircuitTerminationByIndex(int index)
        throws NoSuchCircuitTermination;

    public IUcpCircuitTerminationModel[] getCircuitTerminationList();
}
