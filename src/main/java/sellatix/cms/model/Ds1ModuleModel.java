package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eCardTransportMode;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.ePortToVtMappingMode;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.Equipment.xUnsupportedTransportMode;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.UserException;

/**
 * DS1 card model whose transport mode, port-to-VT mapping mode and retiming flag are read from and
 * written to the module reference through cached values.
 */
public class Ds1ModuleModel extends Ds123ModuleModel implements IDs1Timing, IDs1Retiming
{
  ///////// Fields ////////////////////////////
  private CardTransportMode cardTransportMode = new CardTransportMode("Ds1ModuleModel.cardTransportMode");
  private PortToVtMappingMode portToVtMappingMode;
  private CardRetimingEnabled cardRetimingEnabled = new CardRetimingEnabled("Ds1ModuleModel.cardRetimingEnabled");

  ////////// Public metods //////////////////////
  public Ds1ModuleModel(NodeModelDelegate node, Entity ref, int id,
		 eEqType eqType, eClass eqClass, int eqMask)
  {
    super(node,ref,id,eqType,eqClass,eqMask);
    // Created in the constructor body rather than at the declaration, unlike the other two cached
    // values.
    portToVtMappingMode = new PortToVtMappingMode("Ds1ModuleModel.portToVtMappingMode");
  }
  ///////// Private & protected classes ///////////
  private class CardTransportMode extends CachedValue
  {
    public CardTransportMode(String text)
    {
      super(Ds1ModuleModel.this.node,text);
    }
    protected void setValue(Object value) throws UserException
    {
      getIModuleRef().setCardTransportMode((sellatix.cms.idl.Equipment.eCardTransportMode)value);
    }
    protected Object getValue() throws UserException
    {
      return getIModuleRef().getCardTransportMode();
    }
    public Object outer()
    {
      return Ds1ModuleModel.this;
    }
  }
  /**
   * Cached port-to-VT mapping mode, whose getter declares no UserException, unlike the other two.
   */
  private class PortToVtMappingMode extends CachedValue
  {
    public PortToVtMappingMode(String text)
    {
      super(Ds1ModuleModel.this.node,text);
    }
    protected void setValue(Object value) throws UserException
    {
      getIModuleRef().setPortToVtMappingMode((sellatix.cms.idl.Equipment.ePortToVtMappingMode)value);
    }
    protected Object getValue()
    {
      return getIModuleRef().getPortToVtMappingMode();
    }
    public Object outer()
    {
      return Ds1ModuleModel.this;
    }
  }
  /**
   * Cached retiming flag, which the module reference handles as a primitive boolean and the cache
   * holds as a Boolean.
   */
  private class CardRetimingEnabled extends CachedValue
  {
    public CardRetimingEnabled(String text)
    {
      super(Ds1ModuleModel.this.node,text);
    }
    protected void setValue(Object value) throws UserException
    {
      getIModuleRef().setCardRetimingEnabled(((Boolean)value).booleanValue());
    }
    protected Object getValue() throws UserException
    {
      return new Boolean(getIModuleRef().getCardRetimingEnabled());
    }
    public Object outer()
    {
      return Ds1ModuleModel.this;
    }
  }


  /**
   * A protect module reports the connections of the module it protects, and any other module
   * reports those of the pool at its entity index. Every path returns a list, possibly empty, and
   * never null.
   */
  public List getConnectionsList() 
  {
    List ret;
    ProtectionGroupModel protectionGroup = getProtectionGroupModel();
    if (protectionGroup != null && isProtectModule()) {
      ProtectionGroupModel model = protectionGroup; 
      Ds123ModuleModel protectedModule = (Ds123ModuleModel) model.getProtectedModuleModel();
      if (protectedModule != null) {
        ret = protectedModule.getConnectionsList(); 
      } else {
        ret = new LinkedList(); 
      }
     } else {
       PoolModel pool=null;
       pool = (PoolModel)node.getPoolModels().getPoolModel(getEntityIndex());
       if (pool!=null)
         return pool.getConnectionsList(); 
       else
         return new LinkedList();
     }
    return ret;
  }

  public int getMaxVt()
  {
    // Calling this always throws.
    throw new DeprecatedMethodCalled("FTG deprecated: EntityModel.getMaxVt()");
  }
  /**
   * For the listed equipment types the highest LO number is the first LO number offset by
   * children-1 groups, so five children give the first number plus 4. With no children the result
   * is null.
   */
  public ILoNum getMaxLo(int idlHoNum)
  {
    ILoNum ret = null; 
    switch(getEqType())
    {
      case eEqType._DS1_LINE_CARD:
      case eEqType._DS1N_LINE_CARD:
      case eEqType._E1N_LINE_CARD:
      case eEqType._E1_LINE_CARD:
      case eEqType._E1_42_LINE_CARD: 
      {
        int framingType = node.getFramingType();
        int size = getChildren().size();
        if (size != 0) ret = HoLoFactory.addGroupOffset(HoLoFactory.createFirstLoNum(framingType, idlHoNum),(size-1));
        break;
      }
      default:
      {
        ret = super.getMaxLo(idlHoNum);
        break;
      }
    }
    return ret;
  }
  protected IPortModel getPortModelForHoPath(IEntityModel entity, IHoNum hoNum)
  {
    IPortModel ret = null;
    // On a DS1/E1-56 card in SONET transport mode the ports are VT mapped at 28 per HO path, so HO
    // path 2 maps to port 29.
    if ((getEqTypeEnum() == eEqType.DS1_E1_56_LINE_CARD)&&
	(getCardTransportMode() == eCardTransportMode.TRANSPORT_MODE_SONET))
    {
      // VT mapped mode: 28 ports per high order path
      int portNum = ((hoNum.getIdlHoNum()-1)*28 + 1);
      ret = getPortByNumberAndType(eEqType.DS1_VT_MAPPED,new int[] {portNum});
    }
    else
    {
      ret = getPortByNumberAndType(null,new int[] {hoNum.getIdlHoNum()});
    }
    return ret;
  }
  protected IPortModel getPortModelForLoPath(IEntityModel entity, IHoNum hoNum, ILoNum loNum)
  {
    IPortModel ret = null;
    if ((getEqTypeEnum() == eEqType.DS1_E1_56_LINE_CARD)&&
	(getPortToVtMappingMode() == ePortToVtMappingMode.PORT_VT_MAPPING_INDUSTRY))
    {
      // Industry mapping places 4 LOs per group and 28 ports per HO. Group 2, member 3 on HO 2
      // gives (1*4+3)+28 = 35.
      int portNum = (((loNum.getIdlGroupNum()-1)*4)+loNum.getIdlNumInGroup())+((hoNum.getHoNum()-1)*28);
      ret = getPortByNumberAndType(eEqType.DS1_VT_MAPPED,new int[] {portNum});
    }
    else
    {
      // Otherwise the port is found by scanning for a single-number port whose derived LO and HO
      // numbers both equal the ones requested, and null is returned when none matches.
      PortModel[] ports = getPortModels();
      int width = loNum.getLoPathWidth();
      IHoLoNum base = HoLoFactory.createHoLoNum(null,null);
      for (int i=0; i<ports.length; i++)
      {
	IPortModel pm = ports[i];
	int[] num = pm.getPortNum();
	if ((num != null)&&(num.length == 1))
	{
	  ILoNum loNumPort = getLoNumForPort(num[0],width,base);
	  if ((loNumPort != null) &&
	      (((Object)loNumPort).equals(loNum)))
	  {
	    IHoNum hoNumPort = getHoNumForPort(num[0],width,base);
	    if ((hoNumPort != null) &&
		(((Object)hoNumPort).equals(hoNum)))
	    {
	      return pm;
	    }
	  }
	}
      }
    }
    return ret;
  }

  public List getPortsInGroup(IPortModel port, int serviceType)
  {
	List ret;
    CircuitSize size = CircuitSize.getCircuitSize(serviceType);
    // LO-sized circuits use the parent's grouping.
    if (size.isLo(getNodeModel().getFramingType()))
      return super.getPortsInGroup(port, serviceType);
    else if ((getEqTypeEnum() == eEqType.DS1_E1_56_LINE_CARD)&&
	     (getCardTransportMode() == eCardTransportMode.TRANSPORT_MODE_SONET))
    {
      ret = new LinkedList();
      final int num = 1; // port numbers start at 1
      List portsList = getDescendantsOfClassType(7);
      // Rounds down to the first port of the 28-port block, so port 40 gives 29. The list is
      // indexed from 0 while ports start at 1, and the code assumes all 28 entries exist.
      int fstPort = ((port.getPortNum()[0] - num) / 28 * 28) + num;

      for (int i = fstPort; i < fstPort + 28; i++) {
        IPortModel pm = (IPortModel) portsList.get(i - num);
        if (pm != null) ret.add(pm);
      }

    }
    else
    {
      // For every other case the whole child list forms the group.
      ret = getChildren();
    }
    return ret;
  }
  public String toString()
  {
    return "Ds1"+super.toString();
  }



  /**
   * This method return the card transport mode .
   * @return the card transport mode
   */
  public eCardTransportMode getCardTransportMode()
  {
    // A UserException raised while reading is converted by doUnknown and rethrown.
    try
    {
      return (eCardTransportMode)cardTransportMode.get();
    }
    catch(UserException ex)
    {
      throw doUnknown("getCardTransportMode ",ex);
    }
  }

  /**
   * This method set the card transport mode.
   * @param val card transport mode
   */
  public void setCardTransportMode(eCardTransportMode val)
         throws ProvisionError,UnsupportedCardTransportMode,UnsupportedOperation
  {
    // Each IDL exception is mapped to its model-level counterpart, and any remaining UserException
    // goes to doUnknown.
    try
    {
      cardTransportMode.set(val);
    }
    catch(xProvisionError ex)
    {
      throw new ProvisionError(ex);
    }
    catch(xUnsupportedTransportMode ex)
    {
      throw new UnsupportedCardTransportMode(ex);
    }
    catch(xNotSupportedOnEquipment ex)
    {
      throw new UnsupportedOperation(ex);
    }
    catch(UserException ex)
    {
      throw doUnknown("setCardTransportMode",ex);
    }
  }


  public boolean isIndustryMapped(IHoNum on_the_server)
  {
    // The HO number argument is not used. Only equipment type 218 in industry mapping counts as
    // industry mapped.
    return ((getEqType() == eEqType._DS1_E1_56_LINE_CARD) && (getPortToVtMappingMode() == ePortToVtMappingMode.PORT_VT_MAPPING_INDUSTRY));
  }

  /**
   * This method return the currently set vt mapping mode of the entity
   * @return the vt mapping mode
   */
  public ePortToVtMappingMode getPortToVtMappingMode()
  {
    try
    {
      return (ePortToVtMappingMode)portToVtMappingMode.get();
    }
    catch(UserException ex)
    {
      throw doUnknown("getPortToVtMappingMode() ",ex);
    }
  }
  /**
   * This method sets the PortToVtMapping mode.
   * @param val vtMapping mode to set
   * @throws ProvisionError provisioning error
   * @throws NoSuchEquipment non-existent equipment
   * @throws UnsupportedOperation operation unsupported
   */
  public void setPortToVtMappingMode(ePortToVtMappingMode val)
         throws ProvisionError,NoSuchEquipment,UnsupportedOperation
  {
    try
    {
      portToVtMappingMode.set(val);
    }
    catch(xProvisionError ex)
    {
      throw new ProvisionError(ex);
    }
    catch(xNotSupportedOnEquipment ex)
    {
      throw new UnsupportedOperation(ex);
    }
    catch(xNoSuchEquipment ex)
    {
      throw new NoSuchEquipment(ex);
    }
    catch(UserException ex)
    {
      throw doUnknown("setCardTransportMode",ex);
    }
  }


  public boolean getCardRetimingEnabled()
  {
    try
    {
      // The cache holds a Boolean, which is unboxed here.
      return ((Boolean)cardRetimingEnabled.get()).booleanValue();
    }
    catch(UserException ex)
    {
      throw doUnknown("isUnprovisionOnExtract",ex);
    }
  }

  public void setCardRetimingEnabled(boolean val)
         throws UnsupportedOperation, ProvisionError
  {
    try
    {
      Boolean newValue = new Boolean(val);

      cardRetimingEnabled.set(newValue);
    }
    catch(xNotSupportedOnEquipment ex)
    {
      throw new UnsupportedOperation(ex);
    }
    catch(xProvisionError ex)
    {
      throw new ProvisionError(ex);
    }
    catch(UserException ex)
    {
      throw doUnknown("setPortGroupState",ex);
    }
  }

  /**
   * All three cached values are refreshed before observers are told of the change and before the
   * parent update runs.
   */
  protected void updateLocal()
  {
    if (db.on()) db.println("updateLocal(): entry");
    cardRetimingEnabled.update();
    portToVtMappingMode.update();
    cardTransportMode.update();
    setChanged();
    super.updateLocal();
    if (db.on()) db.println("updateLocal(): exit");
  }

  /**
   * Releases the three cached values before the parent dispose.
   */
  public void dispose()
  {
    cardRetimingEnabled.dispose();
    portToVtMappingMode.dispose();
    cardTransportMode.dispose();
    super.dispose();
  }

  public boolean mustTheBoardAlwaysSendAISVOnDefects() {
    // Types 218, 4 and 5 are excluded, and every other type must always send AIS-V.
    return ( getEqType() != eEqType._DS1_E1_56_LINE_CARD &&
            getEqType() != eEqType._DS1_LINE_CARD &&
            getEqType() != eEqType._DS1N_LINE_CARD
            );
  }

  /**
   * This method determines if the send AISV enable flag for the path alarm
   * "Loss of DS1 Frame" is support on this card.
   *
   * @return true if the send AISV enable flag is for the path alarm "Loss
   * of DS1 Frame" is to be supported
   */
  public boolean displaySendAISVForDs1AISColumn() {
    // This flag is not supported if the card is SDH framed.
    return getNodeModel().getFramingType() == 0;
  }

  /**
   * This method determines if the send raise AIS for the path alarm
   * "Loss of DS1 Frame" is support on this card.
   *
   * @return true if the send raise AIS is for the path alarm "Loss
   * of DS1 Frame" is to be supported
   */
  public boolean displayRaiseDs1AISForLOFColumn() {
    // Only supported if the card is "DS1_E1_56"
    return ( getEqType() == eEqType._DS1_E1_56_LINE_CARD );
  }

  /**
   * This method determines, if the card supports Timing parameters.
   *
   * @return false if the card is not DS1/E1-56_LINE_CARD
   */
  public boolean supportsDs1Timing() {
    return ( getEqType() == eEqType._DS1_E1_56_LINE_CARD );
  }

  /**
   * This method determines, if the card supports Retiming parameter.
   *
   * @return false if the card is not DS1/E1-56_LINE_CARD
   */
  public boolean supportsDs1Retiming() {
    return (getEqType() == eEqType._DS1_E1_56_LINE_CARD );
  }


} // Ds1ModuleModel
