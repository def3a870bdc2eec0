/*
 * Form with a TID field and, in provisioning mode only, an NSAP panel; the host
 * OsiTarpDataCachePane's isProvision flag decides both the layout and what applyChangesToModel
 * does. The owning dialog calls onValidate and then applyChangesToModel: provisioning adds a cache
 * entry with the parsed NSAP bytes, otherwise the trimmed TID goes to resolveTid. Either path
 * repopulates the host's table unless it throws first.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.TarpRequestInited;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.SDebug;
import sellatix.util.gui.GridPanel;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class TdcCreationPane extends JPanel implements DocumentListener, IOsiConstants {
    protected OsiTarpDataCachePane tdcpane;

    private final int NSAP_ADDR_LEN = 40;
    /**
     * Sets both the TID field's column width and the maximum TID length that documentModified
     * enforces.
     */
    private final int TID_ADDR_LEN = 20;

    private JTextField tidTF;
    private NsapPanel nsapP;

    protected TdcCreationPane(OsiTarpDataCachePane tdcpane) {
        if (db.on()) db.println("<init>: start");
        this.tdcpane = tdcpane;
        setLayout(new BorderLayout());
        add(createAttributesPanel(), BorderLayout.CENTER);
        if (db.on()) db.println("<init>: finish");
    }

    protected JPanel createAttributesPanel() {
        tidTF = new JTextField(TID_ADDR_LEN);
        nsapP = new NsapPanel(1);
        GridPanel entryPane = new GridPanel();
        entryPane.addRow("TID", tidTF);
        if (tdcpane.isProvision) entryPane.addRow("NSAP", nsapP);
        tidTF.getDocument().addDocumentListener(this);

        return entryPane;
    }

    public void onValidate() throws Exception {
        if (tidTF.getText().length() == 0) throw new Exception("TID field can not be empty");
        if (tdcpane.isProvision) {
            // Called only to check that the NSAP text parses; the bytes are discarded and any
            // exception propagates to the dialog.
            OsiHelper.getNsapBytes(nsapP.getText());
        }
    }

    protected void documentModified(DocumentEvent e) {
        Document doc = e.getDocument();

        if (doc == tidTF.getDocument()) {
            int len = tidTF.getText().length();
            // Typing a 21st character fires insertUpdate; the deferred task beeps and cuts the
            // text back to 20, which fires removeUpdate at length 20, so it stops there.
            if (len > TID_ADDR_LEN) {
                // Truncate later; the document can't be changed from inside its listener
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        Toolkit.getDefaultToolkit().beep();
                        tidTF.setText(tidTF.getText().substring(0, TID_ADDR_LEN));
                    }
                });
            }
        }
    }

    public void changedUpdate(DocumentEvent e) {
        documentModified(e);
    }

    public void insertUpdate(DocumentEvent e) {
        documentModified(e);
    }

    public void removeUpdate(DocumentEvent e) {
        documentModified(e);
    }

    public void applyChangesToModel() throws Exception {
        if (tdcpane.isProvision == false) {
            // A true result from resolveTid is reported as TarpRequestInited, which skips the
            // repopulateTable call below.
            if (tdcpane.tarpModel.resolveTid(tidTF.getText().trim())) {
                throw new TarpRequestInited("TarpRequestInited");
            }
        } else {
            tdcpane.tarpModel.addTdcEntry(tidTF.getText().trim(), OsiHelper.getNsapBytes(nsapP.getText()));
        }
        tdcpane.repopulateTable();
    }

    private static final SDebug db = new SDebug("TdcCreationPane");
}
