/*
 * Models one VT vcat termination by pairing a held copy of its sVtVcatTermItem with calls to the
 * node's VtVcatTerm object. VtVcatTermItemCV holds the item and re-reads it by asking the parent
 * LoVcatTermsMap for the item on this model's port. The attribute getters (name, circuit id,
 * member counts, LCAS mode, direction, buffer, path width) all read from that one held item.
 * Member lists and member status go through NonCachedValue helpers whose getValue calls the
 * VtVcatTerm reference. Node exceptions become model exceptions (InvalidPath, InvalidStatus,
 * InvalidParms); other UserExceptions are logged and a fallback value is returned.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eTrafficDirection;
import sellatix.cms.idl.SonetTopology.VtVcatTerm;
import sellatix.cms.idl.SonetTopology.eVcatMemStatus;
import sellatix.cms.idl.SonetTopology.sStatusVtConn;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.sVtVcatTermItem;
import sellatix.cms.idl.SonetTopology.xInvalidParms;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xInvalidStatus;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

/**
 * Model of one low-order (VT) vcat termination. Its attributes come from the parent
 * LoVcatTermsMap, which looks the item up by port index.
 */
public class LoVcatTermModel extends VcatTermModel implements ILoVcatTermModel  {

  /**
   * Key used to re-read this termination from the parent map; it stays -1 only until the
   * constructor copies item.portIndex.
   */
  private int portIndex = -1;
  /**
   * Holds the last sVtVcatTermItem; getVtVcatTermItem reads through it for every attribute getter
   * below.
   */
  private VtVcatTermItemCV vtVcatTermItemCV = null;
  private MembersOfTheVcatTerm membersOfTheVcatTerm = null;
  private MemberStatus memberStatus = null;

  public LoVcatTermModel(NodeModelDelegate node, sVtVcatTermItem item, AbstractVcatTermsMap parent ) {
    super(node, item.vcatTerm, parent,node.getChildDebug(sellatix.cms.model.LoVcatTermModel.class));
    // objIndex identifies this termination; LoVcatTermsMap keys its models by the same number.
    index = item.objIndex;
    // Set portIndex before any read of vtVcatTermItemCV, because its getValue looks the item up
    // by this port.
    portIndex = item.portIndex;
    vtVcatTermItemCV = new VtVcatTermItemCV(node,"LoVcatTermModel.VtVcatTermItem");
    membersOfTheVcatTerm = new MembersOfTheVcatTerm(node,"LoVcatTermModel.MembersOfTheVcatTerm");
    memberStatus = new MemberStatus(node,"LoVcatTermModel.MemberStatus");
    // Puts the caller's item into the holder as its current value.
    setAttributes(item);
  }
  public void init(){
    super.init();
  }

  public void setAttributes(sVtVcatTermItem item) {
    vtVcatTermItemCV.setValueExternally(item);
  }

  /**
   * Converts the path model to its sVtDef, asks the node for that member's eVcatMemStatus and
   * returns its int value. xInvalidPath is rethrown as InvalidPath; any other UserException is
   * logged and the method falls through to -1.
   */
  public int getMemberStatus(ILoDefModel path) throws InvalidPath {
    sVtDef loPathDef = LoDefModelFactory.getVtDef(path);
    try {
      eVcatMemStatus stat = (eVcatMemStatus) memberStatus.get(loPathDef);
      return stat.value();
    } catch (xInvalidPath ip) {
      throw new InvalidPath(ip);
    } catch (UserException  e) {
      db.println("LoVcatTermModel: user exception in MemberStatus");
      SDebug.printStackTrace(e);
    }
    // Reached only after a UserException other than xInvalidPath was caught and logged.
    return -1;
  }

  /**
   * Packs the path definition and the status enum into a two-slot array, the shape
   * MemberStatus.setValue unpacks as args[0] and args[1]. Any UserException other than
   * xInvalidPath or xInvalidStatus is logged, and the caller sees no error.
   */
  public void setMemberStatus(ILoDefModel path, int status) throws InvalidPath, InvalidStatus {
    try{
      Object[] param = new Object[2];
      param[0] = LoDefModelFactory.getVtDef(path);
      // Under the IDL Java mapping, an int outside the enum's range makes from_int throw
      // BAD_PARAM, a runtime exception that none of the catches below handle.
      param[1] = eVcatMemStatus.from_int(status);
      memberStatus.set(param);
    }catch(xInvalidPath ip) {
      throw new InvalidPath(ip);
    }catch(xInvalidStatus is) {
      throw new InvalidStatus(is);
    }catch(UserException e){
      db.println("LoVcatTermModel: user exception in MemberStatus");
      SDebug.printStackTrace(e);
    }
  }

  /**
   * Maps dir to eTrafficDirection, fetches the sStatusVtConn list for it and wraps each entry
   * through the factory. xInvalidParms becomes InvalidParms; other failures are logged.
   */
  public IVcatTermMember[] getMembersOfTheVcatTerm(int dir) throws InvalidParms {
    try {
      sStatusVtConn[] list = (sStatusVtConn[]) membersOfTheVcatTerm.get(eTrafficDirection.from_int(dir));
      return VcatTermMemberFactory.getILoVcatTermMemberArray(nmd,list);
    }catch(xInvalidParms inv) {
      throw new InvalidParms(inv);
    }catch(UserException e) {
      db.println("LoVcatTermModel: user exception in getMembersOfTheVcatTerm");
      SDebug.printStackTrace(e);
    }
    // After a logged failure the method returns an empty array, not null.
    return new VcatTermMember[0];
  }

  public int getPortIndex() {
    return portIndex;
  }

  /**
   * Reads through the holder; when that read throws, the item last held is returned instead.
   */
  private sVtVcatTermItem getVtVcatTermItem() {
    try{
      return (sVtVcatTermItem) vtVcatTermItemCV.get();
    }catch(UserException e){
      db.println("LoVcatTermModel: user exception in getVtVcatTermItem");
      SDebug.printStackTrace(e);
    }
    // The item last read or set is kept by the cached value; it is returned rather than null.
    return (sVtVcatTermItem) vtVcatTermItemCV.getCachedValue();
  }

  public ICircuitId getCircuitId() {
    return CircuitIdFactory.getICircuitId(getVtVcatTermItem().vcatCirId);
  }

  public String getVcatName() {
    return getVtVcatTermItem().name;
  }

  /**
   * value selects the direction: 0 reads numOfRxMems, 1 and 2 both read numOfTxMems, and any other
   * value throws InvalidParms. For example, getNumberOfMembers(0) returns the receive count.
   */
  public short getNumberOfMembers(int value) throws InvalidParms{
    if (value == 0) {
      // Rx:
      return getVtVcatTermItem().vcatTermAttributes.numOfRxMems;
    }
    else if (value == 1){
      // Tx:
      return getVtVcatTermItem().vcatTermAttributes.numOfTxMems;
    }
    else if (value == 2){
      // RxTx:
      return getVtVcatTermItem().vcatTermAttributes.numOfTxMems; // ** get other one
    }
    else { // Bad traffic direction
      throw new InvalidParms("Invalid Traffic Direction");
    }
  }

  public int getLcasMode() {
    // Returns the int value of the IDL mode enum held in the item.
    return getVtVcatTermItem().vcatTermAttributes.mode.value();
  }

  public void setLcasMode(int mode) throws CTCUserException {
    // Throws on every call, so the LCAS mode cannot be changed through this model.
    throw new CTCUserException("Setting on LCAS mode not implemented");
  }

  public int getDirection() {
    return getVtVcatTermItem().vcatTermAttributes.direction.value();
  }

  public boolean getExtBuffer() {
    return getVtVcatTermItem().vcatTermAttributes.extBuffer;
  }


  /** The path width (eVtPathWidth value) of the LO member paths of the vcat. */
  public int getLoPathWidth() {
    return getVtVcatTermItem().memPathWidth.value();
  }

  protected ObjectType getObjectType() {
    return ObjectType.ObjectVtVcatTerm;
  }

  protected void updateLocal() {
    // Refreshes this class's held item, then runs the base class update.
    vtVcatTermItemCV.update();
    super.updateLocal();
  }

  public void dispose() {
    super.dispose();
  }

  /**
   * Holder whose getValue fetches the item from the parent map by this model's port. A NoSuchVcat
   * becomes CmsObjectNotExistException carrying the port in hex, so port 26 appears as "1a".
   */
  private class VtVcatTermItemCV extends CachedValue {
    public VtVcatTermItemCV(NodeModelDelegate nmd,String name ) {
      super(nmd, name);
    }

    protected Object getValue() throws UserException {
    try {
        // The cast needs the parent to be a LoVcatTermsMap; that map's add, discover and
        // updateVtStructure pass themselves.
        return((LoVcatTermsMap)parent).getVtVcatTermItemFromPort(new Integer(getPortIndex()));
      }catch(NoSuchVcat ne) {
        throw new CmsObjectNotExistException("VcatTerm does not exist for Port:"+Integer.toHexString(getPortIndex()));
      }
    }

    protected void setValue(Object var) throws UserException {
    }
  } // end VtVcatTermItemCV


  /**
   * Fetches the members for the eTrafficDirection passed as arg from the VtVcatTerm reference.
   */
  private class MembersOfTheVcatTerm extends NonCachedValue {
    public MembersOfTheVcatTerm(NodeModelDelegate nmd,String name ) {
      super(nmd, name);
    }

    protected Object getValue(Object arg) throws UserException {
      return ((VtVcatTerm)getVcatTermRef()).getMembersOfTheVcatTerm((eTrafficDirection)arg);
    }
  } // end MembersOfTheVcatTerm

  /**
   * get takes an sVtDef; set takes the two-slot array {sVtDef, eVcatMemStatus} built by
   * setMemberStatus.
   */
  private class MemberStatus extends NonCachedValue {
    public MemberStatus(NodeModelDelegate nmd,String name ) {
      super(nmd, name);
    }

    protected Object getValue(Object arg) throws UserException {
      return ((VtVcatTerm)getVcatTermRef()).getMemberStatus((sVtDef)arg);
    }
    protected void setValue(Object var) throws UserException {
      // Slot order must match setMemberStatus: path definition first, status second.
      Object[] args = (Object[]) var;
      ((VtVcatTerm)getVcatTermRef()).setMemberStatus((sVtDef)args[0],(eVcatMemStatus)args[1]);
    }
  } // end MemberStatus

} // end LoVcatTermModel
