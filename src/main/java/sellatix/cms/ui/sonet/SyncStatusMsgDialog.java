/*
 * Dialog showing a line's current synchronization quality string in a read-only text field with
 * Refresh and Close buttons. initContentPane builds the field and buttons, setTdmLineModel stores
 * the line and fills the field, and Refresh re-reads getCurrentQuality from that stored line.
 * setTdmLineModel therefore has to be called before Refresh is pressed. NoSuchInterface and
 * UnsupportedOperation failures are logged and leave the field's previous text in place.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Implements a dialog that presents the synchronization status message. This message
 * is read-only.
 */
public class SyncStatusMsgDialog extends UDialog implements ActionListener {
    private TdmLineModel dataModel;
    private JButton refreshB, closeB;
    private JTextField text;
    private int row;

    /**
     * Builds a new dialog on every call; nothing is cached or shared between calls.
     */
    public static SyncStatusMsgDialog instance(Frame frame, String title) {
        return new SyncStatusMsgDialog(frame, title);
    }

    private SyncStatusMsgDialog(Frame frame, String title) {
        super(frame, title, true);
    }

    @Override
    protected void initContentPane(JPanel cp, Object extra) {
        cp.setLayout(new BorderLayout());
        JPanel namePane = new JPanel(new FlowLayout());
        JLabel label = new JLabel("Status: ");
        text = new JTextField(20);
        text.setEditable(false);
        namePane.add(label);
        namePane.add(text);

        JPanel buttonPane = new JPanel(new FlowLayout());
        refreshB = new JButton("Refresh");
        refreshB.addActionListener(this);
        closeB = new JButton("Close");
        closeB.addActionListener(this);
        buttonPane.add(refreshB);
        buttonPane.add(closeB);

        cp.add(namePane, BorderLayout.CENTER);
        cp.add(buttonPane, BorderLayout.SOUTH);
    }

    public void setTdmLineModel(TdmLineModel model) {
        try {
            this.dataModel = model;
            // The model is stored before the read, so even if getCurrentQuality fails here, a
            // later Refresh still queries this line.
            text.setText(dataModel.getCurrentQuality());
        } catch (NoSuchInterface nie) {
            db.println("Caught NoSuchInterface in setTdmLineModel");
            if (db.on()) SDebug.printStackTrace(nie);
        } catch (UnsupportedOperation ue) {
            db.println("Caught UnsupportedOperation in setTdmLineModel");
            if (db.on()) SDebug.printStackTrace(ue);
        }
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        Object source = ev.getSource();
        if (source == refreshB) {
            try {
                text.setText(dataModel.getCurrentQuality());
            } catch (NoSuchInterface nie) {
                db.println("Caught NoSuchInterface in actionPerformed.");
                if (db.on()) SDebug.printStackTrace(nie);
            } catch (UnsupportedOperation ue) {
                db.println("Caught UnsupportedOperation in actionPerformed.");
                if (db.on()) SDebug.printStackTrace(ue);
            }
        } else if (source == closeB) {
            // Hides the dialog and releases its window; a fresh dialog comes from instance().
            setVisible(false);
            dispose();
        } else {
            // Only the two buttons register this listener, so any other source is rejected.
            throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
        }
    }
    /**
     * Static, so it is initialized with the class and is ready before any instance method logs
     * through it, despite being declared last.
     */
    protected final static SDebug db = new SDebug("SyncStatusMsgDialog");
}
