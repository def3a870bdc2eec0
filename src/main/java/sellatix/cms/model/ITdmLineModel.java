/*
 * TDM line settings: the BLSR byte, the medium type and the overhead connections, plus a check
 * that tells whether a given overhead channel type is supported.
 */
package sellatix.cms.model;

import java.util.List;

/**
 * A TDM line.
 */
public interface ITdmLineModel extends IInterfaceModel
{
    public int getBlsrByte() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation, AbstractCmsIOException;
    public int getMediumType() throws IllegalArgumentException;
    public List getOhConnectionsList();
    /**
     * Writing declares ConfigError where reading declares UnsupportedOperation.
     */
    public void setBlsrByte(int blsrByte) throws NoSuchInterface, WrongInterfaceType, ConfigError, AbstractCmsIOException;
    public boolean supportsOhChannel(int channelType);
}
