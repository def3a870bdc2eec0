/*
 * Create-mode form: applyChangesToModel passes newGRE, as written by validateFields, to
 * osiModel.createGreTunnel, so validation must succeed before apply.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sGreTunnel;
import sellatix.cms.model.INodeModel;
import sellatix.util.SDebug;

public class GreTunnelCreatePane extends GreTunnelAttributesPane {

  public GreTunnelCreatePane( INodeModel nodeModel ) { super( "CreatePane" , nodeModel ); }

  public boolean hasSubTabs() { return true; }

  public void applyChangesToModel() throws Exception {
    sGreTunnel gre = getNewEntry();
    osiModel.createGreTunnel( gre.ip.address , gre.ip.mask , gre.nsap , gre.ospfMetric );
  }

  private static final SDebug db = new SDebug( "GreTunnelCreatePane" );

}
