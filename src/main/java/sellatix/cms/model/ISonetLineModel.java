/*
 * Line-level settings of a SONET interface: the BLSR byte, loopback, medium type and overhead
 * connections. Reads and writes of the BLSR byte can fail on I/O or on a missing or wrong
 * interface.
 */
package sellatix.cms.model;

import java.util.List;

/**
 * A SONET line.
 */
public interface ISonetLineModel extends IInterfaceModel
{
    public int getBlsrByte() throws AbstractCmsIOException, NoSuchInterface, UnsupportedOperation, WrongInterfaceType;
    public int getLoopbackAsInt();
    public int getMediumType();
    public List getOhConnectionsList();
    /**
     * Writing declares ConfigError where reading declares UnsupportedOperation.
     */
    public void setBlsrByte(int blsrByte) throws AbstractCmsIOException, ConfigError, NoSuchInterface, WrongInterfaceType;
    public boolean supportsOhChannel(int value);
}
