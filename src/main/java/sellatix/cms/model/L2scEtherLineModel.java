/*
 * Provides the line model for an L2sc Ether interface. It reads port statistics through the
 * inherited getPortStats and rethrows the IDL exceptions that call raises as the model's own
 * exception types.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Rmon.sIdStats;

import org.omg.CORBA.UserException;

public class L2scEtherLineModel extends L2scLineModel {
	public L2scEtherLineModel(NodeModelDelegate nmd, int index) {
		super(nmd, index, nmd.getChildDebug(L2scEtherLineModel.class));
		this.index = index;		
	}
	
	public sIdStats[] getL2scEtherPortStats()
		throws NoSuchInterface,
		InternalCommError,	
		WrongInterfaceType
	{   
		if(db.on()) { db.println("getL2scEtherPortStats"); }		
		try
		{
			return getPortStats();
		}
		catch(xNoSuchInterface xnsi) 
		{
			throw new NoSuchInterface(xnsi);
		}   
		catch(xInternalCommError xice) {
			throw new InternalCommError(xice);
		}
		catch(xWrongInterfaceType xwit) {
			throw new WrongInterfaceType(xwit);
		}
		catch(UserException ue) {
			// Any other CORBA user exception goes to doUnknown, and the exception that doUnknown
			// returns is thrown.
			throw doUnknown("getL2scEtherPortStats", ue);
		}
	}
	
	public void destroy()
	{
		if(db.on()) {db.println("L2scEtherLineModel::destroy()"); }
		super.destroy();
	}
}
