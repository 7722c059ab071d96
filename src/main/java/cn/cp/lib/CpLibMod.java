/*
 * Fabric main entrypoint for cp_lib: the loader calls onInitialize once, and all setup is handed
 * to SubmodsMappingsCreateProcedure.
 */
package cn.cp.lib;

import cn.cp.lib.procedures.SubmodsMappingsCreateProcedure;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CpLibMod implements ModInitializer {
	public static final String MODID = "cp_lib";
	/**
	 * One logger named by the mod id, shared through the static field.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	@Override
	public void onInitialize() {
		SubmodsMappingsCreateProcedure.execute();
	}
}
