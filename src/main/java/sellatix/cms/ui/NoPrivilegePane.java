package sellatix.cms.ui;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * This pane displays an error message to the user informing
 * them that the security level required to enter this page
 * is insufficient.
 */
public class NoPrivilegePane extends AbstractPane
{
	/**
	 * Constructor
	 * @param name <code>String</code>
	 * @param tabbedView <code>TabbedView</code>
	 */
	public NoPrivilegePane( String name, TabbedView tabbedView)
	{
		super( name, tabbedView);

		// The only content is a fixed message; nothing here reads a model.
		this.add( getDisplayText());
	}

	private JLabel getDisplayText()
	{
		JLabel text = new JLabel( "You do not have the required user security level to view this pane.");
		text.setBorder( BorderFactory.createEmptyBorder( 15, 15, 10, 10));
		text.setFont( text.getFont().deriveFont( Font.BOLD));

		return text;
	}

	/**
	 * The page lifecycle hooks are empty because there is no state to set up or release.
	 */
	public void leavingPage() throws Exception
	{
	}

	public void enteringPage() throws Exception
	{
	}

	public void refresh()
	{
	}
}
