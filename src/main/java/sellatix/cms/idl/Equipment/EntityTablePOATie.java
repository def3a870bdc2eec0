/*
 * Supplies the EntityTable servant by forwarding each operation to a separately held
 * EntityTableOperations object. The inherited _invoke decodes a request and calls the matching
 * method here. That method passes its arguments straight to the delegate and returns the
 * delegate's result, or lets its declared exception flow back to _invoke to be marshalled. An
 * optional POA given at construction overrides the servant's default POA, and the delegate can be
 * replaced at any time through the setter.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class EntityTablePOATie
    extends EntityTablePOA
{
  /**
   * Receives every forwarded call. While it is null, any incoming request throws
   * NullPointerException out of _invoke.
   */
  private EntityTableOperations _delegate;

  /**
   * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
   * the inherited one.
   */
  private POA _poa;
  public EntityTablePOATie ( EntityTableOperations delegate )
  {
    _delegate = delegate;
  }

  public EntityTablePOATie ( EntityTableOperations delegate, POA poa )
  {
    _delegate = delegate;
    _poa = poa;
  }

  /**
   * Repeats the parent's narrowing unchanged.
   */
  public EntityTable _this ()
  {
    return EntityTableHelper.narrow (_this_object ());
  }

  public EntityTable _this ( ORB orb )
  {
    return EntityTableHelper.narrow (_this_object (orb));
  }

  /**
   * Returns the current delegate object itself, which is shared with this tie.
   */
  public EntityTableOperations _delegate ()
  {
    return _delegate;

  }

  /**
   * Redirects all later requests to the new object. A call already inside a forwarding method
   * keeps using the delegate it read.
   */
  public void _delegate ( EntityTableOperations delegate )
  {
    _delegate = delegate;
  }

  /**
   * Returns the POA given to the two-argument constructor if there is one, and otherwise Servant's
   * own default.
   */
  public POA _default_POA ()
  {
    if ( _poa != null )
    {
      return _poa;
    }
    else
    {
      return super._default_POA ();
    }
  }

  /**
   * The forwarding methods add no checks. Arguments, results and declared exceptions pass through
   * unchanged, so what happens on empty lists, bad indexes or unsupported types is decided
   * entirely by the delegate.
   */
  public sEntityListElem[] getEntitiesByIndex ( int start )
  {
    return _delegate.getEntitiesByIndex (start);
  }

  public long lastChange ()
  {
    return _delegate.lastChange ();
  }

  public sEntityListElem[] entityList ()
  {
    return _delegate.entityList ();
  }

  public eEqType getDefaultPluggableType ( eEqType cardType, eEqType portType ) throws xNotSupportedOnEquipment
  {
    return _delegate.getDefaultPluggableType (cardType, portType);
  }

  public void setDefaultPortToVtMappingMode ( eEqType cardType, ePortToVtMappingMode mode ) throws xNotSupportedOnEquipment
  {
    _delegate.setDefaultPortToVtMappingMode (cardType, mode);
  }

  public IModule provisionModule ( int slotId, eEqType moduleType ) throws xInUse, xProvisionError
  {
    return _delegate.provisionModule (slotId, moduleType);
  }

  public boolean getDefaultCardRetimingEnabled ( eEqType moduleType ) throws xNotSupportedOnEquipment
  {
    return _delegate.getDefaultCardRetimingEnabled (moduleType);
  }

  public sEntityListElem[] getShelfEntities ()
  {
    return _delegate.getShelfEntities ();
  }

  public ChassisModule provisionShelf ( short startShelfId, sShelfPosition shPos ) throws xInvalidData, xProvisionError, xNotSupportedOnEquipment
  {
    return _delegate.provisionShelf (startShelfId, shPos);
  }

  public void cutoffAllAudibleAlarms ()
  {
    _delegate.cutoffAllAudibleAlarms ();
  }

  public sEntityListElem entityListNext ( int index )
  {
    return _delegate.entityListNext (index);
  }

  public sXconDiagInfo[] runXconDiags () throws xInUse, xProvisionError, xCommFail
  {
    return _delegate.runXconDiags ();
  }

  public ePortToVtMappingMode getDefaultPortToVtMappingMode ( eEqType cardType ) throws xNotSupportedOnEquipment
  {
    return _delegate.getDefaultPortToVtMappingMode (cardType);
  }

  public void setDefaultCardTransportMode ( eEqType cardType, eCardTransportMode transportMode ) throws xUnsupportedTransportMode, xNotSupportedOnEquipment
  {
    _delegate.setDefaultCardTransportMode (cardType, transportMode);
  }

  public sProtGroupListElem[] protectionGroupList ()
  {
    return _delegate.protectionGroupList ();
  }

  public eEqType[] getPortTypeList ( int slotId, int modeValue ) throws xInUse, xProvisionError
  {
    return _delegate.getPortTypeList (slotId, modeValue);
  }

  public void testAllLeds ()
  {
    _delegate.testAllLeds ();
  }

  public sEntityListElem entityListElement ( int index )
  {
    return _delegate.entityListElement (index);
  }

  public sEntityListElem entityListFirst ()
  {
    return _delegate.entityListFirst ();
  }

  public void setDefaultCardRetimingEnabled ( eEqType moduleType, boolean retimingEnabled ) throws xInvalidData, xNotSupportedOnEquipment
  {
    _delegate.setDefaultCardRetimingEnabled (moduleType, retimingEnabled);
  }

  /**
   * Returns the delegate's boolean, which _invoke writes as the whole reply body.
   */
  public boolean provisionPort ( int slotId, int portId, eEqType portType ) throws xInUse, xProvisionError
  {
    return _delegate.provisionPort (slotId, portId, portType);
  }

  public void setDefaultCardOperMode ( eEqType equipmentType, eCardOperMode operMode ) throws xProvisionError, xUnsupportedOperMode, xNotSupportedOnEquipment
  {
    _delegate.setDefaultCardOperMode (equipmentType, operMode);
  }

  /**
   * The slot number is the unsigned value that _invoke read, so slots past 2147483647 arrive here
   * as negative ints.
   */
  public sServiceState getServiceStateOnSlot ( int slotId )
  {
    return _delegate.getServiceStateOnSlot (slotId);
  }

  public void setShelfInfo ( sShelfInfoSubset[] infoSubset ) throws xInvalidData, xProvisionError
  {
    _delegate.setShelfInfo (infoSubset);
  }

  public void setDefaultPluggableType ( eEqType cardType, eEqType portType, eEqType pluggableType ) throws xProvisionError, xNotSupportedOnEquipment
  {
    _delegate.setDefaultPluggableType (cardType, portType, pluggableType);
  }

  public sShelfInfoSubset[] getShelfInfo ()
  {
    return _delegate.getShelfInfo ();
  }

  public PluggableModule provisionPluggable ( int slotId, eEqType pluggableType ) throws xInUse, xProvisionError
  {
    return _delegate.provisionPluggable (slotId, pluggableType);
  }

  public eCardTransportMode getDefaultCardTransportMode ( eEqType cardType ) throws xNotSupportedOnEquipment
  {
    return _delegate.getDefaultCardTransportMode (cardType);
  }

  /**
   * Any of the three declared exceptions from the delegate propagates to _invoke, which turns it
   * into an exception reply; any other exception escapes _invoke.
   */
  public ProtectionGroup provisionProtectionGroup ( sProtectionConfig protConfig, boolean allowUpgrade ) throws xMissingEquipment, xInUse, xProvisionError
  {
    return _delegate.provisionProtectionGroup (protConfig, allowUpgrade);
  }

  public boolean unprovisionPort ( int portId ) throws xInUse, xProvisionError
  {
    return _delegate.unprovisionPort (portId);
  }

  public eCardOperMode getDefaultCardOperMode ( eEqType cardEquipmentType ) throws xNotSupportedOnEquipment
  {
    return _delegate.getDefaultCardOperMode (cardEquipmentType);
  }

}
