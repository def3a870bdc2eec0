/*
 * Declares the twelve RouterManager operations shared by the stub, the POA skeleton and the tie.
 * Every operation that takes a short router argument declares xNoSuchRouter. getMaxRouterCount and
 * getRouters take no router and declare no user exceptions. Area addresses and system ids pass as
 * raw byte arrays.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;

public interface RouterManagerOperations
{
	void setEnabled (short router, boolean enabled) throws xConfigError, xNoSuchRouter, xRouterLacksCommonMaa;
	boolean isEnabled (short router) throws xNoSuchRouter;
	boolean hasMaa (short router, byte[] maa) throws xNoSuchRouter;
	void removeMaa (short router, byte[] maa) throws xCannotRemovePaa, xRouterNotEnabled, xNoSuchRouter, xNoSuchAreaAddress;
	void addMaa (short router, byte[] maa) throws xMaxMaa, xRouterNotEnabled, xNoSuchRouter, xDuplicateAreaAddress;
	void changePaa (short router, byte[] paa) throws xRouterNotEnabled, xNoSuchRouter, xInternalCommError, xDuplicateAreaAddress;
	sGriEntry[] getGriTable (short router) throws xNoSuchRouter, xInternalCommError;
	sEsiEntry[] getEsiTable (short router) throws xNoSuchRouter, xInternalCommError;
	short getMaxRouterCount ();
	sRouter[] getRouters ();
	sRouter getInfo (short router) throws xNoSuchRouter;
	byte[] getSystemId (short router) throws xNoSuchRouter;
} // interface RouterManagerOperations
