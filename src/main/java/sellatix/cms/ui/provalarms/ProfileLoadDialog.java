/*
 * Option dialog for loading profiles either from a node or from a file, where the radio button
 * decides which input is checked on OK. setValuesFromList takes the selector, the radio button and
 * the file editor from positions 1 to 3 of the component list. checkOtherOptionValues validates
 * only the source the button picks, so the other input may be left empty. A help-button choice
 * opens the dialog's help topic instead of confirming.
 */
package sellatix.cms.ui.provalarms;

import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.FilePropertyEditor;
import sellatix.util.gui.UOptionDialog;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

public class ProfileLoadDialog extends UOptionDialog
{

    protected ProvNodeProfileSelector npsc;

    protected FilePropertyEditor fpe;

    protected JRadioButton fromNodeBtn;

    public static ProfileLoadDialog instance(Component cmp, boolean modal, String title, List components)
    {
        Frame parent = JOptionPane.getFrameForComponent(cmp);
        return new ProfileLoadDialog(parent, title, modal, components);
    }

    ProfileLoadDialog(Frame parent, String title, boolean modal, List comps)
    {
        super(parent, title, modal, comps);
    }

    protected void setValuesFromList(List list)
    {
        super.setValuesFromList(list);
        npsc = (ProvNodeProfileSelector) list.get(1);
        fromNodeBtn = (JRadioButton) list.get(2);
        fpe = (FilePropertyEditor) list.get(3);
    }

    protected void checkOtherOptionValues(String choice)
    {
        //-- since something other than the JOptionPane's default values were selected
        //-- then we make sure the values selected are valid, if okay, call confirmExit
        if (choice.equals("OK"))
        {
            // With the node source chosen, both a node and an available profile must be selected;
            // an empty selection in either one gives the same error.
            if (fromNodeBtn.isSelected())
            {
                // make sure there are nodes and valid profiles
                if (npsc.getNodeList().isSelectionEmpty() || npsc.getAvailableProfiles().isSelectionEmpty())
                {
                    ErrorMsg.displayError(this, NEMC.EID_NO_PROFILES_WERE_SELECTED);
                    // Setting the pane's value back to null instead of calling confirmExit undoes
                    // the choice, so a later press of OK changes the value again.
                    jopane.setValue(null);
                }
                else
                {
                    // valid nodes and profiles exist
                    confirmExit();
                }
            }
            else
            {
                // check file name
                if (!fpe.onValidate())
                    jopane.setValue(null);
                else
                    confirmExit();
            }
        }
        else if (choice.equals(CSHelpButton.getCaption()))
        {
            new CSHelpButton().launchHelp(this, NetCSHelpConst.ProfileLoadDialog);
        }
    }

    protected String getCancelString()
    {
        return "Loading Profiles";
    }

    public void dispose()
    {
        npsc = null;
        fromNodeBtn = null;
        fpe = null;
        super.dispose();
    }

}
