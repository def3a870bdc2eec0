/*
 * Option dialog that asks for a new profile name and accepts OK only for a non-empty name that
 * passes the profileExists check on the pane at position 2 of the component list. The text field
 * comes from position 1. Cancelling goes through the same confirmExit path as an accepted OK.
 */
package sellatix.cms.ui.provalarms;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.UOptionDialog;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ProfileRenameDialog extends UOptionDialog
{

    protected JTextField tf;

    protected ProvAlarmsPane pap;

    public static ProfileRenameDialog instance(Component cmp, boolean modal, String title, List components)
    {
        Frame parent = JOptionPane.getFrameForComponent(cmp);
        return new ProfileRenameDialog(parent, title, modal, components);
    }

    ProfileRenameDialog(Frame parent, String title, boolean modal, List comps)
    {
        super(parent, title, modal, comps);
    }

    protected void setValuesFromList(List list)
    {
        super.setValuesFromList(list);
        tf = (JTextField) list.get(1);
        pap = (ProvAlarmsPane) list.get(2);
    }

    protected void checkOtherOptionValues(String choice)
    {
        //-- since something other than the JOptionPane's default values
        // were selected
        //-- then we make sure the values selected are valid, if okay, call
        // confirmExit
        if (choice.equals("OK"))
        {
            String newName = tf.getText();

            // Only an empty string is rejected; a name made of blanks passes, because the text is
            // not trimmed.
            if (newName == null || newName.length() <= 0)
            {
                ErrorMsg.displayError(this, NEMC.EID_INVALID_PROFILE_NAME);
                jopane.setValue(null);
            }
            else
            {
                // With no pane supplied, the name check is skipped and any non-empty name is
                // accepted. A null result from profileExists shows the copies error with the name
                // as its parameter.
                if (pap != null && pap.profileExists(newName, false) == null)
                {
                    ErrorMsg.displayError(this, NEMC.EID_TOO_MANY_COPIES_PARAM_1, newName);
                    jopane.setValue(null);
                }
                else
                {
                    confirmExit();
                }
            }
        }
    }

    public void dispose()
    {
        tf = null;
        pap = null;
        super.dispose();
    }

    protected void confirmCancel()
    {
        confirmExit();
    }
}
