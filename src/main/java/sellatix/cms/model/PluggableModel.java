/*
 * Wraps a pluggable equipment entity with unprovisioning, per-position lists of insertable types,
 * reset and delete eligibility, and a location string built from the slot hierarchy. Remote work
 * goes through two inner helpers: an uncached unprovision action, and a cache of type lists keyed
 * by position whose lifecycle follows init, dispose and updateLocal. IDL exceptions from the
 * module become model-level errors or are passed to doUnknown. Hierarchy numbers are worked out
 * once and reused by getLocation.
 */
package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class PluggableModel extends MfgEntityModel {

  public PluggableModel( NodeModelDelegate nodeDel, Entity en, int path,
    eEqType eqTp, eClass entClass, int lvl )
  {
    this(
      nodeDel,
      en,
      path,
      eqTp,
      entClass,
      lvl,
      nodeDel.getChildDebug( PluggableModel.class ) );
  }

  public PluggableModel( NodeModelDelegate nodeDel, Entity en, int path,
    eEqType eqTp, eClass entClass, int lvl, SDebug db )
  {
    super( nodeDel, en, path, eqTp, entClass, lvl, db );
    // Both helpers are built right after super; unprovision and getPluggableTypeList fail if they
    // are null.
    unprovision = new Unprovision(
      nodeDel,
      "PluggableModel::unprovision");
    pluggableTypeList = new PluggableTypeList(
      nodeDel,
      "PluggableModel::pluggableTypeList");
  }

  private class Unprovision extends NonCachedValue
  {
    public Unprovision(NodeModelDelegate _p, String nam)
    {
      super(_p, nam);
    }
    protected void setValue() throws xInUse, xProvisionError
    {
      getIModuleRef().unprovision();
    }
    public Object outer()
    {
      return PluggableModel.this;
    }
  }
  private Unprovision unprovision;
  
  /**
   * Provision failures become EMCProvisionError carrying the node's platform, in-use conditions
   * become ResourceInUse, and any other UserException goes to doUnknown; the specific catches must
   * come before the UserException catch.
   */
  public void unprovision()
    throws ProvisionError, ResourceInUse
  {
    try {
      unprovision.set();      
    }
    catch( xProvisionError ex ) {
      throw new EMCProvisionError( ex, getNodeModelDelegate().getPlatform() );
    }
    catch( xInUse ex ) {
      throw new ResourceInUse( ex );
    }
    catch( UserException ex ) {
      throw doUnknown( "unprovision", ex );
    }
  }

  private class PluggableTypeList extends CachedValue
  {
    public PluggableTypeList(NodeModelDelegate _p, String nam)
    {
      super(_p, nam);
    }
    protected Object getValue(Object arg) throws UserException
    {
      // The cache argument is the boxed slot position, unboxed for the module call.
      int p = ((Integer)arg).intValue();
      return getIModuleRef().getPluggableTypeList(p);
    }
    public Object outer()
    {
      return PluggableModel.this;
    }
  }
  private PluggableTypeList pluggableTypeList;
  
/** Returns a set of possible pluggable module types.
  */
  public eEqType[] getPluggableTypeList(int pos)
  {
    try {
      // Each boxed position is its own cache key, so each position keeps its own list.
      return (eEqType[])pluggableTypeList.get(new Integer(pos));
    }
    catch( UserException ex ) {
      throw doUnknown( "getPluggableTypeList", ex );
    }
  }
    
  public void init()
  {
    pluggableTypeList.init();
    super.init();
  }
  
  public void dispose()
  {
    pluggableTypeList.dispose();
    super.dispose();
  }
  
  /**
   * Refreshes cached type lists and marks the model changed before the superclass update runs.
   */
  protected void updateLocal()
  {
    pluggableTypeList.update();
    setChanged();
    super.updateLocal();
  }

/** Unknown cards and already deleted equipment can't be deleted
  */  
  public boolean isDeletable()
  {
    eEqType type =  getEqTypeEnum();
    eEqState state = getState();
    
    // Example: an UNKNOWN_CARD in any state, or any card in the DELETED state, yields false.
    return (type != eEqType.UNKNOWN_CARD &&
            state != eEqState.DELETED);
  }
  
  /**
   * Allowed only on platforms reporting is454, is455 or is327, never for ML2_EXIGE_MAPPER_CARD,
   * and then only for non-MIC, non-filler cards whose service state allows an equipment reset.
   */
  public boolean isResettable()
  {
    boolean ret = false;

    eEqType type = getEqTypeEnum();

    // Platform condition check
    if( type == eEqType.ML2_EXIGE_MAPPER_CARD
        || ( ! ( node.getPlatform().is454()
                 || node.getPlatform().is455()
                 || node.getPlatform().is327() ) ) )
      return ret;

    ret = ( type != eEqType.MIC_CARD )
          && ( type != eEqType.MIC_EXT_CARD )
          && ( type != eEqType.FILLER_CARD )
          && (sellatix.cms.model.ServiceState.isEquipmentResetAvailable(getServiceSt()));

    return ret;
  }
  
  /**
   * This gate passes when the card is an ML2_EXIGE_MAPPER_CARD or the platform is 600, 310cl or
   * 310ma; a MIC_CARD on a 600 passes the gate but fails the type check.
   */
  public boolean isHardResettable()
  {
    boolean ret = false;

    eEqType type = getEqTypeEnum();
    IPlatform platform = node.getPlatform();
    // Platform condition check
    if( type != eEqType.ML2_EXIGE_MAPPER_CARD
        && !( platform.is600()
             || platform.is310cl()
            || platform.is310ma() ) )
      return ret;

    ret = ( type != eEqType.MIC_CARD )
          && ( type != eEqType.MIC_EXT_CARD )
          && ( type != eEqType.FILLER_CARD );

    if( ! ret )
      return ret;

    IServiceState serviceState = getServiceSt();
    // A direct value check on the service state, not the shared reset-availability test used by
    // the other reset methods.
    ret = serviceState.equals( 3 ) ||
          serviceState.equals( 25 );

    return ret;
  }

  /**
   * Same platform and type gate as isHardResettable, but it ends with the shared
   * reset-availability test used by isResettable.
   */
  public boolean isSoftResettable()
  {
    boolean ret = false;

    eEqType type = getEqTypeEnum();
    IPlatform platform = node.getPlatform();

    // Platform condition check
    if( type != eEqType.ML2_EXIGE_MAPPER_CARD
        && !( platform.is600()
              || platform.is310cl()
              || platform.is310ma() ) )
      return ret;

    ret = ( type != eEqType.MIC_CARD )
          && ( type != eEqType.MIC_EXT_CARD )
          && ( type != eEqType.FILLER_CARD )
          && (sellatix.cms.model.ServiceState.isEquipmentResetAvailable(getServiceSt()));

    return ret;
  }

  /**
   * @return the nums of parents contained in the hierarchy from slot until root
   *        (cached after the first call)
   */
  public int[] getHierarchyNums()
  {
    // Modules and chassis get an empty array; any other pluggable must sit in a PluggableSlotModel
    // and reuses that slot's numbers. The exception path caches nothing, so it repeats on each
    // call.
    if( hierarchyNums == null ) {
      if( this instanceof IModuleModel  ||
          this instanceof IChassisModel )
        hierarchyNums = new int[ 0 ];
      else
      if( getParent() instanceof  PluggableSlotModel )
        hierarchyNums = ((PluggableSlotModel) getParent()).getHierarchyNums();
      else
        throw  new IllegalStateException("Incorrect model type");
    }
    return hierarchyNums;
  }

  public String getLocation()
  {
    // Example: slot 4 with an empty hierarchy gives "4"; otherwise a '-' and the helper's string
    // for the hierarchy numbers are appended.
    String loc = String.valueOf(getSlot());
    if (getHierarchyNums().length > 0)
      loc += "-" + PluggableHelper.getHierarchyNumString(getHierarchyNums() ,'-');
    return loc;
  }

  public boolean isDeleted()
  {
    return getState() == eEqState.DELETED;
  }

  public PortModel[] getAlarmablePorts() {
    // 7: class type of alarmable ports
    return
      (PortModel[])
        getDescendantsOfClassType( 7 )
          .toArray( new PortModel[0] );
  }

  /**
   * Null until the first getHierarchyNums call; an empty array counts as computed.
   */
  private int[] hierarchyNums = null;

}
