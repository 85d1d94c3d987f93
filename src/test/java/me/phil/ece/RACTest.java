/*
 * Feeds console scripts to the stub Server.main as standard input and asserts on the captured
 * standard output. reset clears static fields of HC and deletes plugins/RAC/config.yml, because
 * both outlive a run and would carry hits and settings from one test into the next.
 */
package me.phil.ece;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Server;
import org.junit.*;

public class RACTest {

	@Before
	public void reset() {
		HC.RAC_REPS.clear();
		HC.allowedCps = 30;
		new File("plugins/RAC/config.yml").delete();
	}

	/**
	 * Each script is prefixed with an admin holding five RAC permissions and a bob with none;
	 * output is captured only during the run.
	 */
	String run(String lines) throws Exception {
		lines = "join admin RAC.admin RAC.admin.set RAC.admin.check RAC.admin.clear RAC.check\njoin bob\n" + lines;
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(null);
		System.setOut(console);
		return out.toString("UTF-8");
	}

	String hits(int n) {
		// The n NUL characters each become a hit line, so hits(2) is two hits followed by a
		// 20-tick wait.
		return new String(new char[n]).replace("\0", "hit bob admin\n") + "wait 20\n";
	}

	@Test
	public void throttle() throws Exception {
		// A second hit with no tick in between is cancelled; after 15 ticks hitting works again.
		assertEquals("hit\nhit cancelled\nhit\n", run("hit bob admin\nhit bob admin\nwait 15\nhit bob admin\n"));
	}

	@Test
	public void alert() throws Exception {
		assertTrue(run(hits(30)).contains("[admin] §4R.A.C. §f| §cbob §f| §cHigh Clickspeed §f| §c30§3cps"));
		assertFalse(run(hits(29) + hits(1)).contains("cps"));
	}

	@Test
	public void info() throws Exception {
		String out = run("bob rac\nadmin rac\n");
		assertTrue(out.startsWith("[bob] §fRetroxAnticheat by §bPluginAuthor\n[admin]"));
		assertEquals(6, out.split("\n").length);
	}

	@Test
	public void set() throws Exception {
		assertTrue(run("admin rac set 5\nadmin rac set\n").contains("settet to 5\n[admin] §c/rac set <Integer>"));
		// With the field put back to 30, the 5 cps alert below has to come from the config.yml
		// that set saved.
		HC.allowedCps = 30;
		assertTrue(run(hits(5)).contains("§c5§3cps"));
	}

	@Test
	public void check() throws Exception {
		assertTrue(run(hits(30) + "console rac check\n").contains("§7bob §f| §c30cps"));
	}

	@Test
	public void clear() throws Exception {
		String check = "admin rac check\n";
		String out = run(hits(30) + "admin rac clear bob\n" + check + hits(30) + "admin rac clear all\n" + check
				+ "admin rac clear carl\n");
		assertTrue(out.contains("Clearing §6bob"));
		assertTrue(out.contains("Cleared §61 §7Players"));
		// Three pieces mean two Nothing found replies, one for each check.
		assertEquals(3, out.split("Nothing found").length);
		assertTrue(out.contains("Player not Found"));
	}

	@Test
	public void permissions() throws Exception {
		String out = run("join mod RAC.admin.check\nmod rac check\nmod rac set 3\n");
		assertTrue(out.contains("[mod] §cNothing found"));
		assertTrue(out.endsWith("[mod] §cYou dont have enough permissions\n"));
	}
}
