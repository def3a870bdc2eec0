package sellatix.cms.ui.provalarms;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.UOptionDialog;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;

/**
 * Dialog that accepts OK only when at least one profile is selected in the list.
 */
public class ProfileDeletionDialog extends UOptionDialog
{
    protected javax.swing.JList dataList;

    public static ProfileDeletionDialog instance(Component cmp, boolean modal, String title, List components)
    {
        Frame parent = JOptionPane.getFrameForComponent(cmp);
        return new ProfileDeletionDialog(parent, title, modal, components);
    }

    ProfileDeletionDialog(Frame parent, String title, boolean modal, List comps)
    {
        super(parent, title, modal, comps);
    }

    protected void setValuesFromList(List list)
    {
        super.setValuesFromList(list);
        // The caller must place the profile JList at index 1; index 0 belongs to the superclass.
        dataList = (JList) list.get(1);
    }

    protected void checkOtherOptionValues(String choice)
    {
        //-- since something other than the JOptionPane's default values were selected
        //-- then we make sure the values selected are valid, if okay, call confirmExit
        if (choice.equals("OK"))
        {
            Object[] profiles = dataList.getSelectedValues();
            // make sure at least one profile is selected
            if (profiles.length < 1)
            {
                // we have an invalid selection here
                ErrorMsg.displayError(this, NEMC.EID_PROFILE_TO_DELETE);
                // Resetting the pane value cancels the OK press and leaves the dialog showing.
                jopane.setValue(null);
            }
            else
            {
                // we have a valid selection here
                confirmExit();
            }
        }
    }

    public void dispose()
    {
        dataList = null;
        super.dispose();
    }

}
