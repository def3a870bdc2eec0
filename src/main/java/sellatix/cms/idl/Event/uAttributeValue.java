/*
 * Represents an IDL union keyed by eAttributeName with one branch, SERVICE_STATE, which carries an
 * sServiceState. The setter records the discriminator together with the value. The getter throws
 * BAD_OPERATION unless that branch is active, and a newly built union has a null discriminator.
 */
package sellatix.cms.idl.Event;

import sellatix.cms.idl.Common.sServiceState;

public final class uAttributeValue implements org.omg.CORBA.portable.IDLEntity
{
  private eAttributeName discriminator;
  private sServiceState serviceState;

  public uAttributeValue ()
  {
  } // ctor

  public eAttributeName discriminator ()
  {
    return discriminator;
  } // discriminator

  public sServiceState serviceState ()
  {
    if (discriminator != eAttributeName.SERVICE_STATE)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return serviceState;
  } // serviceState

  public void serviceState (sServiceState _o)
  {
    discriminator = sellatix.cms.idl.Event.eAttributeName.SERVICE_STATE;
    serviceState = _o;
  } // serviceState

} // class uAttributeValue
