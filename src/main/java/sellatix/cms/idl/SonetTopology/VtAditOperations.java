/*
 * Declares the VtAdit operations on top of those inherited from StsCircuitPartOperations; the
 * VtAdit interface extends it.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;

/**
 *	Generated from IDL interface "VtAdit"
 */

public interface VtAditOperations extends StsCircuitPartOperations
{
	sStsPathDef getPathDef(); 
	sVtPathInfo[] getAvailableVts(sellatix.cms.idl.SonetMedia.eVtPathWidth mask); // getAvailableVts
	sVtPathInfo[] getConnectedPaths(); 
	/**
	 * The two holder parameters let the call pass values back to the caller in addition to its
	 * boolean result.
	 */
	boolean addConnectedPath(sVtDefHolder vtDef, sellatix.cms.idl.OnsError.eProvDataErrorHolder err); // addConnectedPath
	void removeConnectedPath(sVtDef vtPathDef); 
	boolean inUse(); 
	void destroy() throws xBusy; // destroy
}
