/*
 * Data-free CORBA user exception; when constructed without arguments, it uses the repository id
 * from xUpsrSelectorPayloadMismatchHelper as its message.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.UserException;

public final class xUpsrSelectorPayloadMismatch extends UserException {
    public xUpsrSelectorPayloadMismatch() {
        super(xUpsrSelectorPayloadMismatchHelper.id());
    }

    public xUpsrSelectorPayloadMismatch(String reason) {
        super(reason);
    }
}
