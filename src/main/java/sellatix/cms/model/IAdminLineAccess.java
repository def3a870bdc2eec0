package sellatix.cms.model;

import sellatix.cms.idl.Common.eAdminState;

/**
 *  Loopback interface that also exposes the admin state.
 *  @see     ILoopback
 */
public interface IAdminLineAccess extends ILoopback {

    /**
     * Returns the enumerated admin state for the interface.
     */
    eAdminState getAdminStateEnum() throws NoSuchInterface;

}
