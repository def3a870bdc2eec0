/*
 * Shows a modal dialog that lists the map graph's nodes and domains as check boxes, each checked
 * when its node is already fixed, so the user can pick the ones Auto Layout must leave in place.
 * The constructor builds the list and button panels, fills the list from the graph, then shows the
 * dialog and blocks until it is disposed. Pressing OK copies every check state back onto its
 * node's fixed flag and sets the flag read by isOk; Cancel or closing the window changes no node.
 */
package com.cisco.ctc.util.map;

import sellatix.util.gui.CheckableItem;
import sellatix.util.gui.CheckableList;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListModel;

public class AutoLayoutDialog extends JDialog implements ActionListener {

    private static final String TITLE = "Auto Layout";
    private static final String OK = "OK";
    private static final String CANCEL = "Cancel";
    private static final int MARGIN = 5;
    private JButton okButton;
    private JButton cancelButton;
    private CheckableList ckList;
    private MapToolkit mtk;
    private MapGraph graph;
    /**
     * Stays false unless OK was pressed; callers read it through isOk after the blocking
     * constructor returns.
     */
    private boolean ok = false;

    public AutoLayoutDialog(MapToolkit thisMTK) {
        // The third argument makes the dialog modal, owned by the frame that contains the toolkit
        // component.
        super(JOptionPane.getFrameForComponent(thisMTK), TITLE, true);

        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });

        this.mtk = thisMTK;
        this.graph = mtk.getMapGraph();
        Container c = getContentPane();
        c.setLayout(new BorderLayout());
        c.add(getListPanel(), BorderLayout.CENTER);
        c.add(getButtonPanel(), BorderLayout.SOUTH);
        // Must follow getListPanel, which creates ckList, and the graph assignment above, since it
        // reads the graph's nodes.
        populateLB();
        pack();
        setLocationRelativeTo(thisMTK);
        // Because the dialog is modal, this call returns only after actionPerformed or the window
        // close handler disposes it.
        setVisible(true);
    }

    private JPanel getListPanel() {
        // ALN panel, labels at top, list on bottom
        JPanel p = new JPanel(new BorderLayout());
        p.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));

        ckList = new CheckableList();
        ckList.setVisibleRowCount(6);
        p.add(new JLabel("Select the nodes and domains to exclude from Auto Layout:"),
                BorderLayout.NORTH);
        p.add(new UScrollPane(ckList), BorderLayout.CENTER);
        return p;
    }

    private JPanel getButtonPanel() {
        // main button panel
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));
        p.add(okButton = makeActionButton(OK));
        p.add(cancelButton = makeActionButton(CANCEL));
        // The toolkit may supply no help button; the panel then holds only OK and Cancel.
        JButton b = mtk.getAutoLayoutHelpButton();
        if (b != null) {
           p.add(b);
        }
        return p;
    }

    private JButton makeActionButton(String caption) {
        JButton b = new JButton(caption);
        b.addActionListener(this);
        return b;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            setFixedNodes();
            ok = true;
        }
        dispose();
    }

    boolean isOk() {
        return this.ok;
    }

    /**
     * Builds one checkable entry per MapNode or MapDomain in the graph, pre-checked from isFixed,
     * and sorts the entries by their string form.
     */
    private void populateLB() {
        ArrayList list = new ArrayList();

        Node[] nodes = graph.getNodes();
        for (int i = 0; i < nodes.length; ++i) {
            Node n = nodes[i];
            // Tested first, so an external node is skipped even if it is also a MapNode or
            // MapDomain.
            if (n instanceof ExternalMapNode) {
                // external nodes are not included
                continue;
            }
            if (n instanceof MapNode || n instanceof MapDomain) {
                list.add(new CheckableItem(new NodeInfo(n), n.isFixed()));
            }
        }
        if (list.size() > 1) {
            Collections.sort(list, new Comparator() {
                public int compare(Object o1, Object o2) {
                    CheckableItem obj1 = (CheckableItem) o1;
                    CheckableItem obj2 = (CheckableItem) o2;
                    // Plain String.compareTo is case-sensitive, so for example 'Zeta' sorts before
                    // 'alpha'.
                    return obj1.toString().compareTo(obj2.toString());
                }
            });
        }
        ckList.setListData(list.toArray(new CheckableItem[0]));
    }

    /**
     * Writes every row back, so unchecking a row clears a fixed flag that was set before, rather
     * than only setting new ones.
     */
    private void setFixedNodes() {
        ListModel model = ckList.getModel();
        for (int i = 0; i < model.getSize(); ++i) {
            CheckableItem item = (CheckableItem) model.getElementAt(i);
            NodeInfo info = (NodeInfo) item.getObject();
            info.getNode().setFixed(item.isSelected());
        }
    }

    class NodeInfo {

        private Node node;

        public NodeInfo(Node n) {
            this.node = n;
        }

        public Node getNode() {
            return this.node;
        }

        /**
         * Returns the node name, or 'unknown' when it is null, with 'domain: ' in front for a
         * MapDomain; a domain named Core gives 'domain: Core'.
         */
        public String toString() {
            String name = node.getName();
            if (name == null) {
                name = "unknown";
            }
            if (node instanceof MapDomain) {
                return "domain: " + name;
            }
            return name;
        }
    }
}
