/*
 * Models one L2sc Ether port, serving its sL2scEtherPortInfo record from a CachedValue that
 * fetches it from the Ether media reference by port index. getL2scEtherPortInfo reads the cache
 * and maps IDL exceptions to model exceptions, and the admin and service state methods turn its
 * boolean fields into numeric codes. The cache follows the port's lifecycle: it is initialised
 * after the parent, refreshed before the parent's updateLocal, disposed before the parent, and
 * released after the parent's destroy.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class L2scEtherPortModel 
	extends L2scPortModel 
implements IL2scEtherPortModel {		    
	private L2scEtherPortInfo l2scEtherPortInfo;
		
    public L2scEtherPortModel(NodeModelDelegate delegate,
    		Entity e, int index, eEqType eqt, eClass classType, int nodeIndex) 
    {
    	this(delegate,e,index,eqt,classType,nodeIndex,
        		delegate.getChildDebug(L2scEtherPortModel.class));
    }
    
	public L2scEtherPortModel(NodeModelDelegate delegate,
		Entity e, int index, eEqType eqt, eClass classType,
		int nodeIndex, SDebug debugger) 
	{
		super(delegate, e, index, eqt, classType, nodeIndex, debugger);		
		this.index = index;		
		// The cache is created here but initialised only in init.
		l2scEtherPortInfo = new L2scEtherPortInfo(delegate, 
				"L2scEtherPortModel.L2scEtherPortInfo");
	}

	public void init()
	{
		super.init();
		l2scEtherPortInfo.init();
	}
	
	public L2scEtherLineModel getL2scEtherLineModel() {
		return (L2scEtherLineModel)getInterfaceModel();
	}
	
	public String toString()
	{
		return "L2scEther" + super.toString();
	}
	
	/**
	 * Reads the loopback value from the interface model, cast to L2scEtherLineModel; any non-zero
	 * value counts as loopback.
	 */
	public boolean isInLoopback() {
		return (getL2scEtherLineModel().getLoopbackAsInt() != 0);
	}

	/**
	 * Logs the main fields at info level, with the index in hex, and returns the record unchanged
	 * so the call can wrap a return expression.
	 */
	private sL2scEtherPortInfo debugOut(sL2scEtherPortInfo val) {
        if(db.isInfoEnabled()) {
            db.info(
				Integer.toHexString(getIndex()) + " " + getPort() + 
				" state " + val.adminState +
				" linkProtocol " + val.linkProtocolState +
				" mtu " + val.mtu +
				" speed " + val.speed.value() +
				" duplex " + val.duplex.value() +
				" flowControl " + val.flowControlNegotiated.value() + 
				" opticsType " + val.opticsType.value());
        }
        return val;
    }
	
	public sL2scEtherPortInfo getL2scEtherPortInfo()
		throws NoSuchInterface,
			WrongInterfaceType,
			InternalCommError {
		db.fine("getL2scEtherPortInfo");
		try
		{
			return debugOut((sL2scEtherPortInfo)l2scEtherPortInfo.get());
		}
		catch(xNoSuchInterface xnsi)
		{
			throw new NoSuchInterface(xnsi);
		}
		catch(xWrongInterfaceType xwit)
		{
			throw new WrongInterfaceType(xwit);
		}
		catch(xInternalCommError xice)
		{
			throw new InternalCommError(xice);
		}		
		catch(UserException ue)
		{
			throw doUnknown("getEtherPortInfo", ue);
		}
	}
	
	/**
	 * Maps adminState true to 0 and false to 1. If the read fails with an internal comm error or a
	 * wrong interface type, the error is logged and -1 is returned, while NoSuchInterface still
	 * propagates.
	 */
	public int getAdminState() throws NoSuchInterface 
	{
		int retval = -1;
		try
        {
			if(getL2scEtherPortInfo().adminState == true)
				retval = 0;
			else
				retval = 1;
		}
		catch(InternalCommError ie)
		{
			db.severe(ie.toString());
		}
		catch(WrongInterfaceType wit)
		{
			db.severe(wit.toString());
		}
		return retval;
	}
	
	/**
	 * Returns 100 when linkProtocolState is true and 101 otherwise. If the read fails with an
	 * internal comm error or a wrong interface type, it logs the error and still returns 101.
	 */
	public int getServiceStateType()
		throws NoSuchInterface
	{
		int retval = 101;
		
		try
		{
			if(getL2scEtherPortInfo().linkProtocolState == true)
			{
				retval = 100;
			}
			else
			{
				retval = 101;
			}
		}
		catch(InternalCommError ie)
		{
			db.severe(ie.toString());
		}
		catch(WrongInterfaceType wit)
		{
			db.severe(wit.toString());
		}
		return retval;
	}

	
	/**
	 * Refreshes the cache before the parent update. At info level the new record is read back and
	 * logged, and any failure is logged instead of thrown.
	 */
	protected void updateLocal() {
        l2scEtherPortInfo.update();
        if(db.isInfoEnabled()) {
            db.info("L2scEtherPortModel::updateLocal " + Integer.toHexString(getIndex()));
            try {
                debugOut((sL2scEtherPortInfo)l2scEtherPortInfo.get());
            }
            catch(Exception e) {
                db.severe(e.toString());
            }
        }
        super.updateLocal();
	}

	public void dispose() {
		db.fine("L2scEtherPortModel::dispose");
		l2scEtherPortInfo.dispose();
		super.dispose();
	}
	
	public void destroy() {
		db.fine("L2scEtherPortModel::destroy()");
		super.destroy();
		l2scEtherPortInfo = null;
	}
	
	/**
	 * The port number is the position in the parent minus 5, so position 6 gives port 1.
	 */
	public int getPort() { return getPositionInParent()-5; }
	
	private class L2scEtherPortInfo extends CachedValue {
        public L2scEtherPortInfo(NodeModelDelegate model, String name) {
            super(model, name);
        }
        
        /**
         * Fetches a new record from the Ether media reference by this port's index, raising the
         * IDL exceptions that getL2scEtherPortInfo translates.
         */
        protected Object getValue() 
        	throws xNoSuchInterface,
        	xWrongInterfaceType,
			xInternalCommError {
        	return getEtherMediaRef().getL2scEtherPortInfo(getIndex());
        }
        
        public Object outer() {
        	return L2scEtherPortModel.this;
        }
    }
}
