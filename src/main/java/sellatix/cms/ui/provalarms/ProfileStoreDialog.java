/*
 * Option dialog for storing profiles, whose OK is checked against the node selector only when the
 * to-node radio button is selected. The selector and the button come from positions 1 and 2 of the
 * component list. With the button off, OK goes straight to confirmExit. A help-button choice opens
 * the dialog's help topic.
 */
package sellatix.cms.ui.provalarms;

import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.UOptionDialog;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

public class ProfileStoreDialog extends UOptionDialog
{

    protected ProvNodeSelector nsc;

    protected JRadioButton toNodeBtn;

    public static ProfileStoreDialog instance(Component cmp, boolean modal, String title, List components)
    {
        Frame parent = JOptionPane.getFrameForComponent(cmp);
        return new ProfileStoreDialog(parent, title, modal, components);
    }

    ProfileStoreDialog(Frame parent, String title, boolean modal, List comps)
    {
        super(parent, title, modal, comps);
    }

    protected void setValuesFromList(List list)
    {
        super.setValuesFromList(list);
        nsc = (ProvNodeSelector) list.get(1);
        toNodeBtn = (JRadioButton) list.get(2);
    }

    protected void checkOtherOptionValues(String choice)
    {
        //-- since something other than the JOptionPane's default values
        // were selected
        //-- then we make sure the values selected are valid, if okay, call
        // confirmExit
        if (choice.equals("OK"))
        {
            if (toNodeBtn.isSelected())
            {
                // An empty node selection stops the dialog from confirming and shows the no-nodes
                // error; one or more selected nodes are enough.
                if (nsc.getNodeList().isSelectionEmpty())
                {
                    ErrorMsg.displayError(this, NEMC.EID_NO_NODES_SELECTED);
                    jopane.setValue(null);
                }
                else
                    confirmExit();
            }
            else
                confirmExit();
        }
        else if (choice.equals(CSHelpButton.getCaption()))
        {
            new CSHelpButton().launchHelp(this, NetCSHelpConst.ProfileStoreDialog);
        }
    }

    protected String getCancelString()
    {
        return "Storing Profiles";
    }

    /**
     * The component references are nulled before the superclass dispose, so the dialog no longer
     * holds the selector and the button.
     */
    public void dispose()
    {
        nsc = null;
        toNodeBtn = null;
        super.dispose();
    }
}
