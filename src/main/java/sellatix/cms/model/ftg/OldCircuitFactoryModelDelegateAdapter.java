/*
 * Wraps a circuit factory model in a DelegatingModel. Circuits listed or created through it come
 * back as OldCircuitModelAdapter objects bound to the same node model adapter, and looking a
 * circuit up by id throws DeprecatedMethodCalled.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CouldNotGenerateUniqueId;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.ICircuitFactoryModel;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitInfo;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.IdAlreadyPresent;
import sellatix.cms.model.InvalidCircuitInfoParameters;
import sellatix.cms.model.InvalidCircuitName;

public class OldCircuitFactoryModelDelegateAdapter extends DelegatingModel
    implements ICircuitFactoryModel {
  
  public OldCircuitFactoryModelDelegateAdapter(ICircuitFactoryModel delegate,OldNodeModelDelegateAdapter adapter) {
    super(delegate,adapter);
  }
  
  ICircuitFactoryModel getOldModel() {
    return (ICircuitFactoryModel)getOldIModel();
  }
  
  /**
   * The adapter compares equal to whatever its wrapped model accepts, and hashCode takes the
   * wrapped model's hash to go with that.
   */
  public boolean equals(Object o) {
    return getOldModel().equals(o) || super.equals(o);
  }
  
  public int hashCode() {
    return getOldModel().hashCode();
  }
  
  public ICircuitModel getCircuitModelById(ICircuitId circuitId) {
    throw new DeprecatedMethodCalled("FTG deprecated ICircuitFactoryModel.getCircuitModelById(ICircuitId)");
  }
  
  /**
   * Wraps each circuit, in order, into a new array of the same length; an empty array gives an
   * empty array.
   */
  public ICircuitModel[] getCircuits() {
    ICircuitModel[] cm = getOldModel().getCircuits();
    OldCircuitModelAdapter[] nmcm = new OldCircuitModelAdapter[cm.length];
    for(int i = 0;i < cm.length;i++) {
      nmcm[i] = new OldCircuitModelAdapter(cm[i],getNodeModelAdapter());
    }
    return nmcm;
  }
  
  public ICircuitModel createCircuit(ICircuitInfo ci) throws
      InvalidCircuitInfoParameters,InvalidCircuitName,
      CouldNotGenerateUniqueId,AbstractCmsIOException,IdAlreadyPresent {
    // A null from the wrapped factory is returned as null rather than wrapped, and the factory's
    // checked exceptions pass straight through.
    ICircuitModel cm = getOldModel().createCircuit(ci);
    if(cm == null) {
      return null;
    } else {
      return new OldCircuitModelAdapter(cm,getNodeModelAdapter());
    }
  }
  
  public void dispose() {
    getOldModel().dispose();
  }
}
