/*
 * A modal dialog that lists the toolkit's link classes as check boxes, a checked item meaning
 * collapsed and an unchecked one expanded, and hands back the user's choice. The constructor
 * builds the list and button panels, fills the list from the toolkit's state map and then shows
 * the dialog, which blocks until it is closed; callers read isOk and getLinkClassStateMap
 * afterwards. Only the OK button sets the ok flag, while Cancel and the window close button just
 * dispose of the dialog.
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
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListModel;

public class LinkClassStateDialog extends JDialog implements ActionListener
// ==========================================================================
{
    // constant var s. . .
    private static final String TITLE = "Collapse/Expand Links";
    private static final String OK = "OK";
    private static final String CANCEL = "Cancel";
    private static final int MARGIN = 5;

    // instance var's. . .
    private JButton okButton, cancelButton;
    private CheckableList ckList;
    private MapToolkit mtk; // grand parent
    private boolean ok = false;

    // =========================================================
    public LinkClassStateDialog(MapToolkit mtk)
    // =======================================================
    {
        // The owner frame is found from the toolkit component, and true makes the dialog modal.
        super(JOptionPane.getFrameForComponent(mtk), TITLE, true);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent ev)
            {
                // Closing the window disposes the dialog without setting ok, so it has the same
                // effect as Cancel.
                dispose();
            }
        });

        this.mtk = mtk;
        Container c = getContentPane();
        c.setLayout(new BorderLayout());
        c.add(getListPanel(), BorderLayout.CENTER);
        c.add(getButtonPanel(), BorderLayout.SOUTH);
        // The list is filled before pack and setVisible so the packed size and the first display
        // include the items.
        populateLB(); // populates with stuff from MapToolkit
        pack();
        setLocationRelativeTo(mtk);
        // Because the dialog is modal, this call blocks until the dialog is disposed, so the
        // constructor returns only after the user has answered.
        setVisible(true); // wait. . .
    }

    // =========================================================
    private JPanel getListPanel()
    // ========================================================
    {
        JPanel p = new JPanel(new BorderLayout());
        p.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));

        ckList = new CheckableList();
        // Six rows are visible at a time; longer lists scroll inside the scroll pane.
        ckList.setVisibleRowCount(6);

        p.add(new JLabel("Select to collapse/Unselect to expand:"), BorderLayout.NORTH);
        p.add(new UScrollPane(ckList), BorderLayout.CENTER);

        return p;
    }

    // =========================================================
    private JPanel getButtonPanel()
    // =======================================================
    {
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));

        // make OK and Cancel button
        p.add(okButton = makeActionButton(OK));
        p.add(cancelButton = makeActionButton(CANCEL));

        return p;
    }

    // =========================================================
    private JButton makeActionButton(String txt)
    // =======================================================
    {
        JButton b = new JButton(txt);
        b.addActionListener(this);
        return b;
    }

    // =========================================================
    public void actionPerformed(ActionEvent ev)
    // =======================================================
    {
        // Any other source, which here can only be the Cancel button, closes the dialog with ok
        // still false.
        if (ev.getSource() == okButton)
        {
            ok = true;
        }
        dispose();
    }

    // =========================================================
    boolean isOk()
    // =======================================================
    {
        return ok;
    }

    // =========================================================
    private void populateLB()
    // =======================================================
    {
        TreeMap linkClassStateMap = mtk.getLinkClassStateMap();
        ArrayList list = new ArrayList();
        Map.Entry entry;
        for (Iterator it = linkClassStateMap.entrySet().iterator(); it.hasNext();)
        {
            entry = (Map.Entry) it.next();
            String linkClass = (String) entry.getKey();
            // Classes in the state map that containsLinkClass rejects are left out of the list and
            // so also out of the returned map.
            if (mtk.containsLinkClass(linkClass))
            {
                int state = ((Integer) linkClassStateMap.get(linkClass)).intValue();
                boolean selected = false;
                // State 1 means collapsed and gives a checked item; any other value, such as 2 for
                // expanded, starts unchecked.
                if (state == 1) // collapsed
                {
                    selected = true;
                }
                CheckableItem ci = new CheckableItem(linkClass, selected);
                list.add(ci);
            }
        }

        // Items are sorted by their labels with String.compareTo, which compares character codes,
        // so uppercase labels sort before lowercase ones.
        if (list.size() > 1)
        {
            Collections.sort(list, new Comparator() {
                public int compare(Object o1, Object o2)
                {
                    CheckableItem ci1 = (CheckableItem) o1;
                    CheckableItem ci2 = (CheckableItem) o2;
                    return ci1.toString().compareTo(ci2.toString());
                }
            });
        }

        ckList.setListData((CheckableItem[]) list.toArray(new CheckableItem[0]));
    }

    // =========================================================
    TreeMap getLinkClassStateMap()
    // =======================================================
    {
        // The returned map holds only the classes shown in the list, each mapped to 1 if checked
        // or 2 if not; a checked item A and an unchecked item B give {A=1, B=2}.
        TreeMap treeMap = new TreeMap();
        ListModel lm = ckList.getModel();
        for (int i = 0; i < lm.getSize(); i++)
        {
            CheckableItem ci = (CheckableItem) lm.getElementAt(i);
            int value = ci.isSelected() ? 1 : 2; // 1 = collapsed, 2 = expanded
            treeMap.put(ci.toString(), new Integer(value));
        }

        return treeMap;
    }
}
