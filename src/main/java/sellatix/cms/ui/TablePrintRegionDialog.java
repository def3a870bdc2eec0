package sellatix.cms.ui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

/**
 * Asks which region of a dialog holding a table to print: the whole dialog, its tabbed view (if
 * it has one) or the table contents (if there is a table).
 */
public class TablePrintRegionDialog extends JDialog implements IPrintRegion, ActionListener {

    /**
     * The index is the region number of IPrintRegion: 0 whole dialog, 1 tabbed view, 2 table. Each
     * radio button's action command is its index.
     */
    private static final String[] REGIONS = { "Entire Dialog", "Tabbed View", "Table Contents" };

    /**
     * -1 until OK (0) or Cancel (2) is pressed; it stays -1 when the window is closed any other
     * way.
     */
    private int buttonHit = -1;
    /**
     * Starts at 0, matching the first radio button, which is selected at start.
     */
    private int selection = 0;

    /**
     * @param parent the dialog over which this one shows, or null
     * @param withTabbedView true to offer printing the tabbed view
     * @param table the table whose contents may be printed, or null
     */
    public TablePrintRegionDialog(Dialog parent, String title, boolean modal, boolean withTabbedView,
            JTable table) {
        super(parent, title, modal);
        JPanel radios = new JPanel(new GridLayout(0, 1));
        radios.setBorder(new TitledBorder("Print Regions"));
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < REGIONS.length; i++) {
            JRadioButton b = new JRadioButton(REGIONS[i], i == 0);
            b.setActionCommand(Integer.toString(i));
            b.addActionListener(this);
            // Entire Dialog is always enabled; the other regions only when there is a tabbed view
            // or a table to print.
            b.setEnabled(i == 0 || (i == 1 && withTabbedView) || (i == 2 && table != null));
            group.add(b);
            radios.add(b);
        }
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.setActionCommand("OK");
        cancel.setActionCommand("Cancel");
        ok.addActionListener(this);
        cancel.addActionListener(this);
        buttons.add(ok);
        buttons.add(cancel);
        JPanel content = new JPanel(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        content.add(radios, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(content);
    }

    public int showDialog() {
        // Reset here so that closing the window returns -1 and not the button of an earlier
        // showing.
        buttonHit = -1;
        // Forced modal whatever the constructor was given, so setVisible blocks until a button
        // hides the dialog and buttonHit is set.
        setModal(true);
        pack();
        setVisible(true);
        return buttonHit;
    }

    public int getPrintRegionSelection() {
        return selection;
    }

    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        if ("OK".equals(cmd) || "Cancel".equals(cmd)) {
            // 0 for OK and 2 for Cancel, the values showDialog returns. The selection is kept even
            // on Cancel, so callers check that result first.
            buttonHit = "OK".equals(cmd) ? 0 : 2;
            setVisible(false);
        } else {
            // Any other command comes from a radio button and is its index.
            selection = Integer.parseInt(cmd);
        }
    }
}
