/*
 * Builds the provisioning pane for physical-layer thresholds. A button strip picks a type (TCA or
 * Alarm) and, for TCA, an interval (15 Min or 1 Day), and the Show button swaps the matching
 * thresholds pane into the table area. getTablePanel seeds the table area with the near-end
 * 15-minute TCA pane, which agrees with the initial radio selections of TCA and 15 Min. The button
 * panel's refreshAction reads both button groups, builds the label text in the outer pane's
 * tableLabelString and hands the chosen pane to showPanel. Alarm is enabled only when the entity
 * model reports physical alarm support, and choosing it disables the interval buttons.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A pane that contains physical alarm provisioning.
 */
public class TdmPhysicalAlarmThresholdProvPane extends TdmThresholdProvPane
{
  /**
   * Pane ids handed to the pane factories, one for each table that refreshAction can show.
   */
  protected static final String PHYS_TCA_15MIN_PANEL = "PHYS_TCA_15MIN";
  protected static final String PHYS_TCA_1DAY_PANEL = "PHYS_TCA_1DAY";
  protected static final String PHYS_ALARM_PANEL = "PHYS_ALARM";


  /**
   * Selection codes computed by refreshAction; its local starts at 0, and 0 matches none of them.
   */
  protected static final int PHYS_TCA_15MIN = 1;
  protected static final int PHYS_TCA_1DAY = 2;
  protected static final int PHYS_ALARM = 3;

  protected static final SDebug db = new SDebug("TdmPhysicalAlarmThresholdProvPane");

  public TdmPhysicalAlarmThresholdProvPane( String paneName,
                                            TabbedView tview,
                                            TdmLineModel[] models )
  {
    super(paneName, tview, models);
  }

  /**
   * Creates the physical-alarm button panel on the first call and returns that same instance on
   * later calls.
   */
  protected
  TdmThresholdProvPane.TdmThresholdButtonPanel getButtonPanel()
  {
    if (null == buttonPanel)
    {
      buttonPanel = new TdmPhysicalAlarmThresholdButtonPanel();
    }
    return buttonPanel;
  }

  /**
   * Builds the label-over-table layout with an 800x300 table area; each call replaces tablePanel
   * and currentPane.
   */
  protected JPanel getTablePanel()
  {
    JPanel panel = new JPanel(new BorderLayout());
    tablePanel = new JPanel();
    tablePanel.setLayout(new BorderLayout());
    tablePanel.setPreferredSize( new Dimension(800, 300) );
    currentPane = getSonetPhysicalPmThresholdsPane(PHYS_TCA_15MIN_PANEL,
                                              eIntervalType.INTERVAL_15_MIN,
                                              true);
    // initial param must match tableLabel initial text.
    tablePanel.add(currentPane);
    // Uses the same format refreshAction builds for TCA with 15 Min, so the label reads the same
    // before and after a Show with the default selections.
    tableLabelString = " Near End, 15 Min, Physical TCA";
    tableLabel.setText(tableLabelString);

    panel.add(tableLabel, BorderLayout.NORTH);
    panel.add(tablePanel, BorderLayout.CENTER);
    return panel;
  }

  /**
   * Factory for the alarm thresholds pane, sharing this pane's parent view and line models;
   * refreshAction calls it each time Show is pressed with Alarm selected.
   */
  protected
  AbstractPane getSonetPhysicalAlarmThresholdsPane(String paneId)
  {
    return new TdmPhysicalAlarmThresholdsPane(paneId, getParentView(), models);
  }

  // -------------------------

  protected class TdmPhysicalAlarmThresholdButtonPanel extends TdmThresholdProvPane.TdmThresholdButtonPanel
  {
    /**
     * Type selectors, grouped in typeButtonGroup so that only one of them can be selected at a
     * time.
     */
    public JRadioButton buttonPhysTca;
    public JRadioButton buttonPhysAlarm;

    public ButtonGroup typeButtonGroup;

    public TdmPhysicalAlarmThresholdButtonPanel()
    {
      super();
    }

    /**
     * Ties the interval buttons to the type choice. Item events fire on both select and deselect,
     * so each listener acts only for the newly selected button. Disabling the interval buttons
     * keeps their selection, so the period group still holds a choice when TCA is picked again.
     */
    protected void initButtonListeners()
    {
      buttonPhysTca.addItemListener(new ItemListener()   // tca selected, enable 15min/1day
      {
        public void itemStateChanged(ItemEvent iev)
        {
          if ( ( (JRadioButton) iev.getSource()).isSelected())
          {
            button15Min.setEnabled(true);
            button1Day.setEnabled(true);
            buttonPhysTca.setEnabled(true);
          }
        }
      }); // end of ItemListener
      buttonPhysAlarm.addItemListener(new ItemListener()   // alarm selected, disable 15min/1day
      {
        public void itemStateChanged(ItemEvent iev)
        {
          if ( ( (JRadioButton) iev.getSource()).isSelected())
          {
            button15Min.setEnabled(false);
            button1Day.setEnabled(false);
            buttonPhysAlarm.setEnabled(true);
          }
        }
      }); // end of ItemListener
    }

    /**
     * Creates and groups the radio buttons and lays them out. showButton is inherited and must
     * already exist here because a listener is attached to it.
     */
    protected void initialize()
    {
      button15Min = new JRadioButton("15 Min", true);
      button1Day = new JRadioButton("1 Day");
      buttonPhysTca = new JRadioButton("TCA", true);
      buttonPhysAlarm = new JRadioButton("Alarm");
      // When the model lacks physical alarm support, the Alarm button stays disabled and TCA is
      // the only type that can be picked.
      buttonPhysAlarm.setEnabled(getEntityModel().supportsPhysicalAlarm());

      typeButtonGroup = new ButtonGroup();
      typeButtonGroup.add(buttonPhysTca);
      typeButtonGroup.add(buttonPhysAlarm);

      periodButtonGroup = new ButtonGroup();
      periodButtonGroup.add(button15Min);
      periodButtonGroup.add(button1Day);

      // Only Show swaps the table; changing the radio buttons on their own shows nothing new.
      showButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          refreshAction();
        }
      });
      initButtonListeners();

      // Both groups share an 80x70 preferred size, so the two titled boxes line up side by side in
      // the left-aligned flow.
      Dimension dimButtonOrg = new Dimension(80, 70);
      JPanel typeGroupOrg = new JPanel(new GridLayout(2, 0, 0, 0));  // inter-comp hgap, vgap
      typeGroupOrg.setBorder( BorderFactory.createTitledBorder( " Types "));
      typeGroupOrg.setPreferredSize(dimButtonOrg);
      typeGroupOrg.add(buttonPhysTca);
      typeGroupOrg.add(buttonPhysAlarm);

      JPanel periodGroupOrg = new JPanel(new GridLayout(2, 0, 0, 0));
      periodGroupOrg.setBorder( BorderFactory.createTitledBorder( " Intervals "));
      periodGroupOrg.setPreferredSize(dimButtonOrg);
      periodGroupOrg.add(button15Min);
      periodGroupOrg.add(button1Day);

      setLayout( new FlowLayout( FlowLayout.LEFT));
      add(typeGroupOrg);
      add(periodGroupOrg);
      add(showButton);
      setPreferredSize(new Dimension(800, 75));
    }

  // ---------------------

    public
    void refreshAction()
    {
        // Stays 0 if no type button is selected; the switch then hits default and the current pane
        // stays in place.
        int panelSelection = 0;

        // Writes the outer pane's field. The TCA branch appends the interval and then the type,
        // for example " Near End" + ", 1 Day" + ", Physical TCA".
        TdmPhysicalAlarmThresholdProvPane.this.tableLabelString = " Near End";

        if (typeButtonGroup.getSelection() == buttonPhysTca.getModel())
        {
            // Any period selection other than 1 Day, including none, is treated as 15 Min.
            if (periodButtonGroup.getSelection() == button1Day.getModel())
            {
                if (db.on()) db.println( "TCA - 1 Day");
                panelSelection = PHYS_TCA_1DAY;
                tableLabelString += ", 1 Day";
            }
            else
            {
                if (db.on()) db.println( "TCA - 15 Min");
                panelSelection = PHYS_TCA_15MIN;
                tableLabelString += ", 15 Min";
            }
            tableLabelString += ", Physical TCA";
        }
        else if (typeButtonGroup.getSelection() == buttonPhysAlarm.getModel())
        {
            if (db.on()) db.println( "Alarm pressed");
            panelSelection = PHYS_ALARM;
            // Replaces the whole label, Near End prefix included, because alarm thresholds are
            // shown without an interval.
            tableLabelString = " Physical Alarm";
        }

        switch(panelSelection)
        {
          case PHYS_TCA_15MIN:
            if (db.on()) db.println( "PHYS 15-MIN");
            showPanel( getSonetPhysicalPmThresholdsPane(PHYS_TCA_15MIN_PANEL,
                                                        eIntervalType.INTERVAL_15_MIN,
                                                        true));
            break;
          case PHYS_TCA_1DAY:
            if (db.on()) db.println( "PHYS 1-DAY");
            showPanel( getSonetPhysicalPmThresholdsPane(PHYS_TCA_1DAY_PANEL,
                                                        eIntervalType.INTERVAL_DAY,
                                                        true));
            break;
          case PHYS_ALARM:
            if (db.on()) db.println( "PHYS ALARM");
            showPanel( getSonetPhysicalAlarmThresholdsPane(PHYS_ALARM_PANEL));
            break;

          default:
            break;
        }

        // Set after the switch, so the label also changes when no pane was swapped.
        tableLabel.setText( tableLabelString);
    }

  }
} // end of class TdmPhysicalAlarmThresholdProvPane
