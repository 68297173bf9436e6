/*
 * Sends players to a randomly picked hub server through a configurable command, and greets them
 * when they arrive on a listed hub. onEnable builds the hub list from the configured names plus,
 * if the prefix is enabled, each proxy server whose name starts with it. It registers the command
 * only when enabled, then registers itself as the server-switch listener.
 */
package com.brirenix.randomhub;

import java.util.*;

import net.md_5.bungee.api.*;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerSwitchEvent;
import net.md_5.bungee.api.plugin.*;
import net.md_5.bungee.event.EventHandler;

public class RandomHub extends Plugin implements Listener {
	private RHConfig config;

	@Override
	public void onEnable() {
		config = new RHConfig(this);
		List<String> hubs = config.getServersList();
		for (String name : getProxy().getServers().keySet()) {
			// The contains check stops a configured name from being added a second time.
			if (config.isPrefixEnabled() && name.startsWith(config.getPrefix()) && !hubs.contains(name)) {
				hubs.add(name);
			}
		}
		if (config.isCommandEnabled()) {
			getProxy().getPluginManager().registerCommand(this, new Command(config.getCommandLabel(), config.getCommandPermission(), config.getCommandAliases()) {
				@Override
				public void execute(CommandSender sender, String[] args) {
					// Non-player senders, such as the console, get no reply.
					if (!(sender instanceof ProxiedPlayer)) {
						return;
					}
					ProxiedPlayer player = (ProxiedPlayer) sender;
					if (hubs.contains(player.getServer().getInfo().getName())) {
						send(player, config.getAlreadyConnectedMessage());
						return;
					}
					List<ServerInfo> servers = new ArrayList<>(getProxy().getServers().values());
					// Keeps only existing proxy servers whose names are hubs: with servers
					// Survival, Hub1 and Lobby7 and hubs [Hub1, Gone], only Hub1 remains.
					servers.removeIf(server -> !hubs.contains(server.getName()));
					ServerInfo hub = servers.get(new Random().nextInt(servers.size()));
					send(player, config.getCommandMessage().replace("%servername%", hub.getName()));
					player.connect(hub);
				}
			});
		}
		getProxy().getPluginManager().registerListener(this, this);
	}

	@EventHandler
	public void onServerSwitch(ServerSwitchEvent event) {
		String name = event.getPlayer().getServer().getInfo().getName();
		if (config.isJoinMessageEnabled() && config.getServersList().contains(name)) {
			send(event.getPlayer(), config.getJoinServerMessage().replace("%servername%", name));
		}
	}

	private static void send(ProxiedPlayer player, String message) {
		// '&' is the alternate colour character, so '&aTo Hub1' is sent as '§aTo Hub1'.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
}
