/*
 * Lets a class that implements StsCircuitPartOperations serve requests without extending
 * StsCircuitPartPOA. The skeleton's _invoke calls these overrides, and each forwards unchanged to
 * the _delegate object. Declared exceptions from the delegate pass up to _invoke, which turns them
 * into exception replies. The delegate can be swapped at runtime, and an optional POA overrides
 * the default one.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;

import org.omg.PortableServer.POA;


//------------------------------------------------------------------------------
//
//  Represents an interface to a part of an STS layer circuit.  It is
//  characterized by its circuit ID, connection type and path width.
//  In addition, every circuit part has a user-defined name.
//
public class StsCircuitPartPOATie extends StsCircuitPartPOA
{
  /**
   * Must be non-null before any operation is dispatched, since every forwarding method
   * dereferences it without a check.
   */
  private StsCircuitPartOperations _delegate;

  /**
   * Stays null with the one-argument constructor, in which case _default_POA falls back to the
   * superclass choice.
   */
  private POA _poa;
  public StsCircuitPartPOATie (StsCircuitPartOperations delegate)
  {
    this._delegate = delegate;
  }
  public StsCircuitPartPOATie (StsCircuitPartOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public StsCircuitPart _this()
  {
    return StsCircuitPartHelper.narrow(_this_object());
  }
  public StsCircuitPart _this(org.omg.CORBA.ORB orb)
  {
    return StsCircuitPartHelper.narrow(_this_object(orb));
  }
  public StsCircuitPartOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Replacing the delegate takes effect on the next forwarded call. No synchronization is done
   * here, so a call already running keeps the object it read.
   */
  public void _delegate(StsCircuitPartOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }
  public sCircuitId circuitId ()
  {
    return this._delegate.circuitId ();
  } // circuitId

  public void circuitId (sCircuitId newCircuitId)
  {
    this._delegate.circuitId (newCircuitId);
  } // circuitId

  public short pathWidth ()
  {
    return this._delegate.pathWidth ();
  } // pathWidth

  public eConnectionType connectionType ()
  {
    return this._delegate.connectionType ();
  } // connectionType

  /**
   * Passes the five declared exceptions through unchanged so the skeleton can map each one to its
   * own exception reply.
   */
  public void setAdminState (eAdminState newAdminState, sellatix.cms.idl.Common.eEdAdminStateCmd edAdminStateCmd) throws sellatix.cms.idl.SonetTopology.xTestAccessActive, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.SonetTopology.xConnectionInRoll
  {
    this._delegate.setAdminState (newAdminState, edAdminStateCmd);
  } // setAdminState

  public boolean validateNewState (eAdminState newAdminState)
  {
    return this._delegate.validateNewState (newAdminState);
  } // validateNewState

  public sServiceState getServiceState ()
  {
    return this._delegate.getServiceState ();
  } // getServiceState

  public eAdminState[] validStates ()
  {
    return this._delegate.validStates ();
  } // validStates

  public int objIndex ()
  {
    return this._delegate.objIndex ();
  } // objIndex

  public eAdminState adminState ()
  {
    return this._delegate.adminState ();
  } // adminState

  public void setConnectionName (String connectionName) throws sellatix.cms.idl.Circuits.xInvalidCircuitName
  {
    this._delegate.setConnectionName (connectionName);
  } // setConnectionName

  public String getConnectionName ()
  {
    return this._delegate.getConnectionName ();
  } // getConnectionName

}
