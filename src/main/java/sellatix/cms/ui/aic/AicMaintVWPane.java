package sellatix.cms.ui.aic;

import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.MaintTablePane;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
* A representation of the virtual wire status in a <code>MaintTablePane</code>.
* Adds the retrieve button.
* <P>
* Each node row lists, per virtual wire, whether its bit is set.
*/
public class AicMaintVWPane extends MaintTablePane
	implements ActionListener
{
	/** Data source (downcast) */
	protected AicMaintVWDataSource source = (AicMaintVWDataSource)model.getDataSource();
	
	/** the way I describe the renderers */
	protected static final ColumnRenderer[] cRenderers = {
		AicMaintVWColumnRenderer.createColumnRenderer(AicMaintVWColumnRenderer.IP),
		AicMaintVWColumnRenderer.createColumnRenderer(AicMaintVWColumnRenderer.NODE),
		AicMaintVWColumnRenderer.createColumnRenderer(0),
		AicMaintVWColumnRenderer.createColumnRenderer(1),
		AicMaintVWColumnRenderer.createColumnRenderer(2),
		AicMaintVWColumnRenderer.createColumnRenderer(3) };
		
		/**
		 * Same layout as cRenderers, but with virtual wires 0 to 15 (titled 1 to 16). The
		 * renderers are static, so every pane built with this array shares them, including the
		 * background each one copies on its first render.
		 */
		protected static final ColumnRenderer[] cRenderers16 = {
		AicMaintVWColumnRenderer.createColumnRenderer(AicMaintVWColumnRenderer.IP),
		AicMaintVWColumnRenderer.createColumnRenderer(AicMaintVWColumnRenderer.NODE),
		AicMaintVWColumnRenderer.createColumnRenderer(0),
		AicMaintVWColumnRenderer.createColumnRenderer(1),
		AicMaintVWColumnRenderer.createColumnRenderer(2),
		AicMaintVWColumnRenderer.createColumnRenderer(3),
		AicMaintVWColumnRenderer.createColumnRenderer(4),
		AicMaintVWColumnRenderer.createColumnRenderer(5),
		AicMaintVWColumnRenderer.createColumnRenderer(6),
		AicMaintVWColumnRenderer.createColumnRenderer(7),
		AicMaintVWColumnRenderer.createColumnRenderer(8),
		AicMaintVWColumnRenderer.createColumnRenderer(9),
		AicMaintVWColumnRenderer.createColumnRenderer(10),
		AicMaintVWColumnRenderer.createColumnRenderer(11),
		AicMaintVWColumnRenderer.createColumnRenderer(12),
		AicMaintVWColumnRenderer.createColumnRenderer(13),
		AicMaintVWColumnRenderer.createColumnRenderer(14),
		AicMaintVWColumnRenderer.createColumnRenderer(15) };
	
	/** retrieve button */
	private JButton retrieveB;
	
	/** retrieved label */
	private JLabel getLabel;

	/**
	* Construct a new <code>AicMaintVWPane</code> with a title
	* page and you can add to this the views and subviews
	*
	* @param title the title of this page
	* @param mainPage the <code>TabbedView</code> that
	*	will give you the <code>IModel</code>
	*/
	public AicMaintVWPane(String title, TabbedView mainPage)
	{
		// Columns come from cRenderers: IP, Node, then Virtual Wire 1 to 4.
		super(title, mainPage, cRenderers,
			new AicMaintVWDataSource(mainPage.getUiModel()), AicMaintVWRowObject.class);
		initButtons();
	}
	
	/**
	* Construct a new <code>AicMaintVWPane</code> for 16 VW with a
	* title page and you can add to this the views and subviews
	*
	* @param title the title of this page
	* @param mainPage the <code>TabbedView</code> that
	*	will give you the <code>IModel</code>
	* @param variant (doesn't matter)
	*/
	public AicMaintVWPane(String title, TabbedView mainPage, int variant)
	{
		// variant is never read. Calling this constructor is what selects the 16-wire columns.
		super(title, mainPage, cRenderers16,
			new AicMaintVWDataSource(mainPage.getUiModel()), AicMaintVWRowObject.class);
		initButtons();
	}
	
	/** Initalizes the buttons */
	private void initButtons()
	{
		CSHelpButtonPane p = new CSHelpButtonPane(NetCSHelpConst.AicMaintVWPane);
		retrieveB = new JButton("Retrieve");
		getLabel = new JLabel("");
		
		p.addLeft(retrieveB);
		retrieveB.addActionListener(this);
		
		p.addRight(getLabel);
		
		// The button bar sits at the south edge of the pane's BorderLayout.
		add(p, BorderLayout.SOUTH);
	}

	/** implementation of the ActionListener */
	public void actionPerformed(ActionEvent evt)
	{
		// Retrieve reuses the page-entry reload. Any failure is reported as a generic refresh
		// error instead of being thrown on.
		try { enteringPage(); }
		catch (Exception exc) {
			ErrorMsg.displayError(this, NEMC.EID_FAIL_REFRESH);
		}
	}
	
	
	/** on enter, load the model again from the appropriate sources */
	public void enteringPage()
		throws Exception
	{
		source.refreshFromModel();
		// The timestamp changes only after a successful refresh, because an exception skips this
		// line.
		getLabel.setText("Retrieved: " + getFormattedDateTime());
	}
}
