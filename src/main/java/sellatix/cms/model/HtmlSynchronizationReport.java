/*
 * Builds an HTML timing status report for a node, or for one shelf of a multishelf node, from the
 * synchronization model's on-demand data. generateReport first fixes the time-zone policy and then
 * rebuilds the shared buffer in a fixed order: head and title, a centered header with a timestamp
 * and the timing mode, one paragraph per demand entry, and a closing note naming the clock the
 * times use. Each paragraph holds a one-row clock summary table followed by a per-reference detail
 * table. The getters turn IDL fields into display text, mostly by looking up each enum's integer
 * value in attribute maps, and several of them blank out fields for references that are out of
 * service and disabled. The Date, SimpleDateFormat and buffer are per-instance state reused on
 * every call, and SimpleDateFormat is not thread-safe.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.eManSwitchType;
import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.eTimingState;
import sellatix.cms.idl.Synchronization.sBitsConfig;
import sellatix.cms.idl.Synchronization.sDemandData;
import sellatix.cms.idl.Synchronization.sReferenceInfo;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class HtmlSynchronizationReport
{
  /**
   * Pattern with a two-digit month, day and year, 24-hour time and a zone abbreviation; only
   * getLocalTime uses it, for the header timestamp when the node time zone is not in use.
   */
  private final String DATEFORMAT = "MM/dd/yy HH:mm:ss z";

  private SynchronizationModel syncModel;
  /**
   * Returned whole, in place of a built document, when getOnDemandData yields null.
   */
  private static final String defaultReport = "<html><center><strong>No Timing Status Available</center></strong></html>";


  /**
   * All add and start/end helpers append here; generateReport replaces it at the start of every
   * call, so output from an earlier report never leaks into the next one.
   */
  private StringBuffer htmlBuffer;
  private final String START_CENTER  = "<CENTER>";
  private final String END_CENTER    = "</CENTER>";
  private final String START_PARAGRAPH = "<P>";
  private final String END_PARAGRAPH   = "</P>";
  private final String START_TABLE = "<TABLE BORDER=1 CELLSPACING=0 CELLPADDING=2 ALIGN=CENTER WIDTH=100%>";
  private final String END_TABLE   = "</TABLE>";
  private final String START_ROW   = "<TR>";
  private final String END_ROW   = "</TR>";
  private final String START_CELL  = "<TD>";
  private final String END_CELL    = "</TD>";
  private final String START_STRONG  = "<STRONG>";
  private final String END_STRONG    = "</STRONG>";
  private final String START_EM  = "<EM>";
  private final String END_EM    = "</EM>"; 
  /**
   * Vertical spacer placed just before the closing time-zone note.
   */
  private final String SPACE = "<SPACER TYPE=VERTICAL SIZE=10>";

  private EventUtilities eventUtilities;
  /**
   * Chooses between the node's time zone and the local host's; it stays false until
   * setTimeStampPolicy runs at the start of generateReport.
   */
  private boolean useNeTimeZone;
  /**
   * Created once per instance and mutated by each getLocalTime call instead of being allocated per
   * timestamp.
   */
  private Date date = null;
  private SimpleDateFormat dateFormat = null;
  
  /**
   * Maps Integer timing-mode codes to display objects, which getTimingMode reads through toString.
   */
  protected Map timingModeAttributeMap;
  /**
   * Appears only in the title, and only for multishelf nodes; it stays 0 when the single-argument
   * constructor is used.
   */
  private int shelfId;

  HtmlSynchronizationReport(SynchronizationModel syncModel)
  {
    this.syncModel = syncModel;
    // The model and its node delegate must be non-null, because the utilities and the timing-mode
    // map are both fetched through them here.
    this.eventUtilities = EventUtilities.getInstance(this.syncModel.getNodeModelDelegate());
    htmlBuffer = new StringBuffer();
    this.useNeTimeZone = false;
    timingModeAttributeMap = this.syncModel.getNodeModelDelegate().getPlatform().getTimingModeAttributeMap();
    date = new Date();
    dateFormat = new SimpleDateFormat(DATEFORMAT);
  }
  
  HtmlSynchronizationReport(SynchronizationModel model, int shelfId)
  {
    this(model);
    this.shelfId = shelfId;
  }

  private void setTimeStampPolicy()
  {
    // Re-read on every report, so a change to the time-zone preference shows up in the next
    // generated report.
    useNeTimeZone = this.eventUtilities.useNeTimeZone();
  }

  /**
   * Input times are in seconds. A value of 0 means the time was never set and yields an empty
   * cell; any other value is converted to milliseconds and formatted in the node's or the host's
   * zone, following useNeTimeZone.
   */
  private String formatTime(long time)
  {
    String defaultTime = "UNKNOWN TIME";
    String result;
    if(time != 0)
    {
      long convertSecondsToMilliSeconds = this.eventUtilities.convertSecondsToMilliSeconds(time);
      if(useNeTimeZone)
      {
        result = this.eventUtilities.formatAbsoluteNeTimeasNeTimeZoneString(convertSecondsToMilliSeconds);
      }
      else
      {
        result = this.eventUtilities.formatAbsoluteNeTimeasCtcTimeZoneString(convertSecondsToMilliSeconds);
      }
    }
    else
    {
      result = "";
    }
    return result;
  }

  /**
   * Example: for a multishelf node named A with shelfId 2, this gives "Timing Status Report for
   * Node A, Shelf 2"; for a single-shelf node the shelf part is dropped.
   */
  private String getTitle()
  {
    String name = this.syncModel.getNodeModelDelegate().getName();
    if(this.syncModel.getNodeModelDelegate().isMultishelf())
    {
      return "Timing Status Report for Node " + name + ", Shelf " + shelfId;
    }
    else
    {
      return "Timing Status Report for Node " + name;
    }
  }

  /**
   * In node-zone mode this takes the node's current time string from the utilities; otherwise it
   * formats the host's current wall-clock time through getLocalTime.
   */
  private String getTitleTimeStamp()
  {
    String defaultTime = "UNKNOWN TIME";
    String neTime;
    if(useNeTimeZone)
    {
      neTime = this.eventUtilities.getNeTime();
    }
    else
    {
      neTime = getLocalTime(System.currentTimeMillis());
    }
    return neTime;
  }

  private String getTimingMode()
  {
    // The lookup key is the config's timing mode converted to an Integer; if NoSuchEquipment is
    // thrown, the cell reads "UNKNOWN" and the report still completes.
    String mode = null;
    try
    {
      // This should always succeed, but just in case
      mode = timingModeAttributeMap.get(new Integer(syncModel.getConfig().timingMode.value())).toString();
    }
    catch (NoSuchEquipment e)
    {
      db.println("Caught unexpected exception in getTimingMode()!");
      if (db.on())
        db.printStackTrace(e);
      mode = "UNKNOWN";
    }
    return mode;
  }

  private String getTimingReference(eRef ref)
  {
    db.fine("Timing Reference Value: "+ref.value());
    // Resolves the reference code through the model's "timingRef" attribute table; the state,
    // switch-type, condition and SSM-quality getters follow the same pattern with their own table
    // names.
    return ElementDefaults.getAttributeMap(syncModel).getAttributeForVal("timingRef", ref.value()).toString();
  }

  private String getTimingState(eTimingState state)
  {
    db.fine("Timing State Value: "+state.value());
    return ElementDefaults.getAttributeMap(syncModel).getAttributeForVal("timingState", state.value()).toString();
  }
  
  private String getTimingStateChanged(long time)
  {
    db.fine("Timing State Changed: "+time+" "+formatTime(time)); 
    return formatTime(time);
  }
  
  private String getSwitchType(eManSwitchType type)
  {
    db.fine("Manual Switch Type Value: "+type.value());
    return ElementDefaults.getAttributeMap(syncModel).getAttributeForVal("timingManSwitchType", type.value()).toString();
  }
  
  private String getReferenceNumber(sReferenceInfo info)
  {
    db.fine("Reference Number: "+info.refNum);
    db.fine("IsProtect: "+info.isProtect); 
    // Example: refNum 3 with isProtect set gives "3 (Protect)", and without it just "3".
    return new Integer(info.refNum).toString() + (info.isProtect ? " (Protect)" : "");
  }
   
  private String getCurrentlySelected(sReferenceInfo info)
  {
    db.fine("currentSelected: "+info.currentSelected);
    // Marks the currently selected reference with "X" and leaves the others blank.
    return info.currentSelected ? "X" : "";
  }

  private String getFacility(sReferenceInfo info)
  {
    db.fine("Facility: "+Integer.toHexString(info.index));
    // The reference index selects an entity, which is rendered with a "slot " prefix; if no entity
    // matches, the cell reads "UNKNOWN".
    EntityModel   refEntity = syncModel.getRefEntity(info.index);
    EntityCellRenderer refRenderer = new EntityCellRenderer("slot ", true);
    return (refEntity!=null) ? refRenderer.getString(refEntity, "slot ") : "UNKNOWN";
  }

  private String getAdminState(eRef ref)
  {
    db.fine("ERef Value for Admin State: "+ref.value());

    // Placeholder only: the branches below either overwrite it or return before it is used.
    eBits idl = eBits.BITS_1;

    // Admin state is only possible on an external reference
    if (ref == eRef.EXT_1)
      idl = eBits.BITS_1;
    else if (ref == eRef.EXT_2)
      idl = eBits.BITS_2;
    else
      return "Indeterminable";

    sBitsConfig cfg = null;
    try {
      // External reference 1 maps to BITS interface 1 and reference 2 to interface 2. A missing
      // interface or a null config yields "Unknown", and the shown state is the BITS output's
      // admin state.
      cfg = syncModel.getBitsConfig(idl);
    } catch (xNoSuchInterface xnsi) {
      db.fine(xnsi.toString());
      return "Unknown";
    }
    if (cfg == null)
    {
      db.severe("Null bits config returned for " + idl.value());
      return "Unknown";
    }

    return getBITSAdminState(cfg.adminStateBitsOut);
  }

  /**
   * For detail rows the admin state comes straight from the reference info, not from a BITS
   * configuration.
   */
  private String getAdminState(sReferenceInfo info)
  {
    return getBITSAdminState(info.adminStatus);
  }

  private String getBITSAdminState(eAdminState bitsAdminState)
  {
    // The wording depends on the node's TDM terminology, so the same enum can read differently on
    // different nodes.
    return AdminState.enumAdminStateToStr(bitsAdminState, syncModel.getNodeModelDelegate().getTDMTerminology());
  }

  private String getReferenceCondition(sReferenceInfo info)
  {
    db.fine("Reference Condition Value: "+info.refCondition.value());
    // Applies the same out-of-service-disabled rule that the condition-changed, SSM and
    // SSM-changed columns use: the cell is left empty.
    if(info.adminStatus == eAdminState.ADMIN_OOS_DSBLD)
    {
      // don't show reference condition if reference is out of service disabled
      return "";
    }
    return ElementDefaults.getAttributeMap(syncModel).getAttributeForVal("timingReferenceCondition", info.refCondition.value()).toString();
  }
  
  private String getReferenceConditionChanged(sReferenceInfo info)
  {
    db.fine("Reference Condition Changed: "+info.stableTime+" "+formatTime(info.stableTime)); 
    // don't show reference condition if reference is out of service disabled, return ""
    return ((info.adminStatus == eAdminState.ADMIN_OOS_DSBLD)) ? "" : formatTime(info.stableTime);
  }

  private String getIsSsmOn(sReferenceInfo info)
  {
    db.fine("Is Ssm On: "+info.ssmOn); 
    // don't show SSM if reference is out of service disabled
    return (info.adminStatus == eAdminState.ADMIN_OOS_DSBLD) ? "" : (info.ssmOn) ? "Enabled" : "Disabled";
  }
  
  private String getSsmQualityLevel(sReferenceInfo info)
  {
    db.fine("Ssm Quality Level Value: "+info.ssmQuality.value());
    // also don't show SSM if in out-of-service mode
    if(info.adminStatus == eAdminState.ADMIN_OOS_DSBLD)
    {
      return "";
    }
    // on the 600 platform, not shown unless the reference is the internal clock or SSM is turned on.
    if(syncModel.getNodeModelDelegate().getPlatform().is600() && !info.ssmOn && 
       info.index != syncModel.getInternalClockReference().getIndex())
         return "";
    return (info.isSSMValid) ? 
      ElementDefaults.getAttributeMap(syncModel).getAttributeForVal("timingSsmQuality", info.ssmQuality.value()).toString() : "SSM_FAILED";
  }
  
  private String getSsmChanged(sReferenceInfo info)
{
  db.fine("Ssm Changed: "+info.ssmStableTime+" "+formatTime(info.ssmStableTime)); 
  // also don't show SSM if in out-of-service mode
  if(info.adminStatus == eAdminState.ADMIN_OOS_DSBLD)
  {
    return "";
  }
  // also not shown unless the reference is the internal clock or SSM is turned on.
  if(!info.ssmOn && 
     info.index != syncModel.getInternalClockReference().getIndex())
  {
    return "";
  }
  return formatTime(info.ssmStableTime);
}

  private void startHtml()
  {
    // Opens the document; generateReport pairs this with endBody and endHtml at the end.
    htmlBuffer.append("<html>");
  }

  private void startParagraph()
  {
    htmlBuffer.append(START_PARAGRAPH);
  }

  private void addLine( String line)
  {
    htmlBuffer.append( line);
  }
  
  private void endParagraph()
  {
    htmlBuffer.append(END_PARAGRAPH);
  }

  private void endBody()
  {
    htmlBuffer.append("</body>");
  }

  private void endHtml()
  {
    htmlBuffer.append("</html>");
  }

  private void addHtmlTitle()
  {
    addLine("<head><title>"+getTitle()+"</title></head>");
  }

  private void addReportHeader()
  {
    addLine("<center><strong>"+getTitle()+"</strong></center>");
  }

  private void addReportHeaderTimeStamp()
  {
    addLine(START_CENTER+getTitleTimeStamp()+END_CENTER);
  }

  /**
   * The summary row lists clock, status, status-change time and switch type, and adds a State cell
   * only for the two external references. After it comes the detail table, which contains only its
   * header row when refList is null.
   */
  private void addReference( sDemandData data)
  {
    addLine(START_TABLE);
    addLine(START_ROW);
    addLine(START_CELL+START_STRONG+"Clock: "+END_STRONG+getTimingReference( data.eRefList)+END_CELL);
    if(data.eRefList == eRef.EXT_1 || data.eRefList == eRef.EXT_2)
    {
      addLine(START_CELL+START_STRONG+"State: "+END_STRONG+
        getAdminState(data.eRefList)+END_CELL);
    }
    addLine(START_CELL+START_STRONG+"Status: "+END_STRONG+getTimingState(data.timingState)+END_CELL);
    addLine(START_CELL+START_STRONG+"Status Changed At: "+END_STRONG+
            getTimingStateChanged(data.tsStableTime)+END_CELL);
    addLine(START_CELL+START_STRONG+"Switch Type: "+END_STRONG+getSwitchType(data.manType)+END_CELL);
    addLine(END_ROW);
    addLine(END_TABLE+"\n");

    startReferenceDetails();

    if( data.refList != null)
    {
      for( int i=0; i<data.refList.length; ++i)
      {
        // Entries with a reference number of 0 or below are logged and left out of the table.
        if(data.refList[i].refNum > 0)
          addReferenceDetails(data.refList[i]);
        else
          db.fine("Skipping reference "+data.refList[i].refNum+
                      "  at "+i);
      }
    }
    endReferenceDetails();
  }
  
  /**
   * These nine header cells must stay in the same order as the cells written by
   * addReferenceDetails, or the columns will be mislabeled.
   */
  private void startReferenceDetails()
  {
    addLine(START_TABLE);
    addLine(START_ROW);
    addLine(START_CELL+START_STRONG+"Reference"+END_STRONG+END_CELL);
    addLine(START_CELL+START_STRONG+"Selected"+END_STRONG+END_CELL);
    addLine(START_CELL+START_STRONG+"Facility"+END_STRONG+END_CELL);
    addLine(START_CELL+START_STRONG+"State"+END_STRONG+END_CELL);
    addLine(START_CELL+START_STRONG+"Condition"+END_STRONG+END_CELL);
    addLine(START_CELL+START_STRONG+"Condition Changed"+END_STRONG+END_CELL);
    addLine(START_CELL+START_STRONG+"SSM"+END_STRONG+END_CELL);
    addLine(START_CELL+START_STRONG+"SSM Quality"+END_STRONG+END_CELL);
    addLine(START_CELL+START_STRONG+"SSM Changed"+END_STRONG+END_CELL);
    addLine(END_ROW);
  }

  private void addReferenceDetails( sReferenceInfo data)
  {
    addLine(START_ROW);

    //
    //  All data in one table
    //
    addLine(START_CELL+getReferenceNumber(data)+END_CELL);
    addLine(START_CELL+getCurrentlySelected(data)+END_CELL);
    addLine(START_CELL+getFacility(data)+END_CELL);
    addLine(START_CELL+getAdminState(data)+END_CELL);
    addLine(START_CELL+getReferenceCondition(data)+END_CELL);
    addLine(START_CELL+getReferenceConditionChanged(data)+END_CELL);
    addLine(START_CELL+getIsSsmOn(data)+END_CELL);
    addLine(START_CELL+getSsmQualityLevel(data)+END_CELL);
    addLine(START_CELL+getSsmChanged(data)+END_CELL);

    addLine(END_ROW+"\n");
  }
  
  private void endReferenceDetails()
  {
    addLine(END_TABLE+"\n");
  }

  private void addTimingMode()
  {
    addLine(START_CENTER+START_STRONG+"Timing Mode: "+END_STRONG+getTimingMode()+END_CENTER);
  }
  
  private void addTimeStampNote()
  {
    String timeNote;
    // The wording matches the policy that formatTime and getTitleTimeStamp applied, since all
    // three read the same flag.
    if(useNeTimeZone)
    {
      timeNote = "Times are expressed in terms of the node's clock";
    }
    else
    {
      timeNote = "Times are expressed in terms of the CTC host's clock";
    }
    addLine(SPACE+START_CENTER+START_EM+timeNote+END_EM+END_CENTER);
  }

  public String generateReport() throws NoSuchEquipment
  {
    // Must come first: the header timestamp, every formatted time and the closing note all depend
    // on the flag this sets.
    setTimeStampPolicy();
    db.info("HtmlTimingReport.generateReport()");
    sDemandData[] onDemandData = syncModel.getOnDemandData();
    // A null array yields the fixed fallback page; an empty array still yields the full header and
    // note, but no reference tables.
    if( onDemandData == null)
    {
       db.severe("No demand data!");
       htmlBuffer = new StringBuffer( defaultReport);
    }
    else
    {
      db.fine("Formatting demand data, length "+onDemandData.length);
      htmlBuffer = new StringBuffer();

      startHtml();
      addHtmlTitle();
      addReportHeader();
      addReportHeaderTimeStamp();
      addTimingMode();

      for( int i=0; i<onDemandData.length; ++i)
      {
        startParagraph();
        addReference( onDemandData[i]);
        endParagraph();
      }

      addTimeStampNote();
      endBody();
      endHtml();
    }

    // Writes the full HTML to the debug log at fine level.
    db.fine("Length "+htmlBuffer.length()+": "+htmlBuffer.toString());

    return htmlBuffer.toString();
  }
  
  private String getLocalTime(long time)
  {
    // Reuses the instance's Date and resets the formatter's zone to the default on every call
    // before formatting.
    date.setTime(time);
    dateFormat.setTimeZone(CtcTimeZone.getDefault());
    return dateFormat.format(date);
  }
  
  /**
   * One static logger, named "SyncReport", shared by all instances.
   */
  private static final SDebug db = new SDebug("SyncReport");
}
