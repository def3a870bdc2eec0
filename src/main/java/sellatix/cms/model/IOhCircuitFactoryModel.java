package sellatix.cms.model;

import java.util.Observable;

/**
 * Creates the overhead circuits of a node and lists them.
 */
public interface IOhCircuitFactoryModel extends IModel
{
    /**
     * Creation can fail on bad info, on id generation, on a duplicate id, or on IO.
     */
    public IOhCircuitModel createOhCircuit(IOhCircuitInfo ohCkt) throws InvalidCircuitInfoParameters, CouldNotGenerateUniqueId, IdAlreadyPresent, AbstractCmsIOException;
    public IOhCircuitModel[] getOhCircuits();
}
