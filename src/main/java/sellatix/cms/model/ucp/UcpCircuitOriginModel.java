/*
 * Models one circuit origin on a node. Its fields are filled from an sCircuitOrigin at
 * construction and refreshed by updateLocal, which re-reads the record by index through
 * OriginInfo. delete and setCircuitId send changes to the node's circuit origins reference through
 * the DeleteOrigin and CktId inner classes. Each packs its arguments into an Object[], which the
 * matching setValue unpacks. The parent UcpCircuitOrigins container holds the model, and delete or
 * removeFromParent take it out again.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sTnaAddr;
import sellatix.cms.idl.UcpCircuits.sCircuitOrigin;
import sellatix.cms.idl.UcpCircuits.sEgressLabel;
import sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin;
import sellatix.cms.model.CircuitIdFactory;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.NoSuchCircuitOrigin;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class UcpCircuitOriginModel extends AbstractUcpCircuitModel implements IUcpCircuitOriginModel {
  private int nindex;
  private UcpCircuitOrigins parent;
  private int originIf;
  private sTnaAddr termTna;
  private short gpid;
  private short sla;
  private sEgressLabel egressLabel;
  private short tunnelId;
  private boolean concatenated;
  private DeleteOrigin deleteOrigin;
  private OriginInfo originInfo;
  private CktId cktId;
  
  public UcpCircuitOriginModel(NodeModelDelegate nmd,UcpCircuitOrigins parent,
      sCircuitOrigin ucpOrigin,SDebug db) {
    super(nmd,ucpOrigin.objIndex,ucpOrigin.circuitId,ucpOrigin.cktSize,
        ucpOrigin.state,ucpOrigin.label,nmd.getChildDebug(UcpCircuitOriginModel.class));
    // Copies the index that the superclass stored from objIndex; OriginInfo uses it to fetch this
    // origin's record.
    nindex = index;
    this.parent=parent;
    originIf = ucpOrigin.originInterface;
    termTna = ucpOrigin.termTna;
    gpid = ucpOrigin.gPid;
    sla = ucpOrigin.sla;
    egressLabel = ucpOrigin.egressLabel;
    tunnelId = ucpOrigin.tunnelId;
    concatenated = ucpOrigin.concatenated;
    deleteOrigin = 
        new DeleteOrigin(nmd,"UcpCircuitOriginModel::deleteOrigin");
    originInfo =
        new OriginInfo(nmd,"UcpCircuitOriginModel::originInfo");
    cktId = 
        new CktId(nmd,"UcpCircuitOriginModel::circuitId");
  }
  
  public int getOriginInterface() {
    return originIf;
  }
  
  public ITnaAddr getTerminationTna() {
    return TnaAddrFactory.getITnaAddr(termTna);
  }
  
  public short getGpid() {
    return gpid;
  }
  
  public short getSla() {
    return sla;
  }
  
  public IEgressLabel getEgressLabel() {
    return EgressLabelFactory.getIEgressLabel(egressLabel);
  }
  
  public short getTunnelId() {
    return tunnelId;
  }
  
  public boolean getConcatentated() {
    return concatenated;
  }
  
  protected ObjectType getObjectType () {
    return ObjectType.ObjectUcpOrigin;
  }
  
  /**
   * Does nothing when there is no parent or no node, so a detached model can call this without
   * effect.
   */
  protected void removeFromParent() {
    if((parent!=null) && (node!=null)) parent.remove(this);
  }
  
  /**
   * Every field is overwritten from one fresh read. If the origin no longer exists or the read
   * fails, the old values stay. super.updateLocal runs in every case, after the fields are set.
   */
  protected void updateLocal() {
    sCircuitOrigin ucpOrigin = null;
    try {
      ucpOrigin = (sCircuitOrigin)originInfo.get();
      circuitId = ucpOrigin.circuitId;
      cktSize = ucpOrigin.cktSize;
      state = ucpOrigin.state;
      label = ucpOrigin.label;
      originIf = ucpOrigin.originInterface;
      termTna = ucpOrigin.termTna;
      gpid = ucpOrigin.gPid;
      sla = ucpOrigin.sla;
      egressLabel = ucpOrigin.egressLabel;
      tunnelId = ucpOrigin.tunnelId;
      concatenated = ucpOrigin.concatenated;
    } catch (xNoSuchCircuitOrigin e){
      // Ignore this exception.
      // Local Fields will not be modified
    } catch(UserException e) {
      db.printStackTrace(e);
    }
    super.updateLocal();
  }
  
  public void delete()
  throws NoSuchCircuitOrigin {
    try {
      // The remote delete comes first. The model is removed from its parent and disposed only if
      // that call returns normally, so a failure leaves it registered.
      deleteOrigin.set(new Object[] { new Integer(index) });
      if((parent!=null) && (node!=null)) parent.remove(this);
      dispose();
    } catch (xNoSuchCircuitOrigin e) {
      // Only the no-such-origin case reaches the caller; any other UserException is logged and
      // delete returns quietly with the model still in place.
      throw new NoSuchCircuitOrigin(AnnotatedException.getString(e));
    } catch (UserException e) {
      db.printStackTrace(e);
    }
  }
  
  /**
   * Sends the new id to the node only; the local circuitId field changes on the next updateLocal,
   * and failures are logged, not thrown.
   */
  public void setCircuitId(ICircuitId circuitId) {
    try {
      // Element 0 is the origin index and element 1 the IDL circuit id; CktId.setValue reads them
      // in that order.
      cktId.set(new Object[] { new Integer(index),
                               CircuitIdFactory.getCircuitId(
                                 circuitId)
                             });
    } catch (xNoSuchCircuitOrigin e) {
      db.printStackTrace(e);
    } catch (UserException e) {
      db.printStackTrace(e);
    }
  }
  
  /**
   * Needs termTna, egressLabel and its label to be non-null, since their fields are read without
   * checks.
   */
  protected void printString (SDebug db) {
    super.printString(db);
    db.println("nIndex: " + nindex + " originIf: " +
                originIf + " gpid: " + gpid + " sla " + sla +
                " tunnelId: " + tunnelId + " concatenated: " +
                concatenated);
    db.print("TermTna:: ");
    // TNA type values: 0 = IPv4, 1 = IPv6, 2 = NSAP
    if(termTna.type.value()==0)
       db.println("Type: IPV4 IpAddr: " + 
         termTna.ipAddr.addr);
    else if(termTna.type.value()==1)
       db.println("Type: IPV6 IpAddr: " + 
         termTna.ipAddr.addr);
    else if(termTna.type.value()==2)
       db.println("Type: NSAP NsapAddr: " + 
         termTna.nsap.addr);
    else db.println("Type: UNKNOWN");
    db.println("Egresslabel:: PortId: " + 
       egressLabel.portId + " Label:: s: " +
       egressLabel.label.s + " u: " + egressLabel.label.u +
       " k: " + egressLabel.label.k + " l: " +
       egressLabel.label.l + " m: " + egressLabel.label.m);
  }
  
  /**
   * Fetches this origin's current record by nindex; updateLocal casts the result to
   * sCircuitOrigin.
   */
  private class OriginInfo extends NonCachedValue {
    public OriginInfo(NodeModelDelegate nmd,String mdm) {
      super(nmd,mdm);
    }
    
    protected Object getValue() 
    throws UserException {
      return node.getIorRepository()
                 .getUcpCircuitOriginsRef()
                 .get(nindex);
    }
    
    public Object outer() {
      return UcpCircuitOriginModel.this;
    }
  }
  
  private class CktId extends NonCachedValue {
    public CktId(NodeModelDelegate nmd,String mdm) {
      super(nmd,mdm);
    }
    
    /**
     * Sends the call through the origins reference with the origin index.
     */
    protected void setValue(Object o) 
    throws UserException {
      Object[] x=(Object[])o;
      node.getIorRepository()
          .getUcpCircuitOriginsRef()
          .setCircuitId(((Integer)x[0]).intValue(),
                        (sCircuitId)x[1]);
    }
    
    public Object outer() {
      return UcpCircuitOriginModel.this;
    }
  }
    
    /**
     * Takes the origin index as element 0 of an Object[] and deletes that origin on the node.
     */
    private class DeleteOrigin extends NonCachedValue {
      public DeleteOrigin(NodeModelDelegate nmd,String mdm) {
        super(nmd,mdm);
      }
    
    protected void setValue(Object o) 
    throws UserException {
      Object[] x=(Object[])o;
      node.getIorRepository()
          .getUcpCircuitOriginsRef()
          .delete(((Integer)x[0]).intValue());
    }
    
    public Object outer() {
      return UcpCircuitOriginModel.this;
    }
  }
}
