/*
 * Provides the shared frame for optics performance-monitoring panes. The constructor captures the
 * monitored models and the node delegate. The first enteringPage call runs init, which subscribes
 * to the models, asks the subclass for its table model and then calls localInit for the layout.
 * Subclasses call createButtonBar to get direction and interval groups, an optional port selector
 * with a clear button, a manual refresh button, an auto-refresh selector and a date label. The
 * auto-refresh selector drives a Swing timer that calls refreshNow and stores the chosen period in
 * user preferences, while refreshMyLines swaps in a new set of line models.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.IOpticsPmModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.Operation;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.SecurityModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ObservableManager;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.UComboBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public abstract class OpticsPmPane extends AbstractPane implements ActionListener 
{
    protected static SDebug db = new SDebug("OpticsPmPane");
    
    public static final String REFRESH = "Refresh";  
    public static final String ZERO = "Clear...";
    public static final String ZERO_TOOLTIP = "Initialize current registers to zero";    
    
    protected static final String INT_15_MIN = "15-minute";
    protected static final String INT_1_DAY = "1-day";

    protected JRadioButton minuteRB;
    protected JRadioButton dayRB;
    protected JLabel dateLB;   //shows current date and time.
    protected JButton refreshPB;
    protected JButton clearPB;

    protected Timer refreshTimer;
    protected RefreshTimerListener refreshTimerListener;
    protected UComboBox refreshComboBox;

    protected boolean enteringPage = false;
    
    protected UComboBox portCB;

    /**
     * Fixed width of the first column; widths copies this value while the object is built, so
     * changing colZeroWidth later does not change widths[0].
     */
    protected int colZeroWidth = 150;
    
    protected int[] widths =
    {
        colZeroWidth,
        80
    };

    /**
     * One entry per monitored line, replaced as a whole by refreshMyLines; it is cast to
     * Observable[] and each element to InterfaceModel, so both casts must hold for whatever array
     * is stored here.
     */
    protected IOpticsPmModel[] opticsModels; 
    
    protected OpticsPmTableModel dataModel;     
    
    protected NodeModelDelegate nmd;                    

    private ObservableManager _obsMgr;    
    
    private SecurityModel secModel;
    private Observer pmClearObserver;
    
    /**
     * Display names for the auto-refresh selector, matched by index to rates.
     */
    private String[] rateStrs = { "None", "15 Seconds", "30 Seconds", "1 Minute", "3 Minutes", "5 Minutes" };
    /**
     * Timer delays in milliseconds, e.g. index 3 ("1 Minute") is 60000; the "None" entry holds
     * 86400000, which is what gets saved when None is chosen and what getIndexForMillis maps back
     * to index 0.
     */
    private int[] rates = { 86400000, 15000, 30000, 60000, 180000, 300000 };        

    protected String autoRefreshPrefPath;
    protected String autoRefreshPrefKey;

    /**
     * Needs a UI model that is a ModuleModel, because the node delegate is taken from it; the
     * timer stays null until a rate is selected, and this one listener instance is reused by every
     * timer built later.
     */
    protected OpticsPmPane(String key, TabbedView parent, IOpticsPmModel[] models)
    {
        super(key, parent);
        registerWithModel();

        opticsModels = models;
        nmd = ((ModuleModel) getUiModel()).getNodeModelDelegate();

        autoRefreshPrefPath = "ctc";
        autoRefreshPrefKey = "PM-auto-refresh-rate";

        refreshTimer = null;
        refreshTimerListener = new RefreshTimerListener();
    }

    /**
     * Runs once, from enteringPage while dataModel is still null; the data model is created before
     * localInit so subclass layout code can build its tables on it.
     */
    protected final void init()
    {
        getObsMgr().addObservable((Observable[]) opticsModels);
        dataModel = createDataModel();
        localInit();
    }

    protected abstract void localInit();

    private JPanel getEndIntervalBars()
    {
        JPanel jp = createHorizontalPanel(null);
        jp.add(Box.createHorizontalStrut(4));
        jp.add(getEndBar());
        jp.add(getIntervalBar());

        return jp;
    }

    /**
     * 15 min starts selected; both buttons report to actionPerformed, and the ButtonGroup lets
     * only one be selected at a time.
     */
    private JPanel getIntervalBar()
    {
        JPanel jp = createVerticalPanel(null);

        ButtonGroup bg = new ButtonGroup();

        minuteRB = new JRadioButton("15 min", true);
        minuteRB.addActionListener(this);
        bg.add(minuteRB);
        jp.add(minuteRB);

        dayRB = new JRadioButton("1 day");
        dayRB.addActionListener(this);
        bg.add(dayRB);
        jp.add(dayRB);

        jp.setBorder(BorderFactory.createTitledBorder(" Intervals "));
        jp.setPreferredSize(new Dimension(90,77));
        return jp;
    }

    /**
     * Near End starts selected, but both direction buttons are disabled, so the direction cannot
     * be changed here.
     */
    private JPanel getEndBar()
    {
        JPanel jp = createVerticalPanel(null);
        ButtonGroup bg = new ButtonGroup();
        JRadioButton nearEndRB = new JRadioButton("Near End", true);
        JRadioButton farEndRB = new JRadioButton("Far End");
        nearEndRB.addActionListener(this);
        farEndRB.addActionListener(this);

        bg.add(nearEndRB);
        jp.add(nearEndRB);

        bg.add(farEndRB);
        jp.add(farEndRB);

        jp.setBorder(BorderFactory.createTitledBorder(" Directions "));
        jp.setPreferredSize(new Dimension(90,77));

        nearEndRB.setEnabled(false);
        farEndRB.setEnabled(false);

        return jp;
    }

    /**
     * Fills the selector from getPortList, so its entries are PortModel objects drawn by
     * OpticsCardPortRenderer.
     */
    private JPanel getPortCB()
    {
        JPanel jp = createHorizontalPanel(null);
        jp.add(Box.createHorizontalStrut(4));

        Vector v = getPortList();
        portCB = new UComboBox(v);
        portCB.setRenderer(new OpticsCardPortRenderer());
        portCB.setPreferredSize(new Dimension(150,50));
        portCB.addActionListener(this);
        jp.add(new JLabel("Port:"));
        jp.add(portCB);      
        return jp;
    }

    /**
     * Creates refreshPB, refreshComboBox and dateLB and sets secModel, so it must run before
     * enteringPage or updateTimeLabel use them; showPortComboBox also decides whether the clear
     * button and its privilege observer exist, and enteringPage and leavingPage attach that
     * observer only when it does.
     */
    protected JPanel createButtonBar(boolean showPortComboBox)
    {
        JPanel vpane = createVerticalPanel(null);
        JPanel timePanel = createHorizontalPanel(null);
        timePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));

        JPanel jp = createHorizontalPanel(null);
        jp.add(getEndIntervalBars());

        if (showPortComboBox)
        {
            jp.add(getPortCB());
            portCB.setSelectedIndex(0);
        }

        refreshPB = new JButton(REFRESH);
        refreshPB.addActionListener(this);
        refreshPB.setAlignmentY(Component.CENTER_ALIGNMENT);

        jp.add(Box.createHorizontalStrut(4));
        jp.add(refreshPB);

        refreshComboBox = new UComboBox(rateStrs);
        refreshComboBox.addItemListener(new RefreshComboBoxListener());

        jp.add(Box.createHorizontalGlue());
        jp.add(new JLabel("Auto-refresh:"));
        jp.add(Box.createHorizontalStrut(4));
        jp.add(refreshComboBox);

        secModel = (SecurityModel) nmd.getSecurityModel();

        if (showPortComboBox)
        {
            clearPB = new JButton(ZERO);
            clearPB.addActionListener(this);
            clearPB.setAlignmentY(Component.CENTER_ALIGNMENT);
            clearPB.setToolTipText(ZERO_TOOLTIP);
            jp.add(Box.createHorizontalStrut(4));
            jp.add(clearPB);

            // Re-evaluates the clear button each time the security model notifies; it is attached
            // only while the page is shown.
            pmClearObserver = new Observer()
            {
                 public void update(Observable o, Object arg)
                 {
                     enableZeroPB();
                 }
            };

            // Sets the starting enabled state before any security notification arrives.
            enableZeroPB();
        }

        CSHelpButton helpPB = new CSHelpButton(getHelpID());
        helpPB.setMinimumSize(new Dimension(75,helpPB.getPreferredSize().height));
        helpPB.setAlignmentY(Component.CENTER_ALIGNMENT);

        jp.add(Box.createHorizontalStrut(4));
        jp.add(helpPB);

        jp.add(Box.createHorizontalStrut(4));

        timePanel.add(dateLB = new JLabel(""));

        vpane.add(jp);
        vpane.add(timePanel);

        return vpane;
    }

    public abstract CSHelpID getHelpID();

    protected abstract void refreshNow();

    protected abstract OpticsPmTableModel createDataModel();

    /**
     * Scans every entry and keeps the last match, or 0 (None) when nothing matches; e.g. 60000
     * gives 3, while 0 or 45000 gives 0.
     */
    protected int getIndexForMillis(int millis)
    {
        int index = 0;
        for (int i = 0; i < rates.length; i++)
        {
            if (rates[i] == millis)
            {
                index = i;
            }
        }

        return index;
    }


    private class RefreshComboBoxListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent evt)
        {
            // Only SELECTED events are handled, so the deselect half of each change is ignored.
            if (ItemEvent.SELECTED == evt.getStateChange())
            {
                if (!enteringPage)
                {
                    IgnorableDialog.infoDialog(getParentView(),
                                               "The selected auto-refresh value will be applied to all\n"+
                                               "performance monitoring for the current user. ",
                                               "Notice",
                                               "IgnoreAutoRefreshMessage",
                                               "Warn auto refresh affects all performance monitoring for user");
                }

                // Index 0 stops the timer; indexes 1 to 5 build a new timer at rates[index], e.g.
                // index 2 gives a 30000 ms delay; any other index stops it.
                int selectedIndex = refreshComboBox.getSelectedIndex();
                if (0 == selectedIndex)
                {
                    if (true == refreshTimer.isRunning())
                    {
                        if (db.on()) db.println("Stopping auto-refresh timer.C");
                        refreshTimer.stop();
                    }
                }
                else if ((0 < selectedIndex) && (selectedIndex < (rates.length)))
                {
                    // The old timer is stopped before it is replaced, so two timers never fire
                    // refreshNow together.
                    if (null != refreshTimer)
                    {
                        if (db.on()) db.println("Stopping auto-refresh timer.D");
                        refreshTimer.stop();
                    }
                    refreshTimer = null;

                    refreshTimer = new Timer(rates[selectedIndex], refreshTimerListener);

                    if (db.on()) db.println("Starting auto-refresh timer.A");
                    refreshTimer.start();
                }
                else
                {
                    if (db.on()) db.println("Stopping auto-refresh timer.E");
                    refreshTimer.stop();
                }

                // The rate is saved on every selection, None included.
                saveAutoRefreshPref();
            }
        }
    }

    /**
     * Each timer tick, delivered on the Swing event thread, calls the subclass's refreshNow.
     */
    private class RefreshTimerListener implements ActionListener
    {
        public void actionPerformed(ActionEvent ae)
        {
            refreshNow();
        }
    }

    public void enteringPage() throws Exception
    {
        enteringPage = true;  // suppresses the auto-refresh notice while the page restores its settings

        if (dataModel == null) init();

        if (pmClearObserver != null)
        {
            // The button state is refreshed before reattaching, because privileges may have
            // changed while the observer was detached.
            enableZeroPB();
            secModel.addObserver(pmClearObserver);
        }

        getObsMgr().setPassing(true);
        enteringPage = false;
    }

    /**
     * Mirrors enteringPage: model notifications stop passing and the privilege observer is
     * detached while the page is hidden.
     */
    public void leavingPage() throws Exception
    {
        getObsMgr().setPassing(false);

        if (pmClearObserver != null)
        {
            secModel.deleteObserver(pmClearObserver);
        }
    }

    public void refresh()
    {

    }

    /**
     * Unsubscribes only if the observable manager was ever created, and stops any timer so it
     * cannot call refreshNow after disposal.
     */
    public void dispose()
    {
        db.info("Called dispose");
        if (_obsMgr != null)
        {
            _obsMgr.removeObservable((Observable[]) opticsModels);
        }
        if (refreshTimer != null)
        {
            refreshTimer.stop();
        }
        super.dispose();
    }

    /**
     * Stores the period in milliseconds, not the index, e.g. "5 Minutes" saves 300000.
     */
    protected void saveAutoRefreshPref()
    {
        if (null != refreshComboBox)
        {
            int selIndex = refreshComboBox.getSelectedIndex();
            int rate = rates[selIndex];

            Preferences.instance().setInt(autoRefreshPrefPath, autoRefreshPrefKey, rate);
        }
    }

    /**
     * Lines whose port lookup fails are left out, so the list can be shorter than opticsModels and
     * positions need not line up.
     */
    protected Vector getPortList()
    {
        Vector v = new Vector();
        InterfaceModel cim;
        for (int i = 0; i < opticsModels.length; i++)
        {
            cim = (InterfaceModel) opticsModels[i];
            try
            {
                v.add(cim.getPortModel());
            }
            catch (AbstractCmsNoSuchEntityException e)
            {
                if (db.on()) db.printStackTrace(e);
            }
        }

        return v;
    }

    /**
     * One label is reused for every cell: a value that is neither String nor PortModel keeps the
     * text of the previously drawn cell, and lookup errors are only logged.
     */
    private class OpticsCardPortRenderer extends JLabel implements ListCellRenderer
    {

        public OpticsCardPortRenderer()
        {
            super();
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
            try
            {
                if (value instanceof String)
                {
                    setText((String) value);
                }
                else if (value instanceof PortModel)
                {
                    PortModel portModel = (PortModel) value;
                    setText(new EntityCellRenderer().getPortString(portModel, false));
                }
            }
            catch (Exception e)
            {
                db.println("OpticsCardPortRenderer caught Exception: " + e);
            }

            setBackground(isSelected ? list.getSelectionBackground() : Color.white);
            setForeground(isSelected ? Color.white : Color.black);
            return this;
        }
    }

    /**
     * Returns the placeholder "?????" when the port lookup fails.
     */
    protected String getPortName(IOpticsPmModel opm)
        {
            String str = "?????";
            InterfaceModel cim = (InterfaceModel) opm;
            try
            {
                str = new EntityCellRenderer().getPortString(cim.getPortModel(), false);
            }
            catch (Exception ex)
            {
                db.printStackTrace(ex);
            }
            return str;
        }  


    /**
     * Only DwdmLineUpdate arguments act; the rebuild is posted to the Swing event thread,
     * refilling the port selector and repointing the observable manager before the table model and
     * headers are rebuilt.
     */
    protected void refreshMyLines(Object arg)
    {
        if (arg instanceof DwdmLineUpdate)
        {
            final DwdmLineUpdate dlu = (DwdmLineUpdate) arg;
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    if (db.on()) db.println("Received DwdmLineUpdate...");
                    opticsModels = dlu.getDwdmLineModels();

                    if (portCB != null)
                    {
                        portCB.removeAllItems();
                        Vector v = getPortList();
                        for (Iterator it = v.iterator(); it.hasNext(); )
                        {
                           portCB.addItem(it.next());                   
                        }
                    }

                    // Skipped until init has run; init then subscribes to whatever opticsModels
                    // holds at that time.
                    if (dataModel != null)
                    {
                        getObsMgr().setObservable((Observable[]) opticsModels);
                        dataModel.refreshMyLines(opticsModels);
                        setupColumnHeader();
                    }
                }
            });
        }
        else
        {
            db.fine("refreshMyLines received " + arg);
        }
    }  

    /**
     * Created on first use, so dispose only has to unsubscribe when this has run.
     */
    private ObservableManager getObsMgr()
    {
        if (_obsMgr == null)
        {
            _obsMgr = new ObservableManager(this, true);
        }
        return _obsMgr;
    }

    /**
     * Does nothing by default; refreshMyLines calls it after the table model changes.
     */
    protected void setupColumnHeader(){};

    protected abstract void updateTimeLabel();

    /**
     * Enables clearPB according to the CLEAR_PM privilege in the current security model.
     */
    private void enableZeroPB()
    {
        super.enableComponent(clearPB, secModel, secModel.getOperationPrivilege(Operation.CLEAR_PM));
    }


}
