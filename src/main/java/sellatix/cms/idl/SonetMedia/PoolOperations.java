/*
 * Lists what a Pool serves: read-only values such as indexes, names, bundles and paths; queries
 * for available paths by capacity; and calls that add or remove connected paths.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.ShortHolder;

public interface PoolOperations 
{
	int objIndex(); 

	String containerName(); 

	sBundleInfo bundle1(); 

	sBundleInfo bundleOnePlusOne(); 

	eMediumType mediumType(); 

	sPathInfo[] connectedPaths(); 

	short biggestPathAvailable(); 

	sPathInfo[] getAvailablePaths(short capacity); 

	sPathInfo[] getAvailableVcatPaths(short capacity, short maxMembers); 

	sPathInfo includedPath(); 

	int getPortIndex(); 

	boolean addConnectedPath(short capacity, ShortHolder objIndex); 

	boolean addConnectedVtAditPath(ShortHolder objIndex); 

	void removeConnectedPath(short capacity, short bundleIndex); 

	/**
	 * Results come back through the two holders instead of a return value.
	 */
	void getVtStsIndexes(short objIndex, ShortHolder stsIndex, ShortHolder vtIndex); 

}
