package sellatix.cms.ui.ds3e;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ds123.Ds123PathThresholdsPane;
import sellatix.cms.ui.ds3.Ds3CPBitThresholdsPane;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

/**
 * Card panel holding eight threshold tables, one for each combination of near/far end,
 * 15-minute/1-day period and PBit/CPBit; radio buttons choose which card is shown.
 */
public class Ds3ePathPmThresholdsPane extends AbstractPane 
{
  protected Ds123LineModel[] models;  
  protected Ds3eThresholdButtonPanel buttonPanel = null;
  protected JPanel tablePanel = null;
  protected Pane[] panes = null;
  protected Pane currentPane = null;
  protected CardLayout cl = null;
  
  // this is the name of the card that is added to the cards.
  protected static final String FE_DS3_CPBIT_1DAY_PANEL = "FE_DS3_CPBIT_1DAY";
  protected static final String FE_DS3_CPBIT_15MIN_PANEL = "FE_DS3_CPBIT_15MIN";
  protected static final String NE_DS3_CPBIT_1DAY_PANEL = "NE_DS3_CPBIT_1DAY";
  protected static final String NE_DS3_CPBIT_15MIN_PANEL = "NE_DS3_CPBIT_15MIN";  
  protected static final String FE_DS3_PBIT_1DAY_PANEL = "FE_DS3_PBIT_1DAY";
  protected static final String FE_DS3_PBIT_15MIN_PANEL = "FE_DS3_PBIT_15MIN";
  protected static final String NE_DS3_PBIT_1DAY_PANEL = "NE_DS3_PBIT_1DAY";
  protected static final String NE_DS3_PBIT_15MIN_PANEL = "NE_DS3_PBIT_15MIN";  

  // and these are the indices into the panes arrays  
  protected static final int FE_DS3_CPBIT_1DAY = 7;  
  protected static final int FE_DS3_CPBIT_15MIN = 6;
  protected static final int FE_DS3_PBIT_1DAY = 5;
  protected static final int FE_DS3_PBIT_15MIN = 4;
  
  protected static final int NE_DS3_CPBIT_1DAY = 3;  
  protected static final int NE_DS3_CPBIT_15MIN = 2;
  protected static final int NE_DS3_PBIT_1DAY = 1;
  protected static final int NE_DS3_PBIT_15MIN = 0;
  
  private static final SDebug db = new SDebug("Pane.Ds3ePathPmThresholdsPane");

  private CSHelpID helpID = null;
  

  /**
   * helpID is passed to every one of the eight threshold panes.
   */
  public Ds3ePathPmThresholdsPane(String name, TabbedView parentView, Ds123LineModel[] models, CSHelpID helpID)    
  {
    super(name, parentView);
    this.models = models;
    this.helpID = helpID;
    
    // The array must exist before initializeLayout, which fills all eight slots by index.
    panes = new Pane[8];
      
    initializeLayout();
    
    // Runs after initializeLayout because currentPane is only set while the table panel is built.
    // The preference key is the class name plus the initial card's name.
    TablePropertyMgr.getColumnPrefs(currentPane.getTable(),
      getClass().getName()+currentPane.getName());
  }

  /**
   * Set the layout of the view, which is just the buttonPanel in the 
   * north and the table in the center.
   */
  protected void initializeLayout()
  {
    setLayout(new BorderLayout());
    add(getButtonPanel(), BorderLayout.NORTH);
    add(getTablePanel(), BorderLayout.CENTER);
  }

  /**
   * Create the button panel.
   */
  protected Ds3eThresholdButtonPanel getButtonPanel()
  {
    buttonPanel = new Ds3eThresholdButtonPanel();
    return buttonPanel;
  }

  /**
   * Create the panel which will contain the table. As multiple tables will
   * be implemented as card layouts.
   */ 
  protected JPanel getTablePanel()
  {
    tablePanel = new JPanel();
    cl = new CardLayout();
    tablePanel.setLayout(cl);

    tablePanel.setPreferredSize(TabbedView.TABBED_VIEW_DIM);

    // Add the eight panes into the card layout. 
    panes[FE_DS3_CPBIT_15MIN] = getDs3CPBitThresholdsPane(FE_DS3_CPBIT_15MIN_PANEL,
      eThresholdType.THRESHOLD_15_MIN, false);
    tablePanel.add(panes[FE_DS3_CPBIT_15MIN],FE_DS3_CPBIT_15MIN_PANEL); 
    
    panes[FE_DS3_CPBIT_1DAY] = getDs3CPBitThresholdsPane(FE_DS3_CPBIT_1DAY_PANEL,
      eThresholdType.THRESHOLD_1_DAY, false);
    tablePanel.add(panes[FE_DS3_CPBIT_1DAY],FE_DS3_CPBIT_1DAY_PANEL);  

    panes[FE_DS3_PBIT_15MIN] = getDs3PBitThresholdsPane(FE_DS3_PBIT_15MIN_PANEL,
      eThresholdType.THRESHOLD_15_MIN, false);
    tablePanel.add(panes[FE_DS3_PBIT_15MIN],FE_DS3_PBIT_15MIN_PANEL);  
      
    panes[FE_DS3_PBIT_1DAY] = getDs3PBitThresholdsPane(FE_DS3_PBIT_1DAY_PANEL,
      eThresholdType.THRESHOLD_1_DAY, false);
    tablePanel.add(panes[FE_DS3_PBIT_1DAY],FE_DS3_PBIT_1DAY_PANEL);  

    panes[NE_DS3_CPBIT_15MIN] = getDs3CPBitThresholdsPane(NE_DS3_CPBIT_15MIN_PANEL,
      eThresholdType.THRESHOLD_15_MIN, true);
    tablePanel.add(panes[NE_DS3_CPBIT_15MIN],NE_DS3_CPBIT_15MIN_PANEL); 
    
    panes[NE_DS3_CPBIT_1DAY] = getDs3CPBitThresholdsPane(NE_DS3_CPBIT_1DAY_PANEL,
      eThresholdType.THRESHOLD_1_DAY, true);
    tablePanel.add(panes[NE_DS3_CPBIT_1DAY],NE_DS3_CPBIT_1DAY_PANEL);  

    panes[NE_DS3_PBIT_15MIN] = getDs3PBitThresholdsPane(NE_DS3_PBIT_15MIN_PANEL,
      eThresholdType.THRESHOLD_15_MIN, true);
    tablePanel.add(panes[NE_DS3_PBIT_15MIN],NE_DS3_PBIT_15MIN_PANEL);  
      
    panes[NE_DS3_PBIT_1DAY] = getDs3PBitThresholdsPane(NE_DS3_PBIT_1DAY_PANEL,
      eThresholdType.THRESHOLD_1_DAY, true);
    tablePanel.add(panes[NE_DS3_PBIT_1DAY],NE_DS3_PBIT_1DAY_PANEL);  
    

    // Show the first panel in cards.
    cl.show(tablePanel, NE_DS3_PBIT_15MIN_PANEL);

    // panes[0] is NE_DS3_PBIT_15MIN, the card made visible just above.
    currentPane = panes[0];
    return tablePanel;
  }
  
  /**
   * Create a PBit ThresholdsPane, parameterized by the threshold type (1Day or 15min) 
   * and near/far-end.
   */
  protected Ds123PathThresholdsPane getDs3PBitThresholdsPane(String name, 
    eThresholdType  type, boolean nearEnd) 
  {
    return new Ds123PathThresholdsPane(name, getParentView(), models, type, nearEnd, helpID);
  }
  
  /**
   * Create a CPBit ThresholdsPane, parameterized by the threshold type 
   * (1Day or 15min) and near/far-end.
   */
  protected Ds123PathThresholdsPane getDs3CPBitThresholdsPane(String name, 
    eThresholdType  type, boolean nearEnd) 
  {
    return new Ds3CPBitThresholdsPane(name, getParentView(), models, type, nearEnd, helpID);
  }
  
  
  /**
   * Displays the panel of the table to the user. 
   */
  protected void showPanel(Pane currentPane)
  {
    // A failure in the old pane's cleanup must not block the switch, so it is caught here.
    try
    {
      this.currentPane.leavingPage();
    }
    catch (Exception e)
    {
      if ( db.on() )
      { // the exception is never propagated; it is only logged when debug is on.
        db.println("Error in leaving page "+e.toString());
        SDebug.printStackTrace(e);
      }
    }

    try
    {
      currentPane.enteringPage();
    }
    catch (Exception e)
    { // the exception is never propagated; it is only logged when debug is on.
      if ( db.on() )
      {
        db.println("Error in entering page "+e.toString());
        SDebug.printStackTrace(e);
      }
    }

    // The card is looked up by the pane's name, which equals its card key as registered in
    // getTablePanel.
    cl.show(tablePanel, currentPane.getName());
    this.currentPane = currentPane;    
  }
  
  
  /**
   * Get the table from the Pane
   */
  public JTable getTable()
  {
    JTable rv = null;
    if ( currentPane != null ) rv = currentPane.getTable();
    return rv;
  }

  /**
   * leavingPage gets called when the user interface moves to another tab.
   * By passing this method onto our contained card, we can allow our
   * card to do cleanup associated with leaving a screen.
   * If you override this routine, make sure you call super.leavingPage();.
   */
  public void leavingPage() throws Exception
  {
    if ( currentPane != null )
    {
      currentPane.leavingPage();
    }
  }

  /**
   * enteringPage gets called when the user moves to this tab.
   * By passing this method onto our contained card, we can allow our
   * card to do actions associated with entering a screen.
   * If you override this routine, make sure you call super.enteringPage();.
   */
  public void enteringPage() throws Exception
  {
    if ( currentPane != null )
    {
      currentPane.enteringPage();
    }
  }

  /**
   * refresh gets called when the user pressed the refresh button.  Normally
   * panels will work with a model object to refresh their information.  By
   * passing this method onto our contained card, we can allow our
   * card to do actions associated with getting new data.
   * If you override this routine, make sure you call super.refresh();.
   */
  public void refresh() throws Exception
  {
    if ( currentPane != null )
      currentPane.refresh();
  }

  /**
   * Destroy all contained panes.
   */
  public void destroy()
  {
    for (int i=0; i<panes.length; i++)
      panes[i].destroy();
    super.destroy();
  }

  /**
   * Button panel for selecting which thresholds table to show.
   */
  protected class Ds3eThresholdButtonPanel extends JPanel
  {
    public JRadioButton button15Min;
    public JRadioButton button1Day;
    public JRadioButton buttonNE;
    public JRadioButton buttonFE;
    public JRadioButton buttonDs3PBit;
    public JRadioButton buttonDs3CPBit;

    /**
     * Clicking this button applies the radio selection. Changing a radio button alone does not
     * switch cards.
     */
    public JButton showButton = new JButton("Show Thresholds");;

    public ButtonGroup periodButtonGroup;
    public ButtonGroup endButtonGroup;
    public ButtonGroup secDs3ButtonGroup;
    
    /**
     * Bit weights that build the selection mask; they must match the pane index constants of the
     * outer class.
     */
    protected int FE_MASK = 0x4;
    protected int CPBIT_MASK = 0x2; 
    protected int ONE_DAY_MASK = 0x1;

    public Ds3eThresholdButtonPanel()
    {
        initialize();
    }

    protected void initialize()
    {
      // Create the toggle buttons
      button15Min = new JRadioButton("15 Min", true);
      button1Day = new JRadioButton("1 Day");
      buttonNE = new JRadioButton("Near End", true);
      buttonFE = new JRadioButton("Far End");
      buttonDs3PBit = new JRadioButton("DS3 PBit", true);
      buttonDs3CPBit = new JRadioButton("DS3 CPBit");
      
      secDs3ButtonGroup = new ButtonGroup();
      secDs3ButtonGroup.add(buttonDs3PBit);
      secDs3ButtonGroup.add(buttonDs3CPBit);

      // Create the button groups so they are exclusive from one another.
      periodButtonGroup = new ButtonGroup();
      periodButtonGroup.add(button15Min);
      periodButtonGroup.add(button1Day);
      
      endButtonGroup = new ButtonGroup();
      endButtonGroup.add(buttonNE);
      endButtonGroup.add(buttonFE);
      
      // Add the action listener to the button
      showButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          refreshAction();
        }
      });

      // PBit is only available for the near end; switch to CPBit when far end is chosen
      buttonNE.addItemListener(new ItemListener(){
        public void itemStateChanged( ItemEvent e )
        {
          if(((JRadioButton)e.getSource()).isSelected()) 
          {
            // it's DS3 NE
            buttonDs3PBit.setEnabled(true);
          } 
          else 
          {
            // it's DS3 FE
            if (buttonDs3PBit.isSelected()) 
            {
              // Moves the selection to CPBit before PBit is disabled, so a disabled button is
              // never left as the group's selection.
              buttonDs3PBit.setSelected(false);
              buttonDs3CPBit.setSelected(true);
            }
            buttonDs3PBit.setEnabled(false);
          }
         }
      });
      
      JPanel endpanel = new JPanel(new BorderLayout());
      endpanel.add(buttonNE,BorderLayout.NORTH);
      endpanel.add(buttonFE, BorderLayout.SOUTH);
      
      JPanel periodpanel = new JPanel(new BorderLayout());
      periodpanel.add(button15Min, BorderLayout.NORTH);
      periodpanel.add(button1Day, BorderLayout.SOUTH);
      
      JPanel secDs3Panel = new JPanel(new BorderLayout());
      secDs3Panel.add(buttonDs3PBit, BorderLayout.NORTH);
      secDs3Panel.add(buttonDs3CPBit, BorderLayout.SOUTH);

      // Create the panel, add the buttons to it.
      setLayout(new FlowLayout(FlowLayout.LEFT));
      add(endpanel);
      add(periodpanel);
      add(secDs3Panel);
      add(showButton);

      // Fixed height keeps the selector strip from taking space from the table below.
      setPreferredSize(new Dimension(800,50));
    }

    /**
     * Determine which panel to show and hide the others.
     */
    protected void refreshAction()
    {
      int mask = 0;
      
      // ButtonGroup.getSelection returns a ButtonModel, so the comparison is against the button's
      // model, not the button.
      if (endButtonGroup.getSelection() == buttonFE.getModel()) 
      {
        if ( db.on() )
        {
          db.println("FE");
        }
        mask = mask | FE_MASK;
      }            

      if (periodButtonGroup.getSelection() == button1Day.getModel()) 
      {
        if ( db.on() )
        {
          db.println("1Day");
        }
        mask = mask | ONE_DAY_MASK;
      }
      
      if (secDs3ButtonGroup.getSelection() == buttonDs3CPBit.getModel()) 
      {
        if ( db.on() )
        {
          db.println("1Day");
        }
        mask = mask | CPBIT_MASK;
      }
   
      // Show the appropriate card layout
      switch (mask)
      {
        case FE_DS3_CPBIT_1DAY :      
          if ( db.on() )
          {
            db.println("FE DS3 CPBIT 1DAY");
          }
          showPanel(panes[FE_DS3_CPBIT_1DAY]);
          break;
        case FE_DS3_CPBIT_15MIN :
          if ( db.on() )
          {
            db.println("FE DS3 CPBIT 15MIN");
          }
          showPanel(panes[FE_DS3_CPBIT_15MIN]);
          break;
          
        case FE_DS3_PBIT_1DAY :
          if ( db.on() )
          {
            db.println("FE DS3 PBIT 1DAY");
          }
          showPanel(panes[FE_DS3_PBIT_1DAY]);
          break;

        case FE_DS3_PBIT_15MIN :
          if ( db.on() )
          {
            db.println("FE DS3 PBIT 15MIN");
          }
          showPanel(panes[FE_DS3_PBIT_15MIN]);
          break;
          
        case NE_DS3_CPBIT_1DAY :      
          if ( db.on() )
          {
            db.println("NE DS3 CPBIT 1 Day");
          }
          showPanel(panes[NE_DS3_CPBIT_1DAY]);
          break;
          
        case NE_DS3_CPBIT_15MIN :      
          if ( db.on() )
          {
            db.println("NE DS3 CPBIT 15MIN");
          }
          showPanel(panes[NE_DS3_CPBIT_15MIN]);
          break;
                
        case NE_DS3_PBIT_1DAY :      
          if ( db.on() )
          {
            db.println("NE DS3 PBIT 1 Day");
          }
          showPanel(panes[NE_DS3_PBIT_1DAY]);
          break;
                  
        case NE_DS3_PBIT_15MIN :
          if ( db.on() )
          {
            db.println("NE DS3 PBIT 15MIN");
          }
          showPanel(panes[NE_DS3_PBIT_15MIN]);
          break;

        default :
          break;
      }
    }
  } // end of class Ds3eThresholdButtonPanel

}
