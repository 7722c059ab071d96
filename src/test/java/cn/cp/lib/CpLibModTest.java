/*
 * Runs the server Main on the stubs/mods folder with stdout and stderr captured, then checks the
 * exact crop table it prints and the success message of each of the two submods.
 */
package cn.cp.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;

class CpLibModTest {
	@Test
	void startBuildsTableOfLoadedSubmodsOnly() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stdout = System.out, stderr = System.err;
		// Autoflush makes each println reach the buffer at once, so the captured text is complete
		// when it is read.
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
		// Restoring the streams in finally keeps later output visible even when main throws.
		try {
			Main.main(new String[] { "stubs/mods" });
		} finally {
			System.setOut(stdout);
			System.setErr(stderr);
		}
		// strip drops the line separator that println adds; each entry is a submod crop id mapped
		// to an item id, and every entry ends with a comma.
		assertEquals("cp_aether:aether_ambrosium_shard_crop=aether:ambrosium_shard,cp_aether:aether_zanite_gemstone_crop=aether:zanite_gemstone,"
				+ "cp_aether:aether_enchanted_gravitite_crop=aether:enchanted_gravitite,cp_aether:aether_skyjade_gemstone_crop=deep_aether:skyjade,"
				+ "cp_aether:aether_bio_crystal_crop=deep_aether:bio_crystal,cp_aether:aether_squall_plate_crop=deep_aether:squall_plate,"
				+ "cp_create:andesite_alloy_crop=create:andesite_alloy,cp_create:zinc_ingot_crop=create:zinc_ingot,"
				+ "cp_create:brass_ingot_crop=create:brass_ingot,cp_create:rose_quartz_crop=create:rose_quartz,"
				+ "cp_create:chromatic_compound_crop=create:chromatic_compound,", out.toString().strip());
		// Passing the captured stderr as the message shows all of it if the check fails.
		assertTrue(err.toString().contains("cp_aether loaded successfully"), err.toString());
		assertTrue(err.toString().contains("cp_create loaded successfully"), err.toString());
	}
}
