/*
 * Runs the plugin end to end through StandInProxy. Each run writes a config file, feeds command
 * and server-name lines as standard input, and compares the captured standard output with the
 * expected chat lines. The player starts on Survival, and Survival, Hub1 and Lobby7 are the
 * proxy's servers.
 */
package com.brirenix.randomhub;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.junit.Test;

import net.md_5.bungee.api.plugin.StandInProxy;

public class RandomHubTest {
	private final Path file = Paths.get("plugins/RandomHub/config.yml");

	private String run(String config, String input) throws Exception {
		Files.createDirectories(file.getParent());
		// The file is rewritten before each run, so no setting carries over between cases.
		Files.write(file, config.getBytes());
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		StandInProxy.main(new String[] { "Survival", "Hub1", "Lobby7" });
		return out.toString("UTF-8");
	}

	@Test
	public void configFile() throws Exception {
		assertEquals("\u00a7aTeleporting to the hub...\n", run("commandlabel: spawn\njoinmessage: false", "/spawn"));
		String text = new String(Files.readAllBytes(file));
		assertTrue(text.startsWith("# The configuration of RandomHub\n") && text.contains("server.\ncommandlabel: spawn\n"));
		// A file SnakeYAML cannot parse must be left exactly as written.
		run("servers: [", "");
		assertEquals("servers: [", new String(Files.readAllBytes(file)));
	}

	@Test
	public void hubCommand() throws Exception {
		assertEquals("\u00a7aTo Hub1\n\u00a7cYou are already connected to a hub!\n",
				run("servers: [Hub1, Gone]\njoinmessage: false\ncommandmessage: '&aTo %servername%'", "/lobby\n/hub"));
		// The mocked player holds no permissions, so a permission-guarded command prints nothing.
		assertEquals("", run("commandpermission: true", "/hub"));
	}

	@Test
	public void prefixAndJoinMessage() throws Exception {
		assertEquals("\u00a7aYou have entered Lobby7\n", run("servers: []\nprefix: true\nprefixstring: Lobby", "Lobby7\nSurvival"));
		assertEquals("", run("joinmessage: false", "Hub1"));
	}
}
