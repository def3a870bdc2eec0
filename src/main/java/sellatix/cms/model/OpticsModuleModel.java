/*
 * Models one optics card: it gathers the card's optical and OC3 port children and sorts each
 * optical port's line model by its concrete class into lines, amplified lines, multiplex sections
 * or channels. Capability queries scan those models for a set bit in their feature mask and cache
 * the answer per instance on the first call. Amplifier role and control mode are read from the
 * first amplified line model found. Laser status, manual restart and OSRI calls go to the first
 * port whose feature mask has bit 0x02. Connection and patch-cord questions are passed on to
 * node-level models reached through the node delegate.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Optics.ALS_SUPPORTED;
import sellatix.cms.idl.Optics.AmplifiedOpticalLine;
import sellatix.cms.idl.Optics.eLaserStatus;
import sellatix.cms.idl.Optics.eOSRIStatus;
import sellatix.cms.idl.Optics.eOpticalAmplifierControlMode;
import sellatix.cms.idl.Optics.eOpticalAmplifierRole;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Optics-specific card model that adds typed port lookup, cached capability flags and ALS
 * operations on top of ModuleModel.
 */
public class OpticsModuleModel extends ModuleModel implements ALS_SUPPORTED
{

  /**
   * Type codes accepted by getOpticsModels; each one selects a single concrete line model class to
   * keep.
   */
  static final byte LINE=0;
  static final byte AMPLIFIED_LINE=1;
  static final byte MULTIPLEX_SECTION=2;
  static final byte CHANNEL=3;

  public static final byte BST_ALS_INTERFACE_INDEX=5;
  public static final byte PRE_ALS_INTERFACE_INDEX=1;

  /**
   * Each *Inited flag pairs with the *Value field of the same name below and is only ever set to
   * true, so each capability is computed at most once per instance and keeps that answer for the
   * instance's lifetime.
   */
  private boolean isLaserSupportedInited = false;
  private boolean isOpticsLinePowerSupportedInited = false;
  private boolean isOpticsLineVOASupportedInited = false;
  private boolean isOpticsAmplifiedLinePowerSupportedInited = false;
  private boolean isOpticsChannelPowerSupportedInited = false;
  private boolean isOpticsChannelAddPowerSupportedInited = false;
  private boolean isOpticsChannelVOASupportedInited = false;
  private boolean isOMSPowerSupportedInited = false;

  /**
   * Cached capability answers; they stay false until their matching flag has been set by the first
   * query.
   */
  private boolean laserSupportedValue = false;
  private boolean opticsLinePowerSupportedValue = false;
  private boolean opticsLineVOASupportedValue = false;
  private boolean opticsAmplifiedLinePowerSupportedValue = false;
  private boolean opticsChannelPowerSupportedValue = false;
  private boolean opticsChannelAddPowerSupportedValue = false;
  private boolean opticsChannelVOASupportedValue = false;
  private boolean oMSPowerSupportedValue = false;

  public OpticsModuleModel(NodeModelDelegate nmDel,Entity entity,int index,eEqType eqType,
		  eClass eClazz, int baseLocation)
  {
	  // The parent also receives this class's static debug logger as its last argument.
	  super(nmDel,entity,index,eqType,eClazz,baseLocation,db);
  }

  /**
   * The four optical port types give an OpticsPortModel[] and OC3 gives a TdmPortModel[], so
   * callers may cast the result to the narrower array type; every other type is left to
   * ModuleModel.
   */
  protected PortModel[] getPortModels(eEqType eqType)
  {
    PortModel[] portModels = null;
    if(eqType == eEqType.OSCM_PORT
       || eqType == eEqType.OADM_PORT
       || eqType == eEqType.AMP_PORT
       || eqType == eEqType.MUX_DMX_PORT)
      portModels = (OpticsPortModel[])getChildrenOfType(eqType).toArray(new OpticsPortModel[0]);
    else if(eqType == eEqType.OC3_PORT)
      portModels = (TdmPortModel[])getChildrenOfType(eqType).toArray(new TdmPortModel[0]);
    else
      portModels = super.getPortModels(eqType);
    // A null from the parent becomes an empty array, so callers can loop over the result without a
    // null check.
    if(portModels == null)
      return new PortModel[0];
    return portModels;
  }

  public boolean isOpticsCard() { return true; }

  /**
   * Returns the Optical Amplifier Role.
   * @return the Optical Amplifier Role of this OpticsModuleModel.
   * It's directly read from OpticsAmplifiedLineInterface.
   * @see eOpticalAmplifierRole
   * @see #setAmpliRole
   */

  public eOpticalAmplifierRole getAmpliRole()
  throws NoSuchInterface, WrongInterfaceType {
    // Only the first amplified line model is consulted; a card with none reports NO_AMPLI instead
    // of throwing.
    OpticsAmplifiedLineModel[] opticsArray = getOpticsAmplifiedLineModels();
    if(opticsArray.length > 0) 
      return opticsArray[0].getAmpliRole();
    return eOpticalAmplifierRole.NO_AMPLI;
  }

  /**
   * Changes the Amplifier Role. OpticsAmplifiedLineInterfaces.
   * @param amplifierRole the new Amplifier Role.
   * @see eOpticalAmplifierRole
   * @see #getAmpliRole
   */

  public void setAmpliRole(eOpticalAmplifierRole amplifierRole)
  throws SettingDisabled, ConfigError, WrongInterfaceType, NoSuchInterface
  {
    // With no amplified line model the new role is silently ignored.
    OpticsAmplifiedLineModel[] opticsArray = getOpticsAmplifiedLineModels();
    if(opticsArray.length > 0) 
      opticsArray[0].setAmpliRole(amplifierRole);
  }

  protected InterfaceModel[] getLineModels(eEqType eqType)
  {
    PortModel[] portModels = getPortModels(eqType);
    InterfaceModel[] modelArray = null;
    // For OC3 the result is parallel to the port array: entry i is port i's interface model, cast
    // to TdmLineModel, so a port with any other interface type throws ClassCastException.
    if(eqType == eEqType.OC3_PORT)
    {
      modelArray = new TdmLineModel[portModels.length];
      for (int i = 0; i < portModels.length; i++)
        modelArray[i] = (TdmLineModel)portModels[i].getInterfaceModel();
    }
    else
      modelArray = super.getLineModels(eqType);
    if(modelArray == null)
      return new InterfaceModel[0];
    return modelArray;
  }


  private AmplifiedOpticalLine getOpticsAmpliRef()
  {
	  // The reference comes from the node's IOR repository, not from any port of this card.
	  return node.getIorRepository().getOpticsAmpliRef();
  }
  
  /**
   * Returns a list of OPTICS ports belonging to this card.
   * @return the array of OpticsPortModels.
   * @see OpticsPortModel
   */

  public OpticsPortModel[] getOpticsChildren()
  {
    // Ports are appended in the fixed order OSCM, OADM, AMP, MUX_DMX; this order decides which
    // model counts as first for getAmpliRole, getControlMode and getALSInterface.
    List list = new ArrayList();
    list.addAll(Arrays.asList(getPortModels(eEqType.OSCM_PORT)));
    list.addAll(Arrays.asList(getPortModels(eEqType.OADM_PORT)));
    list.addAll(Arrays.asList(getPortModels(eEqType.AMP_PORT)));
    list.addAll(Arrays.asList(getPortModels(eEqType.MUX_DMX_PORT)));
    return (OpticsPortModel[])list.toArray(new OpticsPortModel[0]);
  }

  public TdmPortModel[] getOC3Children()
  {
    // The cast depends on getPortModels returning a TdmPortModel[] for OC3_PORT.
    return (TdmPortModel[])getPortModels(eEqType.OC3_PORT);
  }

  /**
   * One pass over all optical ports in getOpticsChildren order; the instanceof test keeps a port's
   * line model only when it belongs to the class for the given code, so each port adds at most one
   * model and a null line model never matches. An unrecognised code gives an empty Vector.
   */
  private Vector getOpticsModels(byte type)
  {
    Vector modelList = new Vector();
    OpticsPortModel[] portModelList = getOpticsChildren();
    for (int i = 0; i < portModelList.length; i++)
    {
      switch(type)
      {
        case LINE:
          if(portModelList[i].getOpticsLineModel() instanceof OpticsLineModel)
            modelList.add(portModelList[i].getOpticsLineModel());
          break;
        case AMPLIFIED_LINE:
          if(portModelList[i].getOpticsLineModel() instanceof OpticsAmplifiedLineModel)
            modelList.add(portModelList[i].getOpticsLineModel());
          break;
        case MULTIPLEX_SECTION:
          if(portModelList[i].getOpticsLineModel() instanceof OpticsMultiplexSectionModel)
            modelList.add(portModelList[i].getOpticsLineModel());
          break;
        case CHANNEL:
          if(portModelList[i].getOpticsLineModel() instanceof OpticsChannelModel)
            modelList.add(portModelList[i].getOpticsLineModel());
          break;
       }
    }
    return modelList;
  }

  /**
   * Returns all the OpticsLineModel belonging to this OpticsModuleModel.
   * @return the OpticsLineModel belonging to this OpticsModuleModel.
   */

  public OpticsLineModel[] getOpticsLineModels()
  {
    return (OpticsLineModel[])getOpticsModels(LINE).toArray(new OpticsLineModel[0]);
  }

  public OpticsLineModel[] getOpticsPmLineModels()
  {
    // Keeps only line models reporting PM support, in port order; the result is empty, not null,
    // when none qualify.
    OpticsLineModel[] olm = getOpticsLineModels();
    ArrayList ol_array = new ArrayList();
    for(int i=0;i<olm.length;i++)
    {
      if(olm[i].isPMSupported())
      {
        ol_array.add(olm[i]);
      }
    }
    return (OpticsLineModel[])ol_array.toArray(new OpticsLineModel[0]);
  }

  /**
   * Returns all the OpticsAmplifiedLinesInterface belonging to this OpticsModuleModel.
   * @return the OpticsAmplifiedLinesInterface belonging to this OpticsModuleModel.
   */

  public OpticsAmplifiedLineModel[] getOpticsAmplifiedLineModels()
  {
    return (OpticsAmplifiedLineModel[])getOpticsModels(AMPLIFIED_LINE).
                                      toArray(new OpticsAmplifiedLineModel[0]);
  }

  /**
   * Returns all the OpticsChannelsInterface belonging to this OpticsModuleModel.
   * @return the OpticsChannelsInterface belonging to this OpticsModuleModel.
   */

  public OpticsChannelModel[] getOpticsChannelModels()
  {
    return (OpticsChannelModel[])getOpticsModels(CHANNEL).toArray(new OpticsChannelModel[0]);
  }

  /**
   * Returns all the OpticsMultiplexSectionInterface belonging to this OpticsModuleModel.
   * @return the OpticsMultiplexSectionInterface belonging to this OpticsModuleModel.
   */

  public OpticsMultiplexSectionModel[] getOpticsOMSModels()
  {
    return (OpticsMultiplexSectionModel[])getOpticsModels(MULTIPLEX_SECTION).
                                      toArray(new OpticsMultiplexSectionModel[0]);
  }

  public boolean isOpticsLinePowerSupported()
  {
    // Lazy cache: the first call runs the matching scan and stores its result, and later calls
    // return the stored value without rescanning. The getters below follow the same pattern.
    if (!isOpticsLinePowerSupportedInited)
    {
      opticsLinePowerSupportedValue = opticsLinePowerSupportedInit();
      isOpticsLinePowerSupportedInited = true;
    }
    return opticsLinePowerSupportedValue;
  }

  public boolean isOpticsLineVOASupported()
  {
    if (!isOpticsLineVOASupportedInited)
    {
      opticsLineVOASupportedValue = opticsLineVOASupportedInit();
      isOpticsLineVOASupportedInited = true;
    }
    return opticsLineVOASupportedValue; 
  }

  public boolean isOpticsAmplifiedLinePowerSupported()
  {
    if (!isOpticsAmplifiedLinePowerSupportedInited)
    {
      opticsAmplifiedLinePowerSupportedValue = opticsAmplifiedLinePowerSupportedInit();
      isOpticsAmplifiedLinePowerSupportedInited = true;
    }
    return opticsAmplifiedLinePowerSupportedValue;
  }

  public boolean isOpticsChannelPowerSupported()
  {
    if(!isOpticsChannelPowerSupportedInited)
    {
      opticsChannelPowerSupportedValue = opticsChannelPowerSupportedInit();
      isOpticsChannelPowerSupportedInited = true;
    }
    return opticsChannelPowerSupportedValue;
  }

  public boolean isOpticsChannelAddPowerSupported()
  {
    if(!isOpticsChannelAddPowerSupportedInited)
    {
      opticsChannelAddPowerSupportedValue = opticsChannelAddPowerSupportedInit();
      isOpticsChannelAddPowerSupportedInited = true;
    }
    return opticsChannelAddPowerSupportedValue;
  }

  public boolean isOpticsChannelVOASupported()
  {
    if (!isOpticsChannelVOASupportedInited)
    {
      opticsChannelVOASupportedValue = opticsChannelVOASupportedInit();
      isOpticsChannelVOASupportedInited = true;
    }
    return opticsChannelVOASupportedValue;
  }

  public boolean isOMSPowerSupported() {
    if (!isOMSPowerSupportedInited)
    {
      oMSPowerSupportedValue = oMSPowerSupportedInit();
      isOMSPowerSupportedInited = true;
    }
    return oMSPowerSupportedValue;
  }

  public boolean isLaserSupported(){
    if (!isLaserSupportedInited)
    {
      laserSupportedValue = laserSupportedInit();
      isLaserSupportedInited = true;
    }
    return laserSupportedValue;
  }

  /**
   * Returns true at the first line model whose feature mask has bit 0x20 set. Example: masks 0x01
   * then 0x21 give 0x01&0x20=0, then 0x21&0x20=0x20, so the result is true.
   */
  private boolean opticsLinePowerSupportedInit()
  {
    OpticsLineModel[] olm = (OpticsLineModel[])getOpticsModels(LINE).
    toArray(new OpticsLineModel[0]);
    for(int i=0; i<olm.length ; i++)
    {
      try
      {
        if((olm[i].getFeatures() & 0x20) ==
          0x20)
          return true;
      }
      catch(WrongInterfaceType wit)
      {
        // A model whose feature read fails is logged only when debug is on and then skipped, so a
        // failure counts as the bit being clear rather than ending the query.
        if(db.on()) db.printStackTrace(wit);
      }
      catch(NoSuchInterface nsi)
      {
        if(db.on()) db.printStackTrace(nsi);
      }
    }
    return false;
  }

  /**
   * Same scan over line models, testing bit 0x01; a mask of 0x20 gives false, 0x21 gives true.
   */
  private boolean opticsLineVOASupportedInit()
  {
    OpticsLineModel[] olm = (OpticsLineModel[])getOpticsModels(LINE).
    toArray(new OpticsLineModel[0]);
    for(int i=0; i<olm.length ; i++)
    {
      try
      {
        if((olm[i].getFeatures()&0x01)==0x01)
          return true;
      }
      catch(WrongInterfaceType wit)
      {
        if(db.on()) db.printStackTrace(wit);
      }
      catch(NoSuchInterface nsi)
      {
         if(db.on()) db.printStackTrace(nsi);
      }
    }
    return false;
  }

  /**
   * Same scan over amplified line models, testing bit 0x20.
   */
  private boolean opticsAmplifiedLinePowerSupportedInit()
  {
    OpticsAmplifiedLineModel[] olm = (OpticsAmplifiedLineModel[])getOpticsModels(AMPLIFIED_LINE).
    toArray(new OpticsAmplifiedLineModel[0]);
    for(int i=0; i<olm.length ; i++)
    {
      try
      {
        if((olm[i].getFeatures()&0x20)==0x20)
          return true;
      }
      catch(WrongInterfaceType wit)
      {
        if(db.on()) db.printStackTrace(wit);
      }
      catch(NoSuchInterface nsi)
      {
        if (db.on()) db.printStackTrace(nsi);
      }
    }
    return false;
  }

  /**
   * Same scan over channel models, testing bit 0x20.
   */
  private boolean opticsChannelPowerSupportedInit()
  {
    OpticsChannelModel[] olm = (OpticsChannelModel[])getOpticsModels(CHANNEL).
    toArray(new OpticsChannelModel[0]);
    for(int i=0; i<olm.length ; i++)
    {
      try
      {
        if((olm[i].getFeatures()&0x20)==0x20)
          return true;
      }
      catch(WrongInterfaceType wit)
      {
        if(db.on()) db.printStackTrace(wit);
      }
      catch(NoSuchInterface nsi)
      {
        if(db.on()) db.printStackTrace(nsi);
      }
    }
    return false;
  }

  /**
   * Same scan over channel models, testing bit 0x10.
   */
  private boolean opticsChannelAddPowerSupportedInit()
  {
    OpticsChannelModel[] olm = (OpticsChannelModel[])getOpticsModels(CHANNEL).
    toArray(new OpticsChannelModel[0]);
    for(int i=0; i<olm.length ; i++)
    {
      try
      {
        if((olm[i].getFeatures()&0x10)==0x10)
          return true;
      }
      catch(WrongInterfaceType wit)
      {
        if(db.on()) db.printStackTrace(wit);
      }
      catch(NoSuchInterface nsi)
      {
        if(db.on()) db.printStackTrace(nsi);
      }
    }
    return false;
  }

  /**
   * Same scan over channel models, testing bit 0x01.
   */
  private boolean opticsChannelVOASupportedInit()
  {
    OpticsChannelModel[] olm = (OpticsChannelModel[])getOpticsModels(CHANNEL).
    toArray(new OpticsChannelModel[0]);
    for(int i=0; i<olm.length ; i++)
    {
      try
      {
        if((olm[i].getFeatures()&0x01)==0x01)
          return true;
      }
      catch(WrongInterfaceType wit)
      {
        if(db.on()) db.printStackTrace(wit);
      }
      catch(NoSuchInterface nsi)
      {
        if(db.on()) db.printStackTrace(nsi);
      }
    }
    return false;
  }

  /**
   * Same scan over multiplex section models, testing bit 0x20. It is public, and a direct call
   * always rescans and does not update the cached value.
   */
  public boolean oMSPowerSupportedInit()
  {
     OpticsMultiplexSectionModel[] omsm =(OpticsMultiplexSectionModel[])
     getOpticsModels(MULTIPLEX_SECTION).toArray(new OpticsMultiplexSectionModel[0]);
     for(int i=0; i<omsm.length; i++)
     {
       try
       {
         if((omsm[i].getFeatures() & 0x20) ==
           0x20)
           return true;
       }
       catch(WrongInterfaceType wit)
       {
         if(db.on()) db.printStackTrace(wit);
       }
       catch(NoSuchInterface nsi)
       {
         if(db.on()) db.printStackTrace(nsi);
       }
     }
     return false;
  }


  /**
   * Unlike the typed scans, this checks every optical port's line model whatever its class,
   * looking for bit 0x80.
   */
  private boolean laserSupportedInit()
  {
    OpticsPortModel[] oop = getOpticsChildren();
    for(int i=0;i<oop.length;i++)
    {
      try 
      {
        if((oop[i].getOpticsLineModel().getFeatures()&0x80) == 0x80)
        {
          return true;
        }
      }
      catch (WrongInterfaceType witEx) {
        if (db.on())
          db.printStackTrace(witEx);
      } 
      catch (NoSuchInterface nsiEx) {
        if (db.on())
          db.printStackTrace(nsiEx);
      }
    }
    return false;
  }
  
  /**
   * Returns the line model of the first port, in getOpticsChildren order, whose feature mask has
   * bit 0x02 set, or null if none has it. Here errors from getFeatures are passed to the caller
   * instead of being logged and skipped.
   */
  public AbstractOpticsLineModel getALSInterface() throws NoSuchInterface, WrongInterfaceType
  {
    OpticsPortModel[] oop = getOpticsChildren();
    for(int i=0;i<oop.length;i++)
    {
      if((oop[i].getOpticsLineModel().getFeatures()& 0x02)== 0x02)
      {
        return oop[i].getOpticsLineModel();
      }
    }
    return null;
  }

  public TdmLineModel[] getTdmLineModels()
  {
    return (TdmLineModel[]) getLineModels(eEqType.OC3_PORT);
  }

  public eLaserStatus getLaserStatus() throws NoSuchInterface, WrongInterfaceType,InternalCommError,FeatureUnsupported
  {
    // Returns null when no port carries the 0x02 bit.
    AbstractOpticsLineModel alm = getALSInterface();
    if(alm!=null)
    {
      return alm.getLaserStatus();
    }
    return null;
  }

  public void manualRestart() throws NoSuchInterface, WrongInterfaceType, InternalCommError
  {
    // Does nothing when no port carries the 0x02 bit.
    AbstractOpticsLineModel alm = getALSInterface();
    if(alm!=null)
    {
      alm.execManualRestart();
    }
  }

  public void setOSRIStatus(eOSRIStatus osri_status) throws NoSuchInterface, WrongInterfaceType, InternalCommError,FeatureUnsupported
  {
    // The new status is dropped without error when no port carries the 0x02 bit.
    AbstractOpticsLineModel alm = getALSInterface();
    if(alm!=null)
    {
      alm.setOSRIStatus(osri_status);
    }
  }

  public eOSRIStatus getOSRIStatus() throws NoSuchInterface, WrongInterfaceType,FeatureUnsupported
  {
    // Returns null when no port carries the 0x02 bit.
    AbstractOpticsLineModel alm = getALSInterface();
    if(alm!=null)
    {
      return alm.getOSRIStatus();
    }
    return null;
  }

  /**
   * Returns the Optical Amplifier Control Mode.
   * @return the Optical Amplifier Control Mode of this OpticsModuleModel.
   * It's directly read from OpticsAmplifiedLineInterface.
   * @see eOpticalAmplifierControlMode
   */

  public eOpticalAmplifierControlMode getControlMode()
  throws NoSuchInterface, WrongInterfaceType
  {
    // Reads only the first amplified line model, like getAmpliRole, but returns null rather than a
    // default when there is none.
    OpticsAmplifiedLineModel[] opticsArray = getOpticsAmplifiedLineModels();
    if(opticsArray.length > 0) return opticsArray[0].getControlMode();
    return null;
  }

  public String toString()
  {
    // Prefixes the class name to the parent's text.
    StringBuffer buffer = new StringBuffer("OpticsModuleModel");
    buffer.append(super.toString());
    return buffer.toString();
  }

  /**
   * Collects the connection models of every optical port, looked up by each port's entity index in
   * the node's connection models. A connection shared by several ports is added once, at the place
   * it is first seen.
   */
  public List getConnectionsList()
  {
    List connList = new LinkedList();
    OpticsPortModel[] ports = getOpticsChildren();
    if(ports!=null)
    {
      for(int i=0;i<ports.length;i++)
      {
        // The node's connection models must be a ConnectionModelsDelegate, or this cast throws.
        List l = ((ConnectionModelsDelegate)node.getConnectionModels()).
        getOchncConnectionModels(ports[i].getEntityIndex());
        if(l!=null)
        {
          for(Iterator it = l.iterator();it.hasNext();)
          {
            IOchncConnectionModel onc = (IOchncConnectionModel)it.next();
            // The contains check is linear, so the cost grows with the square of the number of
            // connections.
            if(!connList.contains(onc)) connList.add(onc);
          }
        }
      }
    }
    return connList;
  }

  public boolean hasOSCMOC3UsedPorts() {
    // The answer comes from the node's OSC termination connection model, which receives this card.
    return ((OscTermConnectionModel)getNodeModelDelegate().getOscTermConnectionModel())
           .hasUsedOc3Ports(this);
  }

  public boolean hasDWDMPatchCord() 
  {
    // The card location string is parsed as an int, so a non-numeric location throws
    // NumberFormatException.
    return getNodeModelDelegate().getOpticalPatchCordModel().
           hasCardDWDMOpticalPatch(Integer.parseInt(this.getLocation()));
  }
  
  /**
   * One debug logger is shared by all instances; the scans print stack traces only when it reports
   * on().
   */
  private static final SDebug db = new SDebug("OpticsModuleModel"); 

}
