/*
 * CORBA user exception carrying no data; its default message is the repository id from
 * xUniDirectionalNotSupportedHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.UserException;

public final class xUniDirectionalNotSupported extends UserException {
    public xUniDirectionalNotSupported() {
        super(xUniDirectionalNotSupportedHelper.id());
    }

    public xUniDirectionalNotSupported(String reason) {
        super(reason);
    }
}
