package sellatix.cms.model;

import java.util.Observable;

/**
 * Creates the circuits of a node and lists them.
 */
public interface ICircuitFactoryModel extends IModel
{
    /**
     * Creation can fail on bad data, on id generation, on a duplicate id, on a bad name or on I/O.
     */
    public ICircuitModel createCircuit(ICircuitInfo c) throws InvalidCircuitInfoParameters, CouldNotGenerateUniqueId, IdAlreadyPresent, InvalidCircuitName, AbstractCmsIOException;
    public ICircuitModel[] getCircuits();
}
