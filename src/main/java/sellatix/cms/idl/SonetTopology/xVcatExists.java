/*
 * Field-less CORBA user exception whose default message is the repository id from
 * xVcatExistsHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.UserException;

public final class xVcatExists extends UserException {
    public xVcatExists() {
        super(xVcatExistsHelper.id());
    }

    public xVcatExists(String reason) {
        super(reason);
    }
}
