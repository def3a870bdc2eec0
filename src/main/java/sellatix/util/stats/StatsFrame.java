/*
 * A single window with three tabs shows the StatsMgr data on successful operations, failed
 * operations and history as tables. Buttons start or stop collection, clear or reset the selected
 * tab's data, save the selected table as HTML or CSV, and close the window. instance() creates the
 * frame lazily, and display() builds the UI once through init(), shows the window and starts
 * collection. Tab indexes 0, 1 and 2 tie together the tables array, TABLE_NAME and the clear,
 * reset and save branches. Closing saves the window bounds and column preferences, stops StatsMgr
 * and clears all three data sets.
 */
package sellatix.util.stats;

import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.UiToolkit;
import sellatix.util.Preferences;
import sellatix.util.gui.PersistentFileChooserDialog;
import sellatix.util.gui.TableCSVWriter;
import sellatix.util.gui.TableHTMLWriter;
import sellatix.util.gui.UFrame;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.RowTableModel;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class StatsFrame extends UFrame
        implements ActionListener,
        TableModelListener,
        ChangeListener {

    /**
     * The lazily created singleton, set by instance() or by the static block below.
     */
    private static StatsFrame _instance;
    private static final String PREF_CTC = "ctc.stats";
    private static final String PREF_HTML_FORMAT = "save.html";
    /**
     * Titles indexed by tab position; save passes the selected tab's title to TableHTMLWriter.
     */
    private static final String TABLE_NAME[] = {
        "CTC CORBA STATS SUMMARY (successful operations)",
        "CTC CORBA STATS SUMMARY (failed operations)",
        "CTC CORBA HISTORY"
    };
    /**
     * Slot i holds the table shown in tab i; save and dispose index into it by tab position.
     */
    private JTable[] tables = new JTable[3];
    private RowTableModel summaryOkRtm;
    private RowTableModel summaryFailRtm;
    private RowTableModel historyRtm;

    private JTabbedPane tabbedPane;
    /**
     * Tracks whether this window last started or stopped StatsMgr; syncButtons reads it to enable
     * Start or Stop.
     */
    private boolean started;
    private JButton startButton = new JButton("Start");
    private JButton stopButton = new JButton("Stop");
    private JButton resetButton = new JButton("Reset");
    private JButton clearButton = new JButton("Clear");
    private JButton closeButton = new JButton("Close");
    private JButton saveButton = new JButton("Save...");
    /**
     * Keeps init from building the UI twice, and tells dispose whether the tables exist and can
     * have their column preferences saved.
     */
    private boolean inited = false;

    // Open and start the stats window on class load when autostart is set
    static {
	// Runs once when the class is initialized, opening and starting the window when the autostart
	// preference is true.
	if (Preferences.instance().getBoolean(PREF_CTC, "autostart", false))
        {
		_instance = StatsFrame.instance();
		_instance.display();
    		_instance.start();
	}
    };
    
    /**
     * Private so that callers must go through instance().
     */
    private StatsFrame(String name) {
        super(name);
    }

    /**
     * Synchronized and guarded by inited, so repeated display() calls build the UI only once. Tabs
     * are added in the order 0, 1, 2, which is the order the tables array and TABLE_NAME assume.
     */
    private synchronized void init() {
        if (!inited) {
            Container pane = getContentPane();
            pane.setLayout(new BorderLayout());

            // arrange tabs
            tabbedPane = new JTabbedPane();
            pane.add(tabbedPane);

            // *** OK tab
            JPanel okPanel = new JPanel(new BorderLayout());
            // Both summary tabs use SortableRowTableModel over StatsBin rows. The history tab
            // below uses a plain RowTableModel over HistoryEntry rows.
            summaryOkRtm = new SortableRowTableModel(StatsMgr.instance().getOkSummary(),
                    StatsColumnRenderer.createTableRenderers(),
                    StatsBin.class);
            tables[0] = initTab(okPanel, summaryOkRtm, "stats-ok");
            tabbedPane.addTab("Summary OK", okPanel);

            // *** FAILS tab
            JPanel failPanel = new JPanel(new BorderLayout());
            summaryFailRtm = new SortableRowTableModel(StatsMgr.instance().getFailSummary(),
                    StatsColumnRenderer.createTableRenderers(),
                    StatsBin.class);

            tables[1] = initTab(failPanel, summaryFailRtm, "stats-fail");
            tabbedPane.addTab("Summary Failures", failPanel);

            // *** HISTORY tab
            JPanel historyPanel = new JPanel(new BorderLayout());

            historyRtm = new RowTableModel(StatsMgr.instance().getHistory(),
                    HistoryColumnRenderer.createTableRenderers(),
                    HistoryEntry.class);

            tables[2] = initTab(historyPanel, historyRtm, "stats-history");
            tabbedPane.addTab("History", historyPanel);
            // Each change to the history model updates the History tab title with the current
            // entry count (see tableChanged).
            historyRtm.addTableModelListener(this);
            // Switching tabs re-syncs the buttons, so Reset is hidden while the History tab is
            // selected.
            tabbedPane.addChangeListener(this);

            // *** Buttons ***
            Box buttons = Box.createHorizontalBox();
            buttons.add(Box.createHorizontalStrut(5));
            buttons.add(saveButton);
            buttons.add(Box.createHorizontalStrut(5));
            buttons.add(clearButton);
            buttons.add(Box.createHorizontalStrut(5));
            buttons.add(resetButton);
            buttons.add(Box.createVerticalStrut(35));
            buttons.add(Box.createHorizontalGlue());
            buttons.add(stopButton);
            buttons.add(Box.createHorizontalStrut(5));
            buttons.add(startButton);
            buttons.add(Box.createHorizontalStrut(5));
            buttons.add(closeButton);
            buttons.add(Box.createHorizontalStrut(5));
            pane.add(buttons, "South");
            // Must come after tabbedPane exists, because syncButtons reads its selected index.
            // Since started is still false here, Start is enabled and Stop is disabled.
            syncButtons();

            startButton.addActionListener(this);
            stopButton.addActionListener(this);
            closeButton.addActionListener(this);
            resetButton.addActionListener(this);
            clearButton.addActionListener(this);
            saveButton.addActionListener(this);

            // Closing from the title bar also runs the dispose override, so bounds and preferences
            // are saved and data cleared however the window closes.
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

            inited = true;
        }
    }

    /**
     * Lets the model configure the table, then names it and restores saved column preferences
     * under that name. dispose saves them back under the same name, so the two must match. With
     * auto-resize off, columns keep their widths and the horizontal scrollbar appears as needed.
     */
    private JTable initTab(JPanel panel, RowTableModel rtm, String name) {
        JTable t = new JTable(rtm);
        JScrollPane sp = new JScrollPane(t);
        rtm.initTable(t);
        t.setName(name);
        TablePropertyMgr.getColumnPrefs(t, t.getName());
        panel.add(sp);
        t.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        return t;
    }

    /**
     * On first creation only, if a boot.debug.name preference exists, " : " plus its value is
     * appended to the static StatsWindow.statsWindowName. For example, "S" with value "A" gives
     * the title "S : A". The change persists in that static field.
     */
    public static synchronized StatsFrame instance() {
        if (_instance == null) {
            if (Preferences.instance().propertyExist("ctc", "boot.debug.name")) {
                StatsWindow.statsWindowName = StatsWindow.statsWindowName.concat(
                        " : "
                        + Preferences.instance().getProperty("ctc", "boot.debug.name", ""));
            }
            _instance = new StatsFrame(StatsWindow.statsWindowName);
        }
        return _instance;
    }

    /**
     * Saves bounds first, and saves column preferences only when init has built the tables. Then
     * it stops collection and clears all three data sets before the frame is released. _instance
     * is not reset, so a later display() reuses this frame and its built UI.
     */
    public synchronized void dispose() {
        WindowHelper.persistBounds(this, PREF_CTC);
        if (inited) {
            for (int i = 0; i < tables.length; i++) {
                TablePropertyMgr.setColumnPrefs(tables[i], tables[i].getName());
            }
        }
        StatsMgr.instance().stop();
        StatsMgr.instance().clearOk();
        StatsMgr.instance().clearFail();
        StatsMgr.instance().clearHistory();
        super.dispose();
    }

    /**
     * init runs before pack so that pack sizes the finished content; every display() also restarts
     * collection.
     */
    public void display() {
        init();
        pack();
        super.display();
        start();
    }

    protected Rectangle getDefaultBounds() {
        // Used when no bounds have been saved: 640 by 425 at (20, 20).
        return WindowHelper.getPersistedBounds(PREF_CTC, new Rectangle(20, 20, 640, 425));
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        if (source == startButton) {
            start();
        } else if (source == stopButton) {
            StatsMgr.instance().stop();
            started = false;
            syncButtons();
        } else if (source == clearButton) {
            // Any index other than 0 or 1 clears history, so tab 2 falls to the final branch.
            int index = tabbedPane.getSelectedIndex();
            if (index == 0) {
                StatsMgr.instance().clearOk();
            } else if (index == 1) {
                StatsMgr.instance().clearFail();
            } else {
                StatsMgr.instance().clearHistory();
            }
        } else if (source == resetButton) {
            // Reset is hidden on the History tab, so the else branch in practice resets the
            // failure summary of tab 1.
            if (tabbedPane.getSelectedIndex() == 0) {
                StatsMgr.instance().resetOk();
            } else {
                StatsMgr.instance().resetFail();
            }
        } else if (source == saveButton) {
            save();
        } else if (source == closeButton) {
            // Exit
            dispose();
        }
    }

    private final void start() {
        StatsMgr.instance().start();
        started = true;
        syncButtons();
    }

    /**
     * Start and Stop are always in opposite enabled states; Reset shows only when the selected tab
     * is not History (index 2).
     */
    private void syncButtons() {
        startButton.setEnabled(!started);
        stopButton.setEnabled(started);
        resetButton.setVisible(!(tabbedPane.getSelectedIndex() == 2));
    }

    private void save() {
        JPanel extraPanel = new JPanel(new BorderLayout());
        JPanel dataFormatPanel = new JPanel(new GridLayout(2, 1));
        dataFormatPanel.setBorder(BorderFactory.createTitledBorder("Select file format"));
        ButtonGroup group = new ButtonGroup();
        // The last chosen format is remembered; with no saved preference, CSV is preselected.
        boolean saveHtml = Preferences.instance().getBoolean(PREF_CTC, PREF_HTML_FORMAT, false);
        JRadioButton htmlButton = new JRadioButton("HTML", saveHtml);
        JRadioButton csvButton = new JRadioButton("CSV (Comma Separated Values)", !saveHtml);
        group.add(htmlButton);
        group.add(csvButton);
        dataFormatPanel.add(htmlButton);
        dataFormatPanel.add(csvButton);
        htmlButton.setSelected(saveHtml);
        extraPanel.add(dataFormatPanel, BorderLayout.WEST);
        File f = PersistentFileChooserDialog.getFile(this, "Select destination file",
                extraPanel, (byte) 2, PREF_CTC, "save",
                5);
        // The format choice is saved even when the dialog returns no file.
        saveHtml = htmlButton.isSelected();
        Preferences.instance().setBoolean(PREF_CTC, PREF_HTML_FORMAT, saveHtml);
        if (f != null) {
            // Exports the JTable of the tab that is currently selected.
            JTable table = tables[tabbedPane.getSelectedIndex()];
            if (saveHtml) {
                TableHTMLWriter writer = new TableHTMLWriter(UiToolkit.instance(),
                        table,
                        true,
                        TABLE_NAME[tabbedPane.getSelectedIndex()]);
                writer.writeFile(f.getAbsolutePath());
            } else {
                // The CSV output gets no table title, unlike the HTML output.
                TableCSVWriter writer = new TableCSVWriter(UiToolkit.instance(), table, true, null);
                writer.writeFile(f.getAbsolutePath());
            }
        }
    }

    public void tableChanged(TableModelEvent e) {
        // The title count comes from StatsMgr's history count rather than the model's row count.
        long entries = StatsMgr.instance().getHistoryCount();
        tabbedPane.setTitleAt(2, "History (" + entries + ")");
    }

    public void stateChanged(ChangeEvent e) {
        syncButtons();
    }

}
