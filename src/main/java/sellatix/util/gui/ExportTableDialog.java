package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Asks in which format a table is to be exported: HTML, CSV (comma separated values) or TSV
 * (tab separated values). Formats that do not apply can be left out.
 */
public class ExportTableDialog extends JDialog implements ActionListener
{
    public static final int EXPORT_HTML = 0;
    public static final int EXPORT_CSV = 1;
    public static final int EXPORT_TSV = 2;

    private final JRadioButton htmlButton = new JRadioButton("As HTML");
    private final JRadioButton csvButton = new JRadioButton("As CSV");
    private final JRadioButton tsvButton = new JRadioButton("As TSV");
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");
    /**
     * Stays CANCEL_OPTION unless OK is pressed, also when the window is closed.
     */
    private int result = JOptionPane.CANCEL_OPTION;

    public ExportTableDialog(Frame owner, String title, boolean modal)
    {
        this(owner, title, modal, true, true, true);
    }

    /**
     * @param html offer the HTML format
     * @param csv offer the CSV format
     * @param tsv offer the TSV format
     */
    public ExportTableDialog(Frame owner, String title, boolean modal, boolean html, boolean csv, boolean tsv)
    {
        super(owner, title, modal);
        ButtonGroup group = new ButtonGroup();
        JPanel choices = new JPanel(new GridLayout(0, 1));
        choices.setBorder(BorderFactory.createTitledBorder("Select export format"));
        // Parallel arrays in the order of the EXPORT_ constants: offered[i] says whether
        // buttons[i] is shown.
        JRadioButton[] buttons = { htmlButton, csvButton, tsvButton };
        boolean[] offered = { html, csv, tsv };
        boolean first = true;
        for (int i = 0; i < buttons.length; i++)
        {
            if (!offered[i])
                continue;
            group.add(buttons[i]);
            choices.add(buttons[i]);
            // The first offered format starts selected; with none offered no button is shown and
            // the choice reads as HTML.
            if (first)
                buttons[i].setSelected(true);
            first = false;
        }
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
        bottom.add(okButton);
        bottom.add(cancelButton);
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        getRootPane().setDefaultButton(okButton);

        JPanel content = new JPanel(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        content.add(choices, BorderLayout.CENTER);
        content.add(bottom, BorderLayout.SOUTH);
        setContentPane(content);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Shows the dialog until it is closed.
     * @return JOptionPane.OK_OPTION when OK was pressed, JOptionPane.CANCEL_OPTION otherwise
     */
    public int showDialog()
    {
        // Reset before each showing so a dialog used again does not report the previous OK.
        result = JOptionPane.CANCEL_OPTION;
        // Returns at once when the dialog is not modal, and then the result is always
        // CANCEL_OPTION.
        setVisible(true);
        return result;
    }

    /**
     * The chosen format: EXPORT_HTML, EXPORT_CSV or EXPORT_TSV.
     */
    public int getExportTypeSelection()
    {
        // HTML is the fallback when neither CSV nor TSV is selected, also when HTML was not
        // offered.
        if (csvButton.isSelected())
            return EXPORT_CSV;
        if (tsvButton.isSelected())
            return EXPORT_TSV;
        return EXPORT_HTML;
    }

    public void actionPerformed(ActionEvent e)
    {
        result = e.getSource() == okButton ? JOptionPane.OK_OPTION : JOptionPane.CANCEL_OPTION;
        // Disposing hides the dialog, which lets a modal setVisible in showDialog return.
        dispose();
    }
}
