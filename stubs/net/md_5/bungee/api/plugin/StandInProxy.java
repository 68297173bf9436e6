// Stand-in for the BungeeCord proxy: a player on args[0] types "/label args" or a server to move to.
package net.md_5.bungee.api.plugin;

import static org.mockito.Mockito.*;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import org.yaml.snakeyaml.Yaml;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerSwitchEvent;

public class StandInProxy {
	public static void main(String[] args) throws Exception {
		Map<String, ServerInfo> servers = new HashMap<>();
		for (String name : args) {
			servers.put(name, mock(ServerInfo.class));
			when(servers.get(name).getName()).thenReturn(name);
		}
		ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
		when(proxy.getLogger()).thenReturn(Logger.getLogger("Proxy"));
		when(proxy.getPluginsFolder()).thenReturn(new File("plugins"));
		when(proxy.getServers()).thenReturn(servers);
		PluginManager manager = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(manager);

		ServerInfo[] current = { servers.get(args[0]) };
		ProxiedPlayer player = mock(ProxiedPlayer.class, RETURNS_DEEP_STUBS);
		when(player.getServer().getInfo()).thenAnswer(call -> current[0]);
		doAnswer(call -> {
			System.out.println((String) call.getArgument(0));
			return null;
		}).when(player).sendMessage(anyString());
		doAnswer(call -> {
			// Unlike BungeeCord, where connect works asynchronously, this stub moves the player at
			// once and fires ServerSwitchEvent inside the same call.
			ServerSwitchEvent event = new ServerSwitchEvent(player, current[0]);
			current[0] = call.getArgument(0);
			return manager.callEvent(event);
		}).when(player).connect(any(ServerInfo.class));

		PluginDescription description = new Yaml().loadAs(StandInProxy.class.getResourceAsStream("/bungee.yml"), PluginDescription.class);
		// The plugin is built as a mock, so unlike in BungeeCord its constructor never runs.
		Plugin plugin = (Plugin) mock(Class.forName(description.getMain()), CALLS_REAL_METHODS);
		plugin.init(proxy, description);
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			if (line.startsWith("/")) {
				manager.dispatchCommand(player, line.substring(1));
			} else if (servers.containsKey(line)) {
				player.connect(servers.get(line));
			}
		}
	}
}
