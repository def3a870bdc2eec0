/*
 * Wraps one optical patch cord struct for a node and pairs it with a link state and the
 * OpticalPatchCordModel that created it. The port accessors resolve the struct's from and to
 * indexes through the node's entity table. The enum accessors return constants mapped back through
 * from_int. As an observer, a type 0 notification asks the patch cord model to remove the cord and
 * then destroys this model. A type 1 notification refetches the struct from that model and
 * notifies observers only if the refetch succeeded.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Optics.eBand;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.OpticsTopology.eConnectionType;
import sellatix.cms.idl.OpticsTopology.eCreationType;
import sellatix.cms.idl.OpticsTopology.sOpticalPatchCord;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.cms.ui.ans.OptLinkStats;
import sellatix.util.SDebug;

import java.util.Observable;

/**
 * Holds the information on a optical link (patchEnd to patchEnd).
 */
public class OptLinkModel extends Model implements IOptLinkModel {

	
	/**
	 * Node delegate taken from the patch cord model; its entity table resolves port indexes for
	 * the port accessors.
	 */
	private NodeModelDelegate nmd;
	/**
	 * Replaced whole by UpdateOptLink and by a successful updateLink; its from, to and index
	 * fields feed the accessors below.
	 */
	private sOpticalPatchCord optlnk;
	/** Container for this optlnk */
	private OpticalPatchCordModel optPatchCord;
	
	/** Last known state of link */
	private OptLinkStats optLinkStatus;
    /**
     * Zero until setListId is called; nothing in this class reads it.
     */
    private int listId;

    /**
     * Creates a model in a CONNECTED or an UNDEFINED state
     * @param optPatchCord Optical PatchCord model container
     * @param optlnk patch cord structure
     */
	public OptLinkModel(OpticalPatchCordModel optPatchCord, sOpticalPatchCord optlnk) {
		super(( (NodeModelDelegate)optPatchCord.getNodeModel() ).getChildDebug(OptLinkModel.class));
		nmd = (NodeModelDelegate) optPatchCord.getNodeModel();
		this.optPatchCord = optPatchCord;
		this.optlnk = optlnk;

		// A null struct or a non-positive port index on either end marks the link UNDEFINED; for
		// example from=5, to=0 gives LINK_UNDEFINED, while from=5, to=7 gives LINK_CONNECTED.
		if (this.optlnk == null ||
		    this.optlnk.from <= 0 ||
		    this.optlnk.to <= 0) {
			optLinkStatus = OptLinkStats.LINK_UNDEFINED;
		} else {
			optLinkStatus = OptLinkStats.LINK_CONNECTED;
		}
	}

	/**
	 * Builds a locally created link: the chained constructor first sets LINK_UNDEFINED for the
	 * null struct, then a fresh struct gets the given ends and the state is replaced with
	 * LINK_UNCOMMITTED.
	 */
	public OptLinkModel(OpticalPatchCordModel optPatchCord, int from, int to) {
		this(optPatchCord, null);
		optlnk = new sOpticalPatchCord();
		optlnk.from = from;
		optlnk.to = to;
		optLinkStatus = OptLinkStats.LINK_UNCOMMITTED;
	}

	/** Atomic update link */
	public synchronized void UpdateOptLink(sOpticalPatchCord ss, OptLinkStats lstat ) {
		// Both fields are written while holding this object's monitor, so the other synchronized
		// update cannot interleave between the struct and the state.
		optlnk = ss;
		optLinkStatus = lstat;
	}

	/** Atomic update the state only */
	public synchronized void UpdateOptLink(OptLinkStats lstat ) {
		optLinkStatus = lstat;
	}

	/**
	 * True only for LINK_UNCOMMITTED and LINK_FAIL; CONNECTED and UNDEFINED links give false.
	 */
	public boolean isCtcLocal() {
		return (optLinkStatus == OptLinkStats.LINK_UNCOMMITTED ||
		        optLinkStatus == OptLinkStats.LINK_FAIL );
	}


	public int getIndex() {
		return optlnk.index;
	}


	public int getFrom() {
		return optlnk.from;
	}

	/**
	 * Looks the from index up in the node's entity table and casts the result, so an entity that
	 * is not an OpticsPortModel raises ClassCastException; getFromPortModel does the same lookup
	 * with a PortModel cast.
	 */
	public OpticsPortModel getFromModel()
	throws AbstractCmsNoSuchEntityException {
		final int from = getFrom();
		return ((OpticsPortModel)nmd.getEntityTableModel().getEntityModelByIndex(from));
	}

	public PortModel getFromPortModel()
	throws AbstractCmsNoSuchEntityException {
		final int from = getFrom();
		return ((PortModel)nmd.getEntityTableModel().getEntityModelByIndex(from));
	}


	public int getTo() {
		return optlnk.to;
	}

	/**
	 * Same lookup as getFromModel, keyed by the to index.
	 */
	public OpticsPortModel getToModel()
	throws AbstractCmsNoSuchEntityException {
		final int to = getTo();
		return ((OpticsPortModel)nmd.getEntityTableModel().getEntityModelByIndex(to));
	}

	public PortModel getToPortModel()
	throws AbstractCmsNoSuchEntityException {
		final int to = getTo();
		return ((PortModel)nmd.getEntityTableModel().getEntityModelByIndex(to));
	}

	public eConnectionType getType() {
		eConnectionType type = optlnk.type;
		// Passing the value through from_int returns the enum constant registered for that
		// integer; the three accessors below follow the same pattern.
		return type.from_int(type.value());
	}

	public eCreationType getCreationType() {
		eCreationType creationType = optlnk.creationType;
		return creationType.from_int(creationType.value());
	}

	public eBand getBandId() {
		eBand bandId = optlnk.bandId;
		return bandId.from_int(bandId.value());
	}

	public eWavelength getLambda() {
		eWavelength lambda = optlnk.lambda;
		return lambda.from_int(lambda.value());
	}
	
	/**
	 * Returns the lambda enum's integer as produced by value().
	 */
	public int getWaveLength() {
		return getLambda().value();
	}

	public eRingDirection getDir() {
		return optlnk.direction;
	}

	public String getOptLnkStateString() {
		return optLinkStatus.getString();
	}

	public OptLinkStats getOptLnkState() {
		return optLinkStatus;
	}


	protected sOpticalPatchCord getOptLink() {
		return optlnk;
	}

    protected OpticalPatchCordModel getOpticalPatchCordModel() {
        return optPatchCord;
    }

	public INodeModel getNodeModel() {
		return nmd;
	}
	
	/**
	 * Returns the list index.
	 */ 
	public int getListId() {
		return listId;
	}

	/**
 	 * Sets the list index.
 	 */
	public void setListId(int listId) {
		this.listId = listId;
	}


    /**
     * Observable observer interface implementation for 
     * <code>OptLinkModel</code>.
     *
     * @param observable CmsObservable of <code>this</code> 
     * <code>OptLinkModel</code>
     * @param arg object message info carrying the update type:
     *    - 0 (deleted), or
     *    - 1 (local update)
     */
    public void update(Observable observable, Object arg) {
        if (observable instanceof CmsObservable) {
           // arg is cast to ObjectMessageInfo, so any other argument type from a CmsObservable
           // raises ClassCastException.
           int modelUpdateType = ((ObjectMessageInfo) arg).getUpdateType();
           switch (modelUpdateType) {
           case 0: {
              if (db.on()) {
                 db.println("Object deleted.");
              }
              // Each failure of the remote removal is logged and swallowed, so destroy() below
              // runs whether or not the cord was removed.
              try {
                  optPatchCord.deleteOpticalLink(optlnk);
              } catch (FeatureUnsupported e) {
                db.println("Caught FeatureUnsupported in update()");
                 if (db.on()) {
                    SDebug.printStackTrace(e);                 }
              } catch (NoSuchInterface e) {
                      db.println("Caught NoSuchInterface in update()");
                      if (db.on()) {
                        SDebug.printStackTrace(e);
                      }
              } catch (Busy e) {
                    db.println("Caught Busy in update()");
                    if (db.on()) {
                        SDebug.printStackTrace(e);
                    }
              } catch (NoSuchPatchCord e) {
                    db.println("Caught NoSuchPatchCord in update()");
                    if (db.on()) {
                        SDebug.printStackTrace(e);
                    }
              }
              destroy();
              break;
           }
           case 1: {
              if (db.on()) {
                 db.println("Making local changes.");
              }
              updateLocal();
              break;
           }
           // Update types other than 0 and 1 are ignored.
           default: {
              break;
           }
           }
        }
		else {
           // Notifications from other observables are only logged, and only with debugging on.
           if (db.on()) {
              db.println("update(): Unrecognized Observable = " + observable + ", arg = " + arg);
           }
        }
        
    }

    /**
     * Refreshes the link from the patch cord model and notifies observers on success.
     */
    protected void updateLocal() {
       // When the refetch fails, optlnk keeps its previous struct and observers are not told.
       final boolean updated = updateLink();
       if (updated) {
          setChanged();
          notifyObservers(ModelUpdateType.CHANGED);
       }
    }

    private boolean updateLink() {
       boolean updated = false;
       try {
          // Passes the to index first and the from index second, the same order
          // deleteOpticalLink(sOpticalPatchCord) uses; any caught exception skips the assignment,
          // so updated stays false.
          optlnk = optPatchCord.getOpticalLink(optlnk.to, optlnk.from) ;
          updated = true;
       } catch (FeatureUnsupported e) {
                 db.println("Caught FeatureUnsupported in updateLink()");
                 if (db.on()) {
                    SDebug.printStackTrace(e);
                 }
       } catch (NoSuchInterface e) {
                 db.println("Caught NoSuchInterface in updateLink()");
                 if (db.on()) {
                    SDebug.printStackTrace(e);
                 }
       } catch (NoSuchPatchCord e) {
                 db.println("Caught NoSuchPatchCord in updateLink()");
                 if (db.on()) {
                    SDebug.printStackTrace(e);
                 }
       }
       return updated;
    }

}
