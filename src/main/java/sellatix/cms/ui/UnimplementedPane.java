/*
 * Placeholder pane that shows only a label saying the named pane is unimplemented; its page-change
 * and refresh hooks do nothing.
 */
package sellatix.cms.ui;

import sellatix.util.SDebug;

import javax.swing.JLabel;

public class UnimplementedPane extends AbstractPane
{
	private static final SDebug db = new SDebug("Pane.UnimplementedPane");

	public UnimplementedPane(String name, TabbedView hp)
    {
		super(name,hp);

		add(new JLabel(getName() + " pane is unimplemented"));
	}

	public void leavingPage() throws Exception 
	{
	}

	public void enteringPage()
	{
    }
	
	public void refresh(){}

}
