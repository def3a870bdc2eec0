/*
 * Builds a composite yes/no test for network circuits from a criteria object, and tells registered
 * data sources when that test or its active state changes. A top-level AndMatcher holds one
 * sub-matcher per criterion that is set. Each sub-matcher reads one circuit value through a small
 * inner accessor that delegates to the circuit accessor created in the constructor. The filter
 * observes its criteria, so every change throws away the whole matcher tree, builds it again and
 * notifies listeners if the filter is active. Activating a filter with no matchers leaves it
 * inactive, and dispose stops the observing.
 */
package sellatix.cms.model.circuits;

import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetCircuitDropInfo;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;
import sellatix.util.matcher.AbstractMatcher;
import sellatix.util.matcher.AndMatcher;
import sellatix.util.matcher.BooleanFieldMatcher;
import sellatix.util.matcher.CollectionFieldMatcher;
import sellatix.util.matcher.LongFieldMatcher;
import sellatix.util.matcher.OrMatcher;
import sellatix.util.matcher.StringFieldMatcher;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Observable;
import java.util.Observer;

public class CircuitFilter implements Observer{

  /**
   * Static, so it is shared by every instance. It holds the active state that resulted from the
   * most recent setActive call on any filter. setMergeFilterActive never writes it.
   */
  private static boolean isLastFilterActive = false;
  private static SDebug db = new SDebug("CircuitFilter");

  /**
   * EMPTY_MATCHERS is declared further down but is static, so it is already set when this instance
   * initializer runs and the AndMatcher gets a real empty array.
   */
  private AndMatcher coreMatcher = new AndMatcher("",EMPTY_MATCHERS);

  private static final AbstractMatcher[] EMPTY_MATCHERS=new AbstractMatcher[0];

  private boolean isActive = false;
  /**
   * Raw list that may hold any object, but notifyListeners only calls objects that are
   * CircuitDataSource instances; other entries are kept and silently skipped.
   */
  private LinkedList listeners = new LinkedList();
  private CircuitFilterCriteria filterCriteria = null;

  /**
   * Every accessor below reads circuit values through this object at match time, not at build
   * time.
   */
  private ICircuitAccessor circuitAccessor = null;

  /**
   * The accessor fields are instance initializers and run before this body, so they already exist
   * when setFilterCriteria builds the matchers from the criteria returned by
   * CircuitFilterCriteria.instance().
   */
  public CircuitFilter() {
    circuitAccessor = CircuitAccessorFactory.createCircuitAccessor();
    setFilterCriteria(CircuitFilterCriteria.instance());
  }

  /**
   * Replaces the AndMatcher rather than emptying it, so size() drops to 0. It does not change
   * isActive or notify listeners.
   */
  public void clearFilter(){
    coreMatcher = new AndMatcher("",EMPTY_MATCHERS);
  }

  /* rebuilds the matchers from the current filter criteria */
  private void buildFilterFromCriteria(){

    // clear current
    clearFilter();

    // set current according to set criteria
    createNameMatcher(filterCriteria.getName());
    // Each create call adds at most one top-level matcher and adds nothing when its criterion is
    // unset (a negative number, null, or an empty name). The call order sets the order of matchers
    // inside the AND.
    createDirectionMatcher(filterCriteria.getDirection());
    createOptDirMatcher(filterCriteria.getOptDir());
    createOptChannelMatcher(filterCriteria.getOptChannel());
    createStatusMatcher(filterCriteria.getStatus());
    createServiceStateMatcher(filterCriteria.getServiceState());
    createProtectionTypeMatcher(filterCriteria.getProtectionType());
    createTypeMatcher(filterCriteria.getType());
    // Shelf, slot and port are passed together because they combine into a single matcher that
    // tests source and destination positions as one unit.
    createShelfAndSlotAndPortMatcher(filterCriteria.getShelf(),
        filterCriteria.getSlot(), filterCriteria.getPort());
    createSizeMatcher(filterCriteria.getSize());
    createRingMatcher(filterCriteria.getRing());
    createNetElementMatcher(filterCriteria.getNetElements());
    createLinkMatcher(filterCriteria.getLink());
    createSrcDropTypeMatcher(filterCriteria.getSrcDropType());
  }

  /**
   * Duplicates are allowed; a listener added twice is notified twice, and removeListener drops
   * only the first occurrence (LinkedList.remove semantics).
   */
  protected void addListener(Object listener){
    listeners.add(listener);
  }

  protected boolean removeListener(Object listener){
    return listeners.remove(listener);
  }

  private void notifyListeners(){

    Iterator i = listeners.iterator();
    while(i.hasNext()){
      Object o=i.next();
      if(o instanceof CircuitDataSource){
        CircuitDataSource ds=(CircuitDataSource)o;
        ds.filterChanged();
      }
    }
  }

  /**
   * Writes the static field through this, and stores the state that resulted, not the argument.
   * Example: setActive(true) with size()==0 stores false.
   */
  public void setActive(boolean isActive){
    setCircuitFilterActive(isActive);
    this.isLastFilterActive = this.isActive;
  }

  /**
   * Listeners are notified on both branches, even when the state is unchanged or a request to
   * activate was turned down.
   */
  private void setCircuitFilterActive(boolean isActive) {
    /* activating a filter that has no matchers leaves it inactive */
    if((isActive && size()>0) || isActive==false) {
      this.isActive=isActive;
      notifyListeners();
    }
    else {
      this.isActive=false;
      notifyListeners();
    }
  }

  /**
   * Same activation rule and notification as setActive, but the shared last-active flag is left
   * untouched.
   */
  public void setMergeFilterActive(boolean isActive) {
    setCircuitFilterActive(isActive);
  }

  public boolean isActive(){
    return this.isActive;
  }

  public static boolean isLastFilterActive() {
    return isLastFilterActive;
  }

  /**
   * Detaches from the previous criteria first so its later changes no longer rebuild this filter.
   * Passing null empties the matchers. Neither path notifies listeners or re-checks isActive.
   */
  public void setFilterCriteria(CircuitFilterCriteria pFilterCriteria) {
    if (filterCriteria!=null)
      filterCriteria.deleteObserver(this);

    filterCriteria=pFilterCriteria;

    if (filterCriteria!=null) {
      filterCriteria.addObserver(this);
      buildFilterFromCriteria();
    }
    else
      clearFilter();
  }

  public CircuitFilterCriteria getFilterCriteria(){
    return filterCriteria;
  }

  /**
   * Matchers added here from outside live only until the next rebuild, because
   * buildFilterFromCriteria starts from clearFilter.
   */
  public void addMatcher(AbstractMatcher matcher){
    if(db.on())
      db.fine("addmatcher:"+matcher.getName());
    coreMatcher.add(matcher);
  }

  /**
   * A circuit passes only if it satisfies every top-level matcher in the AND.
   */
  public boolean doesMatch(INetCircuit cir){
    return coreMatcher.doesMatch(cir);
  }

  /**
   * Counts top-level matchers only. An OrMatcher built for one criterion counts as one, whatever
   * it contains.
   */
  public int size(){
    if(db.on()){
      db.fine("matcher size="+coreMatcher.getNumMatchers());
      Iterator i = coreMatcher.getMatchers().iterator();
      while(i.hasNext())
        db.fine(((AbstractMatcher)i.next()).getName());
    }

    return coreMatcher.getNumMatchers();
  }

  /**
   * A negative type means no type criterion. Example: tp=4 builds Or(type==4, type==0), so
   * circuits reporting type 0 also pass; tp=2 builds a plain type==2 test.
   */
  private void createTypeMatcher(int tp){
    if(db.on())
      db.fine("createTypeMatcher(): type = "+tp);
    if(tp>=0){
      if (tp==1 || tp==4 ) {
        // types 1 and 4 also match circuits reporting type 0,
        // so match either the base type or 0

        AbstractMatcher[] tpM=new AbstractMatcher[2];
        tpM[0]=new LongFieldMatcher("Base",tp,cktTypeAccessor,null);
        tpM[1]=new LongFieldMatcher("Additional",0,cktTypeAccessor,null);
        OrMatcher orM=new OrMatcher("CktTypeMatcherOr",tpM);
        addMatcher(orM);
      }
      else {
        addMatcher(new LongFieldMatcher("CktTypeMatcher",tp,cktTypeAccessor,null));
      }
    }
  }

  /**
   * Accessors are created once per filter and shared by every matcher that reads the same value,
   * across rebuilds.
   */
  private CktTypeAccessor cktTypeAccessor = new CktTypeAccessor();
  private class CktTypeAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getCircuitType((INetCircuit)o);
    }
  }

  /**
   * A null array adds no matcher. A non-null empty array is turned into {-1}, so only circuits
   * whose size reads as -1 pass. Example: {1,3} builds Or(size==1, size==3).
   */
  private void createSizeMatcher(int sizes[]){
    if(db.on())
      db.fine("createSizeMatcher(): sizes = "+sizes
          +" and sizes.length = "+(sizes==null?0:sizes.length));
    if(sizes != null && sizes.length > 0){
      addMatcher(createMultiSizeMatcher("CktSizeIndvMatcher",sizes));
    }
    else if(sizes != null){
      // a non-null empty size array matches circuits of size -1
      int[] negSize=new int[1];
      negSize[0]=-1;
      addMatcher(createMultiSizeMatcher("NoSizeMatcher",negSize));
    }
  }

  // circuit must match any one of the sizes in sizes array
  private AbstractMatcher createMultiSizeMatcher(String name,
      int sizes[]){
    // One LongFieldMatcher per array entry, all using the given name, ORed under the fixed name
    // CktSizeMatcher. Duplicate entries just add redundant alternatives.
    AbstractMatcher[] matchers=new AbstractMatcher[sizes.length];
    for(int i=0;i<sizes.length;i++) {
      matchers[i]=new LongFieldMatcher(
          name,sizes[i],cktSizeAccessor,null);
    }
    AbstractMatcher oM=new OrMatcher("CktSizeMatcher",matchers);
    return oM;
  }

  private CktSizeAccessor cktSizeAccessor = new CktSizeAccessor();
  private class CktSizeAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getCircuitSize((INetCircuit)o);
    }
  }

  private void createNameMatcher(String str){
    if(db.on())
      db.fine("createNameMatcher(): name = "+str);
    // Null or empty names add nothing. Operator 2 and matchCase=false are passed through unchanged
    // to StringFieldMatcher, which decides how they compare.
    if(str != null && str.length()>0){
      final int matchOperator = 2;
      boolean matchCase = false;
      addMatcher(new StringFieldMatcher(
          "CktNameMatcher",
          str,matchOperator,matchCase,
          cktNameAccessor,null));
    }
  }

  private CircuitNameAccessor cktNameAccessor = new CircuitNameAccessor();

  private class CircuitNameAccessor implements StringFieldMatcher.IAccessor{
    public String getAttribute(Object o){
      return circuitAccessor.getCircuitName((INetCircuit)o);
    }
  }

  private void createOptDirMatcher(int tp){
    if(db.on())
      db.fine("createOptDirMatcher(): optdir = "+tp);
    // A negative value means the optical direction criterion is unset; any other value, including
    // 0, requires an exact match.
    if(tp>=0){
      addMatcher(new LongFieldMatcher("CktOptDirMatcher",tp,cktOptDirAccessor,null));
    }
  }

  private CktOptDirAccessor cktOptDirAccessor = new CktOptDirAccessor();
  private class CktOptDirAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getCircuitOptDir((INetCircuit)o);
    }
  }

  private void createOptChannelMatcher(int tp){
    if(db.on())
      db.fine("createOptChannelMatcher(): optch = "+tp);
    // Like the optical direction criterion, only negative channel values are treated as unset, so
    // channel 0 is a real filter.
    if(tp>=0){
      addMatcher(new LongFieldMatcher("CktOptChannelMatcher",tp,cktOptChannelAccessor,null));
    }
  }

  private CktOptChannelAccessor cktOptChannelAccessor = new CktOptChannelAccessor();
  private class CktOptChannelAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getCircuitOptChannel((INetCircuit)o);
    }
  }

  private void createDirectionMatcher(int tp){
    if(db.on())
      db.fine("createDirectionMatcher(): direction = "+tp);
    // Zero is a valid direction here; only negative values skip the matcher.
    if(tp>=0){
      addMatcher(new LongFieldMatcher("CktDirectionMatcher",tp,cktDirectionAccessor,null));
    }
  }

  private CktDirectionAccessor cktDirectionAccessor = new CktDirectionAccessor();
  private class CktDirectionAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getCircuitDirection((INetCircuit)o);
    }
  }

  /**
   * Single exact-match factory for status; createStatusMatcher wraps it with the
   * negative-means-unset check.
   */
  private AbstractMatcher createSingleStatusMatcher(int status) {
    return new LongFieldMatcher("CktStatusMatcher",
        status, cktStatusAccessor, null);
  }

  private void createStatusMatcher(int status){
    if(db.on())
      db.fine("createStatusMatcher(): status = "+status);
    if (status >= 0)
      addMatcher(createSingleStatusMatcher(status));
  }

  private CktStatusAccessor cktStatusAccessor = new CktStatusAccessor();
  private class CktStatusAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getCircuitStatus((INetCircuit)o);
    }
  }

  /**
   * Exact-match factory for service state; a negative value is screened out by
   * createServiceStateMatcher before it gets here.
   */
  private AbstractMatcher createSingleServiceStateMatcher(int serviceState) {
    return new LongFieldMatcher("CktServiceStateMatcher",
        serviceState, cktServiceStateAccessor, null);
  }

  private void createServiceStateMatcher(int serviceState){
    if(db.on())
      db.fine("createServiceStateMatcher(): serviceState = "+serviceState);
    if (serviceState >= 0)
      addMatcher(createSingleServiceStateMatcher(serviceState));
  }

  private CktServiceStateAccessor cktServiceStateAccessor =
    new CktServiceStateAccessor();
  private class CktServiceStateAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getCircuitServiceState((INetCircuit)o);
    }
  }

  private AbstractMatcher createSingleProtectionTypeMatcher(int protectionType) {
    return new LongFieldMatcher("CktProtectionTypeMatcher",
        protectionType, cktProtectionTypeAccessor, null);
  }

  // circuit must match any one of the protectionTypes in protectionTypes array
  private AbstractMatcher createMultiProtectionTypeMatcher(
      int protectionTypes[]){
    // Every alternative goes through createSingleProtectionTypeMatcher, so all of them read
    // through the same protection type accessor.
    AbstractMatcher[] matchers=new AbstractMatcher[protectionTypes.length];
    for(int i=0;i<protectionTypes.length;i++) {
      matchers[i]=createSingleProtectionTypeMatcher(protectionTypes[i]);
    }
    AbstractMatcher oM=new OrMatcher("CktProtectionMatcher",matchers);
    return oM;
  }

  private void createProtectionTypeMatcher(int protectionType){
    if(db.on())
      db.fine("createProtectionTypeMatcher(): protectionType = "+protectionType);
    // Negative means no protection criterion. Example: 3 builds Or(type==3, type==14); 5 builds a
    // single type==5 test.
    if(protectionType>=0){

      // protection type 3 also matches circuits of protection type 14

      if (protectionType==3) {
        int protectionTypes[]={
            3,
            14
        };
        addMatcher(createMultiProtectionTypeMatcher(protectionTypes));
      }
      else {
        addMatcher(createSingleProtectionTypeMatcher(protectionType));
      }
    }
  }

  private CktProtectionTypeAccessor cktProtectionTypeAccessor =
    new CktProtectionTypeAccessor();
  private class CktProtectionTypeAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getCircuitProtectionType((INetCircuit)o);
    }
  }

  /**
   * Unlike the other criteria, shelf and slot count as set only when greater than 0, and port
   * counts as set when non-null, even if the array is empty. The seven branches cover every mix
   * except all three unset, which adds no matcher. Example: shelf=2, slot=0, port={1} takes the
   * shelf-and-port branch.
   */
  private void createShelfAndSlotAndPortMatcher(int shelf, int slot, int[] port){
    if(db.on()){
      db.fine("createShelfAndSlotAndPortMatcher(): shelfNumber = "+shelf +
          " slotNumber = "+slot+" and portNumber = "+port);
      if (port != null && port.length > 0)
        db.fine("createShelfAndSlotAndPortMatcher(): portNumber[0] = "+port[0]);
    }

    if(slot >0&&port==null&& shelf <=0)
      addMatcher(createSimpleSlotMatcher(slot));
    else if(port != null&&slot<=0&& shelf <=0)
      addMatcher(createSimplePortMatcher(port));
    else if(port == null&&slot<=0&& shelf >0)
      addMatcher(createSimpleShelfMatcher(shelf));
    else if(slot >0&&port != null&& shelf <=0)
      addMatcher(createCompoundSlotAndPortMatcher(slot, port));
    else if(slot >0&&port==null&& shelf >0)
      addMatcher(createCompoundShelfAndSlotMatcher(shelf, slot));
    else if(slot <=0&&port!=null&&shelf>0)
      addMatcher(createCompoundShelfAndPortMatcher(shelf, port));
    else if(slot >0 && port != null&& shelf >0)
      addMatcher(createCompoundShelfAndSlotAndPortMatcher(shelf, slot, port));
  }

  /**
   * The array is named orMatchers but is combined with AND. The collection matcher applies that
   * AND to each element from listDropsAccessor, so shelf and slot are read from the same drop, not
   * from two different drops.
   */
  private AbstractMatcher createListDstShelfAndSlotMatcher(int shelf, int slot){
    AbstractMatcher orMatchers[]=new AbstractMatcher[2];
    String name="DstShelfAndSlotMatcher";
    orMatchers[0]=new LongFieldMatcher(
        name,shelf,this.dstShelfAccessor,null);
    orMatchers[1]=new LongFieldMatcher(
        name,slot,this.dstSlotAccessor,null);
    AndMatcher m = new AndMatcher(name,orMatchers);
    return new CollectionFieldMatcher("ListDstMatcher",
        m,listDropsAccessor,null,null);
  }

  private AbstractMatcher createListDstSlotAndPortMatcher(int slot, int[] port){
    AbstractMatcher orMatchers[]=new AbstractMatcher[2];
    String name="DstSlotAndPortMatcher";
    orMatchers[0]=new LongFieldMatcher(
        name,slot,this.dstSlotAccessor,null);

    // The int array is flattened to one string by PortHelper and compared against each drop's port
    // with operator 6, case-insensitive. The source-port matcher uses the same settings.
    String strPort1=PortHelper.getConcatenatedString(port);

    orMatchers[1]=new StringFieldMatcher(name, strPort1,
        6, false,
        dstPortAccessor,null);

    AndMatcher m = new AndMatcher(name,orMatchers);
    return new CollectionFieldMatcher("ListDstMatcher",
        m,listDropsAccessor,null,null);
  }

  private AbstractMatcher createListDstShelfAndSlotAndPortMatcher(int shelf, int slot, int[] port){
    AbstractMatcher orMatchers[]=new AbstractMatcher[3];
    String name="DstShelfAndSlotAndPortMatcher";
    orMatchers[0]=new LongFieldMatcher(
        name,shelf,this.dstShelfAccessor,null);
    orMatchers[1]=new LongFieldMatcher(
        name,slot,this.dstSlotAccessor,null);

    String strPort1=PortHelper.getConcatenatedString(port);

    orMatchers[2]=new StringFieldMatcher(name, strPort1,
        6, false,
        dstPortAccessor,null);

    AndMatcher m = new AndMatcher(name,orMatchers);
    return new CollectionFieldMatcher("ListDstMatcher",
        m,listDropsAccessor,null,null);
  }

  private AbstractMatcher createListDstShelfAndPortMatcher(int shelf, int[] port){
    AbstractMatcher orMatchers[]=new AbstractMatcher[2];
    String name="DstSlotAndPortMatcher";
    orMatchers[0]=new LongFieldMatcher(
        name,shelf,this.dstShelfAccessor,null);

    String strPort1=PortHelper.getConcatenatedString(port);

    orMatchers[1]=new StringFieldMatcher(name, strPort1,
        6, false,
        dstPortAccessor,null);

    AndMatcher m = new AndMatcher(name,orMatchers);
    return new CollectionFieldMatcher("ListDstMatcher",
        m,listDropsAccessor,null,null);
  }

  /**
   * Example shelf=2, slot=5: the circuit passes if its source is on shelf 2 and slot 5, or if the
   * drop-list matcher built from shelf 2 and slot 5 accepts its destination drops.
   */
  private AbstractMatcher createCompoundShelfAndSlotMatcher(int shelf, int slot){
    AbstractMatcher andMatchers[]=new AbstractMatcher[2];
    andMatchers[0]=createSrcShelfMatcher(shelf);
    andMatchers[1]=createSrcSlotMatcher(slot);

    AndMatcher andMatcher = new AndMatcher("",andMatchers);

    AbstractMatcher orMatchers[]=new AbstractMatcher[2];
    orMatchers[0]=andMatcher;
    orMatchers[1]=createListDstShelfAndSlotMatcher(shelf, slot);
    return new OrMatcher("CktShelfAndSlotMatcher",orMatchers);
  }

  /**
   * Same pattern as the shelf-and-slot case: all source values must match, or else the destination
   * drop list is tested with slot and port together.
   */
  private AbstractMatcher createCompoundSlotAndPortMatcher(int slot, int[] port){
    AbstractMatcher andMatchers[]=new AbstractMatcher[2];
    andMatchers[0]=createSrcSlotMatcher(slot);
    andMatchers[1]=createSrcPortMatcher(port);

    AndMatcher andMatcher = new AndMatcher("",andMatchers);

    AbstractMatcher orMatchers[]=new AbstractMatcher[2];
    orMatchers[0]=andMatcher;
    orMatchers[1]=createListDstSlotAndPortMatcher(slot, port);
    return new OrMatcher("CktSlotAndPortMatcher",orMatchers);
  }

  /**
   * The source side needs all three of shelf, slot and port. The alternative tests the three
   * together against the destination drops.
   */
  private AbstractMatcher createCompoundShelfAndSlotAndPortMatcher(int shelf, int slot, int[] port){

    AbstractMatcher andMatchers[]=new AbstractMatcher[3];
    andMatchers[0]=createSrcShelfMatcher(shelf);
    andMatchers[1]=createSrcSlotMatcher(slot);
    andMatchers[2]=createSrcPortMatcher(port);

    AndMatcher andMatcher = new AndMatcher("",andMatchers);

    AbstractMatcher orMatchers[]=new AbstractMatcher[2];
    orMatchers[0]=andMatcher;
    orMatchers[1]=createListDstShelfAndSlotAndPortMatcher(shelf, slot, port);
    return new OrMatcher("CktSlotAndPortMatcher",orMatchers);
  }

  /**
   * The source side needs shelf and port; otherwise the destination drops are tested for shelf and
   * port together.
   */
  private AbstractMatcher createCompoundShelfAndPortMatcher(int shelf, int[] port){
    AbstractMatcher andMatchers[]=new AbstractMatcher[2];
    andMatchers[0]=createSrcShelfMatcher(shelf);
    andMatchers[1]=createSrcPortMatcher(port);

    AndMatcher andMatcher = new AndMatcher("",andMatchers);

    AbstractMatcher orMatchers[]=new AbstractMatcher[2];
    orMatchers[0]=andMatcher;
    orMatchers[1]=createListDstShelfAndPortMatcher(shelf, port);
    return new OrMatcher("CktShelfAndPortMatcher",orMatchers);
  }

  /**
   * Only the port is given, so the circuit passes on a source-port match or on the destination
   * drop-list port test.
   */
  private AbstractMatcher createSimplePortMatcher(int[] port){
    AbstractMatcher m1 = createSrcPortMatcher(port);
    AbstractMatcher m2 = createListDstPortMatcher(port);
    AbstractMatcher orMatchers[]=new AbstractMatcher[2];
    orMatchers[0]=m1;
    orMatchers[1]=m2;
    return new OrMatcher("CktSimplePortMatcher",orMatchers);
  }

  /**
   * The source port comes from the circuit itself; destination ports are read per drop through
   * dstPortAccessor instead.
   */
  private AbstractMatcher createSrcPortMatcher(int[] port){
    final String name="SrcPortMatcher";
    final int op=6;
    final boolean lC=false;
    final String strPort=PortHelper.getConcatenatedString(port);

    return new StringFieldMatcher(name,strPort,op,lC,srcPortAccessor,null);
  }

  private SrcPortAccessor srcPortAccessor = new SrcPortAccessor();
  private class SrcPortAccessor implements StringFieldMatcher.IAccessor{
    public String getAttribute(Object o){
      return circuitAccessor.getSrcCktPort((INetCircuit)o);
    }
  }

  /**
   * The port test is wrapped in a collection matcher so it runs against the drops, not the
   * circuit.
   */
  private AbstractMatcher createListDstPortMatcher(int[] port){
    final String name="DstPortMatcher";
    final int op=6;
    final boolean lC=false;

    final String strPort=PortHelper.getConcatenatedString(port);

    StringFieldMatcher m = new StringFieldMatcher(name,strPort,op,lC,
        this.dstPortAccessor,null);
    return new CollectionFieldMatcher("ListDstMatcher",
        m,listDropsAccessor,null,null);
  }

  /**
   * The iterator's elements are handed to the Dst* accessors, which cast them to
   * NetCircuitDropInfo, so getDstCktDrops must yield drop info objects.
   */
  private ListDropsAccessor listDropsAccessor = new ListDropsAccessor();
  private class ListDropsAccessor implements CollectionFieldMatcher.IAccessor{
    public Iterator getIterator(Object o){
      return circuitAccessor.getDstCktDrops((INetCircuit)o);
    }
  }

  private DstPortAccessor dstPortAccessor = new DstPortAccessor();
  /**
   * Reads from a drop, not a circuit, so it is only usable inside a CollectionFieldMatcher fed by
   * listDropsAccessor.
   */
  private class DstPortAccessor implements StringFieldMatcher.IAccessor{
    public String getAttribute(Object o){
      return circuitAccessor.getDstCktPort((NetCircuitDropInfo)o);
    }
  }

  /**
   * Public, unlike its siblings, but otherwise used only by the slot-only branch. The slot is
   * tested against the source, or against the destination drops.
   */
  public AbstractMatcher createSimpleSlotMatcher(int slot){
    AbstractMatcher m1 = createSrcSlotMatcher(slot);
    AbstractMatcher m2 = createListDstSlotMatcher(slot);
    AbstractMatcher orMatchers[]=new AbstractMatcher[2];
    orMatchers[0]=m1;
    orMatchers[1]=m2;
    return new OrMatcher("CktSimpleSlotMatcher",orMatchers);
  }

  /**
   * Shelf-only counterpart of createSimpleSlotMatcher, combining the source shelf test and the
   * destination drop shelf test with OR.
   */
  public AbstractMatcher createSimpleShelfMatcher(int shelf){
    AbstractMatcher m1 = createSrcShelfMatcher(shelf);
    AbstractMatcher m2 = createListDstShelfMatcher(shelf);
    AbstractMatcher orMatchers[]=new AbstractMatcher[2];
    orMatchers[0]=m1;
    orMatchers[1]=m2;
    return new OrMatcher("CktSimpleShelfMatcher",orMatchers);
  }

  private AbstractMatcher createSrcShelfMatcher(int shelf){
    final String name="SrcShelfMatcher";
    return new LongFieldMatcher(name, shelf, srcShelfAccessor, null);
  }

  private AbstractMatcher createSrcSlotMatcher(int slot){
    final String name="SrcSlotMatcher";
    return new LongFieldMatcher(name, slot, srcSlotAccessor, null);
  }

  private SrcSlotAccessor srcSlotAccessor = new SrcSlotAccessor();
  private class SrcSlotAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getSrcCktSlot((INetCircuit)o);
    }
  }
  /**
   * Reads the source shelf from the whole circuit, while dstShelfAccessor reads the shelf of one
   * drop.
   */
  private SrcShelfAccessor srcShelfAccessor = new SrcShelfAccessor();
  private class SrcShelfAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getSrcCktShelf((INetCircuit)o);
    }
  }

  private DstShelfAccessor dstShelfAccessor = new DstShelfAccessor();
  private class DstShelfAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getDstCktShelf((NetCircuitDropInfo)o);
    }
  }

  /**
   * The shelf test is wrapped so it is evaluated against the circuit's destination drops.
   */
  private AbstractMatcher createListDstShelfMatcher(int shelf){
    final String name="DstShelfMatcher";

    LongFieldMatcher m = new LongFieldMatcher(
        name, shelf, dstShelfAccessor, null);
    return new CollectionFieldMatcher("ListDstMatcher",
        m,listDropsAccessor,null,null);
  }

  private AbstractMatcher createListDstSlotMatcher(int slot){
    final String name="DstSlotMatcher";
    LongFieldMatcher m = new LongFieldMatcher(name, slot, dstSlotAccessor, null);
    return new CollectionFieldMatcher("ListDstMatcher",
        m,listDropsAccessor,null,null);
  }

  /**
   * Like the other Dst accessors, this casts its argument to a drop, so it works only when fed by
   * the drop-list iterator.
   */
  private DstSlotAccessor dstSlotAccessor = new DstSlotAccessor();
  private class DstSlotAccessor implements LongFieldMatcher.IAccessor{
    public long getAttribute(Object o){
      return circuitAccessor.getDstCktSlot((NetCircuitDropInfo)o);
    }
  }

  private void createRingMatcher(BlsrRingModel ring){
    if(db.on())
      db.fine("createRingMatcher(): ring = "+ring);
    // A fresh RingAccessor is built on each rebuild because it captures the ring from the current
    // criteria.
    if(ring!=null)
      addMatcher(new BooleanFieldMatcher("RingMatcher",
          new RingAccessor(ring),null));
  }

  private class RingAccessor implements BooleanFieldMatcher.IAccessor{

    private BlsrRingModel ring;

    RingAccessor(BlsrRingModel ring){
      this.ring=ring;
    }

    public boolean getAttribute(Object o){
      // The circuit accessor decides whether the circuit uses the captured ring; the matcher only
      // gets the boolean.
      return circuitAccessor.useBlsr((INetCircuit)o, ring);
    }
  }

  private void createLinkMatcher(INetLink link){
    if(db.on())
      db.fine("createLinkMatcher(): name = "+link);
    // A null link adds nothing; otherwise a link-bound accessor is created as the ring case does.
    if(link!=null)
      addMatcher(new BooleanFieldMatcher("LinkMatcher",
          new LinkAccessor(link),null));
  }

  private class LinkAccessor implements BooleanFieldMatcher.IAccessor{

    private INetLink link;

    LinkAccessor(INetLink link){
      this.link=link;
    }

    public boolean getAttribute(Object o){
      return circuitAccessor.useLink((INetCircuit)o, link);
    }
  }

  private void createNetElementMatcher(INetElement[] nes){
    // Any non-null array adds the matcher, even an empty one. The debug line sits inside the null
    // check because it reads nes.length.
    if (nes!=null) {
      if(db.on())
        db.fine("createNetElemMatcher(): nes size = "+nes.length);
      addMatcher(new BooleanFieldMatcher("NetElemMatcher",
          new NetElemAccessor(nes),null));
    }
  }

  private class NetElemAccessor implements BooleanFieldMatcher.IAccessor{
    private INetElement[] nes;
    NetElemAccessor(INetElement[] nes){
      this.nes=nes;
    }
    public boolean getAttribute(Object o){
      // The whole array is passed to useNetElement in one call; the circuit accessor defines how
      // the elements combine.
      return circuitAccessor.useNetElement((INetCircuit)o, nes);
    }
  }

  private void createSrcDropTypeMatcher(int srcDropType){
    if(db.on())
      db.fine("createSrcDropTypeMatcher(): srcDropType = "
          +srcDropType);
    // Negative means unset. The value is captured by the accessor and resolved per circuit in its
    // switch.
    if(srcDropType >= 0){
      addMatcher(new BooleanFieldMatcher("SrcDropTypeMatcher", new SrcDropTypeAccessor
          (srcDropType), null));
    }
  }

  private class SrcDropTypeAccessor implements BooleanFieldMatcher.IAccessor {
    private int srcDropType;
    SrcDropTypeAccessor(int srcDropType) {
      this.srcDropType = srcDropType;
    }
    public boolean getAttribute(Object o){
      INetCircuit cir = (INetCircuit) o;
      // Example: 1 requires a single source and a single drop; 2 accepts multiple sources or
      // multiple drops; any other non-negative value, such as 3, makes the accessor return false
      // for every circuit.
      switch (srcDropType) {
        case 1: // single source and single drop
          return ((circuitAccessor.hasSingleSource(cir)) &&
              circuitAccessor.hasSingleDrop(cir));
        case 2: // more than one source or drop
          return (circuitAccessor.hasMultipleSources(cir) ||
              circuitAccessor.hasMultipleDrops(cir));
        default:
          return false;
      }
    }
  }

  /**
   * Rebuilds on every criteria change, even when the filter is inactive, so activating it later
   * uses current matchers. isActive is not re-checked against the new size, and only an active
   * filter notifies.
   */
  public void update(Observable observable, Object o) {
    if (observable instanceof CircuitFilterCriteria) {
      buildFilterFromCriteria();
      if(db.on()){
        db.fine("filterCriteria changed");
        db.fine("new filter size="+size());
      }
      if (isActive()) notifyListeners();
    }
  }

  /**
   * Stops rebuilds from criteria changes. Listeners and the current matchers are left as they are.
   */
  public void dispose() {
    if (filterCriteria!=null)
      filterCriteria.deleteObserver(this);
  }

}
