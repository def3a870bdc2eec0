package sellatix.cms.idl.Optics;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

/**
 * Interface definition : OpticalLine
 */
public interface OpticalLineOperations extends GeneralOperations
{
    /**
     * Operation getOpticsAttributes
     */
    public sGeneralOpticsAttributes getOpticsAttributes( int m )
        throws xWrongInterfaceType,
            xNoSuchInterface;

    /**
     * Operation getOpticsInterfacesOnSlot
     */
    public sGeneralOpticsAttributes [] getOpticsInterfacesOnSlot( int idSlot );

}
