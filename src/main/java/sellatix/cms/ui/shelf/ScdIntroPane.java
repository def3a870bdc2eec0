/*
 * First page of the security mode wizard. It shows a centered multi-line notice explaining that
 * turning secure mode on provisions two IP addresses (control card and backplane Ethernet ports),
 * while turning it off provisions one shared address. It also warns that the node will reboot and
 * that service may be lost. The card name comes from the parent dialog and the backplane term from
 * the terminology object. getStatusPanel reports the direction of the change, and validatePage
 * accepts the page unconditionally.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.ui.WizardPane;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.MultiLineLabelUI;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ScdIntroPane extends WizardPane
{
    private SecurityConfigDialog parent;
    boolean settingSecureOn;

    public ScdIntroPane(String title, SecurityConfigDialog par, boolean ssm,
                        TDMTerminology tdmTerm)
    {
        super(title, par);
        parent = par;
        settingSecureOn = ssm;

        String ccardName = parent.getControlCardName();
        JPanel p = new JPanel();

        String intro;
        String moreIntro;
        String content;
        String bpName = tdmTerm.getBackplaneTerm(false);
        // ssm true means secure mode is being turned on, giving two separate addresses; false
        // gives one address shared by both ports.
        if (settingSecureOn == true)
        {
            intro =   " This wizard will provision two IP addresses for the node. One \n"+
                      " address will be assigned to the " + ccardName + " Ethernet port. The other\n"+
                      " will be assigned to the " + bpName + " Ethernet port.\n";
            content = " 1. You have the qualified IP addresses for the " +
                                 ccardName + " and \n "+
                      "    the " + bpName + " Ethernet ports.\n";
        }
        else
        {
            intro =   " This wizard will provision a single IP address for the \n"+
                      " node to be shared by the " + ccardName +" and the "+ bpName + " Ethernet\n"+
                      " ports.\n";
            content = " 1. You have a qualified IP address for the node.\n";
        }
        moreIntro=" After you provision the IP addresses the node will reboot. \n";
        String text =
            intro+
            moreIntro+
            " \n Before you begin verify: \n"+
            "\n"+
            content+
            " 2. You have backed up the database.\n"+
            " \n CAUTION: THIS PROCEDURE COULD CAUSE LOSS OF SERVICE. \n"+
            "\n  "+
            "\n Click Next to continue.\n";

        JLabel jlab = new JLabel(text);
        // The text relies on embedded line breaks, which MultiLineLabelUI renders as separate
        // lines where a plain JLabel would not.
        jlab.setUI(new MultiLineLabelUI());
        jlab.setHorizontalAlignment(JLabel.CENTER);
        p.add(jlab);
        p.setAlignmentX(p.RIGHT_ALIGNMENT);
        add(p);
    }

    /**
     * Builds a left-aligned, gap-free row. The label is added only when non-null and sized to
     * labelSize, followed by the component and then the units label only when non-null.
     */
    private static JPanel createAttributePanel(String label, String units, Dimension labelSize,
                                               JComponent provCompObj)
    {
        JPanel ap = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        if (label != null)
        {
            JLabel l = new JLabel(label);
            l.setPreferredSize(labelSize);
            ap.add(l);
        }
        ap.add(provCompObj);
        if (units != null)
        {
            ap.add(new JLabel(units));
        }
        return (ap);
    }


    /**
     * Status text names the direction of the change, taken from settingSecureOn.
     */
    public String getStatusPanel()
    {
        StringBuffer sb = new StringBuffer();
        if (settingSecureOn)
            sb.append("Setting Secure Mode On");
        else
            sb.append("Setting Secure Mode Off");
        return (sb.toString());
    }

    //WizardPane.
    public void validatePage()
            throws Exception
    {
        // Only logs; no check is made, so the page never blocks the wizard.
        if (db.on())
            db.println(" entering validate page" );
    }

    //WizardPane.
    public void refresh()
    {
    }

}
