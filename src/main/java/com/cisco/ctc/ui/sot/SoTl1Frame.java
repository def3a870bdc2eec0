/*
 * Single window that lists saved TL1 tunnel profiles in a sortable table backed by
 * SoTl1DataSource, with buttons to create, edit, delete, open and close tunnels. Each button goes
 * through actionPerformed, which reads the selected row, delegates to SoTl1Dialog or the shared
 * address book, and reloads the table afterwards. Selection changes enable buttons according to
 * whether the selected row's tunnel is active. Window bounds and column settings are restored from
 * preferences when the frame is built and saved on dispose; showing the frame reloads the data
 * source and hiding it unloads it.
 */
package com.cisco.ctc.ui.sot;

import sellatix.cms.model.NetworkModel;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import com.cisco.sot.Tl1Tunnel;
import com.cisco.sot.Tl1TunnelAddr;
import com.cisco.sot.Tl1TunnelAddrBook;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SoTl1Frame
    extends JFrame
    implements ActionListener, ListSelectionListener {

    private static final String TITLE = "TL1 Tunnels";

    // Property storage info
    private static final String PROP_GEN_PATH = "ctc.sotl1.window";
    private static final String PROP_WINX = "x";
    private static final String PROP_WINY = "y";
    private static final String PROP_WINH = "h";
    private static final String PROP_WINW = "w";

    /**
     * Lazily created frame shared by every caller of instance().
     */
    private static SoTl1Frame _instance;

    private JButton createButton;
    private JButton editButton;
    private JButton deleteButton;
    private JButton connectButton;
    private JButton disconnectButton;
    private JButton closeButton;
    private static SDebug db = new SDebug("SoTl1Dialog");

    private SoTl1DataSource dataSource;
    private SortableRowTableModel tableModel;
    private UTable table;

    private SoTl1Frame() {}

    private SoTl1Frame(Frame owner) {
        super(TITLE);

        init(owner);
        setIconImage(owner.getIconImage());
    }

    /**
     * Synchronized so that concurrent first calls build only one frame; only the first call's
     * owner is used, for the icon and the fallback placement.
     */
    public synchronized static SoTl1Frame instance(Frame owner) {
        if (_instance == null)
            _instance = new SoTl1Frame(owner);

        return _instance;
    }

    private void init(Component owner) {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Routes the close box through the overridden dispose so bounds and column settings are
        // saved.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent ev) {
                dispose();
            }
        });

        JPanel topPanel = new JPanel(new BorderLayout());

        ColumnRenderer[] renderers = SoTl1ColumnRenderer.createTableRenderers();
        dataSource = new SoTl1DataSource();
        tableModel = new SortableRowTableModel(dataSource, renderers);
        table = new UTable(tableModel);
        tableModel.initTable(table);

        topPanel.add(new UScrollPane(table));

        CSHelpButtonPane bp = new CSHelpButtonPane(NetCSHelpConst.SotTunnelPane);

        createButton = new JButton("Create...");
        createButton.addActionListener(this);
        bp.addLeft(createButton);

        editButton = new JButton("Edit...");
        editButton.addActionListener(this);
        bp.addLeft(editButton);

        deleteButton = new JButton("Delete");
        deleteButton.addActionListener(this);
        bp.addLeft(deleteButton);

        // Add some space.
        bp.addLeft(Box.createHorizontalStrut(20));

        connectButton = new JButton("Open Tunnel");
        connectButton.addActionListener(this);
        bp.addLeft(connectButton);

        disconnectButton = new JButton("Close Tunnel");
        disconnectButton.addActionListener(this);
        bp.addLeft(disconnectButton);

        closeButton = new JButton("Close");
        closeButton.addActionListener(this);
        bp.addRight(closeButton);

        topPanel.add(bp, BorderLayout.SOUTH);

        // Restores column settings that dispose saved under this class name.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
        getContentPane().add(topPanel);
        pack();

        // Get bounds from properties
        Preferences p = Preferences.instance();
	// If any stored bound fails to parse, the catch centres the window on owner instead.
	try {
            int x = Integer.parseInt(p.getProperty(PROP_GEN_PATH,
                                                   PROP_WINX, ""));
            int y = Integer.parseInt(p.getProperty(PROP_GEN_PATH,
                                                   PROP_WINY, ""));

            int w = Integer.parseInt(p.getProperty(PROP_GEN_PATH,
                                                   PROP_WINW, ""));
            int h = Integer.parseInt(p.getProperty(PROP_GEN_PATH,
                                                   PROP_WINH, ""));

            // Non-positive sizes and negative positions are ignored, so the packed size or default
            // location stays; for example x=-5, y=20 keeps the default location.
            if (w > 0 && h > 0) {
                setSize(w, h);
            }
            if (x >= 0 && y >= 0)
                setLocation(x,y);
	} catch (Exception e) {
            setLocationRelativeTo(owner);
        }

        // Selection changes drive syncButtons; single-row selection is what the getSelectedRow
        // reads in actionPerformed rely on.
        table.getSelectionModel().addListSelectionListener(this);

        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(false);
        syncButtons();
    }

    /**
     * The selected row, if any, supplies the address and live tunnel for edit, delete, connect and
     * disconnect; with no row selected syncButtons has those buttons disabled.
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        int selRow = table.getSelectedRow();
        SoTl1DataSource.TunnelEntry rowTunnel = null;
        Tl1TunnelAddr tunnelAddr = null;
        Tl1Tunnel tunnel = null;
        if (selRow >= 0) {
            rowTunnel  = (SoTl1DataSource.TunnelEntry) dataSource.getObjectAtRow(selRow);
            tunnelAddr = rowTunnel.addr;
            tunnel = rowTunnel.tunnel;
        }

        Tl1TunnelAddrBook bb = Tl1TunnelAddrBook.instance();
        try {

            if (src == createButton) {
                // A new profile returned by the dialog is stored as most recently used; a
                // cancelled dialog returns null and nothing is saved.
                Tl1TunnelAddr tt = new SoTl1Dialog(this).getTl1TunnelAddr(null);
                if (tt != null) {
                    bb.setMruTunnel(tt);
                }
            } else if (src == deleteButton) {
                if ( SellatixDialog.yesNoWarningDialog(this, "This tunnel profile will be permanently removed from your preferences.\nAre you sure?",
                                                     "Delete Tunnel Profile (" + tunnelAddr.pneTid + ")") ) {
                    bb.deleteTunnel(tunnelAddr, true);
                }
            } else if (src == editButton) {
                // Edit replaces the profile: the old address is deleted and the edited one is
                // stored as most recently used.
                Tl1TunnelAddr tt = new SoTl1Dialog(this).getTl1TunnelAddr(tunnelAddr);
                if (tt != null) {
                    bb.deleteTunnel(tunnelAddr, false);
                    bb.setMruTunnel(tt);
                }
            } else if (src == connectButton) {
                // Opening blocks in the modal dialog; on success the far-end NE's IP is added to
                // the network model.
                Tl1Tunnel tt = new SoTl1Dialog(this).getTl1Tunnel(tunnelAddr);
                if (tt != null)
                    addNode(tt.getPneIp());
            } else if (src == disconnectButton) {
                // Closing needs a live tunnel on the selected row and a confirmation.
                if (tunnel != null) {
                    if ( SellatixDialog.yesNoWarningDialog(this, "Closing a tunnel might cause some nodes to become unreachable.\nAre you sure?",
                                                         "Closing Tunnel to " + tunnel.getAddress().pneTid) ) {
                        tunnel.close();
                    }
                }
            } else if (src == closeButton) {
                // Returns before the reload because dispose has already unloaded the data source
                // by hiding the frame.
                dispose();
                return;
            }
            // Every other branch reloads the table so it shows profile and tunnel state after the
            // action.
            dataSource.reload();
        } catch (Exception ex) {
            // Any failure goes only to the debug log; no dialog is shown.
            db.printStackTrace(ex);
        }
    }

    /**
     * Hands the address to the network model in textual form; an UnknownHostException from that
     * call is ignored.
     */
    private void addNode(InetAddress ipAddress) {
        try {
            NetworkModel.instance().addNetElement(ipAddress.getHostAddress(), null, null);
        } catch (UnknownHostException ex) {
            ;
        }
    }

    /**
     * Saves location, size and column settings before hiding, so the next frame built restores
     * them; hiding also unloads the data source.
     */
    public void dispose() {
        Preferences p = Preferences.instance();
        Point pt = getLocation();
        Dimension dm = getSize();
        p.setProperty(PROP_GEN_PATH, PROP_WINX, Integer.toString(pt.x));
        p.setProperty(PROP_GEN_PATH, PROP_WINY, Integer.toString(pt.y));
        p.setProperty(PROP_GEN_PATH, PROP_WINH, Integer.toString(dm.height));
        p.setProperty(PROP_GEN_PATH, PROP_WINW, Integer.toString(dm.width));
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());

        setVisible(false);
        super.dispose();
    }

    /**
     * Showing a hidden frame reloads the data and selects the first row if there is one; hiding
     * unloads the data. Showing a frame that is already visible skips the reload.
     */
    public void setVisible(boolean b) {
        if (b) {
            if (!isVisible()) {
                dataSource.reload();
                if (table.getModel().getRowCount() > 0)
                    table.getSelectionModel().setSelectionInterval(0, 0);
            }
        } else
            dataSource.unload();

        super.setVisible(b);
    }

    public void valueChanged(ListSelectionEvent ev) {
        syncButtons();
    }

    /**
     * An active tunnel can only be closed, while an inactive one can be edited, deleted or opened;
     * with nothing selected all four buttons are disabled.
     */
    private void syncButtons() {
        int selRow = table.getSelectedRow();
        if (selRow >= 0) {
            boolean tunnelConnected = dataSource.isRowActive(selRow);

            editButton.setEnabled(!tunnelConnected);
            deleteButton.setEnabled(!tunnelConnected);
            connectButton.setEnabled(!tunnelConnected);
            disconnectButton.setEnabled(tunnelConnected);
        } else {
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
            connectButton.setEnabled(false);
            disconnectButton.setEnabled(false);
        }
    }

}
