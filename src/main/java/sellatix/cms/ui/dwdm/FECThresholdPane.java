/*
 * Shows FEC threshold tables for two intervals, 15 minutes and 1 day, as cards in a CardLayout,
 * with one FECThresholdProvPane per interval. The button panel's radio buttons pick an interval,
 * and refreshAction switches to that card through showPanel. showPanel saves the column
 * preferences of the outgoing pane and calls leavingPage on it, then calls enteringPage on the
 * incoming pane and restores its preferences. Page lifecycle calls go to currentPane. Column
 * preferences are stored under the class name plus '_' plus the pane name.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

public class FECThresholdPane extends AbstractPane {

  protected DwdmTrkLineModel[]       models;
  protected FECThresholdButtonPanel  buttonPanel = null;
  protected JPanel                   tablePanel = null;
  /**
   * Indexed by FEC_15MIN (0) and FEC_1DAY (1); sized to two in the constructor.
   */
  protected Pane[]                   panes =null; 
  protected Pane                     currentPane = null;
  protected CardLayout               cl =null;
    
  /**
   * These strings register the cards and are also passed as the panes' names; showPanel switches
   * cards by pane.getName().
   */
  protected static final String FEC_1DAY_PANEL   = "1DAY";
  protected static final String FEC_15MIN_PANEL  = "15MIN";
  protected static final int FEC_1DAY  = 1;
  protected static final int FEC_15MIN = 0;

  /**
   * Placeholder text; enteringPage calls refreshAction, which replaces it with the interval
   * description.
   */
  private   JLabel                   tableLabel = new JLabel("TEST LABEL...");
  private   String                   tableLabelString = new String();
  private   JPanel labeledTablePanel = null;
  
  private static final SDebug db = new SDebug("Pane.FECThresholdPane");

/** Constructs a FECThresholdPane */
  public FECThresholdPane(String name, TabbedView parentView, DwdmTrkLineModel[] models) {
    super(name, parentView);
    this.models=models;
    
    // The array must exist before initializeLayout fills it.
    panes=new Pane[2];
    
    initializeLayout();
    // currentPane was set to the 15-minute pane during initializeLayout. For this class the key is
    // "sellatix.cms.ui.dwdm.FECThresholdPane_15MIN".
    TablePropertyMgr.getColumnPrefs(currentPane.getTable(), this.getClass().getName() + '_' +
                                                            currentPane.getName());
  }

  protected void initializeLayout() {
    setLayout(new BorderLayout());
    add(getButtonPanel(), BorderLayout.SOUTH);
    
    add(getTablePanel(), BorderLayout.CENTER);
  }

  protected FECThresholdButtonPanel getButtonPanel() {
    // Created once and reused by enteringPage.
    if(null == buttonPanel) buttonPanel = new FECThresholdButtonPanel();
    return buttonPanel;
  }

  protected JPanel getTablePanel() {
    // Each call builds new panes and replaces panes, tablePanel, cl and currentPane; the
    // constructor calls it once through initializeLayout.
    JPanel panel=new JPanel(new BorderLayout());
    
    tablePanel=new JPanel();
    
    cl=new CardLayout();
    tablePanel.setLayout(cl);
    tablePanel.setPreferredSize(new Dimension(800,300));
    //create panels
    
 	panes[FECThresholdPane.FEC_15MIN] = getFECThresholdProvPane(FECThresholdPane.FEC_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN);
 	 
    tablePanel.add(panes[FECThresholdPane.FEC_15MIN], FECThresholdPane.FEC_15MIN_PANEL);
 
    
    panes[FECThresholdPane.FEC_1DAY] = getFECThresholdProvPane(FECThresholdPane.FEC_1DAY_PANEL, eIntervalType.INTERVAL_DAY);
 	 
    tablePanel.add(panes[FECThresholdPane.FEC_1DAY], FECThresholdPane.FEC_1DAY_PANEL);
   
    //Initially show the 15 minute pane
    cl.show(tablePanel, FECThresholdPane.FEC_15MIN_PANEL);
    currentPane = panes[FECThresholdPane.FEC_15MIN];
    
    panel.add(tableLabel, BorderLayout.NORTH);
    panel.add(tablePanel, BorderLayout.CENTER);
   return panel;
  }

  protected FECThresholdProvPane getFECThresholdProvPane(String name, eIntervalType it) {
    // Both panes share the trunk models and parent view and differ only in interval type.
    return new FECThresholdProvPane(name, getParentView(), models, it);
  }

  /** Show panel pane
    * @param pane Pane
    */
  protected void showPanel(Pane pane) {
    // A failure while saving preferences or leaving the old pane is only logged, and only when
    // debug is on; the switch still goes ahead.
    try {
      TablePropertyMgr.setColumnPrefs(currentPane.getTable(), this.getClass().getName() + '_' +
                                                              currentPane.getName());
      currentPane.leavingPage();
    }
    catch ( Exception e ) {
      if ( db.on() ) { db.println("Error in leaving page");
                       SDebug.printStackTrace(e);
                     }
    }
    // A failure while entering is logged at finer level, but the card switch and the currentPane
    // update still happen.
    try {
      pane.enteringPage();
      TablePropertyMgr.getColumnPrefs(pane.getTable(), this.getClass().getName() + '_' +
                                                       pane.getName());
    }
    catch ( Exception e ) {
      db.finer("Exception in showPanel() " + e);
    }
    cl.show(tablePanel, pane.getName());
    currentPane = pane;
  }

  public JTable getTable() {
    JTable retVal = null;
    if ( currentPane != null )
      retVal = currentPane.getTable();
    return retVal;
  }

  /** Called when leaving page
    * @throws Exception 
    */
  public void leavingPage() throws Exception {
    // Saves the current pane's column layout under its own key before that pane leaves.
    TablePropertyMgr.setColumnPrefs(currentPane.getTable(), this.getClass().getName() + '_' +
                                                            currentPane.getName());
    if ( currentPane != null )
      currentPane.leavingPage();
  }

  /** Called when entering page
    * @throws Exception
    */
  public void enteringPage() throws Exception   {
    if ( currentPane != null )
      currentPane.enteringPage();
    // Reads the radio selection again, shows the matching pane through showPanel and sets the
    // label text.
    getButtonPanel().refreshAction();
    TablePropertyMgr.getColumnPrefs(currentPane.getTable(), this.getClass().getName() + '_' +
                                                            currentPane.getName());
  }

  /** Called to tell page to refresh contents
    * @throws Exception
    */
  public void refresh() throws Exception {
    if (currentPane != null)
      currentPane.refresh();
  }

  /** Called to free up memory */
  public void destroy() {
		// For each pane that exists: save its column preferences, dispose it if it is a
		// FECThresholdProvPane (this removes its line observers), destroy it and clear its slot.
		for(int i=0; i<panes.length; i++) {
			if( null != panes[i]) {
        TablePropertyMgr.setColumnPrefs(panes[i].getTable(), this.getClass().getName() + '_' +
                                                             panes[i].getName());
				if(panes[i] instanceof FECThresholdProvPane) {
					((FECThresholdProvPane)panes[i]).dispose();
				}
				panes[i].destroy();
				panes[i]=null;
			}
		}
		cl=null;
		buttonPanel=null;
		super.destroy();
  }

  /**
   * Inner panel that drives the outer pane's showPanel, panes and tableLabel.
   */
  protected class FECThresholdButtonPanel extends JPanel {
    public JRadioButton button15Min;
    public JRadioButton button1Day;

    public JButton showButton = new JButton("Refresh");
    public ButtonGroup periodButtonGroup;

    protected int TCM2_MASK   = 12;
    protected int TCM1_MASK   = 8;
    protected int PATH_MASK   = 4;
    protected int FE_MASK     = 2;
    protected int ONE_DAY_MASK  = 1;
    
    /** Constructs a FECThresholdButtonPanel */
		public FECThresholdButtonPanel() {
			super();
			initialize();
		}
		
		/** Initialize grouping of buttons */
		protected void initialize() {
			// Starting selected keeps the buttons in step with the 15-minute card shown first.
			button15Min = new JRadioButton("15 Min",true);
			button1Day = new JRadioButton("1 Day");

			periodButtonGroup= new ButtonGroup();
			periodButtonGroup.add(button15Min);
			periodButtonGroup.add(button1Day);
			
			showButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The Refresh button re-applies the selected interval.
						refreshAction();
					}
				});
			   
      Dimension bDim = new Dimension(90, 70);
      JPanel radioPanel = new JPanel(new GridLayout(0, 1, 0, 0));
      radioPanel.setBorder(BorderFactory.createTitledBorder(" Intervals "));
      radioPanel.setPreferredSize(bDim);
			radioPanel.add(button15Min, BorderLayout.NORTH);
			radioPanel.add(button1Day, BorderLayout.SOUTH);
			
      setLayout(new FlowLayout(FlowLayout.LEFT));
			add(radioPanel);
			add(showButton);
      setPreferredSize(new Dimension(800,75));
		}
		
		public void refreshAction() {
			int index = FECThresholdPane.FEC_15MIN;
			
			tableLabelString = " ";

			// Only a selection of the 1 Day button picks the day pane; any other state, including
			// no selection, falls back to 15 minutes. For example, with 1 Day selected the label
			// becomes " FEC, 1 Day" and panes[1] is shown.
			if(periodButtonGroup.getSelection() == button1Day.getModel()) {
				if( db.on() ) db.println("1 Day");
				index = FECThresholdPane.FEC_1DAY;
        tableLabelString += "FEC, 1 Day";
			}
			else {
				index = FECThresholdPane.FEC_15MIN;
        tableLabelString += "FEC, 15 Min";
			}
			
			switch(index) {

				case FECThresholdPane.FEC_15MIN :
					if( db.on() ) db.println("FEC 15MIN");
					showPanel(panes[FECThresholdPane.FEC_15MIN]);
          break;
      
				case FECThresholdPane.FEC_1DAY :
					if( db.on() ) db.println("FEC 1DAY");
					showPanel(panes[FECThresholdPane.FEC_1DAY]);
          break;
			}
				
			tableLabel.setText(tableLabelString);
		}	
	}	
}
