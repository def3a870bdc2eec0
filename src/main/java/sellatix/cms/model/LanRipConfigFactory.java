package sellatix.cms.model;

import sellatix.cms.idl.Node.eOspfAuthType;
import sellatix.cms.idl.Node.eRipVersionType;
import sellatix.cms.idl.Node.sLanRipConfig;

public class LanRipConfigFactory {

	/**
	 * Construct an <code>sLanRipConfig</code> IDL object from a <code>ILanRipConfig</code> normal object.
	 *
	 * @param config ILanRipConfig object to convert
	 * @return result sLanRipConfig
	 */
	public static sLanRipConfig getLanRipConfig(ILanRipConfig config) {

		// Integer codes are turned into IDL enums with from_int, which throws for a value outside
		// the enum's range.
		return new sLanRipConfig(config.getIfAdminStat(),
								 eOspfAuthType.from_int(config.getAuthType()),
								 config.getAuthKey(),
								 eRipVersionType.from_int(config.getRipVersionType()),
								 config.getDefaultMetric());
	}

	/**
	 * Construct an <code>ILanRipConfig</code> normal object from a <code>sLanRipConfig</code> IDL object.
	 *
	 * @param config sLanRipConfig IDL object to convert
	 * @return result ILanRipConfig
	 */
	public static ILanRipConfig getILanRipConfig(sLanRipConfig config) {
		// This is the reverse of getLanRipConfig: enums are turned back into their int values, so
		// converting both ways keeps the same fields.
		return new LanRipConfig(config.ifAdminStat,
								config.authType.value(),
								config.authKey,
								config.ripVersionType.value(),
								config.defaultMetric);
	}
}
