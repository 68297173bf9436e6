/*
 * Holds the settings of a BungeeCord plugin as a Yamler config stored in config.yml in the
 * plugin's data folder. The constructor sets the file and header, then calls init(), which
 * connects the annotated private fields to that file. Field initializers run before the
 * constructor body, so they already hold their default values when init() runs. Callers then read
 * the settings only through the getters.
 */
package com.brirenix.randomhub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.cubespace.Yamler.Config.Comment;
import net.cubespace.Yamler.Config.Comments;
import net.cubespace.Yamler.Config.Config;
import net.cubespace.Yamler.Config.InvalidConfigurationException;
import net.md_5.bungee.api.plugin.Plugin;

public class RHConfig extends Config {

	public RHConfig(final Plugin plugin) {
		// This is assigned before init() because init() works against CONFIG_FILE.
		CONFIG_FILE = new File(plugin.getDataFolder(), "config.yml");
		CONFIG_HEADER = new String[] { "The configuration of RandomHub" };
		
		try {
			// A failure here is only printed, and construction still completes, so callers always
			// get an instance even when loading failed.
			init();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	@Comments({"You can use '&' to add colors to the messages", "if you find a bug/error feel free to post a message on the plugin's thread."})
	@Comment("The servers that RandomHub should listen to. Add as much as you want.")
	private ArrayList<String> servers = new ArrayList<String>() {
		// ArrayList is Serializable, so the anonymous subclass declares its own serialVersionUID.
		private static final long serialVersionUID = 1L;
		{
			add("Hub1");
			add("Hub2");
			add("Hub3");
			add("Hub4");
			add("Hub5");
		}
	};
	
	@Comment("This auto adds the servers starting with the prefix to the list. You cant see it above, it is a internal list.")
	private boolean prefix = false;
	@Comment("The prefix of the servers that should be auto added to the internal list.")
	private String prefixstring = "Hub";
	
	
	@Comment("Here you can enable or disable this command that moves the player to a randomhub. You can also change the message. You can use %servername% to replace it with the name of the server.")
	private boolean command = true;
	@Comment("The custom command to teleport a player a randomhub server.")
	private String commandlabel = "hub";
	@Comment("The permission for the teleportCommand, if you dont want it just disable it.")
	private boolean commandpermission = false;
	/**
	 * This is only used when commandpermission is true.
	 */
	private String commandpermissionstring = "randomhub.command.hub";
	@Comment("Aliases for the hub command, add as much as you want. Note that the aliases make the same function of teleportcommand")
	private List<String> commandaliases = new ArrayList<String>() {
		private static final long serialVersionUID = 1L;
		{
			add("lobby");
			add("central");
		}
	};
	@Comment("Message for the teleportcommand, you can use %servername% to relace it with the name of the server.")
	private String commandmessage = "&aTeleporting to the hub...";
	 
	
	@Comment("Here you can change the message to send the players that are trying to teleport a hub server but they are already on one.")
	private String alreadyconnectedmessage = "&cYou are already connected to a hub!";
	
	
	@Comment("This message only works with the hub servers listed above. With other servers this will do nothing. You can use %servername% to replace it with the name of the server.")
	private boolean joinmessage = true;
	private String joinmessagestring = "&aYou have entered %servername%";
	
	/**
	 * @return List with all the hub servers
	 */
	public List<String> getServersList() {
		// This returns the field itself rather than a copy, so a caller that edits the list
		// changes this config's state.
		return servers;
	}
	
	/**
	 * @return enabled prefix
	 */
	public boolean isPrefixEnabled() {
		return prefix;
	}
	
	/**
	 * @return prefix
	 */
	public String getPrefix() {
		return prefixstring;
	}
	
	/**
	 * @return enabled or not the hub command
	 */
	public boolean isCommandEnabled() {
		return command;
	}
	
	/**
	 * @return hub command label
	 */
	public String getCommandLabel() {
		return commandlabel;
	}
	
	/**
	 * @return if permission is enabled, the command permission
	 */
	public String getCommandPermission() {
		// With commandpermission false, the default "randomhub.command.hub" is ignored and the
		// empty string is returned instead.
		if (commandpermission) {
			return commandpermissionstring;
		}
		return "";
	}
	
	/**
	 * @return hub command aliases
	 */
	public String[] getCommandAliases() {
		// This builds a new array on each call, sized to the list, so editing it leaves
		// commandaliases unchanged. With the defaults it yields {"lobby", "central"}.
		return commandaliases.toArray(new String[commandaliases.size()]);
	}
	
	/**
	 * @return hub command message
	 */
	public String getCommandMessage() {
		return commandmessage;
	}
	
	/**
	 * @return already connected to a hub message
	 */
	public String getAlreadyConnectedMessage() {
		return alreadyconnectedmessage;
	}
	
	/**
	 * @return enabled joinMessage or not
	 */
	public boolean isJoinMessageEnabled() {
		return joinmessage;
	}
	
	/**
	 * @return the join hub message
	 */
	public String getJoinServerMessage() {
		return joinmessagestring;
	}
}
