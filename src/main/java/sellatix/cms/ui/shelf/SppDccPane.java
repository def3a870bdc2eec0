/*
 * Shows the DCC terminations through a single SdccTermPane, which is built on the first page entry
 * and kept afterwards. Each entry forwards to the term pane and then refreshes it, and refresh and
 * destroy delegate to it as well.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EleNodeShelfModel;
import sellatix.cms.model.SdccTermConnectionModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.GridBagPanel;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
* DCC pane that displays the DCC terminations.
*/



public class SppDccPane extends AbstractPane {
  public static final String TUNNEL_TAB="Tunnels";
  private SdccTermPane termPane;
  
  public SppDccPane (String name, TabbedView stv) {
    super (name, stv);
  }

  /**
   * The title combines terminology entry 8 with " Terminations", inside a grid-bag panel that the
   * term pane fills.
   */
  private void init() {
    if (db.on()) db.println("init");

  	EleNodeShelfModel dm =
  	  (EleNodeShelfModel) parentTV.getUiModel();

  	SdccTermConnectionModel sdccTermConnModel;
  	sdccTermConnModel =  (SdccTermConnectionModel) (dm.getSdccTermConnectionModel());
	TDMTerminology terms = dm.getTDMTerminology();
	String dcc=terms.getGeneralTerms(8);

    JPanel jp=new GridBagPanel();
    String termPaneTitle = dcc+" Terminations";
    termPane = new SdccTermPane(termPaneTitle,
    				sdccTermConnModel,parentTV);
    
    ((GridBagPanel)jp).fillBoth(25,100);
    ((GridBagPanel)jp).add(termPane,0,0);    
    
    // A one-cell grid makes the panel fill the whole pane.
    setLayout(new GridLayout(1,1));
    add(jp);
  }

  public void enteringPage() throws Exception {
    // termPane doubles as the built flag; refresh dereferences it, so refresh is only reached here
    // after termPane has been set.
    if (termPane==null)
      init();
    termPane.enteringPage();
    refresh();
  }

  public void leavingPage() throws Exception {
  }

  public void refresh() throws Exception {
    termPane.refresh();
  }
  
  public void destroy() {
    super.destroy();
    // termPane is null if the page was never entered.
    if (termPane!=null)
      termPane.destroy();
  }

  public JTable getTable() {
    // Returns null until the first page entry has built the term pane.
    return (termPane!=null?termPane.getTable():null);
  }
  
  protected static final SDebug db=new SDebug(AbstractShelfProvPane.db,
                                              "SppDccPane");
}
