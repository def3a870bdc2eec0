/*
 * A pane that stacks eight threshold sub-panes in a CardLayout, one for each combination of end
 * (near/far), period (15 min/1 day) and DS3 framing (P-bit/C-bit). A radio-button panel on top
 * turns the selections into a 3-bit mask, and its Show Thresholds button switches to the matching
 * card. Before the switch, leavingPage is called on the old pane and enteringPage on the new one.
 * getTable, leavingPage, enteringPage and refresh go only to the pane currently shown, while
 * destroy goes to all eight.
 */
package sellatix.cms.ui.ds3i;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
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

public class Ds3iPathPmThresholdsPane extends AbstractPane
{
	protected Ds123LineModel [] models	= null;
	protected SonetThresholdButtonPanel buttonPanel	= null;
	protected JPanel tablePanel	= null;
	protected Pane [] panes	= null;
	protected Pane currentPane		= null;

	protected CardLayout cl	= null;

	protected static final String FE_DS3_CPBIT_1DAY_PANEL	= "FE_DS3_CPBIT_1DAY";
	protected static final String FE_DS3_CPBIT_15MIN_PANEL	= "FE_DS3_CPBIT_15MIN";
	protected static final String NE_DS3_CPBIT_1DAY_PANEL	= "NE_DS3_CPBIT_1DAY";
	protected static final String NE_DS3_CPBIT_15MIN_PANEL	= "NE_DS3_CPBIT_15MIN";
	protected static final String FE_DS3_PBIT_1DAY_PANEL 	= "FE_DS3_PBIT_1DAY";
	protected static final String FE_DS3_PBIT_15MIN_PANEL 	= "FE_DS3_PBIT_15MIN";
	protected static final String NE_DS3_PBIT_1DAY_PANEL 	= "NE_DS3_PBIT_1DAY";
	protected static final String NE_DS3_PBIT_15MIN_PANEL 	= "NE_DS3_PBIT_15MIN";

	/**
	 * Each index equals the mask that refreshAction builds: far end adds 4, C-bit adds 2 and 1 day
	 * adds 1. For example, far end, C-bit and 1 day give 4|2|1 = 7 = FE_DS3_CPBIT_1DAY.
	 */
	protected static final int FE_DS3_CPBIT_1DAY	= 7;
	protected static final int FE_DS3_CPBIT_15MIN	= 6;
	protected static final int FE_DS3_PBIT_1DAY	= 5;
	protected static final int FE_DS3_PBIT_15MIN	= 4;
	protected static final int NE_DS3_CPBIT_1DAY	= 3;
	protected static final int NE_DS3_CPBIT_15MIN	= 2;
	protected static final int NE_DS3_PBIT_1DAY	= 1;
	protected static final int NE_DS3_PBIT_15MIN	= 0;

	public Ds3iPathPmThresholdsPane( String name, 
							TabbedView tabs,
							Ds123LineModel [] models )
	{
		super( name, tabs );
		this.models		= models;
		// The array must exist before initializeLayout, because getTablePanel fills it.
		// initializeLayout also sets currentPane. The column-preference lookup below dereferences
		// currentPane and keys the preferences by class name plus the shown pane's name, so it
		// must run after layout.
		panes	= new Pane[8];
		initializeLayout();

		// add the prefs
		TablePropertyMgr.getColumnPrefs( currentPane.getTable(), getClass().getName()+currentPane.getName() );
	}

	protected void initializeLayout()
	{
		setLayout( new BorderLayout() );
		// Each getter builds a new component and overwrites its field, so each should be called
		// once per pane.
		add( getButtonPanel(), BorderLayout.NORTH );
		add( getTablePanel(), BorderLayout.CENTER );
	}

	protected SonetThresholdButtonPanel getButtonPanel()
	{
		buttonPanel	= new SonetThresholdButtonPanel();
		return buttonPanel;
	}

	protected JPanel getTablePanel()
	{
		tablePanel	= new JPanel();
		cl		= new CardLayout();
		tablePanel.setLayout( cl );
		tablePanel.setPreferredSize( TabbedView.TABBED_VIEW_DIM );

		// Each sub-pane is stored at its mask index and added as a card under the same string it
		// gets as its name. showPanel later looks the card up by pane.getName().
		tablePanel.add( panes[FE_DS3_CPBIT_15MIN]	= getDs3CPBitThresholdsPane(	
				FE_DS3_CPBIT_15MIN_PANEL, eThresholdType.THRESHOLD_15_MIN, false ),
					FE_DS3_CPBIT_15MIN_PANEL );
	
		tablePanel.add( panes[FE_DS3_CPBIT_1DAY]	= getDs3CPBitThresholdsPane(	
				FE_DS3_CPBIT_1DAY_PANEL, eThresholdType.THRESHOLD_1_DAY, false ),
					FE_DS3_CPBIT_1DAY_PANEL );
		tablePanel.add( panes[FE_DS3_PBIT_15MIN]	= getDs3PBitThresholdsPane(	
				FE_DS3_PBIT_15MIN_PANEL, eThresholdType.THRESHOLD_15_MIN, false ),
					FE_DS3_PBIT_15MIN_PANEL );
		tablePanel.add( panes[FE_DS3_PBIT_1DAY]	= getDs3PBitThresholdsPane(	
				FE_DS3_PBIT_1DAY_PANEL, eThresholdType.THRESHOLD_1_DAY, false ),
					FE_DS3_PBIT_1DAY_PANEL );
		tablePanel.add( panes[NE_DS3_CPBIT_15MIN]	= getDs3CPBitThresholdsPane(	
				NE_DS3_CPBIT_15MIN_PANEL, eThresholdType.THRESHOLD_15_MIN, true ),
					NE_DS3_CPBIT_15MIN_PANEL );
		tablePanel.add( panes[NE_DS3_CPBIT_1DAY]	= getDs3CPBitThresholdsPane(	
				NE_DS3_CPBIT_1DAY_PANEL, eThresholdType.THRESHOLD_1_DAY, true ),
					NE_DS3_CPBIT_1DAY_PANEL );
		tablePanel.add( panes[NE_DS3_PBIT_15MIN]	= getDs3PBitThresholdsPane(	
				NE_DS3_PBIT_15MIN_PANEL, eThresholdType.THRESHOLD_15_MIN, true ),
					NE_DS3_PBIT_15MIN_PANEL );
		tablePanel.add( panes[NE_DS3_PBIT_1DAY]	= getDs3PBitThresholdsPane(	
				NE_DS3_PBIT_1DAY_PANEL, eThresholdType.THRESHOLD_1_DAY, true ),
					NE_DS3_PBIT_1DAY_PANEL );

		// The first card matches the default radio selections (Near End, 15 Min, DS3 PBit), which
		// give mask 0.
		cl.show( tablePanel, NE_DS3_PBIT_15MIN_PANEL );
		currentPane	= panes[NE_DS3_PBIT_15MIN];

		return tablePanel;
	}

	/**
	 * Both factories give the sub-pane this pane's shared line models and parent view; only the
	 * name, period and end differ.
	 */
	protected PmThresholdsPane getDs3PBitThresholdsPane( String name, eThresholdType type, boolean ne )
	{
		return new Ds3iPBitThresholdsPane( name, 
										getParentView(), models, type, ne );
	}

	protected PmThresholdsPane getDs3CPBitThresholdsPane( String name, eThresholdType type, boolean ne )
	{
		return new Ds3iCPBitThresholdsPane( name, 
										getParentView(), models, type, ne );
	}

	/**
	 * Failures in leavingPage or enteringPage are logged only when debug output is on and are
	 * otherwise swallowed. The card switch and the currentPane update still happen.
	 */
	protected void showPanel( Pane pane )
	{
		try
		{
			currentPane.leavingPage();
		}
		catch( Exception e )
		{
			if( db.on() )
			{
				db.println( "Error in leaving page "+e.toString() );
				db.printStackTrace( e );
			}
		}
		try
		{
			pane.enteringPage();
		}
		catch( Exception e )
		{
			if( db.on() )
			{
				db.println( "Error in entering page "+e.toString() );
				db.printStackTrace( e );
			}
		}
		cl.show( tablePanel, pane.getName() );
		currentPane	= pane;
	}

	/**
	 * Returns null only when no pane is current.
	 */
	public JTable getTable()
	{
		JTable tbl	= null;
		if( currentPane != null )
			tbl	= currentPane.getTable();
		return tbl;
	}

	public void leavingPage() throws Exception
	{
		if( currentPane != null )
			currentPane.leavingPage();
	}

	public void enteringPage() throws Exception
	{
		if( currentPane != null )
			currentPane.enteringPage();
	}

	public void refresh() throws Exception
	{
		if( currentPane != null )
			currentPane.refresh();
	}

	/**
	 * Every slot of panes is destroyed, which relies on getTablePanel having filled all eight
	 * before the pane's own cleanup runs.
	 */
	public void destroy()
	{
		for( int i = 0; i < panes.length; i++ )
			panes[i].destroy();
		super.destroy();
	}

	protected class SonetThresholdButtonPanel extends JPanel
							implements ActionListener
	{
		public JRadioButton button15Min;
		public JRadioButton button1Day;
		public JRadioButton buttonNE;
		public JRadioButton buttonFE;
		public JRadioButton buttonDs3PBit;
		public JRadioButton buttonDs3CPBit;
		public JButton showButton	= new JButton( "Show Thresholds" );
		public ButtonGroup periodButtonGroup;
		public ButtonGroup endButtonGroup;
		public ButtonGroup secDs3ButtonGroup;

		/**
		 * Bit values for refreshAction's mask; they must match the index constants of the outer
		 * class.
		 */
		protected int FE_MASK	= 4;
		protected int CPBIT_MASK	= 2;
		protected int ONE_DAY_MASK	= 1;

		public SonetThresholdButtonPanel()
		{
			initialize();
		}

		protected void initialize()
		{
			button15Min	= new JRadioButton( "15 Min", true );
			button1Day	= new JRadioButton( "1 Day" );
			buttonNE	= new JRadioButton( "Near End", true );
			buttonFE	= new JRadioButton( "Far End" );
			// Far End starts disabled because DS3 PBit is the default. With the handlers below,
			// Far End can only be picked while DS3 CPBit is selected, and picking it disables DS3
			// PBit. Masks 4 and 5 are therefore not reached by clicking the buttons.
			buttonFE.setEnabled(false);
			buttonDs3PBit	= new JRadioButton( "DS3 PBit", true );
			buttonDs3CPBit	= new JRadioButton( "DS3 CPBit" );
			secDs3ButtonGroup	= new ButtonGroup();
			secDs3ButtonGroup.add( buttonDs3PBit );
			secDs3ButtonGroup.add( buttonDs3CPBit );

			periodButtonGroup	= new ButtonGroup();
			periodButtonGroup.add( button15Min );
			periodButtonGroup.add( button1Day );

			endButtonGroup	= new ButtonGroup();
			endButtonGroup.add( buttonNE );
			endButtonGroup.add( buttonFE );

			buttonNE.addActionListener( this );
			buttonFE.addActionListener( this );

			buttonDs3PBit.addActionListener( this );
			buttonDs3CPBit.addActionListener( this );

			showButton.addActionListener( this );

			// setup layout
			JPanel endPanel	= new JPanel( new BorderLayout() );
			endPanel.add( buttonNE, BorderLayout.NORTH );
			endPanel.add( buttonFE, BorderLayout.SOUTH );

			JPanel timePanel	= new JPanel( new BorderLayout() );
			timePanel.add( button15Min, BorderLayout.NORTH );
			timePanel.add( button1Day, BorderLayout.SOUTH );

			JPanel ds3Panel	= new JPanel( new BorderLayout() );
			ds3Panel.add( buttonDs3PBit, BorderLayout.NORTH );
			ds3Panel.add( buttonDs3CPBit, BorderLayout.SOUTH );

			setLayout( new FlowLayout( FlowLayout.LEFT) );
			add( endPanel );
			add( timePanel );
			add( ds3Panel );
			add( showButton );
			setPreferredSize( new Dimension( 800, 50 ) );
		}
		
		/**
		 * Clicks on the end and DS3 buttons only adjust which buttons are enabled; only Show
		 * Thresholds changes the visible card.
		 */
		public void actionPerformed( ActionEvent e )
		{
			Object src	= e.getSource();
			if( src == buttonNE )
				buttonDs3PBit.setEnabled(true);
			else if( src == buttonFE )
				buttonDs3PBit.setEnabled(false);
			else if( src == buttonDs3PBit )
				buttonFE.setEnabled(false);
			else if( src == buttonDs3CPBit )
				buttonFE.setEnabled(true);
			else if( src == showButton )
				refreshAction();
		}

		/**
		 * Each ButtonGroup's selected ButtonModel is compared with a button's model to set one
		 * bit. For example, Near End, 1 Day and DS3 CPBit give 0|1|2 = 3, which shows
		 * NE_DS3_CPBIT_1DAY.
		 */
		protected void refreshAction()
		{
			int mask	= 0;
			if( endButtonGroup.getSelection()==buttonFE.getModel() )
			{
				if(db.on())
					db.println( "FE" );
				mask |= FE_MASK;
			}
			if( periodButtonGroup.getSelection()==button1Day.getModel() )
			{
				if(db.on())
					db.println( "1Day" );
				mask |= ONE_DAY_MASK;
			}
			if( secDs3ButtonGroup.getSelection()==buttonDs3CPBit.getModel() )
			{
				if(db.on())
					db.println( "1Day" );
				mask |= CPBIT_MASK;
			}
 
			// The three bits give values 0 to 7, and each value has its own case, so every mask
			// maps to one stored pane.
			switch( mask )
			{
				case 0:
					if( db.on() )
						db.println( "NE DS3 PBIT 15MIN" );
					showPanel( panes[NE_DS3_PBIT_15MIN] );
					break;
				case 1:
					if( db.on() )
						db.println( "NE DS3 PBIT 1 Day" );
					showPanel( panes[NE_DS3_PBIT_1DAY] );
					break;
				case 2:
					if( db.on() )
						db.println( "NE DS3 CPBIT 15MIN" );
					showPanel( panes[NE_DS3_CPBIT_15MIN] );
					break;
				case 3:
					if( db.on() )
						db.println( "NE DS3 CPBIT 1 Day" );
					showPanel( panes[NE_DS3_CPBIT_1DAY] );
					break;
				case 4:
					if( db.on() )
						db.println( "FE DS3 PBIT 15MIN" );
					showPanel( panes[FE_DS3_PBIT_15MIN] );
					break;
				case 5:
					if( db.on() )
						db.println( "FE DS3 PBIT 1DAY" );
					showPanel( panes[FE_DS3_PBIT_1DAY] );
					break;
				case 6:
					if( db.on() )
						db.println( "FE DS3 CPBIT 15MIN" );
					showPanel( panes[FE_DS3_CPBIT_15MIN] );
					break;
				case 7:
					if( db.on() )
						db.println( "FE DS3 CPBIT 1DAY" );
					showPanel( panes[FE_DS3_CPBIT_1DAY] );
					break;
			}
		}
	}

	private static final SDebug db = 
		new SDebug("Pane.Ds3iPathPmThresholdsPane");
}
