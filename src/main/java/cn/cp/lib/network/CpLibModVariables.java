package cn.cp.lib.network;

/**
 * Values that cp_lib shares with the cp_ submods.
 */
public class CpLibModVariables {
	public static String common_crop_mappings = "";
}
