/*
 * User exception with no members; the no-argument form takes the repository id from
 * xVcatMemberNotOutOfGroupHelper as its message.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.UserException;

public final class xVcatMemberNotOutOfGroup extends UserException {
    public xVcatMemberNotOutOfGroup() {
        super(xVcatMemberNotOutOfGroupHelper.id());
    }

    public xVcatMemberNotOutOfGroup(String reason) {
        super(reason);
    }
}
