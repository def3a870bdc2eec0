package sellatix.cms.model;

import java.util.Observable;

public interface IOhCircuitFactoryModel extends IModel
{
    public IOhCircuitModel createOhCircuit(IOhCircuitInfo ohCkt) throws InvalidCircuitInfoParameters, CouldNotGenerateUniqueId, IdAlreadyPresent, AbstractCmsIOException;
    public IOhCircuitModel[] getOhCircuits();
}
