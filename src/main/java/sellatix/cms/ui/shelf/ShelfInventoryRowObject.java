package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.sMfgData_2_01;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.MfgDataHelper;
import sellatix.cms.model.MfgEntityModel;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

/**
 * One row of the shelf inventory: a snapshot of an entity's location, type and manufacturing data
 * taken at construction, plus the two values the user may edit, the user code and the admin
 * state. Dirty flag 0 marks an edited user code, flag 1 an edited admin state.
 */
class ShelfInventoryRowObject
{
	static final int USER_CODE_DIRTY = 0;
	static final int ADMIN_STATE_DIRTY = 1;

	MfgEntityModel entity;
	String location;
	String eqType;
	sMfgData_2_01 mfgData;

	private final TDMTerminology terms;
	private final AdminState adminStateFromModel;
	private AdminState adminState;
	private String userCode;
	/**
	 * Indexed by USER_CODE_DIRTY or ADMIN_STATE_DIRTY; any other index throws.
	 */
	private final boolean[] dirty = new boolean[2];

	private static final SDebug db = new SDebug(ShelfInventoryPane.db, "ShelfInventoryRowObject");

	ShelfInventoryRowObject(MfgEntityModel entity)
	{
		this.entity = entity;
		terms = entity.getNodeModel().getTDMTerminology();
		location = entity.getLocation();
		eqType = EntityModel.eqType2Name(terms, entity.getEqType());
		mfgData = entity.getMfgData();
		// Data that could not be read (null) shows as the blank placeholder of an entity without a module.
		if (mfgData == null)
			mfgData = new MfgDataHelper(null, entity).getMfgData();
		// The editable user code starts from the manufacturing data.
		userCode = mfgData.userCode;
		AdminState state = null;
		// An entity whose admin state cannot be read keeps null, which shows as blank and makes
		// that cell not editable.
		try
		{
			state = AdminState.enumToAdminState(entity.getAdminStateEnum());
		}
		catch (Exception e)
		{
			if (db.on())
				db.println("no admin state for " + location + ": " + e);
		}
		// Both start equal, so adminStateChanged is false until the user picks another value.
		adminStateFromModel = state;
		adminState = state;
	}

	String getAdminStateString()
	{
		return adminState == null ? "" : adminState.toString(terms);
	}

	String getServiceStateString()
	{
		try
		{
			// Any failure reading the service state shows as blank.
			return entity.getServiceSt().toString(terms);
		}
		catch (Exception e)
		{
			return "";
		}
	}

	String getUserCode()
	{
		return userCode;
	}

	void setUserCode(String code)
	{
		// Null or an unchanged value leaves the value and the dirty flag as they are.
		if (code == null || code.equals(userCode))
			return;
		userCode = code;
		dirty[USER_CODE_DIRTY] = true;
	}

	AdminState getAdminState()
	{
		return adminState;
	}

	void setAdminState(AdminState state)
	{
		if (state == null || state.equals(adminState))
			return;
		adminState = state;
		dirty[ADMIN_STATE_DIRTY] = true;
	}

	AdminState getAdminStateFromModel()
	{
		return adminStateFromModel;
	}

	/** True when the edited admin state differs from the one read from the entity. */
	boolean adminStateChanged()
	{
		// Compares with the value read at construction, so picking the original back counts as no
		// change even though the dirty flag stays set.
		return adminState != null && !adminState.equals(adminStateFromModel);
	}

	boolean isDirty()
	{
		return dirty[USER_CODE_DIRTY] || dirty[ADMIN_STATE_DIRTY];
	}

	boolean isDirty(int flag)
	{
		return dirty[flag];
	}

	void setDirty(int flag, boolean value)
	{
		dirty[flag] = value;
	}
}
