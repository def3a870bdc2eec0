/*
 * Supplies the table model behind the wavelength pane: one row per line model and four columns for
 * port, band, even/odd and wavelength. Band, parity and wavelength attributes are cached per row
 * and loaded lazily. getWL reads the line model's integer wavelength and looks it up in the four
 * lists of ATTR_MAP, and the matching map row supplies the band and parity. Only wavelength edits
 * are marked dirty and written back by applyToModel. The refresh methods clear a row's cache and
 * dirty flags and then reload it from the line model.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class DwdmTrkWlProvTableModel extends DwdmTableModel { 

  private static final SDebug db = new SDebug("DwdmTrkWlProvTableModel");

  // Type of attributes that are going to be in the table.
  private Attribute[] bands;
  /**
   * The three caches are indexed by row; null means the row has not been loaded since its last
   * reset.
   */
  private Attribute[] wls;
  private Attribute[] eodds;

  public static final int FIRST_ROW_INDEX = 0;
  private static final int MIN_NUM_LINES = 0;
  private static final int MIN_NUM_COL = 0;
  public static final int LINENUMBER_INDEX = 0;
  public static final int BAND_INDEX = 1;
  public static final int EVENODD_INDEX = 2;
  public static final int WL_INDEX = 3;
  public static final int NEXT_COLUMN_INDEX = 4;

  // Column titles
  protected String[] columnNames = new String[] 
  { "Port"
  , "Band"
  , "Even/Odd"
  , "Wavelength"
  };

  /* Band and parity attributes used in the map below */
  private Attribute C_BAND_ATTR = getAttributeFor("Band",0); 
  /**
   * Band value 0 is used as C and 1 as L; even/odd value 1 is used as even and 0 as odd.
   */
  private Attribute L_BAND_ATTR = getAttributeFor("Band",1);
  private Attribute EVEN_WL_ATTR = getAttributeFor("Even/Odd",1);
  private Attribute ODD_WL_ATTR = getAttributeFor("Even/Odd",0);
  // Map that contains the attributes related to bands, even/odd, and wavelength
  private Object[][] ATTR_MAP = new Object[][]{ 
   	{"declDwdmCWlOdd",		C_BAND_ATTR, ODD_WL_ATTR}
  , {"declDwdmCWlEven",		C_BAND_ATTR, EVEN_WL_ATTR}
  , {"declDwdmLWlEven",		L_BAND_ATTR, EVEN_WL_ATTR}
  , {"declDwdmLWlOdd",		L_BAND_ATTR, ODD_WL_ATTR} 
  };

  /**
   * Indexed as [row][column]; only the wavelength column is ever set to true.
   */
  protected boolean[][] isDirty;

  public DwdmTrkWlProvTableModel(AbstractDwdmLineModel[] lineModels) {
    super(db, lineModels);
    bands = new Attribute[numLines];
    wls = new Attribute[numLines];
    eodds = new Attribute[numLines];
    isDirty = new boolean[numLines][getColumnCount()];      
    refreshMyLines(lineModels);
  }

  /**
   * The band can only be chosen on C/L band capable cards that are
   * not present.
   */
  private boolean isBandEditable() {
    // The state is compared by reference with eEqState.NOT_PRESENT.
    return eqpmtModel.supportsCLBand() && eqpmtModel.getState() == eEqState.NOT_PRESENT;
  }

  public int getLineEodd(int lineNo) {
    // Dereferences the cached attribute, so the row must already be loaded, for example by
    // getValueAt; otherwise this throws NullPointerException.
    return eodds[lineNo].getValue();
  }

  public int getLineBand(int lineNo) {
    return bands[lineNo].getValue();
  }

  public void refreshMyLines(AbstractDwdmLineModel[] lineModels) {
    super.refreshMyLines(lineModels);
    fireTableDataChanged();
  }

  public int getRowCount() { return numLines;   }

  public int getColumnCount() { return columnNames.length;   }

  public Class getColumnClass(int col) {
    return Object.class; 
  }

  /**
   * Authorization is checked against the first line model for every row. Protected trunk ports,
   * and every cell when there are no lines, are read-only. Otherwise the wavelength is always
   * editable, and band and parity depend on card support and state.
   */
  public boolean isCellEditable(int row, int col) {
    boolean editable = true;
    if (model == null || numLines <=0 || !AbstractPane.isUserAuthorized(model[0],SecurityLevel.PROVISIONING)
     || isProtectedTrunkPort(row)) {
      editable=false;
    } else {
      switch( col ) {
        case LINENUMBER_INDEX:
          editable = false; break;
        case BAND_INDEX:
          editable = isBandEditable(); break;
        case EVENODD_INDEX:
          editable = eqpmtModel.supportsCLBand(); break;
        case WL_INDEX:
          editable=true; break;          
        default:
          editable = false; break;
      }
    }
    return editable;
  }
  private boolean isDirty(int row, int col) {
    return isDirty[row][col];
  }
  /**
   * Reports whether the wavelength cell of any row is dirty.
   */
  public boolean isDirty() {
    // Band and parity never count toward dirtiness, because setValueAt never flags them.
    for (int row = FIRST_ROW_INDEX; row < numLines; row++) {
      if (isDirty(row, WL_INDEX)) return true;
    }
    return false;
  }

  public String getColumnName( int column ) { return columnNames[column]; }

  /**
   * A column outside 0..3 yields an empty string, and any exception while loading yields null.
   */
  public Object getValueAt(int row,int col) {
    Object value = "";
    try {
      switch( col ) {
        case LINENUMBER_INDEX:
          value = getPortDescriptionFor(row);
          break;
        case BAND_INDEX:
          value = getBand(row);
          break;
        case EVENODD_INDEX:
          value = getEvenOdd(row);
          break;
        case WL_INDEX:
          value = getWL(row);
          break;          
      }
    } catch (Exception e) {
      if (db.on())   db.println("DwdmTrkWlProvTableModel: error in " +"getValueAt"+e);
      db.printStackTrace(e);
      value = null;
    }
    return value;
  }

  private TDMTerminology getTerms() {
    return eqpmtModel.getNodeModel().getTDMTerminology();
  }
  /**
   * Only wavelength changes are marked dirty and applied to the model.
   */
  public void setValueAt(Object value, int row, int col) {
    if (db.on()) db.println("Change in value row=" + row + " col=" + col + " newVal=" + value) ;
    try {
      switch( col ) {
        case BAND_INDEX:
          Attribute band = (Attribute)value;
          bands[row] = band; 
          //Don't mark is dirty for band attributes
          break;
        case EVENODD_INDEX:
          Attribute evenOdd = (Attribute)value ;
          eodds[row] = evenOdd ; 
          //Don't mark is dirty for even/odd attributes
          break ;
        case WL_INDEX:
          Attribute wl = (Attribute)value;
          wls[row] = wl;
          isDirty[row][col] = true ;
          fireTableCellUpdated(row,col);
          break;          
      }
    }
    catch(Exception e) {db.printStackTrace(e); }
  }

  /**
   * updates the band, parity values as well as the wavelength value.
   * The wavelength value in the current situation is used as the seed
   * for this method
   */
  private void updateBandParityAndWavelength(int wlVal,int row) {
    // The first list that holds wlVal sets all three caches; if no list holds it, wls stays null
    // for the row.
    for( int i=0; i < ATTR_MAP.length;i++) {
      Attribute attr = getAttributeFor((String)ATTR_MAP[i][0],wlVal);
      if( attr != null ) {
        wls[row] = attr ;
        bands[row] = (Attribute)ATTR_MAP[i][1]; 
        eodds[row]=(Attribute)ATTR_MAP[i][2];
        break;
      }
    }
    // Without a wavelength value the band is derived from the card type.
    if (wlVal == 0 && !isBandEditable()) {
      if (eqpmtModel.isLBandCard()) {
        bands[row] = getAttributeFor("Band",1);
      } else {
        bands[row] = getAttributeFor("Band",0);
      }
    }
  }
  /**
   * Gets the string for the int value from the wavelength attribute lists
   */
  private String remapWlToString(int value) {
    // Scans the lists in ATTR_MAP order and falls back to the text "Value not found!" when none
    // holds the value.
    for( int i=0; i < ATTR_MAP.length;i++) {
      Attribute attr = getAttributeFor((String)ATTR_MAP[i][0],value);
      if( attr != null ) 
        return attr.toString() ;
    }
    return new String("Value not found!") ;
  }

  private Attribute getWL(int row) {
    // A lookup failure is logged and leaves wlVal at 0, so the row is filled as if no wavelength
    // were set.
    if (wls[row] == null) {
      DwdmTrkLineModel model = (DwdmTrkLineModel)super.model[row] ;
      int wlVal = 0;
      try {
        wlVal = model.getWavelength() ;
      } catch(NoSuchInterface e) { db.println("Caught NoSuchInterface in getWL"); if (db.on())db.printStackTrace(e); }
      catch(WrongInterfaceType e) { db.println("Caught WrongInterfaceType in getWL"); if (db.on())db.printStackTrace(e); }

      updateBandParityAndWavelength(wlVal,row);      
    }
    return wls[row];
  }
  /**
   * getWL loads band and parity as well as the wavelength, so a single call fills all three
   * caches.
   */
  private Attribute getBand(int row) throws NoSuchInterface, WrongInterfaceType {
    if (bands[row] == null)
      getWL(row);
    return bands[row];
  }

  private Attribute getEvenOdd(int row) throws NoSuchInterface, WrongInterfaceType {
    if (eodds[row] == null)
      getWL(row);
    return eodds[row];
  }

  public void refreshFromModel() {
    for (int row=0; row < numLines; row++) {
      refreshLineFromModel(row) ;
    }
    fireTableRowsUpdated(0,numLines-1);
  }

  /**
   * Assuming model to be up to date, fixes the cache and the UI
   */
  public void refreshLineFromModel(int lineNo) {
    // Out-of-range rows are logged and ignored, with no event fired.
    if (lineNo >= numLines || lineNo < 0) {
      if (db.on()) db.println("Invalid lineNo for refresh " + lineNo);
      return;
    } 
    // Clearing also drops the row's dirty flags, so an unapplied wavelength edit on this row is
    // discarded.
    resetLineCache(lineNo);
    try {
      bands[lineNo] = getBand(lineNo);
      eodds[lineNo] = getEvenOdd(lineNo);
      wls[lineNo] = getWL(lineNo);
    } catch (Exception e) {
      if (db.on()) {
        db.println("DwdmTrkWlProvTableModel: error in " +"refreshLineFromModel"
            +", line: "+ lineNo+"\n"+ e);
        db.printStackTrace(e);
      }
    }
    fireTableRowsUpdated(lineNo,lineNo);
  }

  protected void resetLineCache(int row) {
    bands[row]=null;
    eodds[row]=null;
    wls[row]=null;      
    for(int col = 0; col < getColumnCount(); col++)
      isDirty[row][col] = false;
  }

  /**
   * row is declared outside the loop so the error names the failing row, numbered from 1. Rows
   * before it have already been written and their flags cleared.
   */
  public void applyToModel() throws Exception { 
    int row = 0;
    try {
      for (row=0; row < numLines; row++) {
        if( isDirty(row, WL_INDEX)) {
          ((DwdmTrkLineModel)model[row]).setWaveLength(getWL(row).getIntValue()) ;
          isDirty[row][WL_INDEX]=false;
        }
      }
    } catch (Exception e) {
      throw new AnnotatedException("Error applying changes to row "+(row+1), e);
    }
  }

  /**
   * Returns null when the line model gives no list or an empty one. Zero entries leave null slots
   * in the result, which never match a rendered text.
   */
  public String[] getTunableWlList(int lineNum) {
    String[] tunableWavelength = null;
    int[] wls = null;
    try { 
      wls = ((DwdmTrkLineModel)super.model[lineNum]).getTunableWavelengthList(); 
    }
    catch(NoSuchInterface e) { db.println("Caught NoSuchInterface in getTunableWlList"); if (db.on()) db.printStackTrace(e); }
    catch(WrongInterfaceType e) { db.println("Caught WrongInterfaceType in getTunableWlList"); if (db.on()) db.printStackTrace(e); }

    if (wls != null && wls.length != 0) {
      tunableWavelength = new String[(wls.length)];
      for( int i =0; i < wls.length; i++) {
        if(wls[i] != 0) {
          // A value found in none of the four lists becomes the text "Value not found!".
          tunableWavelength[i] = remapWlToString(wls[i]);
          if (db.on()) {
            db.print((i+1)+") " + tunableWavelength[i] + "; ");
            if(i+1 == wls.length) db.println(" ");
          }
        }
      }
    }
    return tunableWavelength;
  }
}
