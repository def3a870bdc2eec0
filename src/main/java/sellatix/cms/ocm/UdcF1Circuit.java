/*
 * Circuit variant that carries a UDC rate. The rate comes from the circuit info when its type is
 * 0. It is written onto the source term just before that term is created. Whenever an accepted
 * term connection sits on a node offering the PROV_UDC_RATE feature, the rate is replaced by that
 * term's own rate. createOhTerm therefore relies on one of these paths having set the rate first.
 */
package sellatix.cms.ocm;

import sellatix.cms.model.Busy;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IOhCircuitInfo;
import sellatix.cms.model.IOhCircuitModel;
import sellatix.cms.model.IOhConnectionModel;
import sellatix.cms.model.IOhConnectionModels;
import sellatix.cms.model.IOhTerm;
import sellatix.cms.model.IOhTermModel;
import sellatix.cms.model.InvalidOhTerm;
import sellatix.cms.model.InvalidUdcRate;
import sellatix.cms.model.OhMaxConnections;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.UdcF1CircuitInfo;
import sellatix.cms.model.UdcRate;
import sellatix.cms.ncp.CircuitProvError;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

public class UdcF1Circuit extends OhCircuit {
  private static final SDebug db = new SDebug("UdcF1Circuit");
  
  private UdcRate udcRate; 
  
  public UdcF1Circuit(IOhCircuitInfo info) 
    throws AnnotatedException
  {
    super(info);
  }

  public UdcF1Circuit(IOhConnectionModel udcF1ConnectionModel) {
    super(udcF1ConnectionModel);
  }
  
  public UdcF1Circuit(IOhCircuitModel udcF1CircuitModel) {
    super(udcF1CircuitModel);
  }

  /**
   * The cast assumes type 0 info is a UdcF1CircuitInfo; for any other type the rate keeps whatever
   * value it already had.
   */
  protected void createOhCircuitInfoIfce(IOhCircuitInfo info) 
      throws CircuitProvError
  {
      if (info.getCircuitType() == 0) {
          udcRate = ((UdcF1CircuitInfo) info).getPortRate();
      } 
      
      if (db.on()) db.println("creating udc_f1 circuit info ifce, rate: " + udcRate);
      super.createOhCircuitInfoIfce(info);
  }
  
  protected IOhConnectionModel 
    createOhTerm(IOhConnectionModels connectionModels, IOhTerm termSrc) 
      throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, 
        InvalidUdcRate, ProvisionError
  {
    // The rate index goes onto the source term before creation, so the connection models create
    // the term with the circuit's rate.
    termSrc.setUdcRate(udcRate.getIndex());
    return connectionModels.createOhTerm(getCircuitId(), termSrc);
  }
    

  /**
   * The rate changes only when the parent accepts the connection and it is a term model on a node
   * providing the rate feature.
   */
  protected boolean addConnection(IOhConnectionModel ohConnectionModel) {
    boolean result = super.addConnection(ohConnectionModel);
    if (result) {
      if (ohConnectionModel instanceof IOhTermModel) {
        if (Feature.provides(ohConnectionModel.getNodeModel(),
          Feature.PROV_UDC_RATE)) 
        {
          // term provides UDC Rate - so let's update the current circuit
          // UDC rate
          udcRate = UdcRate.getUdcRateObj(((IOhTermModel) 
              ohConnectionModel).getUdcRate());
        }
      } 
    }
    return result;
  }
  
  public UdcRate getUdcRate() {
    return udcRate;
  }
}
