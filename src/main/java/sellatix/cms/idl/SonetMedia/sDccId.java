/*
 * Mutable record of line, ospfEnable and dccSubChannel, built empty for sDccIdHelper to fill or
 * set all at once through the full constructor.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.portable.IDLEntity;

final public class sDccId
    implements IDLEntity
{
    public int line;
    public boolean ospfEnable;
    public eDccSubChannel dccSubChannel;

    public sDccId() {}

    public sDccId(int line, boolean ospfEnable, eDccSubChannel dccSubChannel) {
        this.line = line;
        this.ospfEnable = ospfEnable;
        this.dccSubChannel = dccSubChannel;
    }
} // class sDccId
