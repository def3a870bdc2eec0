package sellatix.cms.idl.SonetTopology;

/**
 * This interface defines all of the operations available on terminations that are NOT
 * associated with an individual connection. i.e. this interface defines all of the termination
 * operations that are not part of any of the termination interfaces available for the various
 * connection types.
 */
public interface VtVcatTermOperations extends sellatix.cms.idl.SonetTopology.VcatTermOperations
{
// Interface methods
	/**
		* This method allows the SPC to specify the status of an individual member of a VcatGroup.
		* Input Parms: - path - defines the member of the Vcat Group which is having its status set.
		*              - status - defines the status being set for the member.
		* Return Values:
		* Exception: xInvalidPath - the path defined by sVtDef doesn't exist. The termination has
		*                           not been modified.
		*                       
		* Return Exception: xInvalidStatus - the status being specified not allowed. The status hasn't
		*                                    been modified.
		*                
		*/
	void setMemberStatus(
			sellatix.cms.idl.SonetTopology.sVtDef path,
			sellatix.cms.idl.SonetTopology.eVcatMemStatus status)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath,
			sellatix.cms.idl.SonetTopology.xInvalidStatus;

	/**
		* This method allows the SPC to get the status of an individual member of a VcatGroup.
		* Input Parms: - path - defines the member of the Vcat Group for which status is desired
		* Return Values: - status
		* Return Exception: xInvalidPath - the path defined by sVtDef doesn't exist. The termination has
		*                           not been modified.                       
		*                
		*/
	sellatix.cms.idl.SonetTopology.eVcatMemStatus getMemberStatus(sellatix.cms.idl.SonetTopology.sVtDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath;

	/**
		* This method returns the status of the members of a VcatTerm. Returned as a array of structures,
		* one per member.
		* Input Parms: - trafficDirection
		* Return Values: - path
		*               - status
		* Return Exception: xInvalidParms -  the direction wasn't valid for this type of termination. The properties
		*                                   have not been modified.
		*                
		*/
	sellatix.cms.idl.SonetTopology.sStatusVtConn[] getMembersOfTheVcatTerm(sellatix.cms.idl.Common.eTrafficDirection trafficDirection)
		throws sellatix.cms.idl.SonetTopology.xInvalidParms;

}
