/*
 * Places a 15-minute and a 1-day threshold pane, each supplied by a subclass through
 * getE13PmThresholdsPane, in a CardLayout beneath a panel of radio buttons. The 15-minute card is
 * shown first, matching the default radio selection. Pressing "Show Thresholds" picks a card from
 * the near/far end and period buttons, and showPanel calls leavingPage on the current pane and
 * enteringPage on the new one before flipping the card. Entering, leaving, refresh and getTable
 * are forwarded only to the current pane. Choosing Far End reports an unsupported exception and
 * leaves the card unchanged.
 */
package sellatix.cms.ui.e13;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

public abstract class E13LinePmThresholdsPane extends AbstractPane
{

    protected Ds123LineModel[] models = null;

    protected E13LineThresholdButtonPanel buttonPanel = null;
    protected JPanel tablePanel = null;
    protected Pane[] panes = null;
    protected Pane currentPane = null;

    protected CardLayout cl = null;


    /**
     * These values index the panes array.
     */
    public static final int MIN_15 = 0;
    public static final int ONE_DAY = 1;


    /**
     * Card names; showPanel finds a card through pane.getName(), so each pane must be created with
     * the same name it is added under.
     */
    public static final String ONE_DAY_PANEL ="1Day";
    public static final String MIN_15_PANEL ="MIN_15";



    public E13LinePmThresholdsPane(String name, TabbedView _tv, Ds123LineModel[] models)
    {
        super(name, _tv);
        this.models = models;
        panes = new Pane[2];
        // Runs after panes is allocated, because getTablePanel fills it.
        initializeLayout();

    }

	protected void initializeLayout()
	{
		setLayout(new BorderLayout());
		// The button panel is built first, and its constructor calls showFarEnd to decide whether
		// Far End is enabled.
		add(getButtonPanel(), BorderLayout.NORTH);
		add(getTablePanel(), BorderLayout.CENTER);

	}
    protected E13LineThresholdButtonPanel getButtonPanel()
    {
        buttonPanel = new E13LineThresholdButtonPanel();
        return buttonPanel;
    }

    protected JPanel getTablePanel()
    {
        tablePanel = new JPanel();
        cl = new CardLayout();
        tablePanel.setLayout(cl);
        tablePanel.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
        PmThresholdsPane ne1DayPane = getE13PmThresholdsPane(E13LinePmThresholdsPane.ONE_DAY_PANEL, eThresholdType.THRESHOLD_1_DAY);
        panes[ONE_DAY] = ne1DayPane;
        tablePanel.add(ne1DayPane, E13LinePmThresholdsPane.ONE_DAY_PANEL);
        panes[MIN_15] = getE13PmThresholdsPane(E13LinePmThresholdsPane.MIN_15_PANEL, eThresholdType.THRESHOLD_15_MIN);
        tablePanel.add(panes[MIN_15], E13LinePmThresholdsPane.MIN_15_PANEL);



        // The 15-minute card is shown first, which matches the "15 Min" button being selected by
        // default.
        cl.show(tablePanel, E13LinePmThresholdsPane.MIN_15_PANEL);
        currentPane = panes[MIN_15];
        return tablePanel;
    }


    protected abstract PmThresholdsPane getE13PmThresholdsPane(String name, eThresholdType type);


    protected void showPanel(Pane pane)
    {

            // Exceptions from both lifecycle calls are swallowed, so the card switch and the
            // currentPane update happen anyway.
            try
            {
            	currentPane.leavingPage();
            }
            catch (Exception e)
            {
                if(db.on())
                {
                    db.println("Error in leaving page");
                    db.printStackTrace(e);
                }

            }

            try
            {
                pane.enteringPage();
            }
            catch (Exception e)
            {
                db.finest("Exception in showPanel() " + e);
            }

        	cl.show(tablePanel, pane.getName());

        	currentPane = pane;
    }


    public JTable getTable()
    {
        // Null when no pane is current.
        JTable table = null;
        if (currentPane != null)
        {
            table = currentPane.getTable();
        }
        return table;
    }


    public void leavingPage() throws Exception
    {
        if (currentPane != null)
        {
            currentPane.leavingPage();
        }

    }

    public void enteringPage() throws Exception{

        if (currentPane != null)
        {
            currentPane.enteringPage();
        }
    }


   public void refresh() throws Exception
	{
		if (currentPane != null)
		{
			currentPane.refresh();
		}
	}


    public void destroy()
    {
        // Destroys both child panes and clears the slots before tearing down this pane.
        for (int i = 0; i < panes.length; i++)
        {
            panes[i].destroy();
            panes[i] = null;
        }
        cl = null;
        buttonPanel = null;
        super.destroy();
    }

    /**
     * Determines whether the "Far End" radio button in the button panel is
     * enabled. Subclasses that support Far End thresholds should override
     * this method and return true.
     *
     * @return boolean: value of true = Far End button is enabled.
     */
    public boolean showFarEnd()
    {
        return false;
    }


    /*** c l a s s   L i n e T h r e s h o l d B u t t o n P a n e l ***/

    protected class E13LineThresholdButtonPanel extends JPanel
    {
        public JRadioButton	button15Min,
                            button1Day,
                            buttonNE,
                            buttonFE;

        public JButton showButton = new JButton("Show Thresholds");

        public ButtonGroup periodButtonGroup, nefeButtonGroup;

        public E13LineThresholdButtonPanel()
        {
            initialize();
            // Far End stays selectable only when the enclosing pane's showFarEnd returns true.
            if (!showFarEnd())
            {
                buttonFE.setEnabled(false);
            }

        }

		protected void initialize()
		{
			button15Min = new JRadioButton("15 Min", true);
			button1Day = new JRadioButton("1 Day");
			buttonNE    = new JRadioButton("Near End", true);
			buttonFE    = new JRadioButton("Far End");

			periodButtonGroup = new ButtonGroup();
			periodButtonGroup.add(button15Min);
			periodButtonGroup.add(button1Day);

	        nefeButtonGroup = new ButtonGroup();
			nefeButtonGroup.add(buttonNE);
			nefeButtonGroup.add(buttonFE);

			showButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt)
				{
					refreshAction();
				}
			});

			// Layout these three button components
			JPanel topPanel = new JPanel(new BorderLayout());
			topPanel.add(buttonNE, BorderLayout.NORTH);
			topPanel.add(buttonFE, BorderLayout.SOUTH);

			JPanel bottomPanel = new JPanel(new BorderLayout());
			bottomPanel.add(button15Min, BorderLayout.NORTH);
			bottomPanel.add(button1Day, BorderLayout.SOUTH);


			setLayout(new FlowLayout(FlowLayout.LEFT));
			add(topPanel);
			add(bottomPanel);
			add(showButton);

			setPreferredSize(new Dimension(800, 50) );

		} //end method initialize

		protected void refreshAction()
		{
        	// Selections are compared by button model identity: Near End chooses a card by period,
        	// Far End is reported as unsupported, and no selection at all falls back to the
        	// 15-minute card.
        	if (nefeButtonGroup.getSelection() == buttonNE.getModel() )
        	{
        		if (periodButtonGroup.getSelection() == button1Day.getModel())
        		{
        			showPanel(panes[ONE_DAY]);
        		} else
        		{
        			showPanel(panes[MIN_15]);
        		}
        	} else if (nefeButtonGroup.getSelection() == buttonFE.getModel())
        	{
                // Far End thresholds are not supported here
                if(db.on())
                {
                    db.println("The E13LinePmThresholdsPane class does not");
                    db.println("currently support Line Far End Thresholds.");
                    db.println("This fuctionality will needed to be added here...");
                }
                // The unsupported Far End choice is passed, as a CTCUserException, to the outer
                // pane's printStackTrace.
                E13LinePmThresholdsPane.this.printStackTrace(new CTCUserException("Far End NOT currently supported."));
			} else
			{
				showPanel(panes[MIN_15]);
			}


		}//end refreshAction()


    }

    /**
     * Declared static so the inner button panel can log through it as well.
     */
    private static final SDebug db = new SDebug("Pane.E13LinePmThresholdsPane");
}
