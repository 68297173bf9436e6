// Yamler stand-in: a config file that could not be read or written.
package net.cubespace.Yamler.Config;

public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
