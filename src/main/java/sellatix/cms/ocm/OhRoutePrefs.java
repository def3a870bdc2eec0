/*
 * Route preferences for overhead circuits. The constructor excludes every network element whose
 * node model lacks Feature.AICI, and the overrides fix the answers: path only, no VT circuit or
 * tunnel, path protection value 2, no protection needed.
 */
package sellatix.cms.ocm;

import sellatix.cms.model.Feature;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;

import java.util.Collection;

public class OhRoutePrefs extends RoutePrefs {

  public OhRoutePrefs(){
    super();
    excludeAiciUnsupportedNodes();
  }

  private void excludeAiciUnsupportedNodes(){
    for (INetElement elem : (Collection<INetElement>) Network.instance().getElements()){
      if (!elem.getNodeModel().provides(Feature.AICI)){
        addExcludeNode(elem);
      }
    }
  }

	public boolean isVTCircuit() {
		return false;
        }
	
	public boolean isVTTunnel() {
		return false;
        }
	
	public boolean isPathOnly(){
		return true;
	}
	
	public int getPathProt() {
		return 2;
	}
	
	public boolean needPathProtected() {
		return false;
	}
	

}
