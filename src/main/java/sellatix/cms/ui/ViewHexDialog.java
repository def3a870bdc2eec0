package sellatix.cms.ui;

import sellatix.util.gui.UDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/********************************************************
The ViewHexDialog is a dialog box that shows the expected and received
strings of a TL1 command in hex.
 ********************************************************/
class ViewHexDialog extends UDialog
    implements ActionListener
{
    private JButton closeButton;
    private static final String CLOSE = "Close";
    //  Gets a new instance of ViewHexDialog.

    public static ViewHexDialog instance(boolean modal, Pane pane, String tl1cmd)
    {
        Frame parent = JOptionPane.getFrameForComponent(pane);
        String title = "Hex View of " + tl1cmd;

        // The pane is handed to the superclass as parms, so initContentPane receives the same
        // object; the parent frame is looked up from it first, so the dialog centres and stacks
        // over that window.
        return new ViewHexDialog(parent, title, modal, pane);
    }

    //  Creates a ViewHexDialog.
    //
    //  @param parent the parent frame
    //  @param title the title of the dialog
    //  @param modal whether the dialog is modal (ie. users must interact with
    //      the dialog before being able to interact with other windows)
    //  @param parms passed on to the dialog's content pane setup

    ViewHexDialog(Frame parent, String title, boolean modal, Object parms)
    {
        super(parent, title, modal, parms);
    }

    protected JTextArea expectedArea;
    protected JTextArea receivedArea;

    protected JTextArea createTextArea()
    {
        JTextArea rval = new JTextArea();

        // A monospaced font keeps hex digits in fixed columns, so matching bytes in the expected
        // and received areas line up vertically.
        rval.setFont(new Font("Monospaced", Font.PLAIN, 12));
        rval.setColumns(60);
        rval.setRows(8);
        // Wrapping is on because the scroll panes below never show a horizontal bar; without it
        // long hex strings would be cut off.
        rval.setLineWrap(true);
        rval.setEditable(false);
        rval.setBackground(Color.lightGray);

        return rval;
    }

    public void initContentPane(JPanel cp, Object parms)
    {
        // getButtonPanel creates closeButton here, so actionPerformed can match on it only after
        // the content pane has been built.
        cp.add(getButtonPanel(), BorderLayout.SOUTH);

        JPanel pnl = new JPanel();

        pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));

        JPanel tRow = new JPanel();

        tRow.setLayout(new BoxLayout(tRow, BoxLayout.X_AXIS));
        tRow.add(new JLabel("Current Expected String:"));
        expectedArea = createTextArea();
        tRow.add(new UScrollPane(expectedArea,
            UScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            UScrollPane.HORIZONTAL_SCROLLBAR_NEVER));
        pnl.add(tRow);
        tRow = new JPanel();
        tRow.setLayout(new BoxLayout(tRow, BoxLayout.X_AXIS));
        tRow.add(new JLabel("Current Received String:"));
        receivedArea = createTextArea();
        tRow.add(new UScrollPane(receivedArea,
            UScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            UScrollPane.HORIZONTAL_SCROLLBAR_NEVER));
        pnl.add(tRow);
        cp.add(pnl, BorderLayout.CENTER);
    }

    /**
     * Call only after initContentPane has run; before that both areas are null and this throws.
     */
    public void setExpectedReceived(String sExpected, String sReceived)
    {
        expectedArea.setText(sExpected);
        receivedArea.setText(sReceived);
    }

    //  Handles the Close event.

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        // Events from any other source are ignored; this dialog registers itself only on the Close
        // button.
        if (source == closeButton) { dispose(); }
    }

    private JComponent getButtonPanel()
    {
        closeButton = new JButton(CLOSE);
        closeButton.addActionListener(this);

        JPanel panel = new JPanel();

        panel.setLayout(new FlowLayout(FlowLayout.CENTER, 50, 0));
        panel.add(closeButton);

        return panel;
    }
}
