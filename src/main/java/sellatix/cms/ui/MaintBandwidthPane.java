/*
 * Displays a module's bandwidth usage in a label that is filled in when the page is entered or the
 * retrieve button is pressed, next to the time of the last retrieval. Entering the page registers
 * the pane as an observer of the module model and refreshes at once; leaving the page removes that
 * registration. Usage is shown in STS units for SONET framing and in VC4 units otherwise.
 */
package sellatix.cms.ui;

import sellatix.cms.model.FramingType;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.ModuleModel;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MaintBandwidthPane extends AbstractPane implements ActionListener {
    private ModuleModel moduleModel;
    private JLabel bwLabel;
    private JLabel refreshLabel;
    private JButton refreshButton;
    /**
     * Upper bound shown next to the current usage; the constructor fixes it once per pane.
     */
    private final int MAX_SUPPORTED_BW;

    private static final String SONET_BW_LABEL = "STS";
    private static final String SDH_BW_LABEL = "VC4";
    
    /**
     * Uses a default maximum supported bandwidth of 48.
     */
    public MaintBandwidthPane(String name, TabbedView parent, ModuleModel mm)
    {
        this(name, parent, mm, 48);
    }

    public MaintBandwidthPane(String name, TabbedView parent, ModuleModel mm, int maxSupportedBw)
    {
        super(name, parent);
        moduleModel = mm;
        MAX_SUPPORTED_BW = maxSupportedBw;
        setLayout(new BorderLayout());

        bwLabel = new JLabel("");
        JPanel upperPanel = new JPanel();
        upperPanel.add(bwLabel);

        add(upperPanel, BorderLayout.NORTH);

        JPanel panel1 = new JPanel();
        JPanel panel2 = new JPanel();
        refreshButton = new JButton("Retrieve Bandwidth Usage");
        refreshButton.addActionListener(this);
        refreshLabel = new JLabel("");
        panel2.add(refreshButton);
        panel2.add(refreshLabel);
        panel1.add(panel2);
        add(panel1, BorderLayout.SOUTH);
    }


    // ActionListener interface
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if (obj == refreshButton) {
            // Failures are only logged with a stack trace. The labels keep their old text, because
            // refresh sets them only after both model reads succeed.
            try { refresh(); }
            catch (Exception ex) {
                SDebug.printStackTrace(ex);
            }
        }
    }

    /**
     * Displays the specified Exception in an error dialog.
     *
     * @param parent The UI component used as reference for the dialog.
     * @param ex The exception to display.
     * @param context Additional context text for the error.
     */
    protected void displayErrorDialog(Pane parent, Exception ex, String context)
    {
        SellatixDialog.errorDialog(parent, ex, context);
    }

    public void leavingPage() throws Exception
    {
        moduleModel.deleteObserver(this);
    }

    public void enteringPage() throws Exception
    {
        moduleModel.addObserver(this);
        refresh();
    }

    public void refresh() throws Exception
    {
        int bw = moduleModel.getBandwidthUsage();
        IFramingType frmTyp = FramingType.getFramingType(moduleModel.getNodeModel().getFramingType());

        String txt;
        txt = "Current bandwidth usage is ";
        if (frmTyp.isSonet()) {
            txt += bw + " of " + MAX_SUPPORTED_BW + " " + SONET_BW_LABEL + ".";
        }
        else {
            // Both values are divided by 3 using integer division, so usage 10 of 48 is shown as
            // "3 of 16 VC4." and the remainder is dropped.
            txt += (bw/3) + " of " + (MAX_SUPPORTED_BW/3) + " " + SDH_BW_LABEL + ".";            
        }
        bwLabel.setText( txt );
        // The timestamp uses Date's default local-time text form.
        refreshLabel.setText("Bandwidth Usage last retrieved at " + new Date());
    }
}
