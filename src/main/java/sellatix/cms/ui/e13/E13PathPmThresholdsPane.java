package sellatix.cms.ui.e13;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.TabbedView;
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
 * Path threshold pane of the E1 and E3 cards. A CardLayout holds one threshold table per near or
 * far end and 15-minute or 1-day period; radio buttons choose which one is shown, and only the
 * shown pane receives lifecycle and refresh calls. Far end tables exist only when showFarEnd
 * allows them.
 */
public abstract class E13PathPmThresholdsPane extends AbstractPane
{
    protected Ds123LineModel[] models = null;

    protected E13PathThresholdButtonPanel buttonPanel = null;
    protected JPanel tablePanel = null;
    protected Pane[] panes = null;
    protected Pane currentPane = null;
    protected CardLayout cl = null;

    /** Index constants for the panes array; each matches one CardLayout card name below. */
    public static final int NE_MIN_15 = 0;
    public static final int NE_ONE_DAY = 1;
    public static final int FE_MIN_15 = 2;
    public static final int FE_ONE_DAY = 3;

    public static final String NE_MIN_15_PANEL = "Near End 15Min";
    public static final String NE_ONE_DAY_PANEL = "Near End 1Day";
    public static final String FE_MIN_15_PANEL = "Far End 15Min";
    public static final String FE_ONE_DAY_PANEL = "Far End 1Day";

    public E13PathPmThresholdsPane(String name, TabbedView parentView, Ds123LineModel[] models)
    {
        super(name, parentView);
        this.models = models;
        // Four slots always. The far end slots stay null when showFarEnd is false, and showPanel
        // ignores a null pane.
        panes = new Pane[4];
        setLayout(new BorderLayout());
        // Each getter builds a new panel and replaces its field, so each must run only once.
        add(getButtonPanel(), BorderLayout.NORTH);
        add(getTablePanel(), BorderLayout.CENTER);
    }

    protected E13PathThresholdButtonPanel getButtonPanel()
    {
        buttonPanel = new E13PathThresholdButtonPanel();
        return buttonPanel;
    }

    protected JPanel getTablePanel()
    {
        tablePanel = new JPanel();
        cl = new CardLayout();
        tablePanel.setLayout(cl);
        tablePanel.setPreferredSize(TabbedView.TABBED_VIEW_DIM);

        // The card name given to each pane must equal the name used in tablePanel.add, because
        // showPanel looks cards up by pane.getName().
        addPane(NE_MIN_15, NE_MIN_15_PANEL, eThresholdType.THRESHOLD_15_MIN, true);
        addPane(NE_ONE_DAY, NE_ONE_DAY_PANEL, eThresholdType.THRESHOLD_1_DAY, true);
        if (showFarEnd())
        {
            addPane(FE_MIN_15, FE_MIN_15_PANEL, eThresholdType.THRESHOLD_15_MIN, false);
            addPane(FE_ONE_DAY, FE_ONE_DAY_PANEL, eThresholdType.THRESHOLD_1_DAY, false);
        }

        // Near End 15 Min is shown first, matching the radio buttons selected by default.
        cl.show(tablePanel, NE_MIN_15_PANEL);
        // The first pane is made current without enteringPage; it gets that call when the parent
        // calls enteringPage.
        currentPane = panes[NE_MIN_15];
        return tablePanel;
    }

    private void addPane(int index, String name, eThresholdType type, boolean nearEnd)
    {
        // The pane is stored before it is added, so the panes index and the card name always refer
        // to the same pane.
        panes[index] = getE13PathPmThresholdsPane(name, type, nearEnd);
        tablePanel.add(panes[index], name);
    }

    /** Builds the threshold table pane for one end and period. */
    protected abstract PmThresholdsPane getE13PathPmThresholdsPane(String name,
            eThresholdType thresholdType, boolean nearEnd);

    /**
     * Whether far end thresholds are offered. Called while the pane is being built, so overrides
     * must not rely on subclass fields.
     */
    protected boolean showFarEnd()
    {
        return true;
    }

    /**
     * The old pane is told it is leaving before the new one enters; a failure in either is only
     * logged, and the card still switches.
     */
    protected void showPanel(Pane pane)
    {
        // Pressing Show again for the pane already shown does nothing, so it is not left and
        // re-entered.
        if (pane == null || pane == currentPane)
        {
            return;
        }
        try
        {
            currentPane.leavingPage();
        }
        catch (Exception e)
        {
            if (db.on())
            {
                db.println("Error in leaving page");
                db.printStackTrace(e);
            }
        }
        try
        {
            pane.enteringPage();
        }
        catch (Exception e)
        {
            db.finest("Exception in showPanel() " + e);
        }
        // This works only if the pane's name equals the card name passed to addPane.
        cl.show(tablePanel, pane.getName());
        currentPane = pane;
    }

    public JTable getTable()
    {
        return (currentPane != null) ? currentPane.getTable() : null;
    }

    public void leavingPage() throws Exception
    {
        if (currentPane != null)
        {
            currentPane.leavingPage();
        }
    }

    public void enteringPage() throws Exception
    {
        if (currentPane != null)
        {
            currentPane.enteringPage();
        }
    }

    public void refresh() throws Exception
    {
        if (currentPane != null)
        {
            currentPane.refresh();
        }
    }

    public void destroy()
    {
        // Every built pane is destroyed, not only the shown one; slots never filled are skipped.
        for (int i = 0; i < panes.length; i++)
        {
            if (panes[i] != null)
            {
                panes[i].destroy();
                panes[i] = null;
            }
        }
        cl = null;
        buttonPanel = null;
        super.destroy();
    }

    /** Radio buttons for near or far end and 15-minute or 1-day period, and a show button. */
    protected class E13PathThresholdButtonPanel extends JPanel
    {
        public JRadioButton button15Min, button1Day, buttonNE, buttonFE;
        public JButton showButton = new JButton("Show Thresholds");
        public ButtonGroup periodButtonGroup, nefeButtonGroup;

        public E13PathThresholdButtonPanel()
        {
            button15Min = new JRadioButton("15 Min", true);
            button1Day = new JRadioButton("1 Day");
            buttonNE = new JRadioButton("Near End", true);
            buttonFE = new JRadioButton("Far End");
            // With no far end panes, the far end button cannot be chosen, so refreshAction never
            // picks a far end slot by user choice.
            buttonFE.setEnabled(showFarEnd());

            periodButtonGroup = new ButtonGroup();
            periodButtonGroup.add(button15Min);
            periodButtonGroup.add(button1Day);
            nefeButtonGroup = new ButtonGroup();
            nefeButtonGroup.add(buttonNE);
            nefeButtonGroup.add(buttonFE);

            showButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt)
                {
                    refreshAction();
                }
            });

            JPanel topPanel = new JPanel(new BorderLayout());
            topPanel.add(buttonNE, BorderLayout.NORTH);
            topPanel.add(buttonFE, BorderLayout.SOUTH);
            JPanel bottomPanel = new JPanel(new BorderLayout());
            bottomPanel.add(button15Min, BorderLayout.NORTH);
            bottomPanel.add(button1Day, BorderLayout.SOUTH);

            setLayout(new FlowLayout(FlowLayout.LEFT));
            add(topPanel);
            add(bottomPanel);
            add(showButton);
            setPreferredSize(new Dimension(800, 50));
        }

        /** The panel changes only when Show Thresholds is pressed. */
        protected void refreshAction()
        {
            // ButtonGroup.getSelection returns the button model, so models are compared, not
            // buttons.
            boolean oneDay = periodButtonGroup.getSelection() == button1Day.getModel();
            boolean farEnd = nefeButtonGroup.getSelection() == buttonFE.getModel();
            if (farEnd)
            {
                showPanel(panes[oneDay ? FE_ONE_DAY : FE_MIN_15]);
            }
            else
            {
                showPanel(panes[oneDay ? NE_ONE_DAY : NE_MIN_15]);
            }
        }
    }

    /**
     * Static, so it is set when the class loads and can be used from the constructor despite being
     * declared last.
     */
    private static final SDebug db = new SDebug("Pane.E13PathPmThresholdsPane");
}
