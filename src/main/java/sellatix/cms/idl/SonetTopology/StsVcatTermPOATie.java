/*
 * Tie-style servant that inherits the StsVcatTermPOA dispatch and forwards every operation to a
 * separate StsVcatTermOperations object. This lets an implementation class avoid extending the
 * skeleton. The delegate can be swapped at runtime, and an optional POA set at construction
 * overrides the default POA. Declared exceptions from the delegate pass through unchanged, so the
 * skeleton's _invoke still turns them into exception replies.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.PortableServer.POA;

public class StsVcatTermPOATie extends StsVcatTermPOA
{
	/**
	 * Receives every forwarded call. If it is null, the first operation fails with
	 * NullPointerException.
	 */
	private StsVcatTermOperations _delegate;

    /**
     * Stays null when the single-argument constructor is used, and _default_POA then defers to the
     * superclass.
     */
    private POA _poa;
    public StsVcatTermPOATie(StsVcatTermOperations delegate)
    {
	_delegate = delegate;
    }
    public StsVcatTermPOATie(StsVcatTermOperations delegate, POA poa)
    {
	_delegate = delegate;
	_poa = poa;
    }
    public sellatix.cms.idl.SonetTopology.StsVcatTerm _this()
    {
	return sellatix.cms.idl.SonetTopology.StsVcatTermHelper.narrow(
		_this_object());
    }
    public sellatix.cms.idl.SonetTopology.StsVcatTerm _this(org.omg.CORBA.ORB orb)
    {
	return sellatix.cms.idl.SonetTopology.StsVcatTermHelper.narrow(
		_this_object(orb));
    }
    public StsVcatTermOperations _delegate() {
	return _delegate;
    }
    /**
     * Replacing the delegate takes effect for the next call, because each method reads the field
     * at call time.
     */
    public void _delegate(StsVcatTermOperations delegate) {
	_delegate = delegate;
    }
    /**
     * Returns the POA given at construction if there was one, and otherwise the root POA chosen by
     * the superclass.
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
     * This and the methods that follow forward their arguments unchanged and return the delegate's
     * result as it is.
     */
    public void setNumOfMems (short numOfMems, sellatix.cms.idl.Common.eTrafficDirection dir)
    throws sellatix.cms.idl.SonetTopology.xInvalidOperation,
    sellatix.cms.idl.SonetTopology.xInvalidParms
    {
	_delegate.setNumOfMems(numOfMems,dir);
    }
    public void destroy (boolean refuseIfMaintenance)
    throws sellatix.cms.idl.SonetTopology.xBusy,
    sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup
    {
	_delegate.destroy(refuseIfMaintenance);
    }
    public sellatix.cms.idl.SonetTopology.sStatusStsConn[] getMembersOfTheVcatTerm (sellatix.cms.idl.Common.eTrafficDirection dir)
    throws sellatix.cms.idl.SonetTopology.xInvalidParms
    {
	return _delegate.getMembersOfTheVcatTerm(dir);
    }
    public short[] getAvailableVcatMemNums ()
    {
	return _delegate.getAvailableVcatMemNums();
    }
    public void setAdminState (sellatix.cms.idl.Common.eAdminState adminState)
    throws sellatix.cms.idl.SonetTopology.xInvalidParms
    {
	_delegate.setAdminState(adminState);
    }
    public void setMemberStatus (sellatix.cms.idl.SonetMedia.sStsPathDef path, sellatix.cms.idl.SonetTopology.eVcatMemStatus vcatMemStat)
    throws sellatix.cms.idl.SonetTopology.xInvalidPath,
    sellatix.cms.idl.SonetTopology.xInvalidStatus
    {
	_delegate.setMemberStatus(path,vcatMemStat);
    }
    public String getVcatName ()
    {
	return _delegate.getVcatName();
    }
    public void setVcatName (String circuitName)
    throws sellatix.cms.idl.Circuits.xInvalidCircuitName
    {
	_delegate.setVcatName(circuitName);
    }
    public sellatix.cms.idl.SonetTopology.eVcatMemStatus getMemberStatus (sellatix.cms.idl.SonetMedia.sStsPathDef path)
    throws sellatix.cms.idl.SonetTopology.xInvalidPath
    {
	return _delegate.getMemberStatus(path);
    }
    public short findNumOfNewMemsAllowedInVcat ()
    throws sellatix.cms.idl.SonetTopology.xVcatNotReconfigurable
    {
	return _delegate.findNumOfNewMemsAllowedInVcat();
    }
    public short getNumOfMems (sellatix.cms.idl.Common.eTrafficDirection dir)
    throws sellatix.cms.idl.SonetTopology.xInvalidParms
    {
	return _delegate.getNumOfMems(dir);
    }
    public int getObjectIndex ()
    {
	return _delegate.getObjectIndex();
    }
    public sellatix.cms.idl.Common.eAdminState getAdminState ()
    {
	return _delegate.getAdminState();
    }

    public void setCircuitId(sellatix.cms.idl.Circuits.sCircuitId circuitId)
    {
     // Forwarded without any declared exceptions, matching the skeleton's case 13, which has no
     // catch blocks.
     _delegate.setCircuitId(circuitId);
    }
} // class StsVcatTermPOATie
