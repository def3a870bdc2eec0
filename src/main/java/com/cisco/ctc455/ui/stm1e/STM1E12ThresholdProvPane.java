/*
 * Builds twelve performance-monitoring threshold tables for the given line models and stacks them
 * in a CardLayout, so only one is visible at a time. Each table is a combination of direction
 * (near or far end), interval (15 minutes or 1 day) and layer (multiplex section, regeneration
 * section or path). The inner button panel turns the radio selections into a bit mask, and that
 * mask is also the slot index into panes. showPanel swaps cards, passes the page leave and enter
 * hooks to the outgoing and incoming tables, and saves and restores column preferences under the
 * key class name + '_' + pane name. The enteringPage, leavingPage and refresh hooks act on the
 * visible table, and destroy tears down all of them.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.sonet.HoPathPmThresholdsPane;
import sellatix.cms.ui.sonet.SonetFEPmThresholdsPane;
import sellatix.cms.ui.sonet.TdmSectionPmThresholdsPane;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

public class STM1E12ThresholdProvPane extends AbstractPane {

  /**
   * Line models handed unchanged to every child threshold pane.
   */
  protected TdmLineModel[] models;
  protected SonetThresholdButtonPanel buttonPanel = null;
  protected JPanel tablePanel = null;
  /**
   * Sized 14 and indexed by the slot constants below. Slots 10 and 11 are never filled, so loops
   * over the array must skip nulls.
   */
  protected Pane[] panes = null;
  /**
   * The visible card. getTablePanel sets it to the near-end 15-minute line table, and after that
   * only showPanel changes it.
   */
  protected Pane currentPane = null;
  /**
   * Cards are keyed by the *_PANEL strings. showPanel looks a card up by pane.getName(), so a
   * pane's name must equal the key it was added under.
   */
  protected CardLayout cl = null;

  /**
   * Each string is both the pane's name and its card key in tablePanel.
   */
  protected static final String FE_SEC_1DAY_PANEL    = "FE_SEC_1DAY";
  protected static final String FE_SEC_15MIN_PANEL   = "FE_SEC_15MIN";

  protected static final String FE_LIN_1DAY_PANEL  = "FE_LIN_1DAY";
  protected static final String FE_LIN_15MIN_PANEL = "FE_LIN_15MIN";

  protected static final String NE_SEC_1DAY_PANEL    = "NE_SEC_1DAY";
  protected static final String NE_SEC_15MIN_PANEL   = "NE_SEC_15MIN";

  protected static final String NE_LIN_1DAY_PANEL  = "NE_LIN_1DAY";
  protected static final String NE_LIN_15MIN_PANEL = "NE_LIN_15MIN";

  protected static final String NE_PATH_15MIN_PANEL = "NE_PATH_15MIN";
  protected static final String FE_PATH_15MIN_PANEL = "FE_PATH_15MIN";

  protected static final String NE_PATH_1DAY_PANEL = "NE_PATH_1DAY";
  protected static final String FE_PATH_1DAY_PANEL = "FE_PATH_1DAY";


  /**
   * Each slot index equals the mask that refreshAction builds, e.g. FE_PATH_1DAY 13 = PATH 0x08 +
   * FE 0x04 + 1-day 0x01.
   */
  protected static final int NE_PATH_15MIN = 8;
  protected static final int FE_PATH_15MIN = 12;
  protected static final int NE_PATH_1DAY = 9;
  protected static final int FE_PATH_1DAY = 13;

  protected static final int FE_SEC_1DAY   = 7;
  protected static final int FE_SEC_15MIN  = 6;

  protected static final int FE_LIN_1DAY   = 5;
  protected static final int FE_LIN_15MIN  = 4;

  protected static final int NE_SEC_1DAY   = 3;
  protected static final int NE_SEC_15MIN  = 2;

  protected static final int NE_LIN_1DAY   = 1;
  protected static final int NE_LIN_15MIN  = 0;

  /**
   * Shows placeholder text until refreshAction writes the current selection into it.
   */
  private JLabel tableLabel       = new JLabel( "TEST LABEL..." );
  private String tableLabelString = new String( );
  private JPanel labeledTablePanel = null;

/**
 * Read by the button panel for its layer labels and the width of its Types box.
 */
private boolean isSdh; // true if sdh, else sonet

  public STM1E12ThresholdProvPane( String name, TabbedView tabbedView, TdmLineModel[] models ) {
    super( name, tabbedView );
    this.models = models;

    // Must be allocated before initializeLayout, because getTablePanel stores each created pane
    // into this array.
    panes = new Pane[14];

   isSdh = getUiModel().getNodeModel().getFramingTypeObj().isSdh();
    // isSdh must be set first, because building the button panel reads it for labels and sizes.
    // The layout must be built before the preference lookup below, because that lookup
    // dereferences currentPane, which only getTablePanel sets.
    initializeLayout();

    // get default preferences
    TablePropertyMgr.getColumnPrefs(this.currentPane.getTable(),  this.getClass().getName()+'_'+this.currentPane.getName());

  }

  protected void initializeLayout() {
    setLayout( new BorderLayout() );

    add( getTablePanel(), BorderLayout.CENTER );
    add( getButtonPanel(), BorderLayout.SOUTH );
  }

  /**
   * Lazily creates the single button panel. destroy nulls it, so a call after destroy builds a
   * fresh panel.
   */
  protected SonetThresholdButtonPanel getButtonPanel() {
    if ( null == buttonPanel ) {
      buttonPanel = new SonetThresholdButtonPanel();
    }

    return buttonPanel;
  }

  /**
   * Each call replaces tablePanel, cl and all twelve panes, so it is meant to run once, from
   * initializeLayout. It returns a wrapper with the selection label above the card stack.
   */
  protected JPanel getTablePanel() {
    JPanel complete = new JPanel( new BorderLayout() );
    tablePanel = new JPanel();
    cl = new CardLayout();

    tablePanel.setLayout( cl );
    tablePanel.setPreferredSize(new Dimension ( 800, 300 ) );

    tablePanel.add(
        panes[FE_SEC_1DAY] = getSonetSectionPmThresholdsPane( FE_SEC_1DAY_PANEL, eIntervalType.INTERVAL_DAY, false ),
        FE_SEC_1DAY_PANEL );

    tablePanel.add(
        panes[FE_SEC_15MIN] = getSonetSectionPmThresholdsPane( FE_SEC_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, false ),
        FE_SEC_15MIN_PANEL );

    tablePanel.add( panes[FE_LIN_15MIN] = getSonetPmThresholdsPane( FE_LIN_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, false ),
                    FE_LIN_15MIN_PANEL );
    tablePanel.add( panes[FE_LIN_1DAY] = getSonetPmThresholdsPane( FE_LIN_1DAY_PANEL, eIntervalType.INTERVAL_DAY, false ),
                    FE_LIN_1DAY_PANEL );

    tablePanel.add(
        panes[NE_SEC_1DAY] = getSonetSectionPmThresholdsPane( NE_SEC_1DAY_PANEL, eIntervalType.INTERVAL_DAY, true ),
        NE_SEC_1DAY_PANEL );

    tablePanel.add(
        panes[NE_SEC_15MIN] = getSonetSectionPmThresholdsPane( NE_SEC_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true ),
        NE_SEC_15MIN_PANEL );

    tablePanel.add( panes[NE_LIN_15MIN] = getSonetPmThresholdsPane( NE_LIN_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true )
        , NE_LIN_15MIN_PANEL );
    tablePanel.add( panes[NE_LIN_1DAY] = getSonetPmThresholdsPane( NE_LIN_1DAY_PANEL, eIntervalType.INTERVAL_DAY, true ),
                    NE_LIN_1DAY_PANEL );
    
    tablePanel.add( panes[NE_PATH_15MIN] = getSonetPathPmThresholdsPane(NE_PATH_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true ),
                  NE_PATH_15MIN_PANEL ); 
    
    tablePanel.add( panes[FE_PATH_15MIN] = getSonetPathPmThresholdsPane(FE_PATH_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, false ),
                  FE_PATH_15MIN_PANEL ); 

    tablePanel.add( panes[NE_PATH_1DAY] = getSonetPathPmThresholdsPane(NE_PATH_1DAY_PANEL, eIntervalType.INTERVAL_DAY, true ),
                  NE_PATH_1DAY_PANEL ); 
    
    tablePanel.add( panes[FE_PATH_1DAY] = getSonetPathPmThresholdsPane(FE_PATH_1DAY_PANEL, eIntervalType.INTERVAL_DAY, false ),
                  FE_PATH_1DAY_PANEL ); 

    // The first card matches the default radio choices (Near End, 15 Min, Line), which give mask
    // 0.
    cl.show( tablePanel, NE_LIN_15MIN_PANEL );
    currentPane = panes[NE_LIN_15MIN];

    complete.add( this.tableLabel, BorderLayout.NORTH );
    complete.add( tablePanel, BorderLayout.CENTER );
    return complete;
  }

  /**
   * Builds the multiplex section (line) table; isNearEnd and the interval pick which of the four
   * line slots it fills.
   */
  protected STM1E12MSPmThresholdsPane getSonetPmThresholdsPane( String paneName, eIntervalType type,
                                                                     boolean isNearEnd ) {
    return new STM1E12MSPmThresholdsPane( paneName,  getParentView(), models, type, isNearEnd );
  }

  /**
   * Builds the regeneration section table used by the four *_SEC_* slots.
   */
  protected STM1E12RSPmThresholdsPane getSonetSectionPmThresholdsPane( String paneName,
                                                                                             eIntervalType type,
                                                                                             boolean isNearEnd ) {
    return new STM1E12RSPmThresholdsPane( paneName,  getParentView(), models, type, isNearEnd );
  }
  /**
   * Builds the path table for the four *_PATH_* slots, passing a fixed final argument of 1.
   */
  protected STM1E12PathPmThresholdsPane getSonetPathPmThresholdsPane( String paneName,
																																eIntervalType type,
																																boolean isNearEnd ) {
		return new STM1E12PathPmThresholdsPane( paneName,  getParentView(), models, type, isNearEnd, 1 );
	}

  /**
   * The outgoing table's preferences are saved before its leave hook runs. Failures there are only
   * logged, and only when debugging is on. Failures while entering are ignored entirely, so the
   * card switch below always happens.
   */
  protected void showPanel( Pane pane ) {
    try {
    	TablePropertyMgr.setColumnPrefs( currentPane.getTable(),  this.getClass().getName()+'_'+this.currentPane.getName());
      currentPane.leavingPage();
    } catch (Exception ex ) {
      if( db.on() ) {
        db.println( "Error in leaving page" );
        SDebug.printStackTrace( ex );
      }
    }
    
    try {
      pane.enteringPage();
      TablePropertyMgr.getColumnPrefs( pane.getTable(),  this.getClass().getName()+'_'+pane.getName());
    } catch (Exception e ) {
    }
    
    cl.show( tablePanel, pane.getName() );
    // Updated after the switch, so the next showPanel call saves preferences for this pane.
    currentPane = pane;
  }

  /**
   * Saves the visible table's column layout before passing the leave hook to it.
   */
  public void leavingPage() throws Exception 
  {
     TablePropertyMgr.setColumnPrefs( currentPane.getTable(),  this.getClass().getName()+'_'+this.currentPane.getName());
   
    if ( currentPane != null ) {
      currentPane.leavingPage();
    }
  }

  /**
   * After the visible pane's enter hook, refreshAction shows the card matching the current buttons
   * through showPanel, which runs the leave and enter hooks again. Preferences are then reloaded
   * for whichever pane is current by then.
   */
  public void enteringPage() throws Exception {
    if ( currentPane != null ) {
      currentPane.enteringPage();
    }
    getButtonPanel().refreshAction();
  	TablePropertyMgr.getColumnPrefs(this.currentPane.getTable(),  this.getClass().getName()+'_'+this.currentPane.getName());
  
  }

  /**
   * Only the visible table is refreshed; hidden cards keep their old data until shown and
   * refreshed.
   */
  public void refresh()
    throws Exception {
    if ( currentPane != null ) {
      currentPane.refresh();
    }
  }

  /**
   * For each filled slot, saves its column preferences, calls dispose through whichever of the
   * three pane types matches, then destroys the pane and clears the slot. The unused slots 10 and
   * 11 are skipped by the null check.
   */
  public void destroy() {
		for ( int i = 0; i < panes.length; i++ ) {
      if (null != panes[i]) {
      	TablePropertyMgr.setColumnPrefs(panes[i].getTable(),  this.getClass().getName()+'_'+this.panes[i].getName());
      	if (panes[i] instanceof HoPathPmThresholdsPane) {
          ((HoPathPmThresholdsPane)panes[i]).dispose();
        } else if (panes[i] instanceof SonetFEPmThresholdsPane) {
          ((SonetFEPmThresholdsPane)panes[i]).dispose();
        } else if (panes[i] instanceof TdmSectionPmThresholdsPane) {
        	((TdmSectionPmThresholdsPane)panes[i]).dispose();
        }
      	        		
        panes[i].destroy();
        panes[i] = null;
      }
    }

    // Cleared after teardown, so this pane cannot switch cards or be used afterwards.
    cl = null;
    buttonPanel = null;
    super.destroy();
  }

  /**
   * When true, choosing Far End forces the Line button on. Subclasses can override it to disable
   * Line instead.
   */
  protected boolean supportsFELine() {
    return true;
  }

  /**
   * When false, choosing Far End disables the Path button, so far-end path slots 12 and 13 cannot
   * be reached here.
   */
  protected boolean supportsFEPath() {
    return false;
  }

  /**
   * Holds three radio groups (direction, interval, layer) and a Refresh button. Changing a radio
   * button does not switch tables; only refreshAction does.
   */
  protected class SonetThresholdButtonPanel
    extends JPanel {

    public JRadioButton button15Min;
    public JRadioButton button1Day;

    public JRadioButton buttonNE;
    public JRadioButton buttonFE;

    public JRadioButton buttonSection;
    public JRadioButton buttonLine;
    public JRadioButton buttonPath;

    public JButton showButton = new JButton( "Refresh" );

    public ButtonGroup periodButtonGroup;
    public ButtonGroup endButtonGroup;
    public ButtonGroup secLineButtonGroup;

    /**
     * These bits are ORed into showValue. Because the layer radio group allows only one of Path
     * and Section, the two bits never appear together.
     */
    protected int PATH_MASK = 0x08;
    protected int FE_MASK = 0x04;
    protected int SEC_MASK = 0x02;
    protected int ONE_DAY_MASK = 0x01;

    public SonetThresholdButtonPanel() {
      initialize();
    }

    protected void initialize() {
      button15Min = new JRadioButton( "15 Min", true );
      button1Day = new JRadioButton( "1 Day" );

      buttonNE = new JRadioButton( "Near End", true );
      buttonFE = new JRadioButton( "Far End" );

      // The layer names follow the framing: regeneration and multiplex section for SDH, section
      // and line for SONET. Line starts selected, matching the initial card.
      buttonSection = new JRadioButton( isSdh ? "Regeneration Section" : "Section" );
      buttonLine = new JRadioButton( isSdh ? "Multiplex Section" : "Line", true );
      buttonPath = new JRadioButton("Path");
      
      secLineButtonGroup = new ButtonGroup();
      secLineButtonGroup.add( buttonSection );
      secLineButtonGroup.add( buttonLine );
      secLineButtonGroup.add( buttonPath );

      periodButtonGroup = new ButtonGroup();
      periodButtonGroup.add( button15Min );
      periodButtonGroup.add( button1Day );
      endButtonGroup = new ButtonGroup();
      endButtonGroup.add( buttonNE );
      endButtonGroup.add( buttonFE );

      // The Refresh button is the only user action that applies the radio choices to the visible
      // table.
      showButton.addActionListener(
          new ActionListener() {
        public void actionPerformed( ActionEvent event ) {
          refreshAction();
        }
      }
      );

      initButtonListeners();

      Dimension dim = new Dimension( 90, 70 );

      JPanel endButtons = new JPanel( new GridLayout( 0, 1, 0, 0 ) );
      endButtons.setBorder( BorderFactory.createTitledBorder( " Directions " ) );
      endButtons.setPreferredSize( dim );
      endButtons.add( buttonNE );
      endButtons.add( buttonFE );

      JPanel timeButtons = new JPanel( new GridLayout( 0, 1, 0, 0 ) );
      timeButtons.setBorder( BorderFactory.createTitledBorder( " Intervals " ) );
      timeButtons.setPreferredSize( dim );
      timeButtons.add( button15Min );
      timeButtons.add( button1Day );
      
      // The grid has 2 rows and 2 columns but holds three buttons, so one cell stays empty.
      JPanel typeButtons = new JPanel( new GridLayout( 2, 2, 0, 0 ) );
      typeButtons.setBorder( BorderFactory.createTitledBorder( " Types " ) );
      // SDH layer labels are longer, so the Types box is given four times the base width instead
      // of twice.
      if(isSdh)
      	  typeButtons.setPreferredSize( new Dimension(dim.width * 4, dim.height) );
    	else
    		  typeButtons.setPreferredSize( new Dimension(dim.width * 2, dim.height) );
	
      typeButtons.add( buttonLine );
      typeButtons.add( buttonPath );
      typeButtons.add( buttonSection );
      

      this.setLayout( new FlowLayout( FlowLayout.LEFT ) );
      this.add( endButtons );
      this.add( timeButtons );
      this.add( typeButtons );
      this.add( showButton );

      setPreferredSize( new Dimension( 800, 75 ) );

    }

    /**
     * With the default overrides, selecting Far End forces Line on and disables Path and Section.
     * Far end can therefore only reach the line tables, slots 4 and 5. For example, if Path was
     * selected, choosing Far End first moves the selection to Line and then disables Path.
     * Returning to Near End re-enables all three layer buttons.
     */
    protected void initButtonListeners() {
      buttonFE.addItemListener(
          new ItemListener() {
        public void itemStateChanged( ItemEvent event ) {
          if( ( (JRadioButton) event.getSource() ).isSelected() ) {
            if( supportsFELine() ) {
              if (!buttonLine.isSelected()) {
                buttonLine.setSelected( true );
              }
            } else {
              buttonLine.setEnabled( false );
            }
            if( supportsFEPath() ) {
              if (!buttonPath.isSelected()){
                buttonPath.setSelected( true );
              }
            } else {
              buttonPath.setEnabled( false );
            }
           
            buttonSection.setEnabled( false );
            
          } else {
            if ( !buttonLine.isEnabled() ) {
              buttonLine.setEnabled( true );
            }
            if ( !buttonSection.isEnabled() ) {
              buttonSection.setEnabled( true );
            }
            if ( !buttonPath.isEnabled() ) {
              buttonPath.setEnabled( true );
            }
          }
        }
      }
      );
    }

    /**
     * Builds the mask and the label text from the current selections. Example: Far End + 1 Day +
     * Line gives 0x04 | 0x01 = 0x05, which shows slot 5 (FE_LIN_1DAY), with the label " Far End, 1
     * Day, Multiplex Section".
     */
    public void refreshAction() {
      int showValue = 0x00;
      tableLabelString = " ";
      if( ( endButtonGroup.getSelection() == buttonFE.getModel() ) ) {
        if( db.on() ) {
          db.println( "FE" );
        }
        showValue |= FE_MASK;
        tableLabelString = tableLabelString + "Far End";
      } else {
        tableLabelString = tableLabelString + "Near End";
      }

      if( periodButtonGroup.getSelection() == button1Day.getModel() ) {
        if( db.on() ) {
          db.println( "1 Day" );
        }
        showValue |= ONE_DAY_MASK;
        tableLabelString = tableLabelString + ", 1 Day";
      } else {
        tableLabelString = tableLabelString + ", 15 Min";
      }

      // The label uses the SDH names for the section and line layers regardless of isSdh.
      if( secLineButtonGroup.getSelection() == buttonSection.getModel() ) {
        tableLabelString = tableLabelString + ", Regeneration Section";
      } else if( secLineButtonGroup.getSelection() == buttonPath.getModel() ) {
        tableLabelString = tableLabelString + ", Path";
      } else {
     	  tableLabelString = tableLabelString + ", Multiplex Section";
      }


      if( secLineButtonGroup.getSelection() == buttonSection.getModel() ) {
        if( db.on() ) {
          db.println( "Section pressed" );
        }
        showValue |= SEC_MASK;
      }
      
      if( secLineButtonGroup.getSelection() == buttonPath.getModel() ) {
          if( db.on() ) {
            db.println( "Path pressed" );
          }
          showValue |= PATH_MASK;
        }
     

      // Each case value equals the slot index it shows. Masks 0x0A, 0x0B, 0x0E and 0x0F fall to
      // default and leave the visible card unchanged.
      switch ( showValue ) {
        case 0x00:
          if( db.on() ) {
            db.println( "NE LIN 15MIN" );
          }
          showPanel( panes[NE_LIN_15MIN] );
          break;
        case 0x01:
          if( db.on() ) {
            db.println( "NE LIN 1 Day" );
          }
          showPanel( panes[NE_LIN_1DAY] );
          break;
        case 0x02:
          if( db.on() ) {
            db.println( "NE SEC 15MIN" );
          }
          showPanel( panes[NE_SEC_15MIN] );
          break;
        case 0x03:
          if( db.on() ) {
            db.println( "NE SEC 1DAY" );
          }
          showPanel( panes[NE_SEC_1DAY] );
          break;
        case 0x04:
          if( db.on() ) {
            db.println( "FE LIN 15MIN" );
          }
          showPanel( panes[FE_LIN_15MIN] );
          break;
        case 0x05:
          if( db.on() ) {
            db.println( "FE LIN 1DAY" );
          }
          showPanel( panes[FE_LIN_1DAY] );
          break;
        case 0x06:
          if( db.on() ) {
            db.println( "FE SEC 15MIN" );
          }
          showPanel( panes[FE_SEC_15MIN] );
          break;
        case 0x07:
          if( db.on() ) {
            db.println( "FE SEC 1DAY" );
          }
          showPanel( panes[FE_SEC_1DAY] );
          break;
          
        case 0x08:
          if( db.on() ) {
            db.println( "NE PATH 15MIN" );
          }
          showPanel( panes[NE_PATH_15MIN] );
          break;
        case 0x09:
          if( db.on() ) {
            db.println( "NE PATH 1DAY" );
          }
          showPanel( panes[NE_PATH_1DAY] );
          break;
          
          
         case 0x0C:
            if( db.on() ) {
              db.println( "FE PATH 15MIN" );
            }
            showPanel( panes[FE_PATH_15MIN] );
            break;
          case 0x0D:
            if( db.on() ) {
              db.println( "FE PATH 1DAY" );
            }
            showPanel( panes[FE_PATH_1DAY] );
            break;
        default:
          break;
      }
      // The label is updated even when the default case left the visible card unchanged.
      tableLabel.setText( tableLabelString );
    }

  }

  /**
   * Returns null when no pane is current.
   */
  public JTable getTable() {
    JTable table = null;
    if (currentPane != null) {
      table = currentPane.getTable();
    }
    return table;
  }

  /**
   * Debug logger; every message above is printed only when db.on() is true.
   */
  private static final SDebug db = new SDebug( "STM1E12ThresholdProvPane" );
}
