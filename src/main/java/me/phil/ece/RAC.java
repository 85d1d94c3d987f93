/*
 * Handles /rac: with no arguments it shows an info line, plus the usage list for RAC.admin
 * holders. Otherwise it dispatches on the first argument to set, check or clear, each guarded by
 * its own permission. set writes the limit to the saved config and to HC.allowedCps, so it applies
 * at once. check lists online players with nonzero totals in HC.RAC_REPS, and clear resets those
 * totals. The three blocks run in sequence, and a subcommand that does not match one block falls
 * through to the next.
 */
package me.phil.ece;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RAC implements CommandExecutor {

	public boolean onCommand(CommandSender p, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("RAC")) {
			if (args.length == 0) {
				p.sendMessage("§fRetroxAnticheat by §bPluginAuthor");
				if (p.hasPermission("RAC.admin")) {
					p.sendMessage("§c/rac clear <Player>");
					p.sendMessage("§c/rac clear all");
					p.sendMessage("§c/rac check");
					p.sendMessage("§c/rac set <Integer>");
				}
				return true;
			} else {
				// The permission is needed only when the subcommand is set; any other word passes
				// on to the later blocks.
				if (args[0].equalsIgnoreCase("set") == false || p.hasPermission("RAC.admin.set")) {
					if (args[0].equalsIgnoreCase("set")) {
						// A bare "set" falls through to the usage lines printed by the check
						// block's else branch.
						if (args.length <= 1) {
							p.sendMessage("§c/rac set <Integer>");
						} else {
							try {
								// Parsing inside the try means a non-number such as "abc" leaves
								// the config untouched and prints usage.
								HC.pl.getConfig().set("RAC.integer", Integer.valueOf(args[1]));
							} catch (NumberFormatException e) {
								p.sendMessage("§c/rac set <Integer>");
								return true;
							}
							HC.pl.saveConfig();
							// Parsing args[1] again cannot fail here, because the same parse
							// already succeeded above.
							HC.allowedCps = Integer.valueOf(args[1]);
							p.sendMessage("§4R.A.C. §f| §7Allowed cps settet to " + args[1]);
							return true;
						}
					}
				} else {
					p.sendMessage("§cYou dont have enough permissions");
					return true;
				}
				if (args[0].equalsIgnoreCase("check") == false || p.hasPermission("RAC.admin.check")) {
					if (args[0].equalsIgnoreCase("check")) {
						p.sendMessage("§c-=-=-=[ §4RAC §c]=-=-=-");
						Integer i = 0;
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (HC.RAC_REPS.containsKey(all) == false) {
								HC.RAC_REPS.put(all, 0);
							}
							// Players with a zero total are skipped, and i counts the listed ones
							// for the empty-result line.
							if (HC.RAC_REPS.get(all) >= 1) {
								i = i + 1;
								// The figure shown is the accumulated report total, the sum of the
								// counts from every flagged second.
								p.sendMessage("§4R.A.C. §f| §7" + all.getName() + " §f| §c" + HC.RAC_REPS.get(all) + "cps");
							}
						}
						if (i == 0) {
							p.sendMessage("§cNothing found :)");
						}
						p.sendMessage("§c-=-=-=[ §4RAC §c]=-=-=-");
						return true;
					} else {
						// Any subcommand other than check given without a second argument ends
						// here, including set.
						if (args.length <= 1) {
							p.sendMessage("§c/rac clear <Player>");
							p.sendMessage("§c/rac clear all");
							p.sendMessage("§c/rac check");
							p.sendMessage("§c/rac set <Integer>");
							return true;
						}
					}
				} else {
					p.sendMessage("§cYou dont have enough permissions");
					return true;
				}
				// By this point args has at least two entries, so args[1] exists.
				if (args[0].equalsIgnoreCase("clear") == false || p.hasPermission("RAC.admin.clear")) {
					if (args[0].equalsIgnoreCase("clear")) {
						if (args[1].equalsIgnoreCase("all")) {
							Integer i = 0;
							for (Player all : Bukkit.getOnlinePlayers()) {
								// The containsKey test covers players who have no entry in
								// RAC_REPS yet.
								if (HC.RAC_REPS.containsKey(all) && HC.RAC_REPS.get(all) >= 1) {
									i = i + 1;
									HC.RAC_REPS.put(all, 0);
								}
							}
							p.sendMessage("§4R.A.C. §f| §7Cleared §6" + i + " §7Players");
							return true;
						} else {
							if (Bukkit.getPlayer(args[1]) != null) {
								HC.RAC_REPS.put(Bukkit.getPlayer(args[1]), 0);
								p.sendMessage("§4R.A.C. §f| §7Clearing §6" + args[1]);
								return true;
							} else {
								// No return here, so the method ends with false.
								p.sendMessage("§cPlayer not Found");
							}
						}
					}
				} else {
					p.sendMessage("§cYou dont have enough permissions");
					return true;
				}
			}
		}
		// Reached for an unknown player or subcommand. False lets Bukkit show the command's usage text.
		return false;
	}
}
