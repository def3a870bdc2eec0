/*
 * Lets the user review and edit the route of a virtual-concatenation circuit one member at a time,
 * with the member chosen in a combo box. The span list (olm) and the DRI constraint list
 * (blsrDriListModel) show only the selected member. When the selection changes, or when the page
 * is validated, these lists are saved into spansMap and blsrDriNodesMap under the member number.
 * validatePage then writes every member's DRI constraints back into its MemberPrefs. getMoreUIs
 * must run before enteringPane and leavingPane, because it creates memberCB, which both of them
 * use.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.ncp.SrgViolation;
import sellatix.cms.route.DriNodePair;
import sellatix.cms.route.DriNodes;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.AnnotatedException;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CcdVcatReviewEditPane extends CcdReviewEditPane {


   /**
    * Row index shared by membersTableModel.tabData, memberNumList and the combo box; -1 means no
    * member is selected, so getSelectedMemCkt returns null and leavingPane skips the pca update.
    */
   private int selectedRowNum = -1;
   /**
    * Cache for getSelectedMemCkt; every path that changes selectedRowNum also sets this to null,
    * so the next lookup finds the new member's circuit.
    */
   private INetCircuit selectedMemberCkt = null;

   // member number -> list of spans of that member
   private HashMap spansMap = new HashMap();

   // member number -> list of DRI routing constraints of that member
   protected HashMap blsrDriNodesMap = new HashMap();

   /**
    * Set in enteringPane from the circuit type; initialization uses it to take spans from the
    * selected member circuit when true, or from the whole circuit when false.
    */
   private boolean bVcatCkt = false;
   JComboBox memberCB;

   /**
    * Member numbers in table order, so position i matches row i of membersTableModel and index i
    * of memberCB.
    */
   ArrayList memberNumList = new ArrayList();
   /**
    * Set to true by storeDriNodePrefs when any member has a saved DRI list, and cleared at the end
    * of enteringPane; validatePage runs validateUpsrReversion only while it is true.
    */
   boolean bIsBlsrDriCkt = false;

   public CcdVcatReviewEditPane (AbstractCircuitDialog cktDlg,
     WzDiagDebug db, String name, boolean bSplit) {

      super(cktDlg, db, name, bSplit);
   }
   
   public String getShortName () {
      return "VCat Route Review/Edit";
   }

   public void localCleanup() {
      if (db.on())
         db.println("localCleanup");
      if (olm != null) {
         if (olm.getContent() != null && getAbstractCktDlg().getCircuit()!=null) {
            // Walks from the end and reads index i-1, so removing an element never shifts an
            // element that has not been visited yet.
            for (int i=olm.getContent().size(); i>0; i--) {
               if (olm.getContent().get(i-1) instanceof NetLinkSpan) {
                  INetLinkSpan nlspan =
                    (INetLinkSpan)olm.getContent().get(i-1);
                  olm.remove(nlspan);
                  // Goes through this class's override, so the span is deleted from the selected
                  // member circuit only.
                  deleteCircuitSpan(nlspan);

                  if (db.on())
                     db.println("localCleanup: removed span "+nlspan);
               }
            }
         }
         olm.clearAll();
         olm.syncButtons();
      }
      // Spans saved for the other members are removed from their circuits here; this must run
      // before spansMap is set to null below.
      deleteRemainingCktSpans();
      if (hoLoPane != null)
        hoLoPane.disablePane();
      if (activeCktSpans != null)
         activeCktSpans.clear();
      if (blsrDriListModel != null)
         blsrDriListModel.clear();
      unSetNode();
      unSetLink();
      // The maps and list are set to null; enteringPane recreates each of them when it finds null.
      memberNumList = null;
      selectedRowNum = -1;
      selectedMemberCkt = null;
      spansMap = null;
      blsrDriNodesMap = null;
   }
 
   public void enteringPane () {
     
      super.enteringPane();
     
      bVcatCkt = getAbstractCktDlg().getCircuit().getCircuitTypeObj().isVcatCircuitType();
      // The pane always starts on the first member row.
      selectedRowNum = 0; 
      
      if (spansMap==null)
         spansMap = new HashMap();

      if (blsrDriNodesMap == null)
         blsrDriNodesMap = new HashMap();

      boolean bPca;
     
      // The pca flag is true only when this row's protectionType equals 4.
      bPca = ((VcatMemberTableData)membersTableModel.tabData.get(selectedRowNum)).protectionType == 4;
      
      getAbstractCktDlg().setPca(bPca);

      
      Iterator it = membersTableModel.tabData.iterator();
      if (memberNumList==null) 
         memberNumList = new ArrayList();
      while (it.hasNext()) {
        
         VcatMemberTableData tabd = (VcatMemberTableData)it.next();
         memberNumList.add(tabd.memberNumber);
      }
      // The combo model is rebuilt from the member numbers. The selection is set before the
      // listener is added, so this first selection does not call memberSelChanged.
      memberCB.setModel(new DefaultComboBoxModel(memberNumList.toArray()));
     
      memberCB.setSelectedIndex(selectedRowNum);
      memberCB.addActionListener(this);

      srcNodeModel = getAbstractCktDlg().getSourceNode();
      altSrcNodeModel = getAbstractCktDlg().getAltSourceNode();
      dstNodeModel = getAbstractCktDlg().getDestNode();
      altDstNodeModel = getAbstractCktDlg().getAltDestNode();
      setCurrentNode(srcNodeModel);
    
      // cleanup runs first, then initialization maps the existing spans of the selected member, or
      // of the whole circuit, into the pane.
      cleanup();
      initialization();

      initBlsrDriUI();

      // Fills the map for every member from the route prefs before initBlsrDriNodeList runs.
      initBlsrDriNodesMap();

      initBlsrDriNodeList();
      bIsBlsrDriCkt = false;
   }

   /**
    * Adds the member selector above the inherited UI; the combo starts with an empty model until
    * enteringPane fills it.
    */
   void getMoreUIs() {
      super.getMoreUIs();
      JPanel selectedMemberPanel = createHorizontalPanel(null);
      selectedMemberPanel.add(new JLabel("Route Member number:"));
      memberCB = new JComboBox();
     
      selectedMemberPanel.add(memberCB);
      selectedMemberPanel.add(Box.createHorizontalGlue());
      add(selectedMemberPanel, BorderLayout.NORTH);
      memberCB.setModel(new DefaultComboBoxModel());
   }

  /*
    Sets the pca flag from the first member's protection type.
   */ 
   public void leavingPane () {

      if (selectedRowNum != -1) {
         getAbstractCktDlg().getVcatMemberPrefs().get(0);
      
         boolean bPca = 
           ((VcatMemberTableData)getAbstractCktDlg().getVcatMemberPrefs().get(0)).protectionType == 4;
        
         getAbstractCktDlg().setPca(bPca);
      }
      // The listener is removed before the model is emptied, so clearing the items cannot reach
      // memberSelChanged.
      memberCB.removeActionListener(this);
      ((DefaultComboBoxModel)memberCB.getModel()).removeAllElements();
      selectedMemberCkt = null;
      super.leavingPane();
   }
   
   protected void initialization() {
      
      // For a VCAT circuit, nothing is mapped when no member circuit matches the selected row.
      if (bVcatCkt) {
         INetCircuit c = getSelectedMemCkt();
         if (c==null)
            return;
         mapExistingSpans (c.getCircuitSpans());
      } else {
         mapExistingSpans (getAbstractCktDlg().getCircuit().getCircuitSpans());
      }
   }

   /**
    * Combo events pass the new index to memberSelChanged; events from every other source go to the
    * superclass.
    */
   public void actionPerformed(ActionEvent e) {

      if (e.getSource()==memberCB) {
         memberSelChanged(memberCB.getSelectedIndex());
      } else
         super.actionPerformed(e);
   }

  /**
    Saves the DRI list and spans of the selected member, stores the
    DRI node prefs of all members and runs the sanity checks.
  */
  public void validatePage() throws Exception {

     try {
        // The shown DRI list of the selected member replaces that member's entry, or removes it
        // when the list is empty, so the map holds each member's latest list before
        // storeDriNodePrefs writes all of them.
        int size = blsrDriListModel.size();

       
        Integer memberNum = 
          (Integer)memberNumList.get(selectedRowNum);
            
        if (size>0) {

           ArrayList list = new ArrayList();
           for (int i=0; i<size; i++) {

              list.add(blsrDriListModel.get(i));
           }
           blsrDriNodesMap.put(memberNum, list);

        } else {
           if (blsrDriNodesMap.containsKey(memberNum))
              blsrDriNodesMap.remove(memberNum);           
        }
        storeDriNodePrefs();

        // Tested only after storeDriNodePrefs, because that call is what sets the flag.
        if (bIsBlsrDriCkt) {

           try {
              validateUpsrReversion();
            
           } catch (Exception ex) {
              throw ex;
           }
        }
        // Copies the shown span list so the saved list does not change with later edits to olm.
        // Any exception in this block is wrapped as "Error storing node prefs", and in that case
        // performSanityChecks is skipped.
        ArrayList elemList
          = new ArrayList (olm.getContent());
        spansMap.put(memberNum, elemList);

     } catch (Exception e) {
        throw new AnnotatedException ("Error storing node prefs", e);
     }

     performSanityChecks();
  }
 
  /**
   * For a link violation, searches every member's saved spans for a span on that link or on its
   * reverse link. For member 3 the text reads: descriptor, "  (Member 3)", a newline, then "Span:
   * " and the link description. Only spans already saved in spansMap are searched. break leaves
   * only the inner loop, so a later member in the HashMap's iteration order can replace key. With
   * no match, the superclass wording is used.
   */
  protected String makeFriendlyViolation (SrgViolation viol) {

     StringBuffer sb = new StringBuffer();
     Object o = viol.getViolationObject();
     Integer key = null;
     
     if (o instanceof INetLink) {
        INetLink link = (INetLink)o;
      
        Iterator iter = spansMap.keySet().iterator();

        while (iter.hasNext()) {
           Integer memberNum = (Integer)iter.next();

           ArrayList list = (ArrayList)spansMap.get(memberNum);

           for (int i=0; i<list.size(); i++) {
              if (list.get(i) instanceof INetLinkSpan) {

                 INetLinkSpan span = (INetLinkSpan)list.get(i);
              
                 // Violated link matching a span saved for this member
                 if ( (link.equals(span.getLink())) ||
                      (link.getReverseLink().equals(span.getLink())) ) {
                    key = memberNum;
                    break;
                 }
              }
           }
        }
        if (key != null) {
           sb.append(viol.getDescriptor()+"  (Member "+key.intValue()+")\n");
           sb.append("Span: "+getLinkDesc((INetLink)o));
           return sb.toString();
        }
     }
    
     return super.makeFriendlyViolation(viol);
  }

  protected String getThisRouteString() {
   
     // Uses the plural wording when the circuit has more than one member.
     if (memberNumList.size()>1) {
        return "These member circuits have ";
     }
     return super.getThisRouteString();
  }

  protected void deleteCircuitSpan(INetLinkSpan sp) {

     // Span edits apply only to the selected member circuit; when no member circuit matches, the
     // call does nothing.
     INetCircuit ckt = getSelectedMemCkt();
    
     if (ckt != null) {                  
        ckt.deleteCircuitSpan(sp);
     }
  }

  protected void addCircuitSpan (INetLinkSpan sp) {

     INetCircuit ckt = getSelectedMemCkt();
     
     if (ckt != null) {                  
        ckt.addCircuitSpan(sp);
     }
  }

  public CSHelpID getHelpID () {
    
     return NetCSHelpConst.CcdVcatReviewEditPane;
  }

  /**
     When the member selection changes, the spans and DRI list of the
     previous member are saved before the new member is shown.
   */ 
  protected void memberSelChanged (int row) {

     // Runs only when a row was selected before and the new row differs from it.
     if (selectedRowNum != -1 && selectedRowNum != row) {
       
        ArrayList elemList 
          = new ArrayList (olm.getContent());
        ArrayList blsrDriList = new ArrayList();

        VcatMemberTableData tabd = (VcatMemberTableData)membersTableModel.tabData.get(selectedRowNum);
        
        // Both member numbers are read before selectedRowNum changes, because memberNumList is
        // indexed by row.
        Integer oldMemberNum = (Integer)memberNumList.get(selectedRowNum);
        Integer newMemberNum = (Integer)memberNumList.get(row);
        // Example: switching from row 0 (member 1) to row 2 (member 3) saves the shown spans under
        // key 1, saves or removes member 1's DRI list, and then shows member 3.
        spansMap.put(oldMemberNum, elemList);

        int size = blsrDriListModel.size();
        
        if (size>0) {
           for (int i=0; i<size; i++) {
              blsrDriList.add(blsrDriListModel.get(i));
           }
           blsrDriNodesMap.put(oldMemberNum, blsrDriList);
        } else {           
           if (blsrDriNodesMap.containsKey(oldMemberNum))                            
              blsrDriNodesMap.remove(oldMemberNum);
        }

        // Clearing the cache makes getSelectedMemCkt find member 3's circuit. reinit then empties
        // the lists before they are rebuilt for the new member.
        selectedRowNum = row;
        selectedMemberCkt = null;
        reinit();
              
        boolean bPca;
       
        // pca is recomputed from the new row's protectionType, in the same way as in enteringPane.
        bPca = ((VcatMemberTableData)membersTableModel.tabData.get(selectedRowNum)).protectionType == 4;
        getAbstractCktDlg().setPca(bPca);
      
        setCurrentNode(srcNodeModel);
        cleanup();
      
        initialization();
        
        initBlsrDriUI();

        // Restores the DRI list saved for the new member, if one exists, then refreshes the map
        // nodes from it.
        if (blsrDriNodesMap.containsKey(newMemberNum)) {
           ArrayList newList = 
             (ArrayList)blsrDriNodesMap.get(newMemberNum);           
         
           for (int i=0; i<newList.size(); i++) {
              blsrDriListModel.addElement(newList.get(i));              
           }
           updateBlsrDriMapNodes();
        }
     }
  }

  /**
   * Empties the shown span and DRI lists and clears the current node and link; the saved maps are
   * kept.
   */
  protected void reinit() {

     if (db.on())
        db.println("reinit()");

     if (olm != null) {
        olm.clearAll();
        olm.syncButtons();
     }
     if (blsrDriListModel != null)
        blsrDriListModel.clear();
     unSetNode();
     unSetLink();
  }

  protected INetCircuit getSelectedMemCkt() {
   
     // The member number comes from the dialog's getVcatMemberPrefs at selectedRowNum. The loop
     // does not stop at a match, so the last matching circuit wins. When nothing matches, null is
     // returned and not cached, so the search runs again on the next call.
     if (selectedMemberCkt == null) {
      
        if (selectedRowNum == -1)
           return null;
        List circuits = 
          ((NetVcatCircuit)getAbstractCktDlg().getCircuit()).getAllMemberCircuits();
        int memberId = ((VcatMemberTableData)getAbstractCktDlg().getVcatMemberPrefs().get(selectedRowNum)).memberNumber;
      
        for (Iterator it=circuits.iterator(); it.hasNext(); ) {
           INetCircuit c = (INetCircuit)it.next();
           if (c.getMemberNumber()==memberId)
              selectedMemberCkt = c;
        }
     }   
     return selectedMemberCkt;
  }

  /**
    Removes the saved spans of the not selected members from their circuits.
   */ 
  protected void deleteRemainingCktSpans() {
   
     if (getAbstractCktDlg().getCircuit() != null && spansMap != null) {
        
        List mem = ((NetVcatCircuit)getAbstractCktDlg().getCircuit()).getAllMemberCircuits();
      
        for (Iterator it=mem.iterator(); it.hasNext(); ) {
           INetCircuit ckt = (INetCircuit)it.next();
        
           // The selected member is skipped because localCleanup deletes its spans through
           // deleteCircuitSpan as it empties olm.
           if (ckt != getSelectedMemCkt()) {//handled in deleteCircuitSpan
              Integer memberNum = new Integer(ckt.getMemberNumber());

              // Each member's entry is removed as it is read; a member with no saved list is
              // skipped.
              ArrayList list 
                = (ArrayList)spansMap.remove(memberNum);
              if (list == null)
                 continue;
              for (int i=0; i<list.size(); i++) {

                 Object o = list.get(i);
                 
                 if (o instanceof INetLinkSpan) {
                    // Only NetLinkSpan entries are deleted from the member circuit; other list
                    // entries are ignored.
                    if (o instanceof NetLinkSpan)
                       ckt.deleteCircuitSpan((INetLinkSpan)o);
                 }                   
              }
           }
        }
        // Drops whatever is left, including the selected member's entry, whose spans are not
        // deleted here.
        spansMap.clear();
     }
  }

  public void removeListeners() {

     if (topPanel != null)
        topPanel.removeKeyListener(this);
     if (memberCB != null)
        memberCB.removeActionListener(this);

     super.removeListeners();
  }

  public void dispose() {
  
     selectedMemberCkt = null;
     if (spansMap != null) {
        spansMap.clear();
        spansMap = null;
     }
     if (memberNumList != null) {
        memberNumList.clear();
        memberNumList = null;
     }
     // This map is only cleared; spansMap and memberNumList are also set to null.
     if (blsrDriNodesMap != null)
        blsrDriNodesMap.clear();
     super.dispose();
  }

  public String getDiagString() {
     StringBuffer sb = new StringBuffer(super.getDiagString());

     // Prints "null" when localCleanup or dispose has already dropped the map.
     sb.append("Spans Map: "+spansMap+"\n");
     if (spansMap != null) {
        sb.append("Size= "+spansMap.size()+"\n");
        Iterator it = spansMap.keySet().iterator();
      
        while(it.hasNext()) {
           Object key = it.next();
           Object o = spansMap.get(key);
           sb.append("Key= "+key+", Val= "+o+"\n");
        }
     }
     sb.append("bVcatCkt: "+bVcatCkt+"\n");
     
     sb.append("Member Num List: "+memberNumList+"\n");
     if (memberNumList != null) {
        sb.append("Size= "+memberNumList.size()+"\n");
       
        for (int i = 0 ; i<memberNumList.size(); i++) {
           sb.append("# "+(i+1)+": "+memberNumList.get(i)+"\n");
        }
     }
    
     return sb.toString();
  }

    protected boolean isPossibleBlsrDri () {
      boolean bPossibleForCircuitType = false;
      // True only when the selected row's protectionType equals 5 and the circuit type reports
      // isHoCircuitType or isHoVcatCircuitType.
      boolean bProtnUpsr = ((VcatMemberTableData)membersTableModel.tabData.get(selectedRowNum)).protectionType == 5;
     if (bProtnUpsr) {
       bPossibleForCircuitType =
         getAbstractCktDlg().getCircuit().getCircuitTypeObj().isHoCircuitType() ||
         getAbstractCktDlg().getCircuit().getCircuitTypeObj().isHoVcatCircuitType();
     }
     return (bProtnUpsr && bPossibleForCircuitType);
    }

  protected MemberPrefs getCurrentMemberPrefs(RoutePrefs rp) {
         // find the current selected member
     MemberPrefs foundMp = null;
     // The member number is the combo's selected item, not its index.
     Integer memberIndex = (Integer)memberCB.getSelectedItem();
     LinkedList memberGroups = rp.getFwdDropPrefs().getMemberGroupPrefs();
     if (memberGroups == null)
         return foundMp;   

     Iterator memberGroupIter = memberGroups.iterator();
     MemberGroupPrefs memberGroup;
     // Returns the first group whose member id matches. With no match, the last group's prefs are
     // returned, not null; for example, ids 1 and 2 searched for 5 return the prefs of member 2.
     // Null comes back only when the group list is null or empty.
     while( memberGroupIter.hasNext() ) {
         memberGroup = (MemberGroupPrefs)memberGroupIter.next();
         foundMp = memberGroup.getMemberPrefs();
         if( foundMp.getMemberId() == memberIndex.intValue() )
             return foundMp;
     }
     return foundMp;
  }

  protected MemberPrefs getMemberPref(RoutePrefs rp, int memberId) {
      MemberPrefs mps = null;

      LinkedList memberGroups = rp.getFwdDropPrefs().getMemberGroupPrefs();
      if (memberGroups == null)
         return mps;   

      Iterator memberGroupIter = memberGroups.iterator();
      MemberGroupPrefs memberGroup;
      // Same search as getCurrentMemberPrefs, for an explicit member id; with no match it also
      // returns the last group's prefs.
      while( memberGroupIter.hasNext() ) {
         memberGroup = (MemberGroupPrefs)memberGroupIter.next();
         mps = memberGroup.getMemberPrefs();
         if (mps.getMemberId()==memberId)
            return mps;
      }
      return mps;
   }

    /**
       Stores the DRI constraints of each member as DriNodes in its member prefs.
      */
    protected void storeDriNodePrefs() {

       for (int i=0; i<memberNumList.size(); i++) {
          
          Integer memberNum = (Integer)memberNumList.get(i);
          if (db.on())
             db.println("storeDriNodePrefs(): Member # : "+memberNum.intValue());
          ArrayList list = (ArrayList)blsrDriNodesMap.get(memberNum);
          
          // Relies on getMemberPref returning non-null; it is null only when the route prefs have
          // no member groups, and mp is used without a check.
          MemberPrefs mp = getMemberPref(getAbstractCktDlg().getRoutePrefs(), memberNum);
          
          if (db.on())
             CcdRouteConstraintPane.dumpDriNodesFromPrefs(mp, db, "Before redoing Dri Prefs in Review Edit");

          
          // Existing DRI prefs are always cleared first, so a member with no map entry ends up
          // with no DRI prefs.
          mp.clearDriNodePrefs();
       
          if (list !=null) {
         
             for (int j=0; j<list.size(); j++) {

                DriNodes driNodes =
                  RoutingConstraint.driNodesFromRoutingConstraint((RoutingConstraint)list.get(j));

                if (driNodes != null)
                   mp.addDriNodes(driNodes);

                // The flag is set for each list entry even when the conversion returns null; this
                // method never sets it back to false.
                bIsBlsrDriCkt = true;
             }
             
          } 
      
          if (db.on())
             CcdRouteConstraintPane.dumpDriNodesFromPrefs(mp, db, "After redoing Dri Prefs in Review Edit");
       } 
    }

   protected void initBlsrDriNodesMap() {
  
      for (int i=0; i<memberNumList.size(); i++) {
      
         ArrayList list = new ArrayList();         
         Integer memberNum = (Integer)memberNumList.get(i);

         if (db.on())
            db.println("initBlsrDriNodesMap(): Member # : "+memberNum.intValue());

         List driPrefs =
           getMemberPref(getAbstractCktDlg().getRoutePrefs(), memberNum).getDriNodePrefs();
         
         // Members without DRI prefs get no map entry.
         if (driPrefs == null  || driPrefs.isEmpty())
            continue;

         for (int j=0; j<driPrefs.size(); j++) {
            DriNodes dri = (DriNodes)driPrefs.get(j);
            boolean bUseRip = dri.isSecPca();
            
            int driNodeType = dri.getDriType();
            // Converts the stored DRI type to a constraint type: 1 becomes 2, 2 becomes 3, and any
            // other value becomes 1.
            int typeDri = 1;
            if (driNodeType==1) {
               typeDri = 2;            
            } else if (driNodeType==2) {
               typeDri = 3;
            } 

            RoutingConstraint driConstraint = new RoutingConstraint(typeDri);
            driConstraint.setUsePca(bUseRip);
            
            List driNodes = dri.getNodePairs();
            
            String label = "       ";
            // The label starts with "Traditional" when there is more than one node pair and
            // "Non-Traditional" otherwise, followed by the BLSR DRI term. Each pair then adds an
            // indented line such as "Pri #1= name, Sec #1= name".
            String driLabelStr = (driNodes.size()>1) ? "Traditional" : "Non-Traditional";
            
            driLabelStr += " "+CircuitMapUtil.BLSRDRI_TERM;
            
            for (int k=0; k<driNodes.size(); k++) {

               DriNodePair dPair = (DriNodePair)driNodes.get(k);
                 
               INetElement primNode = dPair.getPrimary();
               INetElement secNode = dPair.getSecondary();

               driConstraint.addElementConstraint(primNode, secNode);
                 
               driLabelStr = driLabelStr + "\n"+label+"Pri #"+(k+1)+"= "+
                 primNode.getName() +", " + "Sec #"+(k+1)+"= " + secNode.getName();

            }
            
            if (db.on() && bUseRip) {
               db.println(driLabelStr+" specified PCA.");
               driLabelStr = driLabelStr + "\n"+label+BlsrDriDialog.USE_RIP_STRING;
            }  
            driConstraint.setLabel(driLabelStr);
            
            if (driConstraint != null) {              
               list.add(driConstraint);
            }
         }
        
         // An existing entry for the member is replaced only when at least one constraint was
         // built.
         if (list.size()>0) 
            blsrDriNodesMap.put(memberNum, list);
      }
   }

}
