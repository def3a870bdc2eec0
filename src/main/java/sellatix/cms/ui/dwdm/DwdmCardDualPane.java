package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.CardLayout;

import javax.swing.JTable;

/**
 * DwdmCardDualPane creates a card layout with a Main Pane and a Not Applicable 
 * pane. This pane allows cards to implement different layouts based on
 * the line model provisioning.
 */
public class DwdmCardDualPane extends AbstractPane
{

	/**
	 * Shows not applicable pane when the framing type is unframed.
	 */
	public static final int NA_PANE_FOR_UNFRAMED     = 1;

	/**
	 * Shows the ESCON not applicable pane when the data rate is ESCON.
	 */
	
	public static final int NA_PANE_FOR_ESCON        = 2;
	
	/**
	 * Shows not applicable pane when the payload is not SONET/SDH
	 */
	public static final int NA_PANE_FOR_NO_OOS_AINS = 3;
	
	/**
	 * Show not applicable pane in the case of framing type is unframed or datarate is isc
	 */
	public static final int NA_PANE_FOR_UNFRAMED_ISC_OTN = 4;
	/**
	 * Main constructor
	 * @param parent
	 * @param line 
	 * @param main
	 */
	public DwdmCardDualPane(final TabbedView parent, 
			                final AbstractDwdmLineModel[] line,
			                final Pane main)
	{
	    this(parent, line, main, NA_PANE_FOR_UNFRAMED);
	}
	
	/**
	 * Alternate constructor.
	 * @param parent
	 * @param line 
	 * @param main
	 * @param mode
	 */
	public DwdmCardDualPane(final TabbedView parent, 
                            final AbstractDwdmLineModel[] line,
                            final Pane main, 
                            final int mode) 
	{
		super(main.getName(), parent);
		this.mainPane = main;

		// CardLayout shows the first added card, which is the main pane, so currentPane starts
		// equal to it.
		currentPane = mainPane;
		
		models = line;

		naPaneMode = mode;

		layout = new CardLayout();
		setLayout(layout);

		// The ESCON variant is used only in NA_PANE_FOR_ESCON mode.
		notApplicablePane = NotApplicablePane.createPane(parent, naPaneMode == NA_PANE_FOR_ESCON);

		if (naPaneMode == NA_PANE_FOR_NO_OOS_AINS)
		{
		    // NA_PANE_FOR_NO_OOS_AINS mode shows the not-applicable pane with empty text.
		    notApplicablePane.setText("", "");
		}
		else if(naPaneMode == NA_PANE_FOR_UNFRAMED_ISC_OTN)
		{
		    notApplicablePane.setText("When payload type is ISC or framing type is UNFRAMED, OTN/FEC is not supported", "");
		    
		}
		// add names
		add(mainPane.getName(), mainPane);
		// Cards are keyed by pane name, and enteringPage switches by getName, so the two names
		// must differ.
		add(notApplicablePane.getName(), notApplicablePane);

	}
	
	public String getName()
    {
        return mainPane.getName();
    }
	
    public JTable getTable()
    {
        // A table is exposed only while the main pane is the visible card.
        return currentPane == mainPane ? mainPane.getTable() : null;
    }
    
    public void refresh() throws Exception
    {
        // currentPane is null after destroy, so refresh must not be called then.
        currentPane.refresh();
    }
    
    /* Clean up. */
    public void destroy()
    {
        if (notApplicablePane != null)
            notApplicablePane.destroy();
        
        if (mainPane != null)
            mainPane.destroy();
        
        currentPane = null;
        super.destroy();
    }
    
    public void enteringPage() throws Exception
    {
        Pane pane = mainPane;
        
        try
        {
            // The choice uses only the first line model and is made again on each entry. && binds
            // tighter than ||, so each mode is paired with its own test. Any exception leaves the
            // main pane showing.
            if (naPaneMode == NA_PANE_FOR_UNFRAMED && models[0].getFramingType() == 4 ||
                    naPaneMode == NA_PANE_FOR_ESCON && models[0].getDataRate() == 12 ||
                    naPaneMode == NA_PANE_FOR_NO_OOS_AINS && !models[0].isSonetSdhPayload() ||
                    naPaneMode == NA_PANE_FOR_UNFRAMED_ISC_OTN && (models[0].getFramingType() == 4 || models[0].getDataRate() == 21))
            {
                pane = notApplicablePane;
            }
        }
        catch (Exception ignore) {}
        
        // The layout is switched only when the chosen card changes.
        if (pane != currentPane)
        {
            currentPane = pane;
            layout.show(this, currentPane.getName());
        }
        
        currentPane.setShowing(true);
    }
    
    public void leavingPage() throws Exception
    {
        currentPane.setShowing(false);
    }
    
    // instance vars
    private AbstractDwdmLineModel[] models;
    
    private static final SDebug db = new SDebug("DwdmCardDualPane");

    private Pane               mainPane;
    private NotApplicablePane  notApplicablePane;
    private Pane               currentPane;
    private CardLayout         layout;
    private int                naPaneMode;
}
