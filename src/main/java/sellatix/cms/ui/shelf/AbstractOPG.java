package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.ElementModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.CubicCurve2D;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractOPG
  extends Rectangle
  implements Observer
{
  /**
   * Bit flags combined by getPortState(); bits 0 and 1 are the loopback kinds, which are mutually
   * exclusive there, and bit 2 marks a cross-hatched (in service but not active) port.
   */
  private static final int FACILITY_LPBK_MASK = 1;
  private static final int TERMINAL_LPBK_MASK = 1 << 1;
  private static final int HATCH_PORT_MASK = 1 << 2;
  public static final int PORT_SIZE_NORMAL = 0;
  protected static final int PORT_SIZE_SMALL = 1;
  private int portNo;
  private int slotNo;
  private CardGraphic parent;
  private ElementAlarmStore alarmStore;
  private InterfaceModel ifModel;
  protected EntityCellRenderer myPortRenderer = new EntityCellRenderer();
  protected PortModel portModel;
  private String statusString = "";
  private String alarmProfileString = "";
  private Color currentColor = Color.gray;
  private int currentSeverity = 0;
  /**
   * Starts at -1 so the first admin state read in updateCurrentState always counts as a change and
   * sets the colour.
   */
  private int currentAdminStatus = -1;
  private int currentPortState = 0;
  /**
   * Starts at -1, the same value used when no service state is available, so a missing service
   * state on the first update leaves statusString empty.
   */
  private int currentServiceStateType = -1;
  private String Tl1PortDescription = "";
  protected IPlatform pci;
  protected ICardPainter cardPainter;

  /**
   * Takes the bounds of the port rectangle and its port model; the port model must not be null,
   * because it is used before the null checks further down.
   */
  protected AbstractOPG(CardGraphic paramCardGraphic, int paramInt1,
                        int paramInt2, int paramInt3,
                        int paramInt4, PortModel paramPortModel)
  {
    super(paramInt1, paramInt2, paramInt3, paramInt4);

    this.parent = paramCardGraphic;
    this.portModel = paramPortModel;

    // The platform and card painter are cached here because draw and getConnectorSize query them
    // on every paint.
    this.pci = this.portModel.getNodeModelDelegate().getPlatform();
    this.cardPainter = paramCardGraphic.getCardPainter();
    
    this.slotNo = this.portModel.getSlot();
    this.portNo = this.portModel.getPort();
    this.alarmStore = 
        ((ElementAlarmStore)portModel.getNodeModelDelegate().
                               getElementAlarmStore().
                               getCardAlarmStore(this.portModel.getShelfId(),
                                                 this.slotNo));

    // Interface model lookup and observer registration run off the calling thread
    new Thread("OpticalPort Init:" + this.slotNo + ":" + this.portNo)
    {
      // Until this thread sets ifModel, tooltips show only the port number, and state updates
      // return early because getIfModel() is null.
      public void run()
      {
        if (AbstractOPG.this.portModel != null)
        {
          InterfaceModel localInterfaceModel = (InterfaceModel)AbstractOPG.this.portModel.getInterfaceModel();
          AbstractOPG.this.setIfModel(localInterfaceModel);
          AbstractOPG.this.registerWithModel(localInterfaceModel);
          // Seeds the status, colour and alarm profile right after registering, so the port does
          // not wait for its first CHANGED notification.
          AbstractOPG.this.updateCurrentState(localInterfaceModel);
        }
      }
    }.start();
  }

  private void setIfModel(InterfaceModel paramInterfaceModel)
  {
    this.ifModel = paramInterfaceModel;
  }

  protected InterfaceModel getIfModel()
  {
    return this.ifModel;
  }

  public PortModel getPortModel()
  {
    return this.portModel;
  }

  private void repaint(CardGraphic paramCardGraphic)
  {
    if (paramCardGraphic != null)
    {
      paramCardGraphic.repaint();
    }
  }

  /**
   * Handles three kinds of notification: model state changes, deletion of an observed model, and
   * alarm store updates, which carry the severity used for the port colour.
   */
  public void update(Observable paramObservable, Object paramObject)
  {
    if (paramObject == ModelUpdateType.CHANGED)
    {
      if (db.on()) db.println("Got state changed message");

      updateCurrentState(getIfModel());
    }
    else if (paramObject == ModelUpdateType.DELETED)
    {
      if (db.on()) db.println("Got deleted message");

      // Only the notifying model drops this observer; any other model it is registered with stays
      // attached until dispose().
      paramObservable.deleteObserver(this);
    }
    else if ((paramObject instanceof ElementAlarmStore))
    {
      ElementAlarmStore localElementAlarmStore = (ElementAlarmStore)paramObject;

      if (this.portModel != null)
      {
        IAlarmStatus localIAlarmStatus = localElementAlarmStore.getEntityAlarmStatus(this.portModel);
        if (localIAlarmStatus != null)
        {
          db.fine("SlotNo=" + this.slotNo + ", " + 
                                "PortNo=" + this.portNo + ", " + 
                                "portEqType=" + this.portModel.getEqType() + ", " +
                                "AlarmStatus=" + localIAlarmStatus + ", " +
                                "highest=" + localIAlarmStatus.getHighestSeverity());
          setAlarmState(localIAlarmStatus.getHighestSeverity());
        }
        else
        {
          // No alarm status for this port means severity 0, which resets the colour after alarms
          // clear.
          setAlarmState(0);
        }
      }
    }
  }

  protected abstract String getPhysicalMediumDescription();

  /**
   * Example output: "Port [<port string> (<type>)]: " for optics lines, "Port [<port string>]: "
   * for other interfaces, and "Port [3]: " while the interface model is not loaded yet.
   */
  private String getPortDescription()
  {
    StringBuffer localStringBuffer = new StringBuffer("Port ");
    InterfaceModel localInterfaceModel = getIfModel();
    if (localInterfaceModel != null)
    {
      if ((localInterfaceModel instanceof AbstractOpticsLineModel))
      {
        localStringBuffer.append("[");
        localStringBuffer.append(this.myPortRenderer.
                                   getPortString(this.portModel, false));
        localStringBuffer.append(" (");

        AbstractOpticsLineModel localAbstractOpticsLineModel = (AbstractOpticsLineModel)this.ifModel;
        try
        {
          this.Tl1PortDescription = localAbstractOpticsLineModel.getPortTypeString();
        }
        catch (Exception localException)
        {
          // If the port type cannot be read, the tooltip shows "N/A" instead of failing.
          this.Tl1PortDescription = new String("N/A");
        }
        localStringBuffer.append(this.Tl1PortDescription);
        localStringBuffer.append(")]: ");
      }
      else
      {
        localStringBuffer.append("[");
        localStringBuffer.append(this.myPortRenderer.
                                   getPortString(this.portModel, false));
        localStringBuffer.append("]: ");
      }
    }
    else
    {
      localStringBuffer.append("[");
      localStringBuffer.append(this.portNo);
      localStringBuffer.append("]: ");
    }
    return localStringBuffer.toString();
  }

  protected String getProtectionDescription()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    if ((this.ifModel instanceof TdmLineModel))
      localStringBuffer.append(this.myPortRenderer.
                                 getSonetLineProtectionDescription((TdmLineModel)this.ifModel,
                                                                   true));
    return localStringBuffer.toString();
  }

  public String getTooltipText() {
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer.append(getPortDescription());
    localStringBuffer.append(getPhysicalMediumDescription());
    try
    {
      localStringBuffer.append(this.statusString);
      // Optics lines get a comma between the service state and the alarm text; for other
      // interfaces the two run together.
      if ((this.ifModel instanceof AbstractOpticsLineModel)) {
        localStringBuffer.append(",");
      }
      localStringBuffer.append(getAlarmStatusString());
      localStringBuffer.append(getProtectionDescription());
      localStringBuffer.append(", Alarm Profile: ");
      localStringBuffer.append(this.alarmProfileString);
    } catch (Exception localException) {
      if (db.on()) {
        db.println("Failed trying to generate tooltip string: " + 
                              localException.getMessage());

        SDebug.printStackTrace(localException);
      }

      // On any failure the tooltip is returned empty rather than half-built.
      localStringBuffer.setLength(0);
    }

    return localStringBuffer.toString();
  }

  /**
   * Detaches this graphic from both models and clears its references; after this, updates and
   * tooltips fall back to their null-model paths.
   */
  public void dispose()
  {
    InterfaceModel localInterfaceModel = getIfModel();
    if (localInterfaceModel != null) {
      if (db.on()) {
        db.println("Deleting observer " + localInterfaceModel + 
                              " Slot " + this.slotNo);
      }
      localInterfaceModel.deleteObserver(this);
      // The port model observer is removed only if an interface model was loaded, because
      // registerWithModel adds both observers only in that case.
      try {
        if (this.portModel != null) {
          if (db.on()) {
            db.println("Deleting observer " + this.portModel + 
                                  " Port " + this.portNo);
          }
          this.portModel.deleteObserver(this);
        }
      } catch (Exception localException) {
        if (db.on()) {
          db.printStackTrace(localException);
        }
      }
    }

    setIfModel(null);
    this.parent = null;
    this.portModel = null;
  }

  /**
   * Two OpticalPortGraphic instances are equal only if they are the same object; any other
   * argument uses Rectangle's bounds comparison.
   */
  public boolean equals(Object paramObject)
  {
    if ((paramObject instanceof OpticalPortGraphic))
    {
      return paramObject == this;
    }
    return super.equals(paramObject);
  }

  protected void setAlarmState(int paramInt)
  {
    if (db.on()) db.println("set alrm st=" + paramInt);

    if (this.currentSeverity != paramInt)
    {
      this.currentSeverity = paramInt;

      // The admin state is refreshed before the colour is computed, so the new colour reflects
      // both the new severity and the current admin state.
      updateCurrentState(getIfModel());

      this.currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(this.currentAdminStatus, 
                                                                                  this.currentSeverity);

      repaint(this.parent);
    }
  }

  /**
   * Refreshes the alarm profile, service state text, admin state and colour from the interface
   * model. It repaints only when the admin state or the loopback/hatch bits differ from the values
   * recorded at the last paint.
   */
  private void updateCurrentState(InterfaceModel paramInterfaceModel)
  {
    if ((paramInterfaceModel == null) || (this.portModel == null))
    {
      return;
    }
    boolean bool = false;

    int mysos = 0; 
    TDMTerminology mysonetTerminology = 
      portModel.getNodeModel().getTDMTerminology();
    IServiceState servState = null;
    
    try
    {
      this.alarmProfileString = 
        this.portModel.getAlarmProfileName();
    } catch (Exception localException3) {
      this.alarmProfileString = "(Error Retrieving)";
    }
    try
    {
      mysos = paramInterfaceModel.getAdminState();
      servState = paramInterfaceModel.getServiceSt();
      // currentPortState is updated only in the draw methods, so this comparison is against the
      // state as it was last painted.
      bool = (mysos != this.currentAdminStatus) || (this.currentPortState != getPortState());
    }
    catch (NoSuchInterface localNoSuchInterface) {
      db.severe("Caught exception in updateCurrentState");
      if (db.on()) db.printStackTrace(localNoSuchInterface);
    }
    int stateType = 
        servState == null ? -1 : servState.getType();
    
    if (this.currentServiceStateType != stateType)
    {
      this.currentServiceStateType = stateType;
      this.statusString = 
        mysonetTerminology.getTermForServiceState(this.currentServiceStateType);
    }

    if (mysos != this.currentAdminStatus)
    {
      this.currentAdminStatus = mysos;
      this.currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(this.currentAdminStatus, 
                                                                                  this.currentSeverity);
    }

    if (bool) repaint(this.parent);
  }

  private int getPortState()
  {
    int i = 0;

    if (isFacilityLoopback())
      i |= FACILITY_LPBK_MASK;
    else if (isTerminalLoopback())
      i |= TERMINAL_LPBK_MASK;
    if (shouldCrossHatchPort())
      i |= HATCH_PORT_MASK;
    return i;
  }

  public Color getCurrentColor() {
    return this.currentColor;
  }

  protected void registerWithModel(InterfaceModel paramInterfaceModel) {
    if (paramInterfaceModel != null)
    {
      if (db.on()) db.println("registering with " + paramInterfaceModel);

      paramInterfaceModel.addObserver(this);
      try
      {
        if (db.on()) db.println("registering with " + this.portModel);

        this.portModel.addObserver(this);
      }
      catch (Exception localException)
      {
        if (db.on) db.println("Error adding port model as observer");
      }
    }
  }

  private int getConnectorSize() {
    // Connector size in pixels: 1 on 600 platforms and on 455 ports under a PpmModel, otherwise 3
    // for special ports and 2 for the rest.
    if ((!this.pci.is600()) && ((!this.pci.is455()) || (!(this.portModel.getParent() instanceof PpmModel))))
    {
      if ((this.portModel != null) && (this.portModel.isSpecial()))
      {
        return 3;
      }
      return 2;
    }
    return 1;
  }

  /**
   * Paints the port body, its two connectors, then a facility loopback curve in grey with an
   * arrow, or a terminal loopback curve in black, and finally cross-hatching if bit 2 is set.
   */
  public void draw(Graphics2D paramGraphics2D)
  {
    int i = getConnector1XOffset();
    int j = getConnector2XOffset();
    int k = getConnector1YOffset();
    int m = getConnector2YOffset();

    double d1 = i;
    double d2 = k;
    double d3 = j;
    double d4 = m;

    double d5 = Math.min(d2, d4);
    double d6 = Math.max(d2, d4);
    double d7 = Math.min(d1, d3);
    double d8 = Math.max(d1, d3);

    Rectangle localRectangle1 = new Rectangle(i, k, getConnectorSize(), 
                                              getConnectorSize());

    Rectangle localRectangle2 = new Rectangle(j, m, getConnectorSize(), 
                                              getConnectorSize());

    paramGraphics2D.setColor(getCurrentColor());
    paramGraphics2D.fill(this);

    paramGraphics2D.setColor(Color.black);
    paramGraphics2D.draw(this);
    paramGraphics2D.fill(localRectangle1);
    paramGraphics2D.fill(localRectangle2);

    CubicCurve2D.Double localDouble = null;

    // The painted state is stored so that updateCurrentState can tell when a later change needs a
    // repaint.
    this.currentPortState = getPortState();

    if ((this.currentPortState & FACILITY_LPBK_MASK) != 0)
    {
      // In a horizontal layout, a facility loopback arcs below the connectors (+height/1.7) and a
      // terminal loopback arcs above them (-height/2.5). In a vertical layout the curves bow left
      // and right by width/2.25.
      if (!this.pci.positionPortsVertically()) {
        localDouble = new CubicCurve2D.Double(d1, d2, 
                                              d7 + (d8 - d7) / 5.0D, 
                                              d2 + getHeight() / 1.7D, 
                                              d8 - (d8 - d7) / 100.0D, 
                                              d4 + getHeight() / 1.7D, d3, 
                                              d4);
      }
      else {
        localDouble = new CubicCurve2D.Double(d1, d2, 
                                              d1 - getWidth() / 2.25D, 
                                              d5 + Math.abs(d2 - 
                                              d4) / 100.0D, 
                                              d3 - getWidth() / 2.25D, 
                                              d6 - Math.abs(d2 - 
                                              d4) / 100.0D, d3, d4);
      }

      G1000CardView.drawArrow(paramGraphics2D, this, true, true, 
                              !this.pci.positionPortsVertically(), Color.gray);

      Color localColor = paramGraphics2D.getColor();
      paramGraphics2D.setColor(Color.gray);
      paramGraphics2D.draw(localDouble);
      paramGraphics2D.setColor(localColor);
    }
    else if ((this.currentPortState & TERMINAL_LPBK_MASK) != 0)
    {
      if (!this.pci.positionPortsVertically()) {
        localDouble = new CubicCurve2D.Double(d1, d2, 
                                              d7 + (d8 - d7) / 5.0D, 
                                              d2 - getHeight() / 2.5D, 
                                              d8 - (d8 - d7) / 100.0D, 
                                              d4 - getHeight() / 2.5D, d3, 
                                              d4);
      }
      else {
        localDouble = new CubicCurve2D.Double(d1, d2, 
                                              d1 + getWidth() / 2.25D, 
                                              d5 + Math.abs(d2 - 
                                              d4) / 100.0D, 
                                              d3 + getWidth() / 2.25D, 
                                              d6 - Math.abs(d2 - 
                                              d4) / 100.0D, d3, d4);
      }

      Color localColor = paramGraphics2D.getColor();
      paramGraphics2D.setColor(Color.black);
      paramGraphics2D.draw(localDouble);
      paramGraphics2D.setColor(localColor);
    }

    if ((this.currentPortState & HATCH_PORT_MASK) != HATCH_PORT_MASK)
      return;
    int n = (int)getHeight();
    int i1 = (int)getWidth();

    Color localColor1 = paramGraphics2D.getColor();
    paramGraphics2D.setColor(Color.black);

    // Clipping keeps the diagonal hatch lines inside the port rectangle; the previous clip and
    // colour are restored afterwards.
    Shape localShape = paramGraphics2D.getClip();

    paramGraphics2D.clipRect(this.x, this.y, i1, n);

    // Every 3 px, three adjacent 1 px lines run from the right edge down to the left edge, 4 px
    // lower. Example: height 9 gives rows at offsets 0, 3 and 6.
    for (int i2 = 0; i2 < n; i2 += 3) {
      paramGraphics2D.drawLine(this.x + i1, this.y + i2 + 1, this.x, 
                               this.y + i2 + 5);
      paramGraphics2D.drawLine(this.x + i1 - 1, this.y + i2 + 1, this.x + 1, 
                               this.y + i2 + 5);
      paramGraphics2D.drawLine(this.x + i1 - 2, this.y + i2 + 1, this.x + 2, 
                               this.y + i2 + 5);
    }
    paramGraphics2D.setColor(localColor1);
    paramGraphics2D.setClip(localShape);
  }

  private boolean isInService()
    throws NoSuchInterface
  {
    InterfaceModel localInterfaceModel = getIfModel();
    if (localInterfaceModel != null)
    {
      int i = 
        localInterfaceModel.getAdminState();

      // Admin states 1 and -1 count as not in service; every other value counts as in service.
      return 1 != i && -1 != i;
    }

    return false;
  }

  private ElementModel getElementModel()
    throws AbstractCmsNoSuchElementException
  {
    InterfaceModel localInterfaceModel = getIfModel();
    ElementModel localElementModel = null;
    if (localInterfaceModel != null)
      try
      {
        localElementModel = 
          localInterfaceModel.getElementModel();
      }
      catch (AbstractCmsNoSuchElementException localAbstractCmsNoSuchElementException)
      {
        // If the interface has no element of its own, the element of its highest parent is used;
        // if there is no distinct parent, the exception is thrown again.
        InterfaceModel localInterfaceModel2 = 
          localInterfaceModel.getHighestParent();

        if ((localInterfaceModel2 != null) && 
          (localInterfaceModel2 != localInterfaceModel)) {
          localElementModel = localInterfaceModel2.getElementModel();
        }
        else
        {
          throw localAbstractCmsNoSuchElementException;
        }

      }

    return localElementModel;
  }

  /**
   * Hatches a port that is in service, belongs to a protected element (anything other than
   * UNPROTECTED_LINE) and is not currently active. Lookup failures mean no hatch.
   */
  private boolean shouldCrossHatchPort()
  {
    boolean bool = false;

    try
    {
      ElementModel localElementModel = getElementModel();

      if (localElementModel == null) {
        return false;
      }
      bool = 
        isInService() && 
        localElementModel.getTypeEnum() != 
        eElementType.UNPROTECTED_LINE && 
        !isCurrentlyActive();
    }
    catch (AbstractCmsNoSuchElementException localAbstractCmsNoSuchElementException)
    {
      if (db.on()) db.printStackTrace(localAbstractCmsNoSuchElementException);

    }
    catch (NoSuchInterface localNoSuchInterface)
    {
      if (db.on()) db.printStackTrace(localNoSuchInterface);

    }

    return bool;
  }

  private String getAlarmStatusString()
  {
    String str = "";

    if (this.alarmStore == null) {
      db.fine("alarm store is null");
      return str;
    }
    IAlarmStatus localIAlarmStatus = 
      this.alarmStore.getEntityAlarmStatus(this.portModel);

    if (localIAlarmStatus != null) {
      // Only the highest severity is named: Critical, then Major, then Minor. Example result: ",
      // Major Alarm". With no such alarms the result is empty.
      if (localIAlarmStatus.critical() > 0)
      {
        str = "Critical";
      }
      else if (localIAlarmStatus.major() > 0)
      {
        str = "Major";
      }
      else if (localIAlarmStatus.minor() > 0)
      {
        str = "Minor";
      }str = 
        str.length() > 0 ? 
        ", " + str + 
        " Alarm" : str;
    }
    db.fine("statusString=" + str);
    return str;
  }

  /**
   * paramBoolean1 moves the connector down 3 px, and paramBoolean2 hides the connector. Either
   * kind of loopback (mask 0x3) is drawn as one diagonal line of the painter's loopback length.
   */
  protected void drawOnlyOneConnector(Graphics2D paramGraphics2D, 
                                      boolean paramBoolean1, boolean paramBoolean2)
  {
    int i = getConnector1XOffset();
    int j = getConnector1YOffset();
    int k = 0;
    if (paramBoolean1) k = 3;
    
    Rectangle localRectangle = new Rectangle(i, j + k, 
                                              getConnectorSize(), 
                                              getConnectorSize());

    paramGraphics2D.setColor(getCurrentColor());
    paramGraphics2D.fill(this);

    paramGraphics2D.setColor(Color.black);
    paramGraphics2D.draw(this);
    if (!paramBoolean2) {
      paramGraphics2D.fill(localRectangle);
    }

    this.currentPortState = getPortState();

    if ((this.currentPortState & 0x3) != 0) {
      int m = this.cardPainter.getPortLoopbackDist();

      paramGraphics2D.drawLine(i, j, i + m, j + m);
    }
  }

  protected abstract boolean isFacilityLoopback();

  protected abstract boolean isTerminalLoopback();

  protected abstract boolean isCurrentlyActive();

  protected abstract int getConnector1XOffset();

  protected abstract int getConnector2XOffset();

  protected abstract int getConnector1YOffset();

  protected abstract int getConnector2YOffset();

  protected static final SDebug db = 
    new SDebug(AbstractShelfLayout.db, "AbstractPortGraphic");
}
