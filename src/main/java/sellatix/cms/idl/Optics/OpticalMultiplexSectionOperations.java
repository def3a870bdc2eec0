/*
 * Declares what an OpticalMultiplexSection servant implements beyond GeneralOperations:
 * section-typed attribute lookups and the expected and actual band accessors, each keyed by an
 * int. Only getOpticsInterfacesOnSlot declares no checked exceptions.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

public interface OpticalMultiplexSectionOperations extends GeneralOperations
{
    sOpticalMultiplexSectionAttributes getOpticsAttributes(final int p0) throws xWrongInterfaceType, xNoSuchInterface;
    
    sOpticalMultiplexSectionAttributes[] getOpticsInterfacesOnSlot(final int p0);
    
    void setExpectedBand(final int p0, final eBand p1) throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface;
    
    eBand getExpectedBand(final int p0) throws xWrongInterfaceType, xNoSuchInterface;
    
    eBand getActualBand(final int p0) throws xWrongInterfaceType, xNoSuchInterface;
}
