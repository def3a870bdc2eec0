/*
 * Builds a modal dialog where the user picks which provisioning components to run and whether to
 * skip interactive mode, and stores those choices in the shared NsdWizardInfo. Checkbox item
 * events turn the Next button and the skip option on and off, and record the quick-provisioning
 * flag. When Next is clicked, the checkbox states are copied into the wizard info. Then either a
 * NodeSetupDialog is shown, or the selected tasks are collected into a list and run on a new
 * thread by WzTasksController.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * NodeSetupWizard lets the user choose which parts of the node setup
 * (node layout, card parameters, ANS parameters) to provision. When "Next" is
 * clicked it opens NodeSetupDialog for interactive mode; if "Skip Interactive
 * Mode" is checked the selected tasks are run automatically in the background.
 */
public class NodeSetupWizard extends JDialog implements ActionListener, ItemListener {
    private final static String VIGNETTE = "/images/CTC_dialogVignette.gif";
    private final static String NEXT = "Next>";
    private final static String CANCEL = "Cancel";
    private JButton nextButton;
    private JButton cancelButton;
    private Frame parent;
    private NsdWizardInfo wizardInfo;
    private boolean makeModal;
    private JCheckBox anpCB;
    private JCheckBox ansCB;
    private JCheckBox paramsCB;
    private JCheckBox quickProvCB;
    private NodeModelDelegate nmd;

    private static final SDebug db = new SDebug("NodeSetupWizard");


    public NodeSetupWizard(NodeModelDelegate nmd, Frame parent, NsdWizardInfo wizardInfo, boolean makeModal) {
        // The title comes from the node name, and this dialog is always modal; makeModal is only
        // passed on to NodeSetupDialog.
        super(parent, "Node Setup for " + wizardInfo.getNodeName(), true);

        this.wizardInfo = wizardInfo;
        this.makeModal = makeModal;
        this.nmd = nmd;
        // Later panes read the delegate back from wizardInfo (NsdAnpPane calls getNmd), so it is
        // stored here before any pane is built.
        this.wizardInfo.setNmd(nmd);

        // Closing the window only disposes the dialog; no task is started.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });

        this.parent = parent;
        Container cont = getContentPane();
        cont.setLayout(new BorderLayout());

        cont.add(getUpperPane(), BorderLayout.CENTER);

        JPanel bottomPanel = getBottomPane();
        cont.add(bottomPanel, BorderLayout.SOUTH);

        pack();
        setLocationRelativeTo(parent);

    }

    private JPanel getRightPane() {
        JPanel p = AbstractPane.createVerticalPanel(null);
        p.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // Top set up panel
        JPanel setup = AbstractPane.createHorizontalPanel(null);
        setup.setAlignmentX(0.0f);
        JLabel jl = new JLabel("Choose setup components:");
        jl.setAlignmentX(0.0f);
        jl.setHorizontalAlignment(SwingConstants.LEFT);
        setup.add(jl);
        p.add(setup);
        p.add(Box.createVerticalStrut(5));

        // Services checkboxes subpanel
        JPanel backup = AbstractPane.createVerticalPanel(null);
        backup.setBorder(BorderFactory.createEmptyBorder(45, 45, 45, 45));
        anpCB = new JCheckBox("Provision Node Layout");
        anpCB.addItemListener(this);
        paramsCB = new JCheckBox("Provision Card Parameters");
        paramsCB.addItemListener(this);
        ansCB = new JCheckBox("Provision ANS Parameters");
        ansCB.addItemListener(this);
        backup.add(anpCB);
        backup.add(paramsCB);
        backup.add(ansCB);

        //Check if relative panes exist
        if (!wizardInfo.isAnpPresent())
            anpCB.setEnabled(false);
        if (!wizardInfo.isParamPresent())
            paramsCB.setEnabled(false);
        if (!wizardInfo.isAnsPresent())
            ansCB.setEnabled(false);

        JPanel subPanel = AbstractPane.createHorizontalPanel(null);
        subPanel.setAlignmentX(0.0f);
        subPanel.add(backup);
        p.add(subPanel);
        p.add(Box.createVerticalStrut(5));

// This checkbox is enabled only once one of the components above is checked.
        quickProvCB = new JCheckBox("Skip Interactive Mode");
        // quickProvCB and nextButton start disabled; itemStateChanged is the only code that
        // enables them.
        quickProvCB.setEnabled(false);
        quickProvCB.addItemListener(this);

        p.add(Box.createVerticalStrut(5));
        p.add(quickProvCB);

        return p;
    }

    private JPanel getLeftPane() {
        JPanel pane = new JPanel();
        ImageIcon img = new ImageIcon(getClass().getResource(VIGNETTE));
        pane.add(new JLabel(img));
        return pane;
    }

    private JPanel getUpperPane() {
        JPanel pane = new JPanel(new BorderLayout());
        pane.add(getLeftPane(), BorderLayout.WEST);
        pane.add(getRightPane(), BorderLayout.CENTER);
        return pane;
    }

    private JPanel getBottomPane() {
        JPanel pane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        nextButton = new JButton(NEXT);
        cancelButton = new JButton(CANCEL);

        nextButton.setEnabled(false);
        pane.add(nextButton);
        pane.add(cancelButton);
        pane.add(new CSHelpButtonPane(CSHelpConst.NodeSetupWizard));
        nextButton.addActionListener(this);
        cancelButton.addActionListener(this);
        return pane;

    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == nextButton) {
            handleNext();
        }
        if (source == cancelButton)
            dispose();
    }

    public void itemStateChanged(ItemEvent e) {
        // Any selection, including the skip box itself, enables both the skip box and Next; only
        // the skip box changes the quick-provisioning flag.
        if (e.getStateChange() == e.SELECTED) {
            quickProvCB.setEnabled(true);
            nextButton.setEnabled(true);
            if (e.getItemSelectable() == quickProvCB) {
                wizardInfo.setQuickProv(true);
            }
        } else {
            // On a deselection, controls are disabled only when none of the three component boxes
            // is still checked; the skip box's own state is not counted here.
            if (!ansCB.isSelected() && !anpCB.isSelected() && !paramsCB.isSelected()) {
                quickProvCB.setEnabled(false);
                nextButton.setEnabled(false);
            }
            if (e.getItemSelectable() == quickProvCB) {
                wizardInfo.setQuickProv(false);
            }
        }
    }


    private void handleNext() {
        // validatePage returns true in every case, so this guard never stops the flow; its real
        // job is copying the checkbox states into wizardInfo.
        if (!validatePage())
            return;

        // The dialog is built in both modes. In interactive mode the wizard is disposed after
        // show() returns. In quick mode the wizard is only hidden here.
        NodeSetupDialog dlg = new NodeSetupDialog(this, wizardInfo, parent, makeModal);
        setVisible(false);
        if (!wizardInfo.isQuickProv()) {
            dlg.show();
            dispose();        
        } else ctcQuickProvisioning(wizardInfo);
    }

    private boolean validatePage() {

        // These flags are read later by ctcQuickProvisioning and by NsdAnpPane.getNextPaneName to
        // choose which panes or tasks follow.
        if (ansCB.isSelected())
            wizardInfo.setAnsSelected(true);
        else wizardInfo.setAnsSelected(false);
        if (anpCB.isSelected())
            wizardInfo.setAnpSelected(true);
        else wizardInfo.setAnpSelected(false);
        if (paramsCB.isSelected())
            wizardInfo.setParamSelected(true);
        else wizardInfo.setParamSelected(false);

        return true;
    }

    public void dispose() {
        super.dispose();
    }

    /**
     * Tasks are queued in a fixed order: one AnpManager per entry of getAnp() (by index), then
     * ParamsManager, then AnsManager. Example: two shelf entries plus card parameters gives three
     * tasks, AnpManager 0, AnpManager 1 and ParamsManager.
     */
    private void ctcQuickProvisioning(NsdWizardInfo wizardInfo) {

        Vector tasks = new Vector();

        AnpManager anpTask = null;
        ParamsManager paramTask = null;
        AnsManager ansTask = null;
        Observer obsTask = null;

        if (wizardInfo.isAnpSelected()) {
            for (int i = 0; i < wizardInfo.getAnp().size(); i++)
                tasks.addElement(new AnpManager(wizardInfo, i, nmd));

        }

        if (wizardInfo.isParamSelected()) {
            tasks.addElement(new ParamsManager(wizardInfo, nmd));
        }

        if (wizardInfo.isAnsSelected()) {
            tasks.addElement(new AnsManager(wizardInfo, nmd));
        }

        // The controller runs on its own thread, so the Swing event thread is not held while the
        // tasks run.
        new Thread(new WzTasksController(tasks, wizardInfo, false)).start();
    }
}
