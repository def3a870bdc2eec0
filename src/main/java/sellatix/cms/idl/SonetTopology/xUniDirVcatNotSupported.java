/*
 * User exception with no fields; the no-argument constructor passes the
 * xUniDirVcatNotSupportedHelper repository id to UserException as the message.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.UserException;

public final class xUniDirVcatNotSupported extends UserException {
    public xUniDirVcatNotSupported() {
        super(xUniDirVcatNotSupportedHelper.id());
    }

    public xUniDirVcatNotSupported(String reason) {
        super(reason);
    }
}
