/*
 * Holds four strings and four char arrays, each array paired with a separate char length field;
 * sFtamResponderInfoHelper streams it, reading and writing each array at a fixed width.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.portable.IDLEntity;

final public class sFtamResponderInfo implements IDLEntity {
    public String user = "";
    public String password = "";
    public String acct = "";
    public String host = "";
    public char traAddrLen;
    /**
     * The arrays start null and must be set before writing. The helper writes only the first 32,
     * 16, 16 and 64 chars of traAddr, sesAddr, preAddr and aet, and it never checks the length
     * fields against them.
     */
    public char traAddr[];
    public char sesAddrLen;
    public char sesAddr[];
    public char preAddrLen;
    public char preAddr[];
    public char aetLen;
    public char aet[];

    public sFtamResponderInfo() {
    } // ctor

    public sFtamResponderInfo(String _user, String _password, String _acct,
            String _host, char _traAddrLen, char _traAddr[],
            char _sesAddrLen, char _sesAddr[], char _preAddrLen, char _preAddr[], char _aetLen, char _aet[]) {
        user = _user;
        password = _password;
        acct = _acct;
        host = _host;
        traAddrLen = _traAddrLen;
        traAddr = _traAddr;
        sesAddrLen = _sesAddrLen;
        sesAddr = _sesAddr;
        preAddrLen = _preAddrLen;
        preAddr = _preAddr;
        aetLen = _aetLen;
        aet = _aet;
    } // ctor
} // class sFtamResponderInfo
