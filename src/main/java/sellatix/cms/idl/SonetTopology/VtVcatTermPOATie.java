package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eTrafficDirection;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Servant that forwards every VtVcatTerm operation, including the inherited VcatTerm ones, to a
 * VtVcatTermOperations delegate.
 */
public class VtVcatTermPOATie
	extends VtVcatTermPOA
{
	/**
	 * Not checked for null; forwarded calls fail until a delegate is given.
	 */
	private VtVcatTermOperations _delegate;

	private POA _poa;
	/**
	 * With this constructor no POA is kept, so _default_POA falls back to the servant default.
	 */
	public VtVcatTermPOATie(VtVcatTermOperations delegate)
	{
		this._delegate = delegate;
	}
	public VtVcatTermPOATie(VtVcatTermOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	public sellatix.cms.idl.SonetTopology.VtVcatTerm _this()
	{
		return VtVcatTermHelper.narrow(_this_object());
	}
	public sellatix.cms.idl.SonetTopology.VtVcatTerm _this(ORB orb)
	{
		return VtVcatTermHelper.narrow(_this_object(orb));
	}
	public VtVcatTermOperations _delegate()
	{
		return this._delegate;
	}
	/**
	 * Swaps the implementation behind the same servant; requests after this go to the new
	 * delegate.
	 */
	public void _delegate(VtVcatTermOperations delegate)
	{
		this._delegate = delegate;
	}
	/**
	 * A POA given at construction takes precedence over the inherited default.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	/**
	 * The count arrives from the unsigned wire value, so anything above 32767 is negative here.
	 */
	public void setNumOfMems(
		short newNumOfmembers,
		eTrafficDirection newTrafficDirection)
		throws xInvalidOperation, xInvalidParms
	{
		// xInvalidOperation and xInvalidParms from the delegate pass straight through to _invoke,
		// which turns them into exception replies.
		_delegate.setNumOfMems(newNumOfmembers, newTrafficDirection);
	}

	/**
		* This method will destroy the termination. The circuit and connection will be left depending
		* on the propagate flag.
		* Input Parms: - propagate - if true - report upwards to the SPC as necessary, if false, do not.
		* Return Values: void
		* Exception: xBusy - the termination couldn't be destroyed because it's busy (i.e. in an
		*                    adjacency that isn't in a good state to be destroyed.) The termination
		*                    has not been destroyed.
		*                
		* Return Exception: xVcatMemberNotOutOfGroup - the termination couldn't be destroyed because
		*                                              one of its members was in group. The VtVcatTerm
		*                                              has not been destroyed.
		*                                 
		*/
	public void destroy(boolean propagate)
		throws xBusy, xVcatMemberNotOutOfGroup
	{
		_delegate.destroy(propagate);
	}

	/**
		* Sets the status of the member of the VcatTerm identified by the given path.
		* Input Parms: - path
		*              - status
		* Return Values: 
		* Return Exception: xInvalidPath - the pathspecified does not exist. The termination
		*                                  status has not been modified.
		*                 
		* Return Exception: xInvalidStatus - the status being set is not allowed. The member
		*                                    status has not been modified.
		*/
	public void setMemberStatus(
		sellatix.cms.idl.SonetTopology.sVtDef path,
		sellatix.cms.idl.SonetTopology.eVcatMemStatus status)
		throws xInvalidPath, xInvalidStatus
	{
		_delegate.setMemberStatus(path, status);
	}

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
	public sellatix.cms.idl.SonetTopology.sStatusVtConn[] getMembersOfTheVcatTerm(sellatix.cms.idl.Common.eTrafficDirection trafficDirection)
		throws sellatix.cms.idl.SonetTopology.xInvalidParms
	{
		return _delegate.getMembersOfTheVcatTerm(trafficDirection);
	}

	/**
	 * May return an empty array; it is sent to the client as it is.
	 */
	public short[] getAvailableVcatMemNums()
	{
		return _delegate.getAvailableVcatMemNums();
	}

	/**
		* This method will change the administrative state of the VcatGroup.
		* Input Parms: - adminState
		* Return Values: void
		* Exception: xInvalidParms - the administrative state is invalid. The administrative state
		*                                 has not been modified.
		*              
		*/
	public void setAdminState(eAdminState adminState)
		throws xInvalidParms
	{
		_delegate.setAdminState(adminState);
	}

	/**
		* This method returns the user defined name for the VcatGroup.
		* Input Parms: void
		* Return Values: - name
		*/
	public String getVcatName()
	{
		return _delegate.getVcatName();
	}

	/**
		* This method will allow a user to modify the name associated with the VcatGroup.
		* Input Parms: 
		* Return Values: void
		* Exception: xInvalidCircuitName - the new circuit name is invalid. The name has not been modified.
		*/
	public void setVcatName(java.lang.String newName)
		throws xInvalidCircuitName
	{
		_delegate.setVcatName(newName);
	}

	/**
		* This call returns the number of free connections available for the VcatGroup to add into a
		* TL-VC Group operation. This call is only allowed when the VcatGroup is in group. If the Vcat
		* is Non-Reconfigurable, this call shall return 0. This call is equivalent to the number of
		* TL-VC(s) that are available to be added to the VcatGroup if the Group operation were to be
		* performed from the Vcat Group perspective.
		* Input Parms: 
		* Return Values - number of free connections available for the Tl-VC Group call.
		* Return Exception: xVcatNotReconfigurable When the VcatGroup is Non-Reconfigurable
		*/
	public short findNumOfNewMemsAllowedInVcat()
		throws xVcatNotReconfigurable
	{
		// The delegate's short is sent as unsigned, so a negative value shows up as a large count
		// at the client.
		return _delegate.findNumOfNewMemsAllowedInVcat();
	}

	/**
		* This method allows the SPC to get the status of an individual member of a VcatGroup.
		* Input Parms: - path - defines the member of the Vcat Group for which status is desired
		* Return Values: - status
		* Return Exception: xInvalidPath - the path defined by sVtDef doesn't exist. The termination has
		*                           not been modified.                       
		*                
		*/
	public sellatix.cms.idl.SonetTopology.eVcatMemStatus getMemberStatus(sellatix.cms.idl.SonetTopology.sVtDef path)
		throws sellatix.cms.idl.SonetTopology.xInvalidPath
	{
		return _delegate.getMemberStatus(path);
	}

	/**
		* This method returns the number of members that the Vcat shall contain for the given direction.
		* Input Parms: - trafficDirection
		* Return Values: - numOfMems
		* Return Exception: xInvalidParms -  the direction wasn't valid for this type of termination. The properties
		*                                   have not been modified.
		*                
		*/
	public short getNumOfMems(sellatix.cms.idl.Common.eTrafficDirection trafficDirection)
		throws sellatix.cms.idl.SonetTopology.xInvalidParms
	{
		return _delegate.getNumOfMems(trafficDirection);
	}

	/**
		* Returns the last four octets of the CORBA object id
		*/
	public int getObjectIndex()
	{
		// Sent as an unsigned 32-bit value, so a negative int here reaches the client as a large
		// number.
		return _delegate.getObjectIndex();
	}

	/**
		* This method will return the administrative state of the termination.
		* Input Parms: void
		* Return Values: - adminState
		* Exception: None
		*/
	public eAdminState getAdminState()
	{
		return _delegate.getAdminState();
	}

	/**
	 * Declares no exceptions, so only runtime failures can come back from the delegate.
	 */
	public void setCircuitId(sCircuitId circId)
	{
		_delegate.setCircuitId(circId);
	}

}
