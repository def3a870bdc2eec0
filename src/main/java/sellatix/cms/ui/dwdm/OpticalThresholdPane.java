/*
 * Offers optical threshold provisioning as three stacked tables in a CardLayout: warning
 * thresholds for 15 minutes, warning thresholds for 1 day, and alarm thresholds. Radio buttons in
 * the bottom panel choose the type and interval; Refresh, or entering the page, turns the choice
 * into a bit mask that picks the card to show and the text of the label above it. Switching cards
 * saves the outgoing table's column preferences and calls its leavingPage, then calls enteringPage
 * on the new card and restores its preferences, keyed by this class name and the pane name. The
 * module model must be set before the layout is built, because each card is created from it.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.DwdmModuleModel;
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
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

/**
 * Contains OpticalThresholdProvPane's for each combination of
 * (interval type X limit type).
 */
public class OpticalThresholdPane extends AbstractPane
{
	protected DwdmModuleModel mm;

  @Override
	public void destroy()
  {
    // Column preferences are saved before each pane is disposed and destroyed, so its layout
    // survives to the next session.
    for( int i=0; i<panes.length; i++ ){
      if( null!=panes[i] ){

        TablePropertyMgr.setColumnPrefs(panes[i].getTable(), this.getClass().getName()+'_'+panes[i].getName());

        if (panes[i] instanceof OpticalThresholdProvPane)
          ((OpticalThresholdProvPane)panes[i]).dispose();

        panes[i].destroy();

        panes[i] = null;
      }
    }

    cl = null;
    buttonPanel = null;
    super.destroy();
  }

	protected class OpticalThresholdButtonPanel extends JPanel{

		public JRadioButton button15Min, button1Day;
		public JRadioButton buttonWarning, buttonAlarm;
		public JButton showButton = new JButton("Refresh");
		public ButtonGroup periodButtonGroup, warningAlarmButtonGroup;
		/**
		 * Bit 2 chooses the alarm card and bit 1 the daily warning card; the resulting mask
		 * doubles as the index into panes.
		 */
		protected int ALARM_MASK = 2;
		protected int ONE_DAY_MASK = 1;     //0x00000001

		public OpticalThresholdButtonPanel(){

			initialize();
		}

		protected void initialize(){

			buttonWarning = new JRadioButton("TCA", true);
			buttonAlarm = new JRadioButton("Alarm");
			warningAlarmButtonGroup = new ButtonGroup();
			warningAlarmButtonGroup.add(buttonWarning);
			warningAlarmButtonGroup.add(buttonAlarm);

			button15Min = new JRadioButton("15 Min", true);
			button1Day = new JRadioButton("1 Day");
			periodButtonGroup = new ButtonGroup();
			periodButtonGroup.add(button15Min);
			periodButtonGroup.add(button1Day);

			showButton.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e){

					refreshAction();
				}
			});

			// The interval buttons are enabled only while TCA is selected, since the alarm branch
			// of refreshAction ignores the interval.
			buttonWarning.addItemListener(new ItemListener(){

				public void itemStateChanged(ItemEvent event){

					if(((JRadioButton)event.getSource()).isSelected()){

						button15Min.setEnabled(true);
						button1Day.setEnabled(true);
					}
					else {

						button15Min.setEnabled(false);
						button1Day.setEnabled(false);
					}
				}
			});

			Dimension boxDim = new Dimension(90, 70);

			JPanel warningAlarmButtonPanel = new JPanel(new GridLayout(0,1,0,0));
			warningAlarmButtonPanel.setBorder(BorderFactory.createTitledBorder(" Types "));
			warningAlarmButtonPanel.setPreferredSize(boxDim);
			warningAlarmButtonPanel.add(buttonWarning, BorderLayout.NORTH);
			warningAlarmButtonPanel.add(buttonAlarm, BorderLayout.SOUTH);

			JPanel interval15Min1DayButtonPanel = new JPanel(new GridLayout(0,1,0,0));
			interval15Min1DayButtonPanel.setBorder(BorderFactory.createTitledBorder(" Intervals "));
			interval15Min1DayButtonPanel.setPreferredSize(boxDim);
			interval15Min1DayButtonPanel.add(button15Min, BorderLayout.NORTH);
			interval15Min1DayButtonPanel.add(button1Day, BorderLayout.SOUTH);

			setLayout(new FlowLayout(FlowLayout.LEFT));
			add(warningAlarmButtonPanel);
			add(interval15Min1DayButtonPanel);
			add(showButton);

			setPreferredSize(new Dimension(800, 75));
		}

		public void refreshAction(){

			// Worked cases: Alarm gives 2, whatever the interval; TCA with 1 Day gives 1; TCA with
			// 15 Min gives 0. The label then reads, for example, " Warning Thresholds, 1 Day".
			int threshMask = 0;
			tableLabelString = " ";

			if(warningAlarmButtonGroup.getSelection()==buttonAlarm.getModel()){

				if(db.on())
					db.println("Alarm Thresholds");
					threshMask = ALARM_MASK;
					tableLabelString = tableLabelString + "Alarm Thresholds";
			}
			else{

				tableLabelString = tableLabelString + "Warning Thresholds";

				if(periodButtonGroup.getSelection()==button1Day.getModel()){

					if(db.on())
						db.println("1 Day");
					threshMask = threshMask | ONE_DAY_MASK;
					tableLabelString = tableLabelString + ", 1 Day";
				}
				else{

					tableLabelString = tableLabelString + ", 15 Min";
				}
			}

			// The mask values 0, 1 and 2 equal WARNING_15MIN_TH, WARNING_1DAY_TH and ALARM_TH, so
			// each case shows the matching card.
			switch(threshMask){

				case 0:
					if(db.on())
						db.println("WARNING 15MIN");
					showPanel(panes[WARNING_15MIN_TH]);
					break;
				case 1:
					if(db.on())
						db.println("WARNING 1DAY");
					showPanel(panes[WARNING_1DAY_TH]);
					break;
				case 2:
					if(db.on())
						db.println("ALARM TH");
					showPanel(panes[ALARM_TH]);
						break;
			}

			tableLabel.setText(tableLabelString);
		}
	}

  protected OpticalThresholdButtonPanel buttonPanel=null;
  protected JPanel tablePanel=null;
  protected Pane[] panes=null;
  protected Pane currentPane=null;
  protected CardLayout cl=null;

  /**
   * Card keys for the CardLayout; each card is also created with the same string as its pane name,
   * which showPanel passes back to the layout.
   */
  protected static final String WARNING_15MIN_TH_PANEL = "WARN_15MIN_TH";
  protected static final String WARNING_1DAY_TH_PANEL = "WARN_1DAY_TH";
  protected static final String ALARM_TH_PANEL = "ALARM_TH";

  protected static final int WARNING_15MIN_TH = 0;
  protected static final int WARNING_1DAY_TH = 1;
  protected static final int ALARM_TH = 2;

	private JLabel tableLabel = new JLabel("TEST LABEL...");
	private String tableLabelString = new String();
	private JPanel labeledTablePanel = null;

	private static final SDebug db = new SDebug("Pane.OpticalThresholdPane");

	public OpticalThresholdPane( String name, TabbedView parent, DwdmModuleModel mm){
      super(name, parent);

			// Set before initializeLayout, because every card pane is created from mm.
			this.mm = mm;

      panes=new Pane[4];
      initializeLayout();

      // currentPane was set to the 15-minute warning card while the table panel was built, so its
      // saved column layout can be restored here.
      TablePropertyMgr.getColumnPrefs(currentPane.getTable(),
                                      this.getClass().getName()+'_'+currentPane.getName());
   }

  protected void initializeLayout(){

		setLayout(new BorderLayout());
		add(getButtonPanel(), BorderLayout.SOUTH);
		add(getTablePanel(), BorderLayout.CENTER);
  }

  protected OpticalThresholdButtonPanel getButtonPanel(){

		if(null==buttonPanel)
			buttonPanel = new OpticalThresholdButtonPanel();

		return buttonPanel;
	}

	protected JPanel getTablePanel(){

		JPanel retPanel = new JPanel(new BorderLayout());

		tablePanel = new JPanel();
		cl = new CardLayout();
		tablePanel.setLayout(cl);
		tablePanel.setPreferredSize(new Dimension(800, 300));

		// Each card is stored in panes at its index and added under its key, so a pane index and
		// its card name always refer to the same table.
		tablePanel.add(panes[WARNING_15MIN_TH] = getOpticalThresholdProvPane(WARNING_15MIN_TH_PANEL, WARNING_15MIN_TH), WARNING_15MIN_TH_PANEL);
		tablePanel.add(panes[WARNING_1DAY_TH] =  getOpticalThresholdProvPane(WARNING_1DAY_TH_PANEL, WARNING_1DAY_TH), WARNING_1DAY_TH_PANEL);
		tablePanel.add(panes[ALARM_TH] =  getOpticalThresholdProvPane(ALARM_TH_PANEL, ALARM_TH), ALARM_TH_PANEL);

		// The 15-minute warning card is shown first, matching the radio buttons' initial
		// selection.
		cl.show(tablePanel, WARNING_15MIN_TH_PANEL);
		currentPane = panes[WARNING_15MIN_TH];

		retPanel.add(tableLabel, BorderLayout.NORTH);
		retPanel.add(tablePanel, BorderLayout.CENTER);

		return retPanel;
	}

  protected OpticalThresholdProvPane getOpticalThresholdProvPane(String name, int paneID){

		return new OpticalThresholdProvPane(name, getParentView(), mm, paneID);
	}

  protected void showPanel(Pane panel){

      // Failures while leaving the old card are logged and ignored, so the switch still happens.
      try
      {
        TablePropertyMgr.setColumnPrefs(currentPane.getTable(), this.getClass().getName()+'_'+currentPane.getName());
        currentPane.leavingPage();
      }
      catch(Exception e)
      {
        if (db.on()) {
          db.println("Error in leaving page");
          db.printStackTrace(e);
        }
      }

      try
      {
        panel.enteringPage();
        TablePropertyMgr.getColumnPrefs(panel.getTable(), this.getClass().getName()+'_'+panel.getName());
      }
      catch(Exception e)
      {
        db.finer("Exception in showPanel() " + e );
      }

			// The visible card changes and currentPane moves even if entering the new card failed.
			cl.show(tablePanel, panel.getName());
			currentPane = panel;
	}

	public JTable getTable(){

		JTable table = null;

    // Returns null when no card is current.
    if(currentPane != null)
			table = currentPane.getTable();

		return table;
	}

  public void leavingPage() throws Exception
  {
    TablePropertyMgr.setColumnPrefs(currentPane.getTable(),
                                    this.getClass().getName()+'_'+currentPane.getName());
    if(currentPane != null)
      currentPane.leavingPage();
  }

  public void enteringPage() throws Exception
  {
    if(currentPane != null)
      currentPane.enteringPage();

		// Reapplies the current radio selection, which may show a different card and rewrites the
		// label before preferences are restored.
		getButtonPanel().refreshAction();
    TablePropertyMgr.getColumnPrefs(currentPane.getTable(),
                                    this.getClass().getName()+'_'+currentPane.getName());

  }

  public void refresh() throws Exception
  {
    if(currentPane != null)
      currentPane.refresh();
  }
}
