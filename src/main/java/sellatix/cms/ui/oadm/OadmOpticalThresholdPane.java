/*
 * Threshold pane that uses a CardLayout to show one of three threshold provisioning panes, picked
 * with radio buttons for type (warning or alarm) and interval (15 minutes or 1 day). The button
 * panel's refreshAction builds a bit code from the buttons and hands the matching pane to
 * showPanel. showPanel saves column preferences, calls leavingPage on the old pane and
 * enteringPage on the new one, and flips the card. refreshAction then sets the heading label and
 * rebuilds the visible table's columns with adjustColumn. The panes are created once during
 * construction, and enteringPage runs refreshAction, so the table is set up again each time the
 * page is shown.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

public class OadmOpticalThresholdPane extends AbstractPane {
  
  protected AbstractOpticsLineModel[] models; 
  protected OadmOpticalThresholdButtonPanel buttonPanel = null;
  protected JPanel tablePanel = null;
  /**
   * The array has four slots but only indices 0 to 2 are filled; destroy skips null slots.
   */
  protected Pane[] panes = null;
  protected Pane currentPane = null;
  protected CardLayout cl = null;
  protected static final String WARNING_15MIN_TH_PANEL = "WARN_15MIN_TH";
  protected static final String WARNING_1DAY_TH_PANEL = "WARN_1DAY_TH"; 
  protected static final String ALARM_TH_PANEL = "ALARM_TH";
  /**
   * These values are indices into panes and match the bit codes built by refreshAction: 0 is
   * warning 15 min, 1 is warning 1 day and 2 is alarm.
   */
  protected static final int WARNING_15MIN_TH = 0;
  protected static final int WARNING_1DAY_TH= 1;
  protected static final int ALARM_TH = 2;
  protected OpticsModuleModel eqpmtModel;
  /**
   * The placeholder text is replaced by refreshAction.
   */
  private JLabel tableLabel = new JLabel("TEST LABEL...");
  private String tableLabelString = new String();
  private JPanel labeledTablePanel = null;
  private int selection_type = WARNING_15MIN_TH;  
  private static final SDebug db = new SDebug("Pane.OadmOpticalThresholdPane");


  public OadmOpticalThresholdPane(String name, TabbedView parentView,  AbstractOpticsLineModel[] models) {
    super(name, parentView);
    this.models = models;  
    panes = new Pane[4];
    // The UI model must be an OpticsModuleModel, or this cast throws ClassCastException.
    eqpmtModel = (OpticsModuleModel)getUiModel();
    // models must be assigned before this call, because every provisioning pane is built with it.
    initializeLayout();
  }
  

  protected void initializeLayout() {
    setLayout(new BorderLayout());
    add(getButtonPanel(), BorderLayout.SOUTH);
    add(getTablePanel(), BorderLayout.CENTER);
  }

  protected OadmOpticalThresholdButtonPanel getButtonPanel() {
    if(null == buttonPanel) {
      buttonPanel = new OadmOpticalThresholdButtonPanel();
    }
    return buttonPanel;
  } //protected OadmOpticalThresholdButtonPanel getButtonPanel()

  protected JPanel getTablePanel() {
    JPanel labeledTablePanel = new JPanel(new BorderLayout());

    tablePanel = new JPanel();
    cl = new CardLayout();
    tablePanel.setLayout(cl);
    tablePanel.setPreferredSize(new Dimension(800,300));

    // Each card's key is the same string as the pane's name, and showPanel picks the card by
    // currentPane.getName(), so the two must match.
    tablePanel.add(panes[WARNING_15MIN_TH] = 
      getOpticalThresholdProvPane(WARNING_15MIN_TH_PANEL, WARNING_15MIN_TH),
        WARNING_15MIN_TH_PANEL);
        
    tablePanel.add(panes[WARNING_1DAY_TH] = 
      getOpticalThresholdProvPane(WARNING_1DAY_TH_PANEL, WARNING_1DAY_TH),
        WARNING_1DAY_TH_PANEL);
    
    tablePanel.add(panes[ALARM_TH] = 
      getOpticalThresholdProvPane(ALARM_TH_PANEL, ALARM_TH),
        ALARM_TH_PANEL);
      
    // The 15-minute warning card is shown first, matching the radio buttons that start out
    // selected.
    cl.show(tablePanel, WARNING_15MIN_TH_PANEL);
    currentPane = panes[WARNING_15MIN_TH];
    labeledTablePanel.add(tableLabel, BorderLayout.NORTH);
    labeledTablePanel.add(tablePanel, BorderLayout.CENTER);
    return labeledTablePanel;
  } //protected JPanel getTablePanel() 

  protected OadmOpticalThresholdProvPane getOpticalThresholdProvPane(String panelName,int selection_type) {
    return new OadmOpticalThresholdProvPane(panelName, getParentView(), models, selection_type);
  } //OadmOpticalThresholdProvPane getOpticalThresholdProvPane(String panelName, int selection_type)


/**
   * Show the appropriate Pane.
   */
  protected void showPanel(Pane currentPane) {
    // Column preferences of the outgoing pane are saved under the class name plus '_' plus the
    // pane name. A failure here is only logged, so the switch still goes ahead.
    try {
      TablePropertyMgr.setColumnPrefs(
        this.currentPane.getTable(),
        this.getClass().getName() + '_'
        + this.currentPane.getName());
      this.currentPane.leavingPage(); 
    } catch (Exception ex) {
      if(db.on()) {
        db.println("Error in leaving page");
        db.printStackTrace(ex);
      }
    }
    try {
      currentPane.enteringPage();
    }
    catch(Exception ex) {
      db.finer("Exception in showPanel() " + ex);
    }
    cl.show(tablePanel, currentPane.getName());
    // The parameter hides the field, so this.currentPane refers to the old pane until this
    // assignment.
    this.currentPane = currentPane;
  }//protected void showPanel(Pane currentPane) 

  public JTable getTable() {
    JTable table = null;
    if(currentPane != null) {
      table = currentPane.getTable();
    }
    return table;
  }//public JTable getTable()

  public void leavingPage() throws Exception {
    // Uses the same preference key as showPanel, so widths and order carry over between visits.
    TablePropertyMgr.setColumnPrefs(
      currentPane.getTable(),
      this.getClass().getName() + '_'
      + this.currentPane.getName());
    if(currentPane != null) {
      currentPane.leavingPage();
    }
  }//public void leavingPage() throws Exception 

  public void enteringPage() throws Exception {
    if(currentPane != null) {
      currentPane.enteringPage();
    }
    // refreshAction calls showPanel on the selected pane, so that pane is left and entered again
    // and its columns are rebuilt.
    getButtonPanel().refreshAction();
  }//public void enteringPage() throws Exception 

  public void refresh() throws Exception {
    if(currentPane != null) {
      currentPane.refresh();
    }
  }//public void refresh() throws Exception 

  public void destroy() {
    // Saves each pane's column preferences before releasing it, then clears the slot so the pane
    // is not destroyed twice.
    for(int i = 0; i < panes.length; ++i) {
      if(null != panes[i]) {
        TablePropertyMgr.setColumnPrefs(
          panes[i].getTable(),
          this.getClass().getName() + '_'
          + this.panes[i].getName());
	      if(panes[i] instanceof OadmOpticalThresholdProvPane) {
	        ((OadmOpticalThresholdProvPane)(panes[i])).dispose();
        }
        panes[i].destroy();
        panes[i] = null;
      }
    }
    cl = null;
    buttonPanel = null;
    super.destroy();
  }


  protected class OadmOpticalThresholdButtonPanel extends JPanel {
    public JRadioButton button15Min;
    public JRadioButton button1Day;
    public JRadioButton buttonWarning;
    public JRadioButton buttonAlarm;
    public JButton showButton;
    public ButtonGroup periodButtonGroup;
    public ButtonGroup warningAlarmButtonGroup;
    /**
     * The bits combine into refreshAction's code: alarm sets 0x2 and a 1-day warning sets 0x1;
     * alarm never carries the day bit.
     */
    protected int ALARM_MASK = 0x2;
    protected int ONE_DAY_MASK = 0x1;

    
    public OadmOpticalThresholdButtonPanel(){
    	showButton = new JButton("Refresh");
      initialize();
    } //public OadmOpticalThresholdButtonPanel()
  
    protected void initialize() {
    
      // Warning and 15 Min start out selected, matching the first card shown.
      button15Min = new JRadioButton("15 Min",
                                         true);
      button1Day = new JRadioButton("1 Day");

      buttonWarning = new JRadioButton("Warning",
                                         true);
      buttonAlarm = new JRadioButton("Alarm");


      warningAlarmButtonGroup = new ButtonGroup();
      warningAlarmButtonGroup.add(buttonWarning);
      warningAlarmButtonGroup.add(buttonAlarm);
      
      periodButtonGroup = new ButtonGroup();
      periodButtonGroup.add(button15Min);
      periodButtonGroup.add(button1Day);

      showButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            refreshAction();
          }
        });
        
      
      // The listener sits only on Warning, but because Warning and Alarm share a group, picking
      // Alarm deselects Warning and fires it; the interval buttons are then disabled because
      // intervals apply only to warnings.
      buttonWarning.addItemListener(
        new ItemListener(){
          public void itemStateChanged(ItemEvent ae) {
       	    if(((JRadioButton)ae.getSource()).isSelected()) {
              button15Min.setEnabled(true);
              button1Day.setEnabled(true);
              selection_type = WARNING_15MIN_TH;    
            } else {
		          button15Min.setEnabled(false);
		          button1Day.setEnabled(false);
              selection_type = ALARM_TH;    
            }
          }
        }
      );
      
      Dimension dim = new Dimension(90, 70);
      // GridLayout places components in the order they are added, so the BorderLayout constraints
      // passed below have no effect.
      JPanel pType = new JPanel(new GridLayout(0,1,0,0)); 
      pType.setBorder(BorderFactory.createTitledBorder(" Types "));
      pType.setPreferredSize(dim);
      pType.add(buttonWarning,BorderLayout.NORTH);
      pType.add(buttonAlarm,BorderLayout.SOUTH);      
      JPanel pInterval = new JPanel(new GridLayout(0,1,0,0));
      pInterval.setBorder(BorderFactory.createTitledBorder(" Intervals "));
      pInterval.setPreferredSize(dim);
      pInterval.add(button15Min,BorderLayout.NORTH);
      pInterval.add(button1Day,BorderLayout.SOUTH);
      setLayout(new FlowLayout(FlowLayout.LEFT));

      add(pType);
      add(pInterval);
      add(showButton);

      setPreferredSize(new Dimension(800,75));

    } //protected void initialize() {

    /**
     * For example, Warning with 1 Day gives type 0 | 0x1 = 1, which shows panes[1] under the label
     * " Warning Thresholds, 1 Day"; Alarm gives type 2 and shows panes[2].
     */
    public void refreshAction() {
      int type = 0x0;
      selection_type = 0x0;  //reset flag
      tableLabelString = " ";
      if(warningAlarmButtonGroup.getSelection() == buttonAlarm.getModel()) {
        if ( db.on())db.println("Alarm Thresholds");
        type = ALARM_MASK;
        selection_type = ALARM_MASK;
        tableLabelString += "Alarm Thresholds";
        
      } else {
        tableLabelString += "Warning Thresholds";
        type = 0x0;

        // the interval only applies to warning thresholds
        if(periodButtonGroup.getSelection() == button1Day.getModel()) {
          if ( db.on())db.println("1 Day");
          type |= ONE_DAY_MASK;
          selection_type |= ONE_DAY_MASK;
          tableLabelString += ", 1 Day" ;
        } else {
          
          tableLabelString += ", 15 Min";
        }
      }

      switch(type) {
        case 0x0:
          if ( db.on())db.println("WARNING 15MIN");
          showPanel(panes[WARNING_15MIN_TH]); 
          break;

        case 0x1:
          if ( db.on())db.println("WARNING 1DAY");
          showPanel(panes[WARNING_1DAY_TH]);
          break;

        case 0x2://ALARM
          if ( db.on())db.println("ALARM TH");
          showPanel(panes[ALARM_TH]);
          
          break;
      }//switch(type)
      
      tableLabel.setText(tableLabelString);
      // type is compared with ALARM_TH, which has the same value as ALARM_MASK, so the alarm code
      // picks the alarm column set.
      adjustColumn(type);
    } //public void refreshAction()
	} //protected class OadmOpticalThresholdButtonPanel extends JPanel

  /**
   * First removes the columns named at indices 1 to 10 of the threshold table model's column
   * names; column 0 is never removed, so it stays first. It then appends a set chosen by case:
   * warnings get 2 and 1 and widths for three columns; alarms get 3, 6, 7, 8 and 9 with widths for
   * six columns, except when getEqType() returns 249, where only column 3 is added and two columns
   * are sized.
   */
  protected void adjustColumn(int type){
    if (type != ALARM_TH){
      removeColumn(2);
      removeColumn(1);
      removeColumn(5);
      removeColumn(4);
      removeColumn(3);
      removeColumn(6);
      removeColumn(7);
      removeColumn(8);
      removeColumn(9);
      removeColumn(10);
      
      addColumn(2);
      addColumn(1);
      setColumnW(3);
    } else if(249 != eqpmtModel.getEqType()){
      removeColumn(2);
      removeColumn(1);
      removeColumn(5);
      removeColumn(4);
      removeColumn(3);
      removeColumn(6);
      removeColumn(7);
      removeColumn(8);
      removeColumn(9);
      removeColumn(10);
      
      addColumn(3);
      addColumn(6);
      addColumn(7);
      addColumn(8);
      addColumn(9);
      setColumnW(6);
    }else{
      removeColumn(2);
      removeColumn(1);
      removeColumn(5);
      removeColumn(4);
      removeColumn(3);
      removeColumn(6);
      removeColumn(7);
      removeColumn(8);
      removeColumn(9);
      removeColumn(10);
      
      addColumn(3);
      setColumnW(2);
      
    }
  }
  /**
   * Columns are looked up by header name; a column that is not present throws, and the empty catch
   * swallows it, so removing an absent column does nothing.
   */
  protected void  removeColumn(int type){
    String aString=OadmOpticalThresholdTableModel.columnNames[type];
    TableColumn tc;
    try{
      tc = currentPane.getTable().getColumn(aString);
      currentPane.getTable().removeColumn(tc);
    }catch(Exception e){}
    
  }
  protected void addColumn(int type){
    // The model index equals type, so the new column shows that model column; it is appended at
    // the end, which makes the order of addColumn calls the display order.
    TableColumn tc=new TableColumn(type);
    tc.setHeaderValue(OadmOpticalThresholdTableModel.columnNames[type]);
    tc.setCellEditor(new DefaultCellEditor(new JTextField()));
    currentPane.getTable().getColumnModel().addColumn(tc);
  }
  /**
   * Column 0 gets 140 pixels and columns 1 to 6 get 120; getColumn throws if the table has fewer
   * than iNumberColumn columns.
   */
  protected void setColumnW(int iNumberColumn){
    TableColumn tc =null;

    for(int i=0;i<iNumberColumn;i++){
        tc=currentPane.getTable().getColumnModel().getColumn(i);
      switch(i){
        case 0:{
          tc.setPreferredWidth(140);
          break;
        }
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:{
          tc.setPreferredWidth(120);
          break;
        }
      }
      }
  }
  

} //public class OadmOpticalThresholdPane extends AbstractPane
