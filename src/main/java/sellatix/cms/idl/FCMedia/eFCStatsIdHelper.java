/*
 * Marshals eFCStatsId as one long that holds its code, and builds the matching eighteen-member
 * enum TypeCode under the repository id. insert and extract move values through an Any by way of
 * write and read. The TypeCode is built on the first type() call and reused after that.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCStatsIdHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The names must stay in code order, 0 to 17; adding one mid-list would shift every
			// later position away from its Java constant.
			_type = org.omg.CORBA.ORB
					.init()
					.create_enum_tc(
							id(),
							"eFCStatsId",
							new String[] { "STATS_fibreStatsInvalidOrderedSets",
									"STATS_fibreStatsEncodingDispErrors",
									"STATS_fibreStatsRxTotalErrors",
									"STATS_fibreStatsRxFramesTruncated",
									"STATS_fibreStatsRxFramesTooLong",
									"STATS_fibreStatsRxFramesBadCRC",
									"STATS_fibreStatsRxFrames",
									"STATS_fibreStatsRxOctets",
									"STATS_fibreStatsRxDiscards",
									"STATS_fibreStatsTxFramesBadCRC",
									"STATS_fibreStatsTxFrames",
									"STATS_fibreStatsTxOctets",
									"STATS_fibreStatsTxDiscards",
									"STATS_fibreStatsLinkResets",
									"STATS_gfpStatsRxSBitErrors",
									"STATS_gfpStatsRxMBitErrors",
									"STATS_gfpStatsRxTypeInvalid",
									"STATS_gfpStatsRxSblkCRCErrors" });
		}

		return _type;
	}

	public static void insert(final org.omg.CORBA.Any any,
			final eFCStatsId val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static eFCStatsId extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:FCMedia/eFCStatsId:1.0";
	}

	public static eFCStatsId read(org.omg.CORBA.portable.InputStream in) {
		// read_long yields the code, and from_int throws BAD_PARAM on anything outside 0 to 17.
		return eFCStatsId.from_int(in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			eFCStatsId val) {
		out.write_long(val.value());
	}
}
