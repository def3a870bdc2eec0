/*
 * Pairs an access mechanism with its access state. The no-argument constructor leaves both null
 * for sAccessMechanismStateHelper.read to fill.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.portable.IDLEntity;

public final class sAccessMechanismState implements IDLEntity {
  public eAccessMechanism mechanism;
  public eAccessState state;

  public sAccessMechanismState() {}

  public sAccessMechanismState(eAccessMechanism _mechanism, eAccessState _state) {
    mechanism = _mechanism;
    state = _state;
  }
}
