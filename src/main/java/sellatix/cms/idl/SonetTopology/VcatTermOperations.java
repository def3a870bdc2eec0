/*
 * Declares the VcatTerm operations that the VcatTerm interface, the VcatTermPOA servant base and
 * its tie all share.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.xInvalidCircuitName;

/**
 *	Generated from IDL interface "VcatTerm"
 */

public interface VcatTermOperations
{
	/**
	 * numOfConcatMems travels as an IDL unsigned short, so a count of 40000 arrives here as the
	 * short -25536. The short results below use the same mapping.
	 */
	void setNumOfMems(short numOfConcatMems, sellatix.cms.idl.Common.eTrafficDirection trafficDirection) throws xInvalidOperation, xInvalidParms; // setNumOfMems
	short getNumOfMems(sellatix.cms.idl.Common.eTrafficDirection trafficDirection) throws xInvalidParms; // getNumOfMems
	sellatix.cms.idl.Common.eAdminState getAdminState(); 
	void setAdminState(sellatix.cms.idl.Common.eAdminState newState) throws xInvalidParms; // setAdminState 
	short[] getAvailableVcatMemNums(); // getAvailableVcatMemNums
	/**
	 * The index is marshalled as an IDL unsigned long and carries the same 32 bits as this int.
	 */
	int getObjectIndex(); // getObjectIndex
	short findNumOfNewMemsAllowedInVcat() throws xVcatNotReconfigurable; // findNumOfNewMemsAllowedInVcat
	void setCircuitId(sellatix.cms.idl.Circuits.sCircuitId newCircuitId); // setCircuitId
	void destroy(boolean forceIt) throws xBusy, xVcatMemberNotOutOfGroup; // destroy
	void setVcatName(java.lang.String vcatName) throws xInvalidCircuitName; // setVcatName
	java.lang.String getVcatName(); 
}
