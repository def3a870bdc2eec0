/*
 * Builds the node's provisioning view as a left-placed sub-tab strip with External Alarms,
 * External Controls, Local Orderwire and Express Orderwire tabs. Each tab falls back to an
 * UnimplementedPane when its model is missing. For the orderwire tabs, getOrderwireModel picks the
 * model with the lowest position in its parent for local and the highest for express, and
 * getOrderwirePane builds the pane, which a subclass may override.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.OrderwireModel;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;

import javax.swing.JTabbedPane;

public class AicProvPane extends NodeProvPane implements ITabName {

       /**
        * Used both as an index into orderWireNotes and as the selector for getOrderwireModel,
        * where any value other than LOCAL_ORDERWIRE_NUM picks the highest position.
        */
       protected static final int LOCAL_ORDERWIRE_NUM = 0 ;
       protected static final int EXPRESS_ORDERWIRE_NUM = 1 ;
       
    /**
     * The delegated constructor creates subTabs, so the tab placement and init calls have to come
     * after it.
     */
    public AicProvPane(String t, TabbedView p, EnvAlarmModel[] env, EnvControlModel[] envc, OrderwireModel[] ow) {
       
        this(t, p, env);
        subTabs.setTabPlacement(JTabbedPane.LEFT); 
        init(env, envc, ow);
    }

    /**
     * Creates subTabs but adds no tabs, and does not add subTabs to the pane.
     */
    public AicProvPane(String t, TabbedView p, EnvAlarmModel[] env) {
        super(t, p);
          subTabs = new SubTabbedView(getUiModel(),p);
    }

    protected void init(EnvAlarmModel[] env, EnvControlModel[] envc, OrderwireModel[] ow) {
        subTabs.addTab("External Alarms", getEnvAlarmTab(env)); 
        subTabs.addTab("External Controls", getEnvControlTab(envc));
        subTabs.addTab("Local Orderwire", getLocalOrderwireTab(ow)); 
        subTabs.addTab("Express Orderwire", getExpressOrderwireTab(ow)); 
        this.add(subTabs);
    } // init

    protected Pane getEnvAlarmTab(EnvAlarmModel[] env) {
        if (env != null)
            return new AicEnvAlarmPane("External Alarms", getParentView(), 
                              env, 0);
        return new UnimplementedPane("External Alarms", getParentView());
    }

    protected Pane getEnvControlTab(EnvControlModel[] envc) {
        if (envc != null)
            return new AicEnvControlPane("External Controls", 
                            getParentView(), envc, 0);
        return new UnimplementedPane("External Controls", getParentView());
    }
    
    /**
     * Indexed by LOCAL_ORDERWIRE_NUM and EXPRESS_ORDERWIRE_NUM. The catch around each lookup falls
     * back to no note if the index is out of range.
     */
    private static final String[] orderWireNotes = 
        { // null means no caution note
                null,
                "Take care to prevent provisioning of EOW loops as this will render EOW unusable" };



    private Pane getExpressOrderwireTab(OrderwireModel[] ow) {
        String note;
        try {
            note = orderWireNotes[EXPRESS_ORDERWIRE_NUM];
        } catch (Exception e) {
            note = null;
        }
        OrderwireModel om = this.getOrderwireModel(ow, EXPRESS_ORDERWIRE_NUM);
        if (om != null)
            return getOrderwirePane("Express Orderwire", getParentView(), om, note);
        return new UnimplementedPane("Express Orderwire", getParentView());
    }

    private Pane getLocalOrderwireTab(OrderwireModel[] ow) {
        String note;
        try {
            note = orderWireNotes[LOCAL_ORDERWIRE_NUM];
        } catch (Exception e) {
            note = null;
        }
        OrderwireModel om = this.getOrderwireModel(ow, LOCAL_ORDERWIRE_NUM);
        if (om != null)
            return getOrderwirePane("Local Orderwire", getParentView(), om, note);
        return new UnimplementedPane("Local Orderwire", getParentView());
    }

    // For express we give the furthest model
    // For local we give the closest model
    protected OrderwireModel getOrderwireModel(OrderwireModel[] om, int model_whichOne) {
        if (om != null && om.length > 0) {
            int furthest = om[0].getPositionInParent();
            int favoriteOrderwireIdx = 0;
            int i = 0;
            if (model_whichOne == LOCAL_ORDERWIRE_NUM) {
                for (i = 1; i < om.length; i++)
                    if (om[i].getPositionInParent() < furthest) {
                        furthest = om[i].getPositionInParent();
                        favoriteOrderwireIdx = i;
                    }
            } else {
                for (i = 1; i < om.length; i++)
                    if (om[i].getPositionInParent() > furthest) {
                        furthest = om[i].getPositionInParent();
                        favoriteOrderwireIdx = i;
                    }
            }
            return om[favoriteOrderwireIdx];
        }
        return null;
    } // end getOrderwireModel

    public boolean hasSubTabs() {
        return true;
    }

    /**
     * Override point that lets a subclass supply its own orderwire pane type for both orderwire
     * tabs.
     */
    protected Pane getOrderwirePane(String t, TabbedView p, OrderwireModel om, String note) { return new AicProvOrderwirePane(t, p, om, note); }
}
