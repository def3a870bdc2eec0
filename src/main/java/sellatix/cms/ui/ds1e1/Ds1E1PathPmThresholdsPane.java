/*
 * Shows one of four Ds1 path threshold tables (near or far end, 15 minutes or 1 day), stacked in a
 * CardLayout under a strip of radio buttons and a Show button. getTablePanel builds all four
 * panes, stores them in panes by the index constants and starts on the near-end 15-minute card.
 * Pressing Show turns the two radio choices into a panes index and calls showPanel, which saves
 * column preferences and leaves the old pane, then enters the new one and flips the card. Each
 * enteringPage compares the card operating mode with the one last seen; on a change it returns to
 * near-end 15 minutes and enables Far End only in Ds1 mode.
 */
package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ds123.Ds123PathThresholdsPane;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

/**
 * This pane displays threshold values for Ds1 paths. It contains a card panel with one threshold
 * table per NE / FE and 1 Day / 15 Min combination. It also contains a panel of radio buttons for
 * NE / FE and 1 Day / 15 Min selections.
 */
public class Ds1E1PathPmThresholdsPane extends  AbstractPane
{
  /**
   * Line models handed unchanged to each of the four threshold panes.
   */
  protected Ds123LineModel[] models         = null;
  protected Ds1ThresholdButtonPanel buttonPanel = null;
  protected JPanel           tablePanel     = null;
  /**
   * Indexed by NE_MIN_15 through FE_ONE_DAY; getTablePanel fills all four slots.
   */
  protected Pane             []panes        = null;
  /**
   * The pane whose card is visible; the getTable, refresh, getHelpID and page methods act on it.
   */
  protected Pane             currentPane    = null;
  protected CardLayout       cl             = null ;
  /**
   * Operating mode last seen; enteringPage compares against it to detect a mode change, and
   * isDs1Mode reads it.
   */
  protected eCardOperMode    operMode;

  /**
   * Indices into panes, so they must stay within 0 to 3 for the four-slot array.
   */
  public static final int FE_ONE_DAY  = 3;
  public static final int FE_MIN_15   = 2;
  public static final int NE_ONE_DAY  = 1;
  public static final int NE_MIN_15   = 0;

  /**
   * Card keys in tablePanel, also passed as pane titles; showPanel selects a card by the pane's
   * getName(), so the two must match.
   */
  public static final String FE_ONE_DAY_PANEL = "Far End 1Day" ;
  public static final String FE_MIN_15_PANEL  = "Far End 15Min" ;
  public static final String NE_ONE_DAY_PANEL = "Near End 1Day" ;
  public static final String NE_MIN_15_PANEL  = "Near End 15Min" ;

		private CSHelpID helpID = null;

  /**
   * Constructor
   * @param name the name of the pane
   * @param view the view containing this pane
   * @param models array of Ds1 models
   */
  public Ds1E1PathPmThresholdsPane(String name, TabbedView view, Ds123LineModel[]models,CSHelpID helpID)
  {
    super(name, view);
    this.models = models;
				this.helpID = helpID;
    
    // Must run before initializeLayout, because getButtonPanel calls isDs1Mode, which reads
    // operMode.
    operMode = ((ModuleModel)getUiModel()).getCardOperMode();
    // Allocated before initializeLayout so getTablePanel can fill it; the next call relies on
    // currentPane having been set there.
    panes = new Pane[4] ;
    initializeLayout();
    TablePropertyMgr.getColumnPrefs(currentPane.getTable(),
                                    this.getClass().getName()+ "_" + currentPane.getName());
  }

  /**
   * Layouts out the initial panel. This creates the button panel and the table panel.
   */
  protected void initializeLayout()
  {
    // The radio strip goes north and the card stack fills the center.
    this.setLayout(new BorderLayout()) ;
    this.add(getButtonPanel(), BorderLayout.NORTH) ;
    this.add(getTablePanel(), BorderLayout.CENTER);
  }

  /**
   * Creates the button panel with radio buttons for NE / FE, 1-Day / 15-Min
   * @return the JPanel with the radio buttons
   */
  protected Ds1ThresholdButtonPanel getButtonPanel()
  {
    // Far End is enabled only when the card is in Ds1 mode, as decided at construction.
    buttonPanel = new Ds1ThresholdButtonPanel(isDs1Mode());
    return buttonPanel;
  }

  /**
   * Creates the panel with the threshold tables
   * @return the panel with the threshold tables
   */
  protected JPanel getTablePanel()
  {
    tablePanel = new JPanel() ;
    cl = new CardLayout();
    tablePanel.setLayout(cl);
    tablePanel.setPreferredSize(TabbedView.TABBED_VIEW_DIM);

    panes[FE_ONE_DAY] = getDs1PathPmThresholdsPane(FE_ONE_DAY_PANEL,
                                                   eThresholdType.THRESHOLD_1_DAY, false,helpID) ;
    tablePanel.add(panes[FE_ONE_DAY], FE_ONE_DAY_PANEL);

    panes[FE_MIN_15] = getDs1PathPmThresholdsPane(FE_MIN_15_PANEL,
                                                  eThresholdType.THRESHOLD_15_MIN, false,helpID) ;
    tablePanel.add(panes[FE_MIN_15], FE_MIN_15_PANEL);

    panes[NE_ONE_DAY] = getDs1PathPmThresholdsPane(NE_ONE_DAY_PANEL,
                                                   eThresholdType.THRESHOLD_1_DAY, true,helpID) ;
    tablePanel.add(panes[NE_ONE_DAY], NE_ONE_DAY_PANEL);

    panes[NE_MIN_15] = getDs1PathPmThresholdsPane(NE_MIN_15_PANEL,
                                                  eThresholdType.THRESHOLD_15_MIN, true,helpID) ;
    tablePanel.add(panes[NE_MIN_15], NE_MIN_15_PANEL);

    // Near-end 15 minutes is shown first, matching the radio buttons that start selected.
    cl.show(tablePanel , NE_MIN_15_PANEL) ;
    currentPane = panes[NE_MIN_15] ;
    return tablePanel;
  }

  /**
   * Near-end tables use Ds1E1PathThresholdsPane and far-end tables use Ds1E1FePathThresholdsPane;
   * nearEnd is passed on as well.
   */
  protected Ds123PathThresholdsPane getDs1PathPmThresholdsPane(String title,
    eThresholdType type, boolean nearEnd,CSHelpID helpID)
  {
    if (nearEnd)
      return new Ds1E1PathThresholdsPane(title, getParentView(), models, type, nearEnd,helpID);
    else
      return new Ds1E1FePathThresholdsPane(title, getParentView(), models, type, nearEnd,helpID);
  }

  /**
   * Displays the panel that corresponds to the current pane in the parameter.
   * @param currentPane the pane to be displayed
   */
  protected void showPanel(Pane currentPane)
  {
    // The parameter shadows the field: this.currentPane is still the outgoing pane here, and the
    // field is updated only at the end.
    try
    {
      TablePropertyMgr.setColumnPrefs(this.currentPane.getTable(),
                                      this.getClass().getName()+ "_" +
                                      this.currentPane.getName());
      this.currentPane.leavingPage();
    }
    catch (Exception e)
    {
      if (db.on())
      {
        db.println("Error in leaving page");
        SDebug.printStackTrace(e);
      }
    }
    
    try
    {
       currentPane.enteringPage();
      TablePropertyMgr.getColumnPrefs(currentPane.getTable(),
                                      this.getClass().getName()+
                                      currentPane.getName());
    }
    catch(Exception e)
    {
      db.finer("Exception in showPanel() " + e);
    }
        
    // The card is found by the pane's name, which must equal the string it was added under.
    cl.show(tablePanel, currentPane.getName());
    this.currentPane = currentPane;
  }

  /**
   * A button panel that shows the radio buttons for NE / FE , 1Day / 15Min
   * and a button to show the threshold table.
   */
  protected class Ds1ThresholdButtonPanel extends JPanel
  {
    public JRadioButton button15Min ;
    public JRadioButton button1Day ;
    public JRadioButton buttonNE ;
    public JRadioButton buttonFE ;
    public JButton      showButton      = new JButton("Show Thresholds") ;
    public ButtonGroup  periodButtonGroup;
    public ButtonGroup  nefeButtonGroup ;
    public boolean isDs1;

    /**
     * Constructor
     * @param isDs1 this parameter is true if the Ds1 interface
     *              is provisioned in Ds1 mode
     */
    public Ds1ThresholdButtonPanel(boolean isDs1)
    {
      this.isDs1 = isDs1;
      initialize();
    }

    /**
     * This creates the panel with the buttons and a button to show the threshold values.
     */
    protected void initialize()
    {
      button15Min     = new JRadioButton("15 Min", true);
      button1Day      = new JRadioButton("1 Day");
      buttonNE   = new JRadioButton("Near End", true) ;
      buttonFE    = new JRadioButton("Far End");
      // In a non-Ds1 mode only Near End can be chosen.
      buttonFE.setEnabled(isDs1);

      periodButtonGroup = new ButtonGroup() ;
      periodButtonGroup.add(button15Min);
      periodButtonGroup.add(button1Day);

      nefeButtonGroup = new ButtonGroup();
      nefeButtonGroup.add(buttonNE);
      nefeButtonGroup.add(buttonFE);

      // Nothing changes until Show is pressed; choosing a radio button alone does not switch
      // tables.
      showButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          refreshAction();
        }
      });

      JPanel panel1 = new JPanel(new BorderLayout()) ;
      panel1.add(buttonNE, BorderLayout.NORTH);
      panel1.add(buttonFE, BorderLayout.SOUTH);
      JPanel panel2 = new JPanel(new BorderLayout());
      panel2.add(button15Min, BorderLayout.NORTH);
      panel2.add(button1Day, BorderLayout.SOUTH);

      setLayout(new FlowLayout(FlowLayout.LEFT));
      add(panel1);
      add(panel2);
      add(showButton);

      // Fixed 800 by 50 preferred size, so the strip keeps one row under the flow layout.
      setPreferredSize(new Dimension(800, 50));
    }

    /**
     * This is called when the Show button is pressed.
     * It displays the corresponding panel.
     */
    protected void refreshAction()
    {
      // Compares the group's selected model with each button's model; for example, 1 Day with Far
      // End leads to panes[FE_ONE_DAY], index 3.
      if (periodButtonGroup.getSelection() == button1Day.getModel())
      {
        if (nefeButtonGroup.getSelection() == buttonNE.getModel())
          showPanel(panes[NE_ONE_DAY]);
        else
          showPanel(panes[FE_ONE_DAY]);
      }
      else
      {
        if (nefeButtonGroup.getSelection() == buttonNE.getModel())
          showPanel(panes[NE_MIN_15]);
        else
          showPanel(panes[FE_MIN_15]);
      }
    }
  }

  /**
   * Returns null if no pane has been made current yet.
   */
  public JTable getTable()
  {
    JTable table = null;
    if (currentPane != null)
      table = currentPane.getTable();
    return table;
  }

  // ****************************************
  // Pane methods
  // ****************************************
  public void leavingPage() throws Exception
  {
    TablePropertyMgr.setColumnPrefs(currentPane.getTable(),
                                    this.getClass().getName()+ "_" +
                                    currentPane.getName());
    if (currentPane != null)
      currentPane.leavingPage() ;
  }

  public void enteringPage() throws Exception
  {
    // Read again on every entry so a mode change made elsewhere is picked up.
    eCardOperMode mode = ((ModuleModel)getUiModel()).getCardOperMode();
    if (mode != operMode)
    {
      // Updated before isDs1Mode is called, since isDs1Mode reads this field.
      operMode = mode;
      boolean isDs1 = isDs1Mode();
      buttonPanel.buttonNE.setSelected(!isDs1);
      buttonPanel.buttonFE.setEnabled(isDs1);
      buttonPanel.button15Min.setSelected(true);
      // After a mode change the view always goes back to the near-end 15-minute table.
      currentPane = panes[NE_MIN_15];
      showPanel(currentPane);
    }

    if (currentPane != null)
      currentPane.enteringPage() ;

    TablePropertyMgr.getColumnPrefs(currentPane.getTable(),
                                    this.getClass().getName()+
                                    "_" + currentPane.getName());
  }

  public void refresh() throws Exception
  {
    if (currentPane != null)
      currentPane.refresh() ;
  }

  /**
   * Saves column preferences for each of the four panes, then destroys them and clears their slots
   * before the parent cleanup.
   */
  public void destroy()
  {
    int i = 0;
    for(i = 0; i < panes.length; i++)
    {
      TablePropertyMgr.setColumnPrefs(panes[i].getTable(),
                                      this.getClass().getName() +
                                      panes[i].getName());
    }

    for(i = 0; i < panes.length; i++)
    {
      TablePropertyMgr.setColumnPrefs(panes[i].getTable(),
                                      this.getClass().getName() +
                                      panes[i].getName());

      panes[i].destroy();
      panes[i] = null;
    }
    cl = null ;
    buttonPanel = null ;
    super.destroy() ;
  }

				public CSHelpID getHelpID()
				{
					// Help follows the visible table: the current pane's ID if it is an
					// AbstractPane, otherwise null.
					if (currentPane != null && currentPane instanceof AbstractPane)
						return ((AbstractPane)currentPane).getHelpID();
					else
						return null;
				}

  /**
   * The two listed equipment types count as Ds1 whatever the mode; any other type is Ds1 only when
   * operMode is OPER_MODE_DS1E1_DS1_ONLY.
   */
  private boolean isDs1Mode()
  {
    switch(((ModuleModel)getUiModel()).getEqType())
    {
      case eEqType._DS1_28_DS3_EC1_3_LINE_CARD:
      case eEqType._DS1_84_DS3_EC1_3_LINE_CARD:
        return true;
    }

    if (operMode == eCardOperMode.OPER_MODE_DS1E1_DS1_ONLY)
      return true;

    return false;
  }

  /**
   * Logger used by showPanel to report page-change failures.
   */
  private static final SDebug db = new SDebug("Pane.Ds1PathPmThresholdPane");
}
