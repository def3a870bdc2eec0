/*
 * Holds three strings that start empty and a port kept in a Java short, which sFttdConnInfoHelper
 * sends as an unsigned short.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.portable.IDLEntity;

final public class sFttdConnInfo implements IDLEntity {
    public String user = "";
    public String password = "";
    public String host = "";
    public short port;

    public sFttdConnInfo() {
    } // ctor

    public sFttdConnInfo(String _user, String _password, String _host,
            short _port) {
        user = _user;
        password = _password;
        host = _host;
        port = _port;
    } // ctor
} // class sFttdConnInfo
