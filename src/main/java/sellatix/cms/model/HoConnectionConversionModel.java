/*
 * Drives a remote STS topology upgrade that moves a connection from one connection type to
 * another, layered on the generic conversion model. Each remote operation (convert, destroy, set
 * state) is wrapped in a CachedValue holder whose setValue makes the CORBA call, and the public
 * methods trigger it through the holder's set. After a successful convert, the associated HO
 * connection model is marked dirty. Failures are caught and at most logged, so callers get no
 * error back.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.StsTopologyUpgrade;
import sellatix.cms.idl.SonetTopology.eTopologyUpgradeState;

import org.omg.CORBA.UserException;

public class HoConnectionConversionModel extends ConnectionConversionModel
{
    private class Convert extends CachedValue
    {
	public Convert(NodeModelDelegate nmd, String name) {super(nmd, name);}

	/**
	 * Unlike the one-argument form, this variant always prints to standard output and does not
	 * mark cm dirty.
	 */
	protected void setValue() throws UserException
	{
	    System.out.println("setValue: CORBA convert call attempted");
	    stsTopologyUpgradeRef.convert();
	    System.out.println("setValue: CORBA convert call completed");
	}
	   
	/**
	 * The argument is ignored. cm.markDirty runs only after convert returns, so if convert throws
	 * a UserException, cm stays unmarked.
	 */
	protected void setValue(Object o) throws UserException
	{
	    if (db.on()) db.println("setValue: CORBA convert call attempted");
	    stsTopologyUpgradeRef.convert();
	    cm.markDirty();
	    if (db.on()) db.println("setValue: CORBA convert call completed");
	}
    }

    private class Destroy extends CachedValue
    {
	public Destroy(NodeModelDelegate nmd, String name) {super(nmd, name);}

	protected void setValue() throws UserException
	{
	    System.out.println("setValue: CORBA destroy call attempted");
	    stsTopologyUpgradeRef.destroy();
	    System.out.println("setValue: CORBA destroy call completed");
	}
	   
	protected void setValue(Object o) throws UserException
	{
	    if (db.on()) db.println("setValue: CORBA destroy call attempted");
	    stsTopologyUpgradeRef.destroy();
	    if (db.on()) db.println("setValue: CORBA destroy call completed");
	}
    }

    /**
     * Expects an Object[] whose first element is the eTopologyUpgradeState; setState builds that
     * array.
     */
    private class SetState extends CachedValue
    {
	public SetState(NodeModelDelegate nmd, String name) {super(nmd, name);}
	
	protected void setValue(Object o) throws UserException
	{
	    eTopologyUpgradeState newState = (eTopologyUpgradeState)((Object[])o)[0];
	    
	    if (db.on()) db.println("setValue: CORBA setState call attempted");
	    stsTopologyUpgradeRef.setTopologyUpgradeState(newState);
	    if (db.on()) db.println("setValue: CORBA setState call completed");
	}
    }

    private Convert convert = null;
    private Destroy destroy = null;
    private SetState setState = null;
    /**
     * Remote upgrade object. With the one-argument constructor it stays unset, and the holders
     * stay null.
     */
    private StsTopologyUpgrade stsTopologyUpgradeRef;
    private HoConnectionModel cm;

    public HoConnectionConversionModel(NodeModelDelegate nmd) 
    {super(nmd);}

    /**
     * Passes the conversion description to the parent, then creates the holders that carry the
     * remote calls.
     */
    public HoConnectionConversionModel(NodeModelDelegate nmd,
				       HoConnectionModel cm,
				       StsTopologyUpgrade stsTopologyUpgradeRef,
				       int objId, int objIdWhenLastUpdated, 
				       int connTo, int connFrom, ICircuitId cktId, 
				       ICircuitId[] cktIds, IConnCreateAttrs attrs, 
				       IConnCreateAttrs altAttrs, int state, 
				       IPathDefModel[] pathDefs, IPathDefModel[] altPathDefs, 
				       boolean isPermanent, boolean implInTables) 
    {
	super(nmd,objId, objIdWhenLastUpdated, connTo, connFrom, cktId, 
			cktIds, attrs, altAttrs, state, pathDefs, 
			altPathDefs, isPermanent, implInTables);
	this.stsTopologyUpgradeRef = stsTopologyUpgradeRef;
	convert = new Convert(nmd,"HoConnectionConversionModel.convert");
	destroy = new Destroy(nmd,"HoConnectionConversionModel.destroy");
	setState = new SetState(nmd,"HoConnectionConversionModel.setState");

	this.cm = cm;
	if (db.on())
	    db.println("New HoConnConvModel created, old conn type => "+connFrom+
		       ", new conn type => "+connTo+
		       ", state => "+state);
    }

    /**
     * Passes a one-slot empty array only to satisfy set; Convert ignores it. A UserException is
     * logged only when debug is on.
     */
    public void convert()
    {
	Object[] args = new Object[1];
	
	try 
	    {
		if (db.on()) db.println("convert: converting connection");
		convert.set((Object)args);
		if (db.on()) db.println("convert: conversion succeeded");
	    } 
	catch (UserException e)
	    {
		if (db.on) db.print("HoConnectionConversionModel failed to convert connection with index "+getIndex());
	    }
    }

    /**
     * Sends the new state to the remote object first and updates the parent's state only if that
     * call did not throw, so a failed remote change leaves the local state as it was.
     */
    public void setState(int s)
    {
	try
	    {
		Object[] args = new Object[1];
		args[0] = eTopologyUpgradeState.from_int(s);
		setState.set((Object)args);
		super.setState(s);
		if (db.on()) db.println("setState: new state => "+s);
	    } 
	catch (UserException e)
	    {
		if (db.on()) db.print("HoConnectionConversionModel failed to setState with index "+getIndex());
	    }
    }

    /**
     * Asks the remote upgrade object to destroy itself through the holder and does not call the
     * parent's destroy.
     */
    public void destroy()
    {
	try 
	    {
		if (db.on()) db.println("destroy: destroying HO Conn Conv Model");
		destroy.set();
		if (db.on()) db.println("destroy: HO Conn Conv Model destroyed");
	    }
	catch (UserException e)
	    {
		if (db.on) db.println("HoConnectionConversionModel failed to destroy connection with index "+getIndex());
	    }
    }

    /**
     * The null checks cover the one-argument constructor, which creates no holders.
     */
    public void dispose()
    {
	if (convert != null) convert.dispose();
	if (destroy != null) destroy.dispose();
	if (setState != null) setState.dispose();
	super.dispose();
    }
}
