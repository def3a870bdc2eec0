/*
 * A modal wizard that collects attributes, a source and a destination for a server trail, then has
 * the Network create it. The constructor adds three pages, sizes the dialog and shows it. apply
 * copies each endpoint's network element, entity index and pool start into stPrefs before the
 * create call, so stPrefs and both endpoints must be set by then.
 */
package sellatix.cms.ui;

import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.ServerTrailPrefs;
import sellatix.util.SDebug;

import java.awt.Dimension;
import java.awt.Frame;

public class ServerTrailDialog extends WizardDialog {
  //=========================================================
  //  Fields
  //=========================================================
  private static final SDebug db = new SDebug("ServerTrailDialog");

  ICircuitType circuitType;
  ICircuitSize circuitSize;
  CircuitCreatInfo circuitInfo;
  ServerTrailPrefs stPrefs;
  INodeModel srcNode;
  INetCircuitEnd srcEndpoint;
  INodeModel dstNode;
  INetCircuitEnd dstEndpoint;

  public static String   TITLE     = "Server Trail Creation";
  public static String ST_ATTRS    = "Attributes";
  public static String ST_SOURCE   = "Source";
  public static String ST_DEST     = "Destination";

  //=========================================================
  //  Constructors
  //=========================================================

  //=========================================================
  /**
   * Constructor for the ServerTrailDialog
   **/
  //=========================================================
  public ServerTrailDialog(Frame parent) {
    super(parent, TITLE, true, true);

    // Vignette size, which also sets the dialog size: 150+400 by 300+20 gives 550 by 320.
    int xImage = 150;
    int yImage = 300;

    addStatusPanel(new StatusPanel("/images/CTC_dialogVignette.gif",
    new Dimension(xImage, yImage)));

    init();
    // Back is disabled because the wizard starts on its first page.
    setBackEnabled(false);
    setSize(new Dimension(xImage + 400, yImage + 20));
    setLocationRelativeTo(parent);
    // Shown last, after the pages, size and position are set.
    setVisible(true);
  }

  //=========================================================
  //  Methods
  //=========================================================

  //---------------------------------------------------------
  /*
   * Initializes the page listing
   */
  //---------------------------------------------------------
  private void init() {
    addPage(new StAttrPane(ST_ATTRS,this));
    addPage(new StEndpointPane(ST_SOURCE,this,ST_SOURCE));
    addPage(new StEndpointPane(ST_DEST,this,ST_DEST));
  }

  // -------------------------------------------------------
  /**
   *  Carries out the server trail create operation
   *  through the Network
   */
  // -------------------------------------------------------
  protected void apply() throws Exception {
    // Network elements and entity indexes are copied the same way for any trail type.
    stPrefs.setSrc(srcEndpoint.getNetElement());
    stPrefs.setDest(dstEndpoint.getNetElement());
    stPrefs.setSrcEntity(srcEndpoint.getEntityIndex());
    stPrefs.setDestEntity(dstEndpoint.getEntityIndex());

    // Lo trails use each endpoint's HoLo number as pool start; other trails use the Ho number.
    if(stPrefs.isLoTrail()) {
      stPrefs.setSrcPoolStart(srcEndpoint.getHoLoNum());
      stPrefs.setDestPoolStart(dstEndpoint.getHoLoNum());
    } else {
      stPrefs.setSrcPoolStart(srcEndpoint.getHoNum());
       stPrefs.setDestPoolStart(dstEndpoint.getHoNum());
    }

    // Creation goes through the Network singleton using the filled-in preferences; any exception
    // propagates out of apply.
    Network.instance().createServerTrailLink(stPrefs);
  }


} // end class ServerTrailDialog.java
