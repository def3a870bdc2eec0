/*
 * Builds an option dialog from a caller-built component list and accepts OK only when both the
 * node list and the profile list have at least one selected entry. The static factory finds the
 * owning frame for the given component. setValuesFromList pulls the two lists out of the component
 * list, and checkOtherOptionValues checks them when OK is chosen.
 */
package sellatix.cms.ui.provalarms;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.UOptionDialog;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;

public class NodeProfileDeletionDialog extends UOptionDialog
{
    protected javax.swing.JList allNodeNamesList;

    protected javax.swing.JList allProfileNamesList;

    public static NodeProfileDeletionDialog instance(Component cmp, boolean modal, String title, List components)
    {
        Frame parent = JOptionPane.getFrameForComponent(cmp);
        return new NodeProfileDeletionDialog(parent, title, modal, components);
    }

    NodeProfileDeletionDialog(Frame parent, String title, boolean modal, List comps)
    {
        super(parent, title, modal, comps);
    }

    protected void setValuesFromList(List list)
    {
        super.setValuesFromList(list);
        // Index 1 must hold the node list and index 2 the profile list; any other type at those
        // positions makes the cast throw ClassCastException.
        allNodeNamesList = (JList) list.get(1);
        allProfileNamesList = (JList) list.get(2);
    }

    protected void checkOtherOptionValues(String choice)
    {
        //-- since something other than the JOptionPane's default values were selected
        //-- then we make sure the values selected are valid, if okay, call confirmExit
        if (choice.equals("OK"))
        {
        	Object npArray[] = allNodeNamesList.getSelectedValues();
            Object paArray[] = allProfileNamesList.getSelectedValues();

        	// If both lists are empty, only the profile error is shown, because the profile check
        	// is made first.
        	if (paArray.length == 0 || npArray.length == 0)
            {
                // we have an invalid selection here
                if (paArray.length == 0)
                    ErrorMsg.displayError(this, NEMC.EID_INVALID_PROFILE_SELECTION);
                else
                    ErrorMsg.displayError(this, NEMC.EID_INVALID_NODE_SELECTION);

                jopane.setValue(null);

            }
            else
            {
                // we have valid selections here
                confirmExit();
            }

        }

    }

    public void dispose()
    {
        allNodeNamesList = null;
        allProfileNamesList = null;
        super.dispose();
    }

}
