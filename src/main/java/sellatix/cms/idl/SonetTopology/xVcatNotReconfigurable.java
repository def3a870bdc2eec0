/*
 * CORBA user exception with no fields; by default its message is the repository id from
 * xVcatNotReconfigurableHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.UserException;

public final class xVcatNotReconfigurable extends UserException {
    public xVcatNotReconfigurable() {
        super(xVcatNotReconfigurableHelper.id());
    }

    public xVcatNotReconfigurable(String reason) {
        super(reason);
    }
}
